/*
 * Fills the fragment's sixteen view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and keeps the fragment as target.
 * unbind nulls target and every field, and it may be called only once.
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

public class HeatTransferSpeedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the flag that the bindings are still
   * live.
   */
  private HeatTransferSpeedFragment target;

  @UiThread
  public HeatTransferSpeedFragment_ViewBinding(HeatTransferSpeedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout mismatch fails at bind time rather than at first use.
    target.etSpeedWcm = Utils.findRequiredViewAsType(source, R.id.et_speed_wcm, "field 'etSpeedWcm'", EditText.class);
    target.tvSpeedWcm = Utils.findRequiredViewAsType(source, R.id.tv_speed_wcm, "field 'tvSpeedWcm'", TextView.class);
    target.etSpeedKwm = Utils.findRequiredViewAsType(source, R.id.et_speed_kwm, "field 'etSpeedKwm'", EditText.class);
    target.tvSpeedKwm = Utils.findRequiredViewAsType(source, R.id.tv_speed_kwm, "field 'tvSpeedKwm'", TextView.class);
    target.etSpeedCalcms = Utils.findRequiredViewAsType(source, R.id.et_speed_calcms, "field 'etSpeedCalcms'", EditText.class);
    target.tvSpeedCalcms = Utils.findRequiredViewAsType(source, R.id.tv_speed_calcms, "field 'tvSpeedCalcms'", TextView.class);
    target.etSpeedCalcmh = Utils.findRequiredViewAsType(source, R.id.et_speed_calcmh, "field 'etSpeedCalcmh'", EditText.class);
    target.tvSpeedCalcmh = Utils.findRequiredViewAsType(source, R.id.tv_speed_calcmh, "field 'tvSpeedCalcmh'", TextView.class);
    target.etSpeedKcalms = Utils.findRequiredViewAsType(source, R.id.et_speed_kcalms, "field 'etSpeedKcalms'", EditText.class);
    target.tvSpeedKcalms = Utils.findRequiredViewAsType(source, R.id.tv_speed_kcalms, "field 'tvSpeedKcalms'", TextView.class);
    target.etSpeedKcalmh = Utils.findRequiredViewAsType(source, R.id.et_speed_kcalmh, "field 'etSpeedKcalmh'", EditText.class);
    target.tvSpeedKcalmh = Utils.findRequiredViewAsType(source, R.id.tv_speed_kcalmh, "field 'tvSpeedKcalmh'", TextView.class);
    target.etSpeedBtufts = Utils.findRequiredViewAsType(source, R.id.et_speed_btufts, "field 'etSpeedBtufts'", EditText.class);
    target.tvSpeedBtufts = Utils.findRequiredViewAsType(source, R.id.tv_speed_btufts, "field 'tvSpeedBtufts'", TextView.class);
    target.etSpeedBtufth = Utils.findRequiredViewAsType(source, R.id.et_speed_btufth, "field 'etSpeedBtufth'", EditText.class);
    target.tvSpeedBtufth = Utils.findRequiredViewAsType(source, R.id.tv_speed_btufth, "field 'tvSpeedBtufth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatTransferSpeedFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call sees the bindings as gone.
    this.target = null;

    // Nulls every field set in the constructor, so the fragment keeps no references to the old
    // views.
    target.etSpeedWcm = null;
    target.tvSpeedWcm = null;
    target.etSpeedKwm = null;
    target.tvSpeedKwm = null;
    target.etSpeedCalcms = null;
    target.tvSpeedCalcms = null;
    target.etSpeedCalcmh = null;
    target.tvSpeedCalcmh = null;
    target.etSpeedKcalms = null;
    target.tvSpeedKcalms = null;
    target.etSpeedKcalmh = null;
    target.tvSpeedKcalmh = null;
    target.etSpeedBtufts = null;
    target.tvSpeedBtufts = null;
    target.etSpeedBtufth = null;
    target.tvSpeedBtufth = null;
  }
}
