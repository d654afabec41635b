/*
 * Binds DewPointFragment's two EditTexts and its result TextView from an inflated view, and routes
 * debounced clicks on view_change to GetUbyttd. unbind reverses each assignment.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class DewPointFragment_ViewBinding implements Unbinder {
  private DewPointFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewChange;

  @UiThread
  public DewPointFragment_ViewBinding(final DewPointFragment target, View source) {
    this.target = target;

    View view;
    target.etChushi = Utils.findRequiredViewAsType(source, R.id.et_chushi, "field 'etChushi'", EditText.class);
    target.etLudian = Utils.findRequiredViewAsType(source, R.id.et_ludian, "field 'etLudian'", EditText.class);
    target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_change, "method 'GetUbyttd'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetUbyttd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DewPointFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChushi = null;
    target.etLudian = null;
    target.tvShidu = null;

    // Detaching the listener drops the view's path to the fragment through the anonymous listener.
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
