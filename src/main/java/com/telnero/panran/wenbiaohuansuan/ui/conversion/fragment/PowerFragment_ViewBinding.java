/*
 * Binds PowerFragment's ten EditText fields from an inflated view by resource id in the
 * constructor, and unbind() nulls the same ten fields. A second unbind() throws
 * IllegalStateException.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class PowerFragment_ViewBinding implements Unbinder {
  private PowerFragment target;

  /**
   * source must contain all ten ids. findRequiredViewAsType throws if any of them is missing or is
   * not an EditText, and the quoted text names the field in that error.
   */
  @UiThread
  public PowerFragment_ViewBinding(PowerFragment target, View source) {
    this.target = target;

    target.etPowerTf = Utils.findRequiredViewAsType(source, R.id.et_power_tf, "field 'etPowerTf'", EditText.class);
    target.etPowerKgf = Utils.findRequiredViewAsType(source, R.id.et_power_kgf, "field 'etPowerKgf'", EditText.class);
    target.etPowerGf = Utils.findRequiredViewAsType(source, R.id.et_power_gf, "field 'etPowerGf'", EditText.class);
    target.etPowerN = Utils.findRequiredViewAsType(source, R.id.et_power_n, "field 'etPowerN'", EditText.class);
    target.etPowerDyn = Utils.findRequiredViewAsType(source, R.id.et_power_dyn, "field 'etPowerDyn'", EditText.class);
    target.etPowerLbf = Utils.findRequiredViewAsType(source, R.id.et_power_lbf, "field 'etPowerLbf'", EditText.class);
    target.etPowerPdl = Utils.findRequiredViewAsType(source, R.id.et_power_pdl, "field 'etPowerPdl'", EditText.class);
    target.etPowerTonf = Utils.findRequiredViewAsType(source, R.id.et_power_tonf, "field 'etPowerTonf'", EditText.class);
    target.etPowerUstonf = Utils.findRequiredViewAsType(source, R.id.et_power_ustonf, "field 'etPowerUstonf'", EditText.class);
    target.etPowerKip = Utils.findRequiredViewAsType(source, R.id.et_power_kip, "field 'etPowerKip'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so any repeated call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views;
    // PowerFragment.onDestroyView calls this.
    target.etPowerTf = null;
    target.etPowerKgf = null;
    target.etPowerGf = null;
    target.etPowerN = null;
    target.etPowerDyn = null;
    target.etPowerLbf = null;
    target.etPowerPdl = null;
    target.etPowerTonf = null;
    target.etPowerUstonf = null;
    target.etPowerKip = null;
  }
}
