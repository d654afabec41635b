/*
 * Connects the view fields of KinematicViscosityFragment to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each field's id under the given root view and
 * checks its type. unbind() then sets the same fields back to null and drops its reference to the
 * fragment. The fragment keeps this object as its Unbinder and calls unbind() in onDestroyView.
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

public class KinematicViscosityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null value marks the bindings as
   * already cleared.
   */
  private KinematicViscosityFragment target;

  @UiThread
  public KinematicViscosityFragment_ViewBinding(KinematicViscosityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type, so a layout change shows up at bind time and not
    // later as a null view.
    target.etKinematicMs = Utils.findRequiredViewAsType(source, R.id.et_kinematic_ms, "field 'etKinematicMs'", EditText.class);
    target.tvKinematicMs = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_ms, "field 'tvKinematicMs'", TextView.class);
    target.etKinematicCms = Utils.findRequiredViewAsType(source, R.id.et_kinematic_cms, "field 'etKinematicCms'", EditText.class);
    target.tvKinematicCms = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_cms, "field 'tvKinematicCms'", TextView.class);
    target.etKinematicMms = Utils.findRequiredViewAsType(source, R.id.et_kinematic_mms, "field 'etKinematicMms'", EditText.class);
    target.tvKinematicMms = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_mms, "field 'tvKinematicMms'", TextView.class);
    target.etKinematicSt = Utils.findRequiredViewAsType(source, R.id.et_kinematic_st, "field 'etKinematicSt'", EditText.class);
    target.etKinematicCst = Utils.findRequiredViewAsType(source, R.id.et_kinematic_cst, "field 'etKinematicCst'", EditText.class);
    target.etKinematicMh = Utils.findRequiredViewAsType(source, R.id.et_kinematic_mh, "field 'etKinematicMh'", EditText.class);
    target.tvKinematicMh = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_mh, "field 'tvKinematicMh'", TextView.class);
    target.etKinematicIns = Utils.findRequiredViewAsType(source, R.id.et_kinematic_ins, "field 'etKinematicIns'", EditText.class);
    target.tvKinematicIns = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_ins, "field 'tvKinematicIns'", TextView.class);
    target.etKinematicInh = Utils.findRequiredViewAsType(source, R.id.et_kinematic_inh, "field 'etKinematicInh'", EditText.class);
    target.tvKinematicInh = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_inh, "field 'tvKinematicInh'", TextView.class);
    target.etKinematicFts = Utils.findRequiredViewAsType(source, R.id.et_kinematic_fts, "field 'etKinematicFts'", EditText.class);
    target.tvKinematicFts = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_fts, "field 'tvKinematicFts'", TextView.class);
    target.etKinematicFth = Utils.findRequiredViewAsType(source, R.id.et_kinematic_fth, "field 'etKinematicFth'", EditText.class);
    target.tvKinematicFth = Utils.findRequiredViewAsType(source, R.id.tv_kinematic_fth, "field 'tvKinematicFth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KinematicViscosityFragment target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Releases every view reference the constructor set, so the fragment holds no views after its
    // view hierarchy is destroyed.
    target.etKinematicMs = null;
    target.tvKinematicMs = null;
    target.etKinematicCms = null;
    target.tvKinematicCms = null;
    target.etKinematicMms = null;
    target.tvKinematicMms = null;
    target.etKinematicSt = null;
    target.etKinematicCst = null;
    target.etKinematicMh = null;
    target.tvKinematicMh = null;
    target.etKinematicIns = null;
    target.tvKinematicIns = null;
    target.etKinematicInh = null;
    target.tvKinematicInh = null;
    target.etKinematicFts = null;
    target.tvKinematicFts = null;
    target.etKinematicFth = null;
    target.tvKinematicFth = null;
  }
}
