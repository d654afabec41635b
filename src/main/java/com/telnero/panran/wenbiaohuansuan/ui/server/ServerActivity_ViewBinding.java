/*
 * Connects ServerActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks each id up under the source view, stores five views in the activity's fields
 * and gives three clickable views listeners that all forward to onViewClicked. unbind undoes this:
 * it nulls the fields, detaches the listeners and clears the target, so it can succeed only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ServerActivity_ViewBinding implements Unbinder {
  private ServerActivity target;

  private View viewUser;

  private View viewLianxiren;

  private View viewOpinion;

  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target) {
    // With only an activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerActivity_ViewBinding(final ServerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field in its
    // message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.view_user, "method 'onViewClicked'");
    viewUser = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after an accepted one, so
    // a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lianxiren, "method 'onViewClicked'");
    viewLianxiren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_opinion, "method 'onViewClicked'");
    viewOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Clearing listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewLianxiren.setOnClickListener(null);
    viewLianxiren = null;
    viewOpinion.setOnClickListener(null);
    viewOpinion = null;
  }
}
