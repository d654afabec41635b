/*
 * Connects ItsBiaoOuListActivity to its layout by finding the header, the RecyclerView and the
 * SwipeToLoadLayout in the source view and assigning them to the activity's fields. The
 * one-argument constructor searches the window's decor view. There are no click handlers to wire.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ItsBiaoOuListActivity_ViewBinding implements Unbinder {
  private ItsBiaoOuListActivity target;

  @UiThread
  public ItsBiaoOuListActivity_ViewBinding(ItsBiaoOuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsBiaoOuListActivity_ViewBinding(ItsBiaoOuListActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItsBiaoOuListActivity target = this.target;
    // Calling unbind twice throws. Otherwise it nulls the three view fields so the activity no
    // longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
