/*
 * Binds LengthFragment to its layout: the constructor finds twelve EditText views in the given
 * root view by resource id and stores them in the fragment's fields, and unbind() sets the same
 * twelve fields back to null. unbind() may run only once per instance.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class LengthFragment_ViewBinding implements Unbinder {
  private LengthFragment target;

  @UiThread
  public LengthFragment_ViewBinding(LengthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText, and the quoted text names the field in that error.
    target.etLengthKm = Utils.findRequiredViewAsType(source, R.id.et_length_km, "field 'etLengthKm'", EditText.class);
    target.etLengthM = Utils.findRequiredViewAsType(source, R.id.et_length_m, "field 'etLengthM'", EditText.class);
    target.etLengthDm = Utils.findRequiredViewAsType(source, R.id.et_length_dm, "field 'etLengthDm'", EditText.class);
    target.etLengthCm = Utils.findRequiredViewAsType(source, R.id.et_length_cm, "field 'etLengthCm'", EditText.class);
    target.etLengthMm = Utils.findRequiredViewAsType(source, R.id.et_length_mm, "field 'etLengthMm'", EditText.class);
    target.etLengthUm = Utils.findRequiredViewAsType(source, R.id.et_length_um, "field 'etLengthUm'", EditText.class);
    target.etLengthChi = Utils.findRequiredViewAsType(source, R.id.et_length_chi, "field 'etLengthChi'", EditText.class);
    target.etLengthIn = Utils.findRequiredViewAsType(source, R.id.et_length_in, "field 'etLengthIn'", EditText.class);
    target.etLengthFt = Utils.findRequiredViewAsType(source, R.id.et_length_ft, "field 'etLengthFt'", EditText.class);
    target.etLengthYd = Utils.findRequiredViewAsType(source, R.id.et_length_yd, "field 'etLengthYd'", EditText.class);
    target.etLengthMile = Utils.findRequiredViewAsType(source, R.id.et_length_mile, "field 'etLengthMile'", EditText.class);
    target.etLengthNmile = Utils.findRequiredViewAsType(source, R.id.et_length_nmile, "field 'etLengthNmile'", EditText.class);
  }

  /**
   * An overriding subclass must call super so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LengthFragment target = this.target;
    // target doubles as the bound flag, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fields releases the destroyed views while the fragment instance lives on.
    target.etLengthKm = null;
    target.etLengthM = null;
    target.etLengthDm = null;
    target.etLengthCm = null;
    target.etLengthMm = null;
    target.etLengthUm = null;
    target.etLengthChi = null;
    target.etLengthIn = null;
    target.etLengthFt = null;
    target.etLengthYd = null;
    target.etLengthMile = null;
    target.etLengthNmile = null;
  }
}
