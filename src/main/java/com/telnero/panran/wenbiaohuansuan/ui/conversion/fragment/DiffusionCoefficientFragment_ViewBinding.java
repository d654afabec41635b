/*
 * Wires the ten annotated view fields of DiffusionCoefficientFragment to views looked up by id in
 * the inflated layout, and clears them on unbind. The fragment's ButterKnife.bind call returns an
 * instance of this class, which the fragment keeps as its unbinder.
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

public class DiffusionCoefficientFragment_ViewBinding implements Unbinder {
  private DiffusionCoefficientFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field when
   * the id is absent or the view has the wrong type. A layout missing any of the five EditTexts or
   * five TextViews therefore fails here, at bind time.
   */
  @UiThread
  public DiffusionCoefficientFragment_ViewBinding(DiffusionCoefficientFragment target,
      View source) {
    this.target = target;

    target.etDiffusionMs = Utils.findRequiredViewAsType(source, R.id.et_diffusion_ms, "field 'etDiffusionMs'", EditText.class);
    target.tvDiffusionMs = Utils.findRequiredViewAsType(source, R.id.tv_diffusion_ms, "field 'tvDiffusionMs'", TextView.class);
    target.etDiffusionCms = Utils.findRequiredViewAsType(source, R.id.et_diffusion_cms, "field 'etDiffusionCms'", EditText.class);
    target.tvDiffusionCms = Utils.findRequiredViewAsType(source, R.id.tv_diffusion_cms, "field 'tvDiffusionCms'", TextView.class);
    target.etDiffusionMh = Utils.findRequiredViewAsType(source, R.id.et_diffusion_mh, "field 'etDiffusionMh'", EditText.class);
    target.tvDiffusionMh = Utils.findRequiredViewAsType(source, R.id.tv_diffusion_mh, "field 'tvDiffusionMh'", TextView.class);
    target.etDiffusionIns = Utils.findRequiredViewAsType(source, R.id.et_diffusion_ins, "field 'etDiffusionIns'", EditText.class);
    target.tvDiffusionIns = Utils.findRequiredViewAsType(source, R.id.tv_diffusion_ins, "field 'tvDiffusionIns'", TextView.class);
    target.etDiffusionFth = Utils.findRequiredViewAsType(source, R.id.et_diffusion_fth, "field 'etDiffusionFth'", EditText.class);
    target.tvDiffusionFth = Utils.findRequiredViewAsType(source, R.id.tv_diffusion_fth, "field 'tvDiffusionFth'", TextView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiffusionCoefficientFragment target = this.target;
    // target is cleared before the fields, so a second unbind() call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDiffusionMs = null;
    target.tvDiffusionMs = null;
    target.etDiffusionCms = null;
    target.tvDiffusionCms = null;
    target.etDiffusionMh = null;
    target.tvDiffusionMh = null;
    target.etDiffusionIns = null;
    target.tvDiffusionIns = null;
    target.etDiffusionFth = null;
    target.tvDiffusionFth = null;
  }
}
