/*
 * Fills ContactActivity's three bound view fields from the inflated layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The description string
    // names the field in the error raised if the view is missing or has another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
