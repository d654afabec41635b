/*
 * Video player view from the GSY player library that supplies this library's own layouts. It
 * returns the landscape layout when the instance is fullscreen and the regular player layout
 * otherwise. Every constructor passes its arguments to the superclass unchanged.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telnero.panran.panranlibrary.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.view_player_land;
        } else {
            return R.layout.view_player;
        }
    }
}
