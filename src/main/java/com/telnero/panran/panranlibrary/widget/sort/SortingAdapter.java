/*
 * Binds each string of the sorting list to a numbered slot. The label shows the position, the text
 * shows the value, and the background marks whether the slot is still empty.
 */
package com.telnero.panran.panranlibrary.widget.sort;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telnero.panran.panranlibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 说明：排序的适配器
 */
public class SortingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortingAdapter(@Nullable List<String> data) {
        super(R.layout.item_sorting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Adds one to the adapter position, so the first slot is labelled 1.
        helper.setText(R.id.tv_sort_index, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tv_sort_value, item);
        // Null and empty strings both get the empty-slot background.
        if (TextUtils.isEmpty(item)) {
            helper.setBackgroundRes(R.id.tv_sort_value, R.drawable.shape_sort_value_empty);
        } else {
            helper.setBackgroundRes(R.id.tv_sort_value, R.drawable.shape_sort_value);
        }
    }
}
