/*
 * Callback that receives a clicked list item's view holder, bound entity and position.
 */
package com.telnero.panran.panranlibrary.rv.impl;

import com.telnero.panran.panranlibrary.rv.adapter.BaseViewHolder;

public interface OnItemClickListener<T> {
    void onItemClick(BaseViewHolder viewHolder, T entity, int position);
}
