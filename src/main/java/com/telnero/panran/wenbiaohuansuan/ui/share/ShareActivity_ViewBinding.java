/*
 * Wires ShareActivity's views. The constructor finds the QR image into ivQrCode and gives each of
 * the three buttons a click listener that calls onViewClicked. It keeps the buttons in fields so
 * that unbind can later remove those listeners and clear the image reference.
 * ButterKnife.bind(this) in onCreate creates this binding with the window's decor view as the
 * search root, so the layout must already be set.
 */
package com.telnero.panran.wenbiaohuansuan.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewIvCircle;

  private View viewIvQq;

  private View viewIvWechat;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, naming the field or method
    // in the message.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle, "method 'onViewClicked'");
    viewIvCircle = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewIvWechat = view;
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
    ShareActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;

    viewIvCircle.setOnClickListener(null);
    viewIvCircle = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
  }
}
