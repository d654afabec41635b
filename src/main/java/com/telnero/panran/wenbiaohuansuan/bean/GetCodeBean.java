/*
 * Wraps one code string; it has a getter only and starts null.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class GetCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
