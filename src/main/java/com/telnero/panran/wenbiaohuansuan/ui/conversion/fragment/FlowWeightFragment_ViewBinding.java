/*
 * Connects FlowWeightFragment's eight EditText fields to views in an inflated layout and clears
 * them again. The constructor looks each one up by id in source, and unbind nulls them once,
 * refusing a second call.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class FlowWeightFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and doubles as the record of whether the bindings are
     * still live.
     */
    private FlowWeightFragment target;

    @UiThread
    public FlowWeightFragment_ViewBinding(FlowWeightFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
        // quoted text names the field in that message.
        target.etFlowKgs = Utils.findRequiredViewAsType(source, R.id.et_flow_kgs, "field 'etFlowKgs'", EditText.class);
        target.etFlowKgh = Utils.findRequiredViewAsType(source, R.id.et_flow_kgh, "field 'etFlowKgh'", EditText.class);
        target.etFlowTh = Utils.findRequiredViewAsType(source, R.id.et_flow_th, "field 'etFlowTh'", EditText.class);
        target.etFlowTd = Utils.findRequiredViewAsType(source, R.id.et_flow_td, "field 'etFlowTd'", EditText.class);
        target.etFlowTa = Utils.findRequiredViewAsType(source, R.id.et_flow_ta, "field 'etFlowTa'", EditText.class);
        target.etFlowLbs = Utils.findRequiredViewAsType(source, R.id.et_flow_lbs, "field 'etFlowLbs'", EditText.class);
        target.etFlowLbh = Utils.findRequiredViewAsType(source, R.id.et_flow_lbh, "field 'etFlowLbh'", EditText.class);
        target.etFlowLbd = Utils.findRequiredViewAsType(source, R.id.et_flow_lbd, "field 'etFlowLbd'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FlowWeightFragment target = this.target;
        // Clearing target before the fields makes any later unbind fail here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFlowKgs = null;
        target.etFlowKgh = null;
        target.etFlowTh = null;
        target.etFlowTd = null;
        target.etFlowTa = null;
        target.etFlowLbs = null;
        target.etFlowLbh = null;
        target.etFlowLbd = null;
    }
}
