/*
 * Holds one message: who sent it, its type, content and time, all as strings, with getters only.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class NewOpinionMsgBean {
    private String identity;
    private String type;
    private String content;
    private String time;

    public String getIdentity() {
        return identity;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
