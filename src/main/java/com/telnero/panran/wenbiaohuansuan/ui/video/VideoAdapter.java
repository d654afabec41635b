/*
 * Binds each VideoBean to a list row: Glide loads the cover image into iv_face and the name goes
 * into tv_name, so the row layout must contain both ids.
 */
package com.telnero.panran.wenbiaohuansuan.ui.video;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.VideoBean;

import java.util.List;

/**
 * 视频列表适配器：封面为 video/<id>/<face>
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView imageView = helper.getView(R.id.iv_face);
        // For id 7 and face "a.jpg", the URL is URL_FILE_VIDEO_FACE followed by "7/a.jpg".
        Glide.with(mContext).load(Conts.URL_FILE_VIDEO_FACE + item.getId() + "/" + item.getFace()).into(imageView);
        helper.setText(R.id.tv_name, item.getName());
    }
}
