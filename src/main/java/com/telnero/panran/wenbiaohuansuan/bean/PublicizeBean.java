/*
 * Holds an entry's id, name and file string, with getters only.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class PublicizeBean {
    private int id;
    private String name;
    private String file;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }
}
