/*
 * Holds the inputs of one ITS-90 thermocouple conversion: an integer fenduhao, the float values
 * cankao, wendu and diandongshi, and an integer type. Each field has a getter and setter with no
 * validation.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongou;

public class ItsGongOuSaveBean {
    /**
     * Fields that are never set read as 0 or 0.0f.
     */
    private int fenduhao;
    private float cankao;
    private float wendu;
    private float diandongshi;
    private int type;

    public int getFenduhao() {
        return fenduhao;
    }

    public void setFenduhao(int fenduhao) {
        this.fenduhao = fenduhao;
    }

    public float getCankao() {
        return cankao;
    }

    public void setCankao(float cankao) {
        this.cankao = cankao;
    }

    public float getWendu() {
        return wendu;
    }

    public void setWendu(float wendu) {
        this.wendu = wendu;
    }

    public float getDiandongshi() {
        return diandongshi;
    }

    public void setDiandongshi(float diandongshi) {
        this.diandongshi = diandongshi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
