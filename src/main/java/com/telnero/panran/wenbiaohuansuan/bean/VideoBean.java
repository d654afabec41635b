/*
 * Holds a video's id, name, face image string and url, with getters only.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class VideoBean {
    private int id;
    private String name;
    private String face;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getUrl() {
        return url;
    }
}
