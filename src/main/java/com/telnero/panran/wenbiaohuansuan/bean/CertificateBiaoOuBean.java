/*
 * Carries one certificate record: owner id, number, grade, descriptive strings, dates, and three
 * thermoelectric values. It implements Serializable, so whole instances can go through Java
 * serialization.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

import java.io.Serializable;

/**
 * 标准偶证书，同 CertificateBiaoBoBean：字符串初值为 ""，等级初值 1，id 0 为新记录
 */
public class CertificateBiaoOuBean implements Serializable {
    private int id;// '编号'
    private int userid;// '用户编号'
    private String number = "";// '证书编号'
    private int grade = 1;// '证书等级'
    private String model = "";// '型号'
    private String manufacturer = "";// '制造厂'
    private String company = "";// '委托单位'
    private String certificatenumber = "";// '器具证书号'
    private String datetest = "";// '检校日期'
    private String dateeffective = "";// '有效日期'
    private double zn;// '锌点热电势 mV'
    private double al;// '铝点热电势 mV'
    private double cu;// '铜点热电势 mV'

    /**
     * There is no setter, so code outside the class cannot change the id.
     */
    public int getId() {
        return id;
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

    /**
     * Any int is accepted; the range of grades is not checked here.
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Model, manufacturer, company and both dates have getters only, so through methods they stay
     * at their initial empty string.
     */
    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCompany() {
        return company;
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

    public String getDateeffective() {
        return dateeffective;
    }

    /**
     * Doubles start at 0.0, so an unset value reads the same as a measured zero.
     */
    public double getZn() {
        return zn;
    }

    public void setZn(double zn) {
        this.zn = zn;
    }

    public double getAl() {
        return al;
    }

    public void setAl(double al) {
        this.al = al;
    }

    public double getCu() {
        return cu;
    }

    public void setCu(double cu) {
        this.cu = cu;
    }
}
