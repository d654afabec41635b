/*
 * Holds a document entry: id, display name, an HTML name and a source string. The class has
 * getters only, no setters.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class DocBean {
    private int id;
    private String name;
    private String htmlname;
    private String src;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHtmlname() {
        return htmlname;
    }

    public String getSrc() {
        return src;
    }
}
