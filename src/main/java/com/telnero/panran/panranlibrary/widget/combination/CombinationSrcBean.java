/*
 * Holds a source item's text, fixed at construction, and a checked flag that starts false and
 * changes only through setChecked.
 */
package com.telnero.panran.panranlibrary.widget.combination;

public class CombinationSrcBean {
    private String content;
    private boolean checked;

    public CombinationSrcBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
