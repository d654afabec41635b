/*
 * Finds the sixteen EditText views of an energy-conversion layout and assigns them to fields of an
 * EnergyFragment, then clears them on unbind. The constructor does every lookup, so the fields are
 * usable once it returns, and unbind may run only once per binding.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class EnergyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private EnergyFragment target;

  /**
   * Call on the UI thread with the fragment's inflated root view; a missing id throws an
   * IllegalStateException naming the quoted field, which stops binding before any later field is
   * set.
   */
  @UiThread
  public EnergyFragment_ViewBinding(EnergyFragment target, View source) {
    this.target = target;

    // The quoted text appears only in the error message; passing EditText.class makes a view of
    // another type fail the lookup instead of being stored.
    target.etEnergyJ = Utils.findRequiredViewAsType(source, R.id.et_energy_j, "field 'etEnergyJ'", EditText.class);
    target.etEnergyMj = Utils.findRequiredViewAsType(source, R.id.et_energy_mj, "field 'etEnergyMj'", EditText.class);
    target.etEnergyKj = Utils.findRequiredViewAsType(source, R.id.et_energy_kj, "field 'etEnergyKj'", EditText.class);
    target.etEnergyMj2 = Utils.findRequiredViewAsType(source, R.id.et_energy_mj2, "field 'etEnergyMj2'", EditText.class);
    target.etEnergyNm = Utils.findRequiredViewAsType(source, R.id.et_energy_nm, "field 'etEnergyNm'", EditText.class);
    target.etEnergyKwh = Utils.findRequiredViewAsType(source, R.id.et_energy_kwh, "field 'etEnergyKwh'", EditText.class);
    target.etEnergyWs = Utils.findRequiredViewAsType(source, R.id.et_energy_ws, "field 'etEnergyWs'", EditText.class);
    target.etEnergyKgfm = Utils.findRequiredViewAsType(source, R.id.et_energy_kgfm, "field 'etEnergyKgfm'", EditText.class);
    target.etEnergyLatm = Utils.findRequiredViewAsType(source, R.id.et_energy_latm, "field 'etEnergyLatm'", EditText.class);
    target.etEnergyCal = Utils.findRequiredViewAsType(source, R.id.et_energy_cal, "field 'etEnergyCal'", EditText.class);
    target.etEnergyKcal = Utils.findRequiredViewAsType(source, R.id.et_energy_kcal, "field 'etEnergyKcal'", EditText.class);
    target.etEnergyHph = Utils.findRequiredViewAsType(source, R.id.et_energy_hph, "field 'etEnergyHph'", EditText.class);
    target.etEnergyUkhph = Utils.findRequiredViewAsType(source, R.id.et_energy_ukhph, "field 'etEnergyUkhph'", EditText.class);
    target.etEnergyFtlbf = Utils.findRequiredViewAsType(source, R.id.et_energy_ftlbf, "field 'etEnergyFtlbf'", EditText.class);
    target.etEnergyBtu = Utils.findRequiredViewAsType(source, R.id.et_energy_btu, "field 'etEnergyBtu'", EditText.class);
    target.etEnergyErg = Utils.findRequiredViewAsType(source, R.id.et_energy_erg, "field 'etEnergyErg'", EditText.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a second call then finds
    // null and throws.
    EnergyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference stops the fragment from keeping views of a destroyed layout.
    target.etEnergyJ = null;
    target.etEnergyMj = null;
    target.etEnergyKj = null;
    target.etEnergyMj2 = null;
    target.etEnergyNm = null;
    target.etEnergyKwh = null;
    target.etEnergyWs = null;
    target.etEnergyKgfm = null;
    target.etEnergyLatm = null;
    target.etEnergyCal = null;
    target.etEnergyKcal = null;
    target.etEnergyHph = null;
    target.etEnergyUkhph = null;
    target.etEnergyFtlbf = null;
    target.etEnergyBtu = null;
    target.etEnergyErg = null;
  }
}
