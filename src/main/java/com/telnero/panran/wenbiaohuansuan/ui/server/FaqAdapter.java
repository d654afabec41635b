/*
 * Binds each FAQ entry to a list row: the title goes into the name view, and the row's one-based
 * number is drawn inside a 25dp circle whose fill color is picked at random on every bind.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class FaqAdapter extends BaseQuickAdapter<FAQBean, BaseViewHolder> {

    public FaqAdapter(int layoutResId, @Nullable List<FAQBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAQBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        TextView tvNumer = helper.getView(R.id.tv_position);
        // getPosition is zero-based, so the first row shows 1; appending an empty string turns the
        // int into text.
        tvNumer.setText((helper.getPosition()+1)+"");
        // circular number badge with a random color
        GradientDrawable bgNumber=new GradientDrawable();
        bgNumber.setShape(GradientDrawable.OVAL);
        bgNumber.setSize(UIUtils.dp2px(25), UIUtils.dp2px(25));
        // A new Random and drawable are made on each bind, so a row's badge color changes whenever
        // it is rebound, e.g. after scrolling; nextInt(255) gives each channel a value from 0 to
        // 254.
        Random random = new Random();
        bgNumber.setColor(Color.rgb(random.nextInt(255),random.nextInt(255),random.nextInt(255)));
        tvNumer.setBackground(bgNumber);
    }
}
