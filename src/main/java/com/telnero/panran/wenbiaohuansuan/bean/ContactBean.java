/*
 * Holds a contact's id, name, two number fields (phone and telephone), area and avatar. Every
 * field has a getter only, so values stay at 0 or null unless written directly.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class ContactBean {
    private int id;
    private String name;
    private String phone;
    private String telephone;
    private String area;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }
}
