/*
 * Fills one row per feedback conversation: its content text or a placeholder, its time cut at the
 * first dot, and a closed label tied to the status field.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器
 */
public class OpinionListAdapter extends BaseQuickAdapter<NewOpinionConversationBean, BaseViewHolder> {

    public OpinionListAdapter(int layoutResId, @Nullable List<NewOpinionConversationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOpinionConversationBean item) {

        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, "（暂无对话）");
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }

        String time = item.getTime();
        // Everything from the first dot on is dropped, so "12:30:45.0" shows as "12:30:45". A time
        // without a dot, or an empty one, is shown unchanged.
        if (!TextUtils.isEmpty(time) && time.contains(".")) {
            time = time.substring(0, time.indexOf("."));
        }
        helper.setText(R.id.tv_time, time);

        // Status 0 sets the label text and passes true to setGone. Any other status passes false
        // and leaves the text as it was on a recycled row.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status, "已关闭");
            helper.setGone(R.id.tv_status, true);
        } else {
            helper.setGone(R.id.tv_status, false);
        }

    }
}
