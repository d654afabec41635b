/*
 * Connects the list screen's header, title, RecyclerView and refresh layout to
 * ItsBiaoBoListActivity's fields, then clears those fields on unbind. Unbinding a second time
 * throws.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ItsBiaoBoListActivity_ViewBinding implements Unbinder {
    private ItsBiaoBoListActivity target;

    @UiThread
    public ItsBiaoBoListActivity_ViewBinding(ItsBiaoBoListActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItsBiaoBoListActivity_ViewBinding(ItsBiaoBoListActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class throws right away instead of leaving a null field to
        // fail later.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItsBiaoBoListActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.tvTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}
