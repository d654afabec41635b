/*
 * A RecyclerView that adds only the two usual constructors and a screen-width helper.
 */
package com.telnero.panran.wenbiaohuansuan.widget.swipe;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 侧滑菜单列表：每行宽为屏宽加菜单宽，横向滑出菜单
 */
public class SwipeRecycler extends RecyclerView {

    public SwipeRecycler(Context context) {
        super(context);
    }

    public SwipeRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read from the resources' display metrics on each call rather than cached.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
