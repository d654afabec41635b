/*
 * ButterKnife binding for EfficiencyFragment. The constructor finds each of the twelve required
 * EditTexts by id in the inflated view and assigns it to the fragment's matching field. unbind
 * sets those fields back to null and drops the target, so an instance can be unbound only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class EfficiencyFragment_ViewBinding implements Unbinder {
  private EfficiencyFragment target;

  @UiThread
  public EfficiencyFragment_ViewBinding(EfficiencyFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    // Each lookup requires the view to exist and to be an EditText. The quoted text names the
    // field in the error raised when it is missing or of the wrong type.
    target.etEfficiencyMw = Utils.findRequiredViewAsType(source, R.id.et_efficiency_mw, "field 'etEfficiencyMw'", EditText.class);
    target.etEfficiencyW = Utils.findRequiredViewAsType(source, R.id.et_efficiency_w, "field 'etEfficiencyW'", EditText.class);
    target.etEfficiencyKw = Utils.findRequiredViewAsType(source, R.id.et_efficiency_kw, "field 'etEfficiencyKw'", EditText.class);
    target.etEfficiencyMw2 = Utils.findRequiredViewAsType(source, R.id.et_efficiency_mw2, "field 'etEfficiencyMw2'", EditText.class);
    target.etEfficiencyKgfms = Utils.findRequiredViewAsType(source, R.id.et_efficiency_kgfms, "field 'etEfficiencyKgfms'", EditText.class);
    target.etEfficiencyHp = Utils.findRequiredViewAsType(source, R.id.et_efficiency_hp, "field 'etEfficiencyHp'", EditText.class);
    target.etEfficiencyFtlbfs = Utils.findRequiredViewAsType(source, R.id.et_efficiency_ftlbfs, "field 'etEfficiencyFtlbfs'", EditText.class);
    target.etEfficiencyUkhp = Utils.findRequiredViewAsType(source, R.id.et_efficiency_ukhp, "field 'etEfficiencyUkhp'", EditText.class);
    target.etEfficiencyCals = Utils.findRequiredViewAsType(source, R.id.et_efficiency_cals, "field 'etEfficiencyCals'", EditText.class);
    target.etEfficiencyKcalh = Utils.findRequiredViewAsType(source, R.id.et_efficiency_kcalh, "field 'etEfficiencyKcalh'", EditText.class);
    target.etEfficiencyBtuh = Utils.findRequiredViewAsType(source, R.id.et_efficiency_btuh, "field 'etEfficiencyBtuh'", EditText.class);
    target.etEfficiencyErgs = Utils.findRequiredViewAsType(source, R.id.et_efficiency_ergs, "field 'etEfficiencyErgs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EfficiencyFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call reaches the
    // exception above.
    this.target = null;

    // Clearing the fields releases the views once the fragment's view is destroyed.
    target.etEfficiencyMw = null;
    target.etEfficiencyW = null;
    target.etEfficiencyKw = null;
    target.etEfficiencyMw2 = null;
    target.etEfficiencyKgfms = null;
    target.etEfficiencyHp = null;
    target.etEfficiencyFtlbfs = null;
    target.etEfficiencyUkhp = null;
    target.etEfficiencyCals = null;
    target.etEfficiencyKcalh = null;
    target.etEfficiencyBtuh = null;
    target.etEfficiencyErgs = null;
  }
}
