/*
 * Holds the converter's persisted state for Gson. ItsWenSongActivity.onDestroy fills it and
 * serialises it to SharedPreferences, and onCreate parses it back. biaozhun indexes the activity's
 * signal-standard arrays, type is the tab position, and the four doubles are the range bounds and
 * the two inputs.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.wensong;

public class ItsWenSongSaveBean {
    /**
     * onCreate uses this directly as an array index, so only values from 0 to 5 restore fully.
     */
    private int biaozhun;
    private double xiaxian;
    private double shangxian;
    private double wendu;
    private double dianliang;
    private int type;

    public int getBiaozhun() {
        return biaozhun;
    }

    public void setBiaozhun(int biaozhun) {
        this.biaozhun = biaozhun;
    }

    public double getXiaxian() {
        return xiaxian;
    }

    public void setXiaxian(double xiaxian) {
        this.xiaxian = xiaxian;
    }

    public double getShangxian() {
        return shangxian;
    }

    public void setShangxian(double shangxian) {
        this.shangxian = shangxian;
    }

    public double getWendu() {
        return wendu;
    }

    public void setWendu(double wendu) {
        this.wendu = wendu;
    }

    public double getDianliang() {
        return dianliang;
    }

    public void setDianliang(double dianliang) {
        this.dianliang = dianliang;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
