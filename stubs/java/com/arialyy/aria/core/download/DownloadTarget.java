// Stand-in for Aria's DownloadTarget: starts or cancels the download of one url.
package com.arialyy.aria.core.download;

import java.io.File;

public class DownloadTarget {

    private final String url;
    private String path;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setDownloadPath(String path) {
        this.path = path;
        return this;
    }

    public void start() {
        DownloadReceiver.start(url, new File(path));
    }

    public void cancel() {
        cancel(false);
    }

    public void cancel(boolean removeFile) {
        DownloadReceiver.cancel(url, removeFile);
    }
}
