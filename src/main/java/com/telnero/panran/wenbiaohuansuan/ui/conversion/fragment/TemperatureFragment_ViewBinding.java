/*
 * Connects TemperatureFragment's five EditText fields to the views of its inflated layout and
 * disconnects them again. The constructor fills the fields when ButterKnife.bind runs, and
 * unbind(), called from onDestroyView, nulls them.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class TemperatureFragment_ViewBinding implements Unbinder {
  private TemperatureFragment target;

  @UiThread
  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks the id or the view is not an EditText; the quoted field name
    // labels the failure.
    target.etTempC = Utils.findRequiredViewAsType(source, R.id.et_temp_c, "field 'etTempC'", EditText.class);
    target.etTempK = Utils.findRequiredViewAsType(source, R.id.et_temp_k, "field 'etTempK'", EditText.class);
    target.etTempF = Utils.findRequiredViewAsType(source, R.id.et_temp_f, "field 'etTempF'", EditText.class);
    target.etTempRa = Utils.findRequiredViewAsType(source, R.id.et_temp_ra, "field 'etTempRa'", EditText.class);
    target.etTempRe = Utils.findRequiredViewAsType(source, R.id.et_temp_re, "field 'etTempRe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureFragment target = this.target;
    // A second unbind throws, so the fields are cleared once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTempC = null;
    target.etTempK = null;
    target.etTempF = null;
    target.etTempRa = null;
    target.etTempRe = null;
  }
}
