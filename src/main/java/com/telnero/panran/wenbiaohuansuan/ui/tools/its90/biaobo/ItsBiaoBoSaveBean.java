/*
 * Mutable holder with getters and setters for cid, wendu, dianzu and type, with no checks or
 * derived values.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

public class ItsBiaoBoSaveBean {

    /**
     * Primitive fields start at 0 and 0.0, so a bean that was never set reads as zeros, not null.
     */
    private int cid;
    private double wendu;
    private double dianzu;
    private int type;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public double getWendu() {
        return wendu;
    }

    public void setWendu(double wendu) {
        this.wendu = wendu;
    }

    public double getDianzu() {
        return dianzu;
    }

    public void setDianzu(double dianzu) {
        this.dianzu = dianzu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
