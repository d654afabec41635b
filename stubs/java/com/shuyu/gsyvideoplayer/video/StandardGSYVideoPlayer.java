// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: inflates getLayoutId() and plays the url set
// up in a platform VideoView laid over it, with the title on top.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected boolean mIfCurrentIsFullscreen;
    private String mUrl;
    private VideoView mVideoView;
    private TextView mTitleView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mVideoView = new VideoView(getContext());
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTitleView = new TextView(getContext());
        mTitleView.setTextColor(Color.WHITE);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * In this stub cacheWithPlay is ignored and true is always returned, while the library can
     * cache the stream as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (mUrl != null) {
            mVideoView.setVideoURI(Uri.parse(mUrl));
            mVideoView.start();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
