/*
 * Collects one login's data: the user's id, name and phone, address and location details, and
 * device and app descriptors. The user and address fields are private and have only setters, so
 * they are write-only through methods, while id is read-only. The device and app fields are public
 * and set or read directly. Apart from the two ids, every value is a String.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

/**
 * 登录记录，字段名即 user/info 的表单键；设备字段由 LoginRecordUtils 直接写入
 */
public class LoginRecordBean {
    /**
     * Has a getter but no setter; it stays 0 unless written directly.
     */
    private int id;
    private int user_id;
    private String user_name;
    private String user_phone;
    /**
     * Coordinates are kept as strings, so no numeric conversion or range check happens here.
     */
    private String addr_latitude;
    private String addr_longitude;
    private String addr_address;
    private String addr_city;
    private String addr_citycode;
    private String addr_country;
    private String addr_province;
    /**
     * Public with no accessors; these fields stay null until assigned from outside.
     */
    public String phone_number;
    public String phone_networktype;
    public String phone_imei;
    public String phone_imsi;
    public String phone_model;
    public String phone_brand;
    public String phone_sdk;
    public String phone_version;
    public String phone_operator;
    public String phone_screen_width;
    public String phone_screen_height;
    public String phone_mac;
    public String app_version_code;
    public String app_version_name;

    public int getId() {
        return id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setAddr_latitude(String addr_latitude) {
        this.addr_latitude = addr_latitude;
    }

    public void setAddr_longitude(String addr_longitude) {
        this.addr_longitude = addr_longitude;
    }

    public void setAddr_address(String addr_address) {
        this.addr_address = addr_address;
    }

    public void setAddr_city(String addr_city) {
        this.addr_city = addr_city;
    }

    public void setAddr_citycode(String addr_citycode) {
        this.addr_citycode = addr_citycode;
    }

    public void setAddr_country(String addr_country) {
        this.addr_country = addr_country;
    }

    public void setAddr_province(String addr_province) {
        this.addr_province = addr_province;
    }
}
