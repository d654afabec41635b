/*
 * Wires the list activity's views and add button from a root view, and clears those references
 * again in unbind.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.wenbiaohuansuan.R;

/**
 * 意见反馈
 */
public class OpinionListActivity_ViewBinding implements Unbinder {
  private OpinionListActivity target;

  private View viewFabAdd;

  @UiThread
  public OpinionListActivity_ViewBinding(OpinionListActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionListActivity_ViewBinding(final OpinionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field or method in the
    // message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'addOpinion'");
    viewFabAdd = view;
    // The debouncing listener ignores rapid repeated taps on the add button, so they don't each
    // call addOpinion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOpinion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}
