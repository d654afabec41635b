/*
 * Finds the density page's input fields and labels by id under the fragment's view and stores them
 * in DensityFragment's fields; unbind sets every one of them back to null.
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

public class DensityFragment_ViewBinding implements Unbinder {
  private DensityFragment target;

  @UiThread
  public DensityFragment_ViewBinding(DensityFragment target, View source) {
    this.target = target;

    // Most units bind as a pair: an EditText for the value and a TextView label next to it.
    target.etDensityTm = Utils.findRequiredViewAsType(source, R.id.et_density_tm, "field 'etDensityTm'", EditText.class);
    target.tvDensityTm = Utils.findRequiredViewAsType(source, R.id.tv_density_tm, "field 'tvDensityTm'", TextView.class);
    target.etDensityKgm = Utils.findRequiredViewAsType(source, R.id.et_density_kgm, "field 'etDensityKgm'", EditText.class);
    target.tvDensityKgm = Utils.findRequiredViewAsType(source, R.id.tv_density_kgm, "field 'tvDensityKgm'", TextView.class);
    // Kgl binds only an EditText, without a label field; Gml, Lbukgal and Lbusgal below are the
    // same.
    target.etDensityKgl = Utils.findRequiredViewAsType(source, R.id.et_density_kgl, "field 'etDensityKgl'", EditText.class);
    target.etDensityGm = Utils.findRequiredViewAsType(source, R.id.et_density_gm, "field 'etDensityGm'", EditText.class);
    target.tvDensityGm = Utils.findRequiredViewAsType(source, R.id.tv_density_gm, "field 'tvDensityGm'", TextView.class);
    target.etDensityGcm = Utils.findRequiredViewAsType(source, R.id.et_density_gcm, "field 'etDensityGcm'", EditText.class);
    target.tvDensityGcm = Utils.findRequiredViewAsType(source, R.id.tv_density_gcm, "field 'tvDensityGcm'", TextView.class);
    target.etDensityGml = Utils.findRequiredViewAsType(source, R.id.et_density_gml, "field 'etDensityGml'", EditText.class);
    target.etDensityLbin = Utils.findRequiredViewAsType(source, R.id.et_density_lbin, "field 'etDensityLbin'", EditText.class);
    target.tvDensityLbin = Utils.findRequiredViewAsType(source, R.id.tv_density_lbin, "field 'tvDensityLbin'", TextView.class);
    target.etDensityLbft = Utils.findRequiredViewAsType(source, R.id.et_density_lbft, "field 'etDensityLbft'", EditText.class);
    target.tvDensityLbft = Utils.findRequiredViewAsType(source, R.id.tv_density_lbft, "field 'tvDensityLbft'", TextView.class);
    target.etDensityUktonyd = Utils.findRequiredViewAsType(source, R.id.et_density_uktonyd, "field 'etDensityUktonyd'", EditText.class);
    target.tvDensityUktonyd = Utils.findRequiredViewAsType(source, R.id.tv_density_uktonyd, "field 'tvDensityUktonyd'", TextView.class);
    // Lbukgal and Lbusgal both bind only input fields; Kgfsm after them returns to the input and
    // label pair.
    target.etDensityLbukgal = Utils.findRequiredViewAsType(source, R.id.et_density_lbukgal, "field 'etDensityLbukgal'", EditText.class);
    target.etDensityLbusgal = Utils.findRequiredViewAsType(source, R.id.et_density_lbusgal, "field 'etDensityLbusgal'", EditText.class);
    target.etDensityKgfsm = Utils.findRequiredViewAsType(source, R.id.et_density_kgfsm, "field 'etDensityKgfsm'", EditText.class);
    target.tvDensityKgfsm = Utils.findRequiredViewAsType(source, R.id.tv_density_kgfsm, "field 'tvDensityKgfsm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DensityFragment target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to its views, so the fragment no
    // longer holds the view tree. This list must stay in step with the constructor's assignments,
    // or a field keeps its old view after unbinding.
    target.etDensityTm = null;
    target.tvDensityTm = null;
    target.etDensityKgm = null;
    target.tvDensityKgm = null;
    target.etDensityKgl = null;
    target.etDensityGm = null;
    target.tvDensityGm = null;
    target.etDensityGcm = null;
    target.tvDensityGcm = null;
    target.etDensityGml = null;
    target.etDensityLbin = null;
    target.tvDensityLbin = null;
    target.etDensityLbft = null;
    target.tvDensityLbft = null;
    target.etDensityUktonyd = null;
    target.tvDensityUktonyd = null;
    target.etDensityLbukgal = null;
    target.etDensityLbusgal = null;
    target.etDensityKgfsm = null;
    target.tvDensityKgfsm = null;
  }
}
