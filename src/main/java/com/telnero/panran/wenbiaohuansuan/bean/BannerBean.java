/*
 * Holds a banner's id, title, image and url. The class has only getters, so nothing in it changes
 * them.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class BannerBean {
    private int id;
    private String title;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
