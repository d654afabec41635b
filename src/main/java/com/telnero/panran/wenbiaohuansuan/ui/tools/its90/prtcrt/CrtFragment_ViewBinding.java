/*
 * Connects CrtFragment to its inflated layout. The constructor finds twelve views by id, checks
 * their class and stores them in the fragment's fields, then routes the two buttons to cal and
 * useCal. unbind clears those fields and the button listeners, and it throws if called again.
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

public class CrtFragment_ViewBinding implements Unbinder {
  private CrtFragment target;

  /**
   * The fragment declares no fields for the two buttons, so these are the only references, and
   * unbind needs them to remove the listeners.
   */
  private View btCalculateView;

  private View btCalculateUseView;

  @UiThread
  public CrtFragment_ViewBinding(final CrtFragment target, View source) {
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
    target.tvRetB = Utils.findRequiredViewAsType(source, R.id.tv_ret_b, "field 'tvRetB'", TextView.class);
    target.tvRetC = Utils.findRequiredViewAsType(source, R.id.tv_ret_c, "field 'tvRetC'", TextView.class);
    target.etUseT = Utils.findRequiredViewAsType(source, R.id.et_use_t, "field 'etUseT'", EditText.class);
    target.tvUseR = Utils.findRequiredViewAsType(source, R.id.tv_use_r, "field 'tvUseR'", TextView.class);
    // The lookup throws, naming the method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'cal'");
    btCalculateView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cal();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_calculate_use, "method 'useCal'");
    btCalculateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each button maps to its own no-argument method, so the clicked view is not passed on.
        target.useCal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrtFragment target = this.target;
    // Clearing target first makes any later unbind see null and throw.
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
    target.tvRetB = null;
    target.tvRetC = null;
    target.etUseT = null;
    target.tvUseR = null;

    // The listeners capture the fragment, so detaching them also frees it from the buttons' side.
    btCalculateView.setOnClickListener(null);
    btCalculateView = null;
    btCalculateUseView.setOnClickListener(null);
    btCalculateUseView = null;
  }
}
