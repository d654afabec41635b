/*
 * Binds each result slot to a row of item_combination_ret by writing the slot's content into its
 * text view, so a slot with empty content shows as blank. CombinationSubjectView owns the list and
 * refreshes the adapter after each change.
 */
package com.telnero.panran.panranlibrary.widget.combination;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CombinationRetAdapter extends BaseQuickAdapter <CombinationRetBean,BaseViewHolder>{

    public CombinationRetAdapter(@Nullable List<CombinationRetBean> data) {
        super(R.layout.item_combination_ret, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinationRetBean item) {
        TextView tvCombination = (TextView) helper.getView(R.id.tv_combination);
        tvCombination.setText(item.getContent());
    }
}
