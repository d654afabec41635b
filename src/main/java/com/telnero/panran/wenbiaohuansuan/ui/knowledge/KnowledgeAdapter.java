/*
 * Shows each knowledge entry as its name next to a one-based number drawn on a circle filled with
 * a random colour.
 */
package com.telnero.panran.wenbiaohuansuan.ui.knowledge;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView text=helper.getView(R.id.tv_position);
        // The expression is read left to right, so the integers are added before the string is
        // appended: position 0 shows "1", not "01".
        text.setText(helper.getPosition()+1+"");
        GradientDrawable drawable =new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The circle is 25dp by 25dp, converted to pixels for the current screen density.
        drawable.setSize(UIUtils.dp2px(25),UIUtils.dp2px(25));
        // A new colour is picked every time a row is bound, so a badge can change colour when its
        // row scrolls out and back in; each channel is in the range 0 to 254.
        Random random=new Random();
        drawable.setColor(Color.rgb(random.nextInt(255),random.nextInt(255),random.nextInt(255)));
        text.setBackground(drawable);
    }
}
