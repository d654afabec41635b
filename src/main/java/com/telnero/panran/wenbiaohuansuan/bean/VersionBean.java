/*
 * Holds a version record: an int code, name, instruction text, file string, an md5 string and an
 * int checkmd5 flag. All have getters only; this class does not interpret the flag.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class VersionBean {
    private int code;
    private String name;
    private String instruction;
    private String file;
    private String md5;
    private int checkmd5;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getFile() {
        return file;
    }

    public String getMd5() {
        return md5;
    }

    public int getCheckmd5() {
        return checkmd5;
    }
}
