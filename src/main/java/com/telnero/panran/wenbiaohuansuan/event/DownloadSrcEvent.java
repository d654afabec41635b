/*
 * An event that carries what a download needs. The url and name are fixed by the constructor,
 * while notifyId and filePath are filled in later through setters. Until then notifyId reads 0 and
 * filePath reads null.
 */
package com.telnero.panran.wenbiaohuansuan.event;

/**
 * 下载资料文件
 */
public class DownloadSrcEvent {
    private String url;
    private String name;
    private int notifyId;
    private String filePath;

    public DownloadSrcEvent(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
