/*
 * Shows each local File as an icon chosen by the end of its path and loaded through Glide, plus
 * the file name.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnero.panran.wenbiaohuansuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public FileAdapter(int layoutResId, @Nullable List<File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView imageView = helper.<ImageView>getView(R.id.icon);
        int resID;
        // An empty path falls through to the generic file icon.
        if (!TextUtils.isEmpty(item.getAbsolutePath())) {
            // The check ignores case and does not look for a dot: "Report.PDF" gets the PDF icon,
            // while "a.docx" ends in "docx" and gets the generic icon.
            if (item.getAbsolutePath().toLowerCase().endsWith("pdf")) {
                resID = R.drawable.ic_pdf;
            } else if (item.getAbsolutePath().toLowerCase().endsWith("doc")) {
                resID = R.drawable.ic_word;
            } else {
                resID = R.drawable.ic_file;
            }
        } else {
            resID = R.drawable.ic_file;
        }
        Glide.with(mContext).load(resID).into(imageView);
        helper.setText(R.id.tv_name, item.getName());
    }
}
