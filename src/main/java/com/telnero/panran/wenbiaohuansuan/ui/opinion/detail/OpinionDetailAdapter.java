/*
 * Binds each NewOpinionMsgBean to one chat row. Messages whose identity is "admin" use the
 * left-hand views with the app icon as avatar. All others use the right-hand views, loading the
 * avatar from the current user's id and avatar name. The time is shown without anything after its
 * first dot. Type "txt" shows the content as text. Type "image" loads Conts.URL_FILE_OPINION plus
 * the content, and reports taps with that same URL through OnImageClickListener.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OpinionDetailAdapter extends BaseQuickAdapter<NewOpinionMsgBean, BaseViewHolder> {

    /**
     * Optional: taps are ignored while it is null. It is read at tap time, so setting it after
     * rows are bound still takes effect.
     */
    private OnImageClickListener onImageClickListener;

    interface OnImageClickListener {
        void clickImage(String path);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }


    public OpinionDetailAdapter(int layoutResId, @Nullable List<NewOpinionMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOpinionMsgBean item) {
        // A null identity counts as non-admin. setGone's flag means visible, so exactly one side
        // shows: view_left for admin, view_right otherwise.
        final boolean isAdmin = "admin".equals(item.getIdentity());
        helper.setGone(R.id.view_left, isAdmin);
        helper.setGone(R.id.view_right, !isAdmin);
        //头像
        ImageView ivAvatar;
        //时间
        TextView tvTime;
        //文本内容
        TextView tvContent;
        //图片内容
        ImageView ivContent;
        if (isAdmin) {
            ivAvatar = helper.getView(R.id.iv_avatar_left);
            tvTime = helper.getView(R.id.tv_time_left);
            tvContent = helper.getView(R.id.tv_content_left);
            ivContent = helper.getView(R.id.iv_content_left);
            Glide.with(mContext).load(R.drawable.app).into(ivAvatar);
        } else {
            ivAvatar = helper.getView(R.id.iv_avatar_right);
            tvTime = helper.getView(R.id.tv_time_right);
            tvContent = helper.getView(R.id.tv_content_right);
            ivContent = helper.getView(R.id.iv_content_right);
            // The URL is built on every bind from the current user. If loading fails,
            // ic_avatar_default is shown instead.
            Glide.with(mContext)
                    .load(Conts.URL_FILE_USER_AVATAR + Conts.getCurrentUser().getId() + "/" + Conts.getCurrentUser().getAvatar())
                    .error(R.drawable.ic_avatar_default)
                    .into(ivAvatar);
        }
        //设置时间
        String time = item.getTime();
        // Cuts at the first dot, so "10:15:30.123" becomes "10:15:30". Null, empty or dot-free
        // values are shown as they are.
        if (!TextUtils.isEmpty(time) && time.contains(".")) {
            time = time.substring(0, time.indexOf("."));
        }
        tvTime.setText(time);

        //默认隐藏图片和文字布局
        tvContent.setVisibility(View.GONE);
        // Rows are recycled, so both content views are hidden first. A type other than "txt" or
        // "image" leaves both hidden.
        ivContent.setVisibility(View.GONE);

        //设置内容
        if ("txt".equals(item.getType())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        } else if ("image".equals(item.getType())) {
            ivContent.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Conts.URL_FILE_OPINION + item.getContent()).into(ivContent);

            // The URL passed on a tap is the same string that was given to Glide, so the viewer
            // loads the identical image.
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.clickImage(Conts.URL_FILE_OPINION + item.getContent());
                    }
                }
            });
        }
    }
}
