/*
 * Holds the decoded server reply; code alone decides the outcome, 200 meaning success, 401 logout,
 * and any other value neither.
 */
package com.telnero.panran.panranlibrary.net;

/**
 * The server's reply envelope: {"code": 200, "msg": "...", "data": ...}.
 */
public class JsonResult<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGOUT = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isLogout() {
        return code == CODE_LOGOUT;
    }
}
