/*
 * Connects PsychrometerFragment to its layout by storing six views, found by id, in the fragment's
 * fields. view_select_type and view_change each get a debouncing click listener that passes the
 * clicked view to onViewClicked, which branches on its id. unbind nulls the fields and removes
 * both listeners.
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

public class PsychrometerFragment_ViewBinding implements Unbinder {
  private PsychrometerFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners later.
   */
  private View viewSelectType;

  private View viewChange;

  @UiThread
  public PsychrometerFragment_ViewBinding(final PsychrometerFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etGanwen = Utils.findRequiredViewAsType(source, R.id.et_ganwen, "field 'etGanwen'", EditText.class);
    target.etShiwen = Utils.findRequiredViewAsType(source, R.id.et_shiwen, "field 'etShiwen'", EditText.class);
    target.etQiya = Utils.findRequiredViewAsType(source, R.id.et_qiya, "field 'etQiya'", EditText.class);
    target.etFengsu = Utils.findRequiredViewAsType(source, R.id.et_fengsu, "field 'etFengsu'", EditText.class);
    target.tvShidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tvShidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_select_type, "method 'onViewClicked'");
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_change, "method 'onViewClicked'");
    viewChange = view;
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
    PsychrometerFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etGanwen = null;
    target.etShiwen = null;
    target.etQiya = null;
    target.etFengsu = null;
    target.tvShidu = null;

    // With the listeners removed, the views no longer reference the fragment through the anonymous
    // listeners.
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
