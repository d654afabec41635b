/*
 * Wires the fourteen weight-unit EditText fields of a WeightFragment to views found under a given
 * root view, and clears them again on unbind. The constructor must run once the fragment's layout
 * exists under source, because every lookup fails on a missing id. After that, unbind may be
 * called exactly once, and it leaves each of those fragment fields null.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class WeightFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It becomes null once bindings are cleared, which
   * is how a second unbind is detected.
   */
  private WeightFragment target;

  @UiThread
  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not an EditText, and the
    // message names the field. A layout that drops one of these ids therefore fails here rather
    // than later through a null field.
    target.etWeightT = Utils.findRequiredViewAsType(source, R.id.et_weight_t, "field 'etWeightT'", EditText.class);
    target.etWeightKg = Utils.findRequiredViewAsType(source, R.id.et_weight_kg, "field 'etWeightKg'", EditText.class);
    target.etWeightG = Utils.findRequiredViewAsType(source, R.id.et_weight_g, "field 'etWeightG'", EditText.class);
    target.etWeightMg = Utils.findRequiredViewAsType(source, R.id.et_weight_mg, "field 'etWeightMg'", EditText.class);
    target.etWeightDan = Utils.findRequiredViewAsType(source, R.id.et_weight_dan, "field 'etWeightDan'", EditText.class);
    target.etWeightJin = Utils.findRequiredViewAsType(source, R.id.et_weight_jin, "field 'etWeightJin'", EditText.class);
    target.etWeightLb = Utils.findRequiredViewAsType(source, R.id.et_weight_lb, "field 'etWeightLb'", EditText.class);
    target.etWeightOz = Utils.findRequiredViewAsType(source, R.id.et_weight_oz, "field 'etWeightOz'", EditText.class);
    target.etWeightTon = Utils.findRequiredViewAsType(source, R.id.et_weight_ton, "field 'etWeightTon'", EditText.class);
    target.etWeightShton = Utils.findRequiredViewAsType(source, R.id.et_weight_shton, "field 'etWeightShton'", EditText.class);
    target.etWeightCwt = Utils.findRequiredViewAsType(source, R.id.et_weight_cwt, "field 'etWeightCwt'", EditText.class);
    target.etWeightShcwt = Utils.findRequiredViewAsType(source, R.id.et_weight_shcwt, "field 'etWeightShcwt'", EditText.class);
    target.etWeightGr = Utils.findRequiredViewAsType(source, R.id.et_weight_gr, "field 'etWeightGr'", EditText.class);
    target.etWeightDr = Utils.findRequiredViewAsType(source, R.id.et_weight_dr, "field 'etWeightDr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the stored target first makes a repeat call throw instead of quietly
    // touching a fragment that was already released.
    WeightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment drop its references to views of a torn-down layout
    // while the fragment object itself stays alive.
    target.etWeightT = null;
    target.etWeightKg = null;
    target.etWeightG = null;
    target.etWeightMg = null;
    target.etWeightDan = null;
    target.etWeightJin = null;
    target.etWeightLb = null;
    target.etWeightOz = null;
    target.etWeightTon = null;
    target.etWeightShton = null;
    target.etWeightCwt = null;
    target.etWeightShcwt = null;
    target.etWeightGr = null;
    target.etWeightDr = null;
  }
}
