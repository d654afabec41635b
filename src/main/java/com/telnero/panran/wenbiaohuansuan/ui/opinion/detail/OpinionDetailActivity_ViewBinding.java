/*
 * Fills OpinionDetailActivity's @BindView fields from a view tree and wires its seven clickable
 * views to onViewClicked. It keeps its own reference to each of those views so unbind can detach
 * their listeners. The one-argument constructor uses the activity's decor view as the root.
 * Binding fails at once if an id is missing or a view has the wrong type, and the description
 * string names the field or method in that message. unbind nulls the activity's view fields and
 * removes every listener; it may run only once, and a second call throws IllegalStateException.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

@SuppressWarnings("all")
public class OpinionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private OpinionDetailActivity target;

  /**
   * These click-view references are kept only so unbind can clear their listeners.
   */
  private View viewBtSend;

  private View viewIvMore;

  private View viewImg;

  private View viewVideo;

  private View viewFile;

  private View viewLink;

  private View viewCamera;

  @UiThread
  public OpinionDetailActivity_ViewBinding(OpinionDetailActivity target) {
    // The whole window is used as the root so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionDetailActivity_ViewBinding(final OpinionDetailActivity target, View source) {
    this.target = target;

    View view;
    // AsType also checks the found view's class, so a layout change to another widget type fails
    // here rather than at first use.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // viewMore and viewInput are declared as plain View, so no type check applies to them.
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.viewInput = Utils.findRequiredView(source, R.id.view_input, "field 'viewInput'");
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
    viewBtSend = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap on send is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes its own view, and onViewClicked tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_img, "method 'onViewClicked'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_file, "method 'onViewClicked'");
    viewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_link, "method 'onViewClicked'");
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    // After unbinding, the activity must not touch these fields; they are null.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etInput = null;
    target.viewMore = null;
    target.head = null;
    target.viewInput = null;

    // The anonymous listeners capture the activity, so removing them drops those references from
    // the views.
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
  }
}
