/*
 * Callback that receives a long-pressed list item's view holder, bound entity and position.
 */
package com.telnero.panran.panranlibrary.rv.impl;

import com.telnero.panran.panranlibrary.rv.adapter.BaseViewHolder;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(BaseViewHolder viewHolder, T entity, int position);
}
