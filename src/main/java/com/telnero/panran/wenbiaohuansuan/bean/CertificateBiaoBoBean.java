/*
 * Holds one certificate record: who owns it (id, userid), descriptive text fields, a grade and a
 * wenqu value, and two groups of double coefficients prefixed c1_ and c2_. Every field has one
 * plain getter and setter, with no checks on range or null. Implementing Serializable lets an
 * instance be written and read back through Java serialization, for example as an extra passed
 * between screens.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

import java.io.Serializable;

/**
 * Setters store the value exactly as given. Passing null to a String setter replaces its
 * empty-string default with null, and no int or double setter limits the range.
 */
public class CertificateBiaoBoBean implements Serializable {
    private int id;
    private int userid;// '用户编号'
    /**
     * String fields start as "" rather than null, so a freshly built bean can be shown or
     * concatenated without null checks until a setter stores null.
     */
    private String number = "";// '证书编号'
    /**
     * grade starts at 1 and wenqu at 0. An instance that is never filled in still carries these
     * values rather than an obviously unset marker.
     */
    private int grade = 1;// '证书等级'
    private int wenqu = 0;// '温区'
    private String model = "";// '型号'
    private String manufacturer = "";// '制造厂'
    private String company = "";// '委托单位'
    private String certificatenumber = "";// '器具证书号'
    private String datetest = "";// '检校日期'
    private String dateeffective = "";// '有效日期'

    /**
     * The c1_ group has six coefficients (rtp, w100, a4, a8, b4, b8). As primitive doubles they
     * all default to 0.0, so an unset coefficient cannot be told apart from a stored zero.
     */
    private double c1_rtp;
    private double c1_w100;
    private double c1_a4;
    private double c1_a8;
    private double c1_b4;
    private double c1_b8;
    /**
     * The c2_ group has seven coefficients (rtp, w100, a4, a7, b4, b7, c7) and shares no field
     * with the c1_ group. Code that reads one group must ignore the other.
     */
    private double c2_rtp;
    private double c2_w100;
    private double c2_a4;
    private double c2_a7;
    private double c2_b4;
    private double c2_b7;
    private double c2_c7;


    /**
     * Returns wenqu as stored. Nothing in this class ties its value to which coefficient group is
     * filled.
     */
    public int getWenqu() {
        return wenqu;
    }

    public void setWenqu(int wenqu) {
        this.wenqu = wenqu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCertificatenumber() {
        return certificatenumber;
    }

    public void setCertificatenumber(String certificatenumber) {
        this.certificatenumber = certificatenumber;
    }

    public String getDatetest() {
        return datetest;
    }

    public void setDatetest(String datetest) {
        this.datetest = datetest;
    }

    public String getDateeffective() {
        return dateeffective;
    }

    public void setDateeffective(String dateeffective) {
        this.dateeffective = dateeffective;
    }

    public double getC1_rtp() {
        return c1_rtp;
    }

    public void setC1_rtp(double c1_rtp) {
        this.c1_rtp = c1_rtp;
    }

    public double getC1_w100() {
        return c1_w100;
    }

    public void setC1_w100(double c1_w100) {
        this.c1_w100 = c1_w100;
    }

    public double getC1_a4() {
        return c1_a4;
    }

    public void setC1_a4(double c1_a4) {
        this.c1_a4 = c1_a4;
    }

    public double getC1_a8() {
        return c1_a8;
    }

    public void setC1_a8(double c1_a8) {
        this.c1_a8 = c1_a8;
    }

    public double getC1_b4() {
        return c1_b4;
    }

    public void setC1_b4(double c1_b4) {
        this.c1_b4 = c1_b4;
    }

    public double getC1_b8() {
        return c1_b8;
    }

    public void setC1_b8(double c1_b8) {
        this.c1_b8 = c1_b8;
    }

    public double getC2_rtp() {
        return c2_rtp;
    }

    public void setC2_rtp(double c2_rtp) {
        this.c2_rtp = c2_rtp;
    }

    public double getC2_w100() {
        return c2_w100;
    }

    public void setC2_w100(double c2_w100) {
        this.c2_w100 = c2_w100;
    }

    public double getC2_a4() {
        return c2_a4;
    }

    public void setC2_a4(double c2_a4) {
        this.c2_a4 = c2_a4;
    }

    public double getC2_a7() {
        return c2_a7;
    }

    public void setC2_a7(double c2_a7) {
        this.c2_a7 = c2_a7;
    }

    public double getC2_b4() {
        return c2_b4;
    }

    public void setC2_b4(double c2_b4) {
        this.c2_b4 = c2_b4;
    }

    public double getC2_b7() {
        return c2_b7;
    }

    public void setC2_b7(double c2_b7) {
        this.c2_b7 = c2_b7;
    }

    public double getC2_c7() {
        return c2_c7;
    }

    public void setC2_c7(double c2_c7) {
        this.c2_c7 = c2_c7;
    }
}
