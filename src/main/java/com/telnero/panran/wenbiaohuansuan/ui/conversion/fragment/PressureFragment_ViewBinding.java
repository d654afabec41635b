/*
 * Binds PressureFragment to its layout: the constructor looks up eighteen views by resource id and
 * stores them in the fragment's fields. These are fourteen EditText inputs and four TextView
 * labels. unbind() sets all eighteen fields back to null and may run only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class PressureFragment_ViewBinding implements Unbinder {
  private PressureFragment target;

  /**
   * Runs on the UI thread. If an id is missing, construction throws partway through, leaving the
   * later fields unset.
   */
  @UiThread
  public PressureFragment_ViewBinding(PressureFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.etPressPa = Utils.findRequiredViewAsType(source, R.id.et_press_pa, "field 'etPressPa'", EditText.class);
    target.etPressKpa = Utils.findRequiredViewAsType(source, R.id.et_press_kpa, "field 'etPressKpa'", EditText.class);
    target.etPressMpa = Utils.findRequiredViewAsType(source, R.id.et_press_mpa, "field 'etPressMpa'", EditText.class);
    target.etPressPsi = Utils.findRequiredViewAsType(source, R.id.et_press_psi, "field 'etPressPsi'", EditText.class);
    target.etPressBar = Utils.findRequiredViewAsType(source, R.id.et_press_bar, "field 'etPressBar'", EditText.class);
    target.etPressMbar = Utils.findRequiredViewAsType(source, R.id.et_press_mbar, "field 'etPressMbar'", EditText.class);
    target.etPressInhg = Utils.findRequiredViewAsType(source, R.id.et_press_inhg, "field 'etPressInhg'", EditText.class);
    target.etPressMmhg = Utils.findRequiredViewAsType(source, R.id.et_press_mmhg, "field 'etPressMmhg'", EditText.class);
    target.etPressInh2o = Utils.findRequiredViewAsType(source, R.id.et_press_inh2o, "field 'etPressInh2o'", EditText.class);
    // The four tv fields are checked against TextView.class, so any TextView passes, an EditText
    // included.
    target.tvPressInh2o = Utils.findRequiredViewAsType(source, R.id.tv_press_inh2o, "field 'tvPressInh2o'", TextView.class);
    target.etPressMmh2o = Utils.findRequiredViewAsType(source, R.id.et_press_mmh2o, "field 'etPressMmh2o'", EditText.class);
    target.tvPressMmh2o = Utils.findRequiredViewAsType(source, R.id.tv_press_mmh2o, "field 'tvPressMmh2o'", TextView.class);
    target.etPressKgf = Utils.findRequiredViewAsType(source, R.id.et_press_kgf, "field 'etPressKgf'", EditText.class);
    target.tvPressKgf = Utils.findRequiredViewAsType(source, R.id.tv_press_kgf, "field 'tvPressKgf'", TextView.class);
    target.etPressAtm = Utils.findRequiredViewAsType(source, R.id.et_press_atm, "field 'etPressAtm'", EditText.class);
    target.etPressLb = Utils.findRequiredViewAsType(source, R.id.et_press_lb, "field 'etPressLb'", EditText.class);
    target.tvPressLb = Utils.findRequiredViewAsType(source, R.id.tv_press_lb, "field 'tvPressLb'", TextView.class);
    target.etPressTorr = Utils.findRequiredViewAsType(source, R.id.et_press_torr, "field 'etPressTorr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PressureFragment target = this.target;
    // target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, the labels included, releases the destroyed view hierarchy while the
    // fragment object stays alive.
    target.etPressPa = null;
    target.etPressKpa = null;
    target.etPressMpa = null;
    target.etPressPsi = null;
    target.etPressBar = null;
    target.etPressMbar = null;
    target.etPressInhg = null;
    target.etPressMmhg = null;
    target.etPressInh2o = null;
    target.tvPressInh2o = null;
    target.etPressMmh2o = null;
    target.tvPressMmh2o = null;
    target.etPressKgf = null;
    target.tvPressKgf = null;
    target.etPressAtm = null;
    target.etPressLb = null;
    target.tvPressLb = null;
    target.etPressTorr = null;
  }
}
