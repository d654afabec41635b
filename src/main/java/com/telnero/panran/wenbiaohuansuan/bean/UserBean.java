/*
 * Holds a user's profile. id is a String here, unlike the int ids of the other beans. The class is
 * Serializable. id, phone and avatar have getters only; name, company, the contact handles, mail
 * and area can also be changed through setters.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * Read-only through methods; a null id stays null.
     */
    private String id;
    private String name;
    private String phone;
    private String avatar;
    private String company;
    private String qq;
    private String wechat;
    private String mail;
    private String area;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * There is no setter for phone or avatar, so profile edits through this class cannot change
     * them.
     */
    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
