/*
 * Fills each item_knowledge row with the document name and a row number counted from 1. The number
 * is drawn on a circle with a randomly chosen color.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

/**
 * 规程规范适配器
 */

public class PublicizeAdapter extends BaseQuickAdapter<PublicizeBean, BaseViewHolder> {

    public PublicizeAdapter(int layoutResId, @Nullable List<PublicizeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicizeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_position = helper.getView(R.id.tv_position);
        // The adapter position counts from 0, so position 0 shows "1". The sum is computed first,
        // and the empty string then turns it into text.
        tv_position.setText(helper.getPosition() + 1 + "");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // The oval is 25dp on each side, and dp2px converts dp into pixels for the current screen.
        gradientDrawable.setSize(UIUtils.dp2px(25), UIUtils.dp2px(25));
        Random random1 = new Random();
        // nextInt(255) yields 0 to 254, so no channel reaches 255. A new color is drawn every time
        // a row is bound, so a row's circle can change color when it scrolls back into view.
        int red = random1.nextInt(255);
        int green = random1.nextInt(255);
        int blue = random1.nextInt(255);
        int color = Color.rgb(red, green, blue);
        gradientDrawable.setColor(color);
        tv_position.setBackground(gradientDrawable);
    }
}
