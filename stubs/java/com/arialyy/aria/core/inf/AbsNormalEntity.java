// Stand-in for Aria's AbsNormalEntity: the url and file of a task.
package com.arialyy.aria.core.inf;

public abstract class AbsNormalEntity {

    private final String url;
    private final String fileName;

    protected AbsNormalEntity(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
