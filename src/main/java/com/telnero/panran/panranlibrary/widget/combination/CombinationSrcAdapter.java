/*
 * Binds source choices to item_combination_src rows: each row shows the choice's text and one of
 * two background shapes, depending on whether it is checked. CombinationSubjectView sets the
 * checked flag and then calls notifyDataSetChanged so the rows are redrawn.
 */
package com.telnero.panran.panranlibrary.widget.combination;

import android.support.annotation.Nullable;

import com.telnero.panran.panranlibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CombinationSrcAdapter extends BaseQuickAdapter<CombinationSrcBean, BaseViewHolder> {

    public CombinationSrcAdapter(@Nullable List<CombinationSrcBean> data) {
        super(R.layout.item_combination_src, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinationSrcBean item) {
        helper.setText(R.id.cb_combination,item.getContent());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // checked look.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.cb_combination,R.drawable.shape_combination_src_checked);
        }else {
            helper.setBackgroundRes(R.id.cb_combination,R.drawable.shape_combination_src_default);
        }
    }
}
