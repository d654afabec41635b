/*
 * Binds fifteen views of a flow-rate conversion layout to fields of a FlowVolumeFragment: ten
 * EditText fields, five of which have a paired TextView, and five TextViews. The constructor does
 * every lookup, and unbind clears every field.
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

public class FlowVolumeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private FlowVolumeFragment target;

  /**
   * Lookups run in declaration order, so if an id is missing, the IllegalStateException naming
   * that field leaves every later field unset.
   */
  @UiThread
  public FlowVolumeFragment_ViewBinding(FlowVolumeFragment target, View source) {
    this.target = target;

    target.etFlowMs = Utils.findRequiredViewAsType(source, R.id.et_flow_ms, "field 'etFlowMs'", EditText.class);
    // Only the ms, mmin, mh, ftmin and fth inputs have a TextView; the ls, lmin, usbbls, usgals
    // and ukgals inputs are bound alone.
    target.tvFlowMs = Utils.findRequiredViewAsType(source, R.id.tv_flow_ms, "field 'tvFlowMs'", TextView.class);
    target.etFlowMmin = Utils.findRequiredViewAsType(source, R.id.et_flow_mmin, "field 'etFlowMmin'", EditText.class);
    target.tvFlowMmin = Utils.findRequiredViewAsType(source, R.id.tv_flow_mmin, "field 'tvFlowMmin'", TextView.class);
    target.etFlowMh = Utils.findRequiredViewAsType(source, R.id.et_flow_mh, "field 'etFlowMh'", EditText.class);
    target.tvFlowMh = Utils.findRequiredViewAsType(source, R.id.tv_flow_mh, "field 'tvFlowMh'", TextView.class);
    target.etFlowLs = Utils.findRequiredViewAsType(source, R.id.et_flow_ls, "field 'etFlowLs'", EditText.class);
    target.etFlowLmin = Utils.findRequiredViewAsType(source, R.id.et_flow_lmin, "field 'etFlowLmin'", EditText.class);
    target.etFlowFtmin = Utils.findRequiredViewAsType(source, R.id.et_flow_ftmin, "field 'etFlowFtmin'", EditText.class);
    target.tvFlowFtmin = Utils.findRequiredViewAsType(source, R.id.tv_flow_ftmin, "field 'tvFlowFtmin'", TextView.class);
    target.etFlowFth = Utils.findRequiredViewAsType(source, R.id.et_flow_fth, "field 'etFlowFth'", EditText.class);
    target.tvFlowFth = Utils.findRequiredViewAsType(source, R.id.tv_flow_fth, "field 'tvFlowFth'", TextView.class);
    target.etFlowUsbbls = Utils.findRequiredViewAsType(source, R.id.et_flow_usbbls, "field 'etFlowUsbbls'", EditText.class);
    target.etFlowUsgals = Utils.findRequiredViewAsType(source, R.id.et_flow_usgals, "field 'etFlowUsgals'", EditText.class);
    target.etFlowUkgals = Utils.findRequiredViewAsType(source, R.id.et_flow_ukgals, "field 'etFlowUkgals'", EditText.class);
  }

  /**
   * Overrides must call super to keep these references from being held.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views, so a repeated
    // call throws instead of clearing the fields twice.
    FlowVolumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // TextView fields are cleared as well as EditText fields, so the fragment keeps no view from
    // the released layout.
    target.etFlowMs = null;
    target.tvFlowMs = null;
    target.etFlowMmin = null;
    target.tvFlowMmin = null;
    target.etFlowMh = null;
    target.tvFlowMh = null;
    target.etFlowLs = null;
    target.etFlowLmin = null;
    target.etFlowFtmin = null;
    target.tvFlowFtmin = null;
    target.etFlowFth = null;
    target.tvFlowFth = null;
    target.etFlowUsbbls = null;
    target.etFlowUsgals = null;
    target.etFlowUkgals = null;
  }
}
