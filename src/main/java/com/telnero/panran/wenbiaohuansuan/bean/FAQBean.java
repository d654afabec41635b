/*
 * Holds an FAQ entry's id, title and file string, with getters only.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class FAQBean {
    private int id;
    private String title;
    private String file;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }
}
