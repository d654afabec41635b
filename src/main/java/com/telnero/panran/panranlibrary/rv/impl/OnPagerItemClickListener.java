/*
 * Callback for a click on a pager item; it carries no item data.
 */
package com.telnero.panran.panranlibrary.rv.impl;

public interface OnPagerItemClickListener {
    void onClickListener();
}
