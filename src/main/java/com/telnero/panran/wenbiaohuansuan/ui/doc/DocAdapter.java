/*
 * Binds each DocBean to a list row by choosing a file-type icon from the end of its src, loading
 * that icon with Glide, and showing the name, or src when the name is empty.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.DocBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DocAdapter extends BaseQuickAdapter<DocBean, BaseViewHolder> {
    public DocAdapter(int layoutResId, @Nullable List<DocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocBean item) {
        ImageView icon = ((ImageView) helper.getView(R.id.icon));
        int iconRes;
        if (!TextUtils.isEmpty(item.getSrc())) {
            // The match ignores case and needs no dot, so "report.PDF" and "xpdf" both get the PDF
            // icon, while "a.docx" ends in "docx" and gets the generic one.
            if (item.getSrc().toLowerCase().endsWith("pdf")) {
                iconRes = R.drawable.ic_pdf;
            } else if (item.getSrc().toLowerCase().endsWith("doc")) {
                iconRes = R.drawable.ic_word;
            } else {
                iconRes = R.drawable.ic_file;
            }
        } else {
            iconRes = R.drawable.ic_file;
        }
        Glide.with(mContext).load(iconRes).into(icon);

        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName())?item.getSrc():item.getName());
    }


}
