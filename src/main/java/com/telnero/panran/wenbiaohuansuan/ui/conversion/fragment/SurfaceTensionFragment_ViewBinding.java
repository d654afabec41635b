/*
 * Connects SurfaceTensionFragment's six EditText fields to the views of its inflated layout and
 * disconnects them again. ButterKnife.bind in the fragment produces this Unbinder: the constructor
 * fills the fields, and unbind(), called from onDestroyView, nulls them once per binding.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SurfaceTensionFragment_ViewBinding implements Unbinder {
  private SurfaceTensionFragment target;

  @UiThread
  public SurfaceTensionFragment_ViewBinding(SurfaceTensionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view is not an EditText; the
    // quoted field name labels that failure.
    target.etSurfaceKgm = Utils.findRequiredViewAsType(source, R.id.et_surface_kgm, "field 'etSurfaceKgm'", EditText.class);
    target.etSurfaceGcm = Utils.findRequiredViewAsType(source, R.id.et_surface_gcm, "field 'etSurfaceGcm'", EditText.class);
    target.etSurfaceNm = Utils.findRequiredViewAsType(source, R.id.et_surface_nm, "field 'etSurfaceNm'", EditText.class);
    target.etSurfaceMnm = Utils.findRequiredViewAsType(source, R.id.et_surface_mnm, "field 'etSurfaceMnm'", EditText.class);
    target.etSurfaceDyncm = Utils.findRequiredViewAsType(source, R.id.et_surface_dyncm, "field 'etSurfaceDyncm'", EditText.class);
    target.etSurfaceLbft = Utils.findRequiredViewAsType(source, R.id.et_surface_lbft, "field 'etSurfaceLbft'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurfaceTensionFragment target = this.target;
    // A second unbind throws. Clearing target first means the fields are nulled only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSurfaceKgm = null;
    target.etSurfaceGcm = null;
    target.etSurfaceNm = null;
    target.etSurfaceMnm = null;
    target.etSurfaceDyncm = null;
    target.etSurfaceLbft = null;
  }
}
