/*
 * Binds PublicizeActivity's swipeTarget and swipeToLoadLayout to their views by id and sets them
 * back to null on unbind. When only the activity is given, the views are looked up under its
 * window's decor view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.wenbiaohuansuan.R;

public class PublicizeActivity_ViewBinding implements Unbinder {
  private PublicizeActivity target;

  @UiThread
  public PublicizeActivity_ViewBinding(PublicizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicizeActivity_ViewBinding(PublicizeActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field when the id is missing or the view has the wrong
    // type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicizeActivity target = this.target;
    // Unbinding twice is an error, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
