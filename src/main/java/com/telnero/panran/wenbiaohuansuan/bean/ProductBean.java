/*
 * Holds a product's id, name, image string, instructions and url. Every field has a getter only,
 * so values stay at their defaults unless written directly.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class ProductBean {
    private int id;
    private String name;
    private String image;
    private String instructions;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getUrl() {
        return url;
    }
}
