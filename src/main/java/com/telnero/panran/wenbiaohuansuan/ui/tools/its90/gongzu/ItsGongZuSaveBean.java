/*
 * A plain mutable holder of two int and three float values with unchecked getters and setters; it
 * performs no conversion itself.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongzu;

public class ItsGongZuSaveBean {
    private int fenduhao;//分度号
    /**
     * Starts at 100 rather than 0, so a bean whose R0 was never set reports 100.
     */
    private float r0=100;//电阻值

    public int getFenduhao() {
        return fenduhao;
    }

    public void setFenduhao(int fenduhao) {
        this.fenduhao = fenduhao;
    }

    public float getR0() {
        return r0;
    }

    public void setR0(float r0) {
        this.r0 = r0;
    }

    public float getWendu() {
        return wendu;
    }

    public void setWendu(float wendu) {
        this.wendu = wendu;
    }

    public float getDianzu() {
        return dianzu;
    }

    public void setDianzu(float dianzu) {
        this.dianzu = dianzu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * These three default to zero until set; being declared after the accessors changes nothing.
     */
    private float wendu;
    private float dianzu;
    private int type;
}
