/*
 * Looks up the fragment's input fields, result labels and two buttons in a given root view,
 * assigns them to the fragment's fields, and routes the buttons' clicks to cal and useCal. Only
 * the two-argument constructor exists, so a source view must be supplied. unbind nulls every field
 * it set and detaches both listeners, and it may run only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class PrtFragment_ViewBinding implements Unbinder {
  private PrtFragment target;

  /**
   * Kept so unbind can remove the click listeners it installed.
   */
  private View viewCalculate;

  private View viewCalculateUse;

  @UiThread
  public PrtFragment_ViewBinding(final PrtFragment target, View source) {
    this.target = target;

    View view;
    target.etR0 = Utils.findRequiredViewAsType(source, R.id.et_r0, "field 'etR0'", EditText.class);
    target.etT1 = Utils.findRequiredViewAsType(source, R.id.et_t1, "field 'etT1'", EditText.class);
    target.etR1 = Utils.findRequiredViewAsType(source, R.id.et_r1, "field 'etR1'", EditText.class);
    target.etT2 = Utils.findRequiredViewAsType(source, R.id.et_t2, "field 'etT2'", EditText.class);
    target.etR2 = Utils.findRequiredViewAsType(source, R.id.et_r2, "field 'etR2'", EditText.class);
    target.etT3 = Utils.findRequiredViewAsType(source, R.id.et_t3, "field 'etT3'", EditText.class);
    target.etR3 = Utils.findRequiredViewAsType(source, R.id.et_r3, "field 'etR3'", EditText.class);
    target.tvRetA = Utils.findRequiredViewAsType(source, R.id.tv_ret_a, "field 'tvRetA'", TextView.class);
    target.etUseT = Utils.findRequiredViewAsType(source, R.id.et_use_t, "field 'etUseT'", EditText.class);
    target.tvUseR = Utils.findRequiredViewAsType(source, R.id.tv_use_r, "field 'tvUseR'", TextView.class);
    target.tvRetB = Utils.findRequiredViewAsType(source, R.id.tv_ret_b, "field 'tvRetB'", TextView.class);
    target.tvRetC = Utils.findRequiredViewAsType(source, R.id.tv_ret_c, "field 'tvRetC'", TextView.class);
    // The string names the method for the error reported when the button id is absent.
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'cal'");
    viewCalculate = view;
    // The listener captures target, so the button keeps the fragment reachable until unbind
    // removes it; DebouncingOnClickListener filters rapid repeat clicks before calling cal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cal();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_calculate_use, "method 'useCal'");
    viewCalculateUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useCal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etR0 = null;
    target.etT1 = null;
    target.etR1 = null;
    target.etT2 = null;
    target.etR2 = null;
    target.etT3 = null;
    target.etR3 = null;
    target.tvRetA = null;
    target.etUseT = null;
    target.tvUseR = null;
    target.tvRetB = null;
    target.tvRetC = null;

    // Removing the listeners drops the fragment reference that the buttons hold through the
    // anonymous listener classes.
    viewCalculate.setOnClickListener(null);
    viewCalculate = null;
    viewCalculateUse.setOnClickListener(null);
    viewCalculateUse = null;
  }
}
