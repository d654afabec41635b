/*
 * Callback for a long press on a pager item; it carries no item data.
 */
package com.telnero.panran.panranlibrary.rv.impl;

public interface OnPagerLongItemClickListener {
    void onLongClickListener();
}
