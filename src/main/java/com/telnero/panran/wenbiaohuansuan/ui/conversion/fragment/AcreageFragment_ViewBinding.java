/*
 * Finds the area page's input fields and labels by id under the fragment's view and stores them in
 * AcreageFragment's fields; unbind sets every one of them back to null.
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

public class AcreageFragment_ViewBinding implements Unbinder {
  private AcreageFragment target;

  @UiThread
  public AcreageFragment_ViewBinding(AcreageFragment target, View source) {
    this.target = target;

    // Most units bind as a pair: an EditText for the value and a TextView label next to it.
    target.etAcreageKm = Utils.findRequiredViewAsType(source, R.id.et_acreage_km, "field 'etAcreageKm'", EditText.class);
    target.tvAcreageKm = Utils.findRequiredViewAsType(source, R.id.tv_acreage_km, "field 'tvAcreageKm'", TextView.class);
    target.etAcreageM = Utils.findRequiredViewAsType(source, R.id.et_acreage_m, "field 'etAcreageM'", EditText.class);
    target.tvAcreageM = Utils.findRequiredViewAsType(source, R.id.tv_acreage_m, "field 'tvAcreageM'", TextView.class);
    target.etAcreageCm = Utils.findRequiredViewAsType(source, R.id.et_acreage_cm, "field 'etAcreageCm'", EditText.class);
    target.tvAcreageCm = Utils.findRequiredViewAsType(source, R.id.tv_acreage_cm, "field 'tvAcreageCm'", TextView.class);
    target.etAcreageMm = Utils.findRequiredViewAsType(source, R.id.et_acreage_mm, "field 'etAcreageMm'", EditText.class);
    target.tvAcreageMm = Utils.findRequiredViewAsType(source, R.id.tv_acreage_mm, "field 'tvAcreageMm'", TextView.class);
    // The Ha and Mu units bind only an EditText and have no label field, so they have no tv
    // entries here or in unbind.
    target.etAcreageHa = Utils.findRequiredViewAsType(source, R.id.et_acreage_ha, "field 'etAcreageHa'", EditText.class);
    target.etAcreageMu = Utils.findRequiredViewAsType(source, R.id.et_acreage_mu, "field 'etAcreageMu'", EditText.class);
    target.etAcreageIn = Utils.findRequiredViewAsType(source, R.id.et_acreage_in, "field 'etAcreageIn'", EditText.class);
    target.tvAcreageIn = Utils.findRequiredViewAsType(source, R.id.tv_acreage_in, "field 'tvAcreageIn'", TextView.class);
    target.etAcreageFt = Utils.findRequiredViewAsType(source, R.id.et_acreage_ft, "field 'etAcreageFt'", EditText.class);
    target.tvAcreageFt = Utils.findRequiredViewAsType(source, R.id.tv_acreage_ft, "field 'tvAcreageFt'", TextView.class);
    target.etAcreageYd = Utils.findRequiredViewAsType(source, R.id.et_acreage_yd, "field 'etAcreageYd'", EditText.class);
    target.tvAcreageYd = Utils.findRequiredViewAsType(source, R.id.tv_acreage_yd, "field 'tvAcreageYd'", TextView.class);
    target.etAcreageMile = Utils.findRequiredViewAsType(source, R.id.et_acreage_mile, "field 'etAcreageMile'", EditText.class);
    target.tvAcreageMile = Utils.findRequiredViewAsType(source, R.id.tv_acreage_mile, "field 'tvAcreageMile'", TextView.class);
    // Acre and Ping also bind only an EditText, with no label field.
    target.etAcreageAcre = Utils.findRequiredViewAsType(source, R.id.et_acreage_acre, "field 'etAcreageAcre'", EditText.class);
    target.etAcreagePing = Utils.findRequiredViewAsType(source, R.id.et_acreage_ping, "field 'etAcreagePing'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcreageFragment target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to its views, so the fragment no
    // longer holds the view tree. The list must match the constructor's assignments one for one,
    // or a field keeps its old view after unbinding.
    target.etAcreageKm = null;
    target.tvAcreageKm = null;
    target.etAcreageM = null;
    target.tvAcreageM = null;
    target.etAcreageCm = null;
    target.tvAcreageCm = null;
    target.etAcreageMm = null;
    target.tvAcreageMm = null;
    target.etAcreageHa = null;
    target.etAcreageMu = null;
    target.etAcreageIn = null;
    target.tvAcreageIn = null;
    target.etAcreageFt = null;
    target.tvAcreageFt = null;
    target.etAcreageYd = null;
    target.tvAcreageYd = null;
    target.etAcreageMile = null;
    target.tvAcreageMile = null;
    target.etAcreageAcre = null;
    target.etAcreagePing = null;
  }
}
