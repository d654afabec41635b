/*
 * Fills the fragment's twelve view fields from the inflated layout and later clears them. The
 * constructor looks up each id in the source view and casts it to the field's type, assigning
 * straight into the fragment. unbind drops the fragment reference first and then nulls every
 * field, so the fragment stops holding the old views.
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

public class HeatTransferFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it also serves as the marker that detects a
   * second unbind.
   */
  private HeatTransferFragment target;

  @UiThread
  public HeatTransferFragment_ViewBinding(HeatTransferFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or is not of the requested type, so a layout mismatch shows up at bind time.
    target.etHeatWmk = Utils.findRequiredViewAsType(source, R.id.et_heat_wmk, "field 'etHeatWmk'", EditText.class);
    target.tvHeatWmk = Utils.findRequiredViewAsType(source, R.id.tv_heat_wmk, "field 'tvHeatWmk'", TextView.class);
    target.etHeatWcmk = Utils.findRequiredViewAsType(source, R.id.et_heat_wcmk, "field 'etHeatWcmk'", EditText.class);
    target.tvHeatWcmk = Utils.findRequiredViewAsType(source, R.id.tv_heat_wcmk, "field 'tvHeatWcmk'", TextView.class);
    target.etHeatKcalms = Utils.findRequiredViewAsType(source, R.id.et_heat_kcalms, "field 'etHeatKcalms'", EditText.class);
    target.tvHeatKcalms = Utils.findRequiredViewAsType(source, R.id.tv_heat_kcalms, "field 'tvHeatKcalms'", TextView.class);
    target.etHeatKcalmh = Utils.findRequiredViewAsType(source, R.id.et_heat_kcalmh, "field 'etHeatKcalmh'", EditText.class);
    target.tvHeatKcalmh = Utils.findRequiredViewAsType(source, R.id.tv_heat_kcalmh, "field 'tvHeatKcalmh'", TextView.class);
    target.etHeatBtufts = Utils.findRequiredViewAsType(source, R.id.et_heat_btufts, "field 'etHeatBtufts'", EditText.class);
    target.tvHeatBtufts = Utils.findRequiredViewAsType(source, R.id.tv_heat_btufts, "field 'tvHeatBtufts'", TextView.class);
    target.etHeatBtufth = Utils.findRequiredViewAsType(source, R.id.et_heat_btufth, "field 'etHeatBtufth'", EditText.class);
    target.tvHeatBtufth = Utils.findRequiredViewAsType(source, R.id.tv_heat_btufth, "field 'tvHeatBtufth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatTransferFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHeatWmk = null;
    target.tvHeatWmk = null;
    target.etHeatWcmk = null;
    target.tvHeatWcmk = null;
    target.etHeatKcalms = null;
    target.tvHeatKcalms = null;
    target.etHeatKcalmh = null;
    target.tvHeatKcalmh = null;
    target.etHeatBtufts = null;
    target.tvHeatBtufts = null;
    target.etHeatBtufth = null;
    target.tvHeatBtufth = null;
  }
}
