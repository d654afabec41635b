/*
 * Connects CommonWebActivity's four @BindView fields to views looked up by id in the given root,
 * and clears them again in unbind. The one-argument constructor searches the activity's decor
 * view. ButterKnife's findRequired helpers throw if an id is missing or has the wrong type, and
 * name the field in the message.
 */
package com.telnero.panran.wenbiaohuansuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // viewError is looked up as a plain View, so no type check or cast is applied.
    target.viewError = Utils.findRequiredView(source, R.id.view_error, "field 'viewError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.head = null;
    target.tvMsg = null;
    target.viewError = null;
  }
}
