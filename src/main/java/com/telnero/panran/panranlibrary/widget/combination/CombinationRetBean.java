package com.telnero.panran.panranlibrary.widget.combination;

/**
 * One answer slot: its text and the index of the source item in it, -1 when empty.
 */
public class CombinationRetBean {
    private String content = "";
    private int position = -1;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
