// Stand-in for Aria's DownloadTask: one download of a url into a file.
package com.arialyy.aria.core.download;

import java.io.File;

import okhttp3.Call;

public class DownloadTask {

    private final DownloadEntity entity;
    final File file;
    volatile int percent;
    volatile boolean cancelled;
    volatile boolean running;
    Call call;

    DownloadTask(String url, File file) {
        this.entity = new DownloadEntity(url, file.getName());
        this.file = file;
    }

    public String getKey() {
        return entity.getUrl();
    }

    public int getPercent() {
        return percent;
    }

    public DownloadEntity getEntity() {
        return entity;
    }
}
