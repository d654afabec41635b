/*
 * Connects the activity's annotated fields and click handler to the views of its layout and undoes
 * that on unbind. The two-argument constructor looks up each required view by resource id, stores
 * it on the target, and attaches debounced click listeners that both forward to onViewClicked.
 * unbind must run at most once: it nulls the target's view fields and detaches the two listeners
 * it attached.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ItsBiaoOuActivity_ViewBinding implements Unbinder {
  private ItsBiaoOuActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_certificate.
   */
  private View view7f090339;

  /**
   * bt_calculate has no field on the activity, so this reference is the only way to detach its
   * listener.
   */
  private View view7f090049;

  @UiThread
  public ItsBiaoOuActivity_ViewBinding(ItsBiaoOuActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsBiaoOuActivity_ViewBinding(final ItsBiaoOuActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, and the message names the field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    view7f090339 = view;
    // Debounced, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZn = Utils.findRequiredViewAsType(source, R.id.et_zn, "field 'etZn'", TextView.class);
    target.etAl = Utils.findRequiredViewAsType(source, R.id.et_al, "field 'etAl'", TextView.class);
    target.etCu = Utils.findRequiredViewAsType(source, R.id.et_cu, "field 'etCu'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'onViewClicked'");
    view7f090049 = view;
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
    ItsBiaoOuActivity target = this.target;
    // A second unbind fails here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tvCertificate = null;
    target.etZn = null;
    target.etAl = null;
    target.etCu = null;
    target.tvResult = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their references back to the activity.
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
  }
}
