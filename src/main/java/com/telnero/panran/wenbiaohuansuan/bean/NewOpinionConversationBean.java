/*
 * Holds one conversation entry: id, an int status, content and time as strings. It is Serializable
 * and has getters only; the meaning of status values is not defined here.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

import java.io.Serializable;

public class NewOpinionConversationBean implements Serializable {
    private int id;
    private int status;
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
