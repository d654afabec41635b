/*
 * Binding class for ThermalConductivityFragment, located by ButterKnife.bind from the fragment's
 * name. Its constructor finds each of the ten conversion EditTexts by id in the inflated view and
 * stores it in the fragment's package-private field. unbind() nulls those fields and the stored
 * target so the fragment no longer holds the views after onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class ThermalConductivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); the null value marks bindings as
   * already cleared.
   */
  private ThermalConductivityFragment target;

  @UiThread
  public ThermalConductivityFragment_ViewBinding(ThermalConductivityFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error ButterKnife raises if the id is missing from the
    // layout or is not an EditText.
    target.etThermalWmk = Utils.findRequiredViewAsType(source, R.id.et_thermal_wmk, "field 'etThermalWmk'", EditText.class);
    target.etThermalWcmk = Utils.findRequiredViewAsType(source, R.id.et_thermal_wcmk, "field 'etThermalWcmk'", EditText.class);
    target.etThermalKcalmh = Utils.findRequiredViewAsType(source, R.id.et_thermal_kcalmh, "field 'etThermalKcalmh'", EditText.class);
    target.etThermalKcalms = Utils.findRequiredViewAsType(source, R.id.et_thermal_kcalms, "field 'etThermalKcalms'", EditText.class);
    target.etThermalCalcms = Utils.findRequiredViewAsType(source, R.id.et_thermal_calcms, "field 'etThermalCalcms'", EditText.class);
    target.etThermalJcms = Utils.findRequiredViewAsType(source, R.id.et_thermal_jcms, "field 'etThermalJcms'", EditText.class);
    target.etThermalBtuins = Utils.findRequiredViewAsType(source, R.id.et_thermal_btuins, "field 'etThermalBtuins'", EditText.class);
    target.etThermalBtuinh = Utils.findRequiredViewAsType(source, R.id.et_thermal_btuinh, "field 'etThermalBtuinh'", EditText.class);
    target.etThermalBtufts = Utils.findRequiredViewAsType(source, R.id.et_thermal_btufts, "field 'etThermalBtufts'", EditText.class);
    target.etThermalBtufth = Utils.findRequiredViewAsType(source, R.id.et_thermal_btufth, "field 'etThermalBtufth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalConductivityFragment target = this.target;
    // A second unbind() fails here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views; after this the fragment must not touch them until
    // it binds again.
    target.etThermalWmk = null;
    target.etThermalWcmk = null;
    target.etThermalKcalmh = null;
    target.etThermalKcalms = null;
    target.etThermalCalcms = null;
    target.etThermalJcms = null;
    target.etThermalBtuins = null;
    target.etThermalBtuinh = null;
    target.etThermalBtufts = null;
    target.etThermalBtufth = null;
  }
}
