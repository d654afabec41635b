/*
 * Connects the edit screen's layout to ItsBiaoBoEditActivity. The constructor looks up each
 * required view, stores it in the activity's fields and routes the four clickable views to the
 * activity's single onViewClicked handler. unbind reverses this: it clears the activity's view
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

/**
 * Holds the activity and the four clickable views so that unbind can later clear exactly what the
 * constructor set.
 */
public class ItsBiaoBoEditActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and a second unbind call uses that to detect that the bindings
     * were already cleared.
     */
    private ItsBiaoBoEditActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener; the TextView reference
     * itself lives in the activity's tvGrade field.
     */
    private View viewTvGrade;
    private View viewTvWenqu;
    private View viewBtDel;
    private View viewBtSave;

    @UiThread
    public ItsBiaoBoEditActivity_ViewBinding(ItsBiaoBoEditActivity target) {
        // Binds against the activity's whole window, so every id below must be somewhere in the
        // content set before binding, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItsBiaoBoEditActivity_ViewBinding(final ItsBiaoBoEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the quoted text names the field in that error.
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etCertificatenumber = Utils.findRequiredViewAsType(source, R.id.et_certificatenumber, "field 'etCertificatenumber'", EditText.class);
        // For clickable views the plain view is found first so it can both be cast into the field
        // and get a listener on the same object.
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
        target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        viewTvGrade = view;
        // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once;
        // the handler tells the views apart through the passed view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wenqu, "field 'tvWenqu' and method 'onViewClicked'");
        target.tvWenqu = Utils.castView(view, R.id.tv_wenqu, "field 'tvWenqu'", TextView.class);
        viewTvWenqu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etC1Rtp = Utils.findRequiredViewAsType(source, R.id.et_c1_rtp, "field 'etC1Rtp'", EditText.class);
        target.etC1W100 = Utils.findRequiredViewAsType(source, R.id.et_c1_w100, "field 'etC1W100'", EditText.class);
        target.etC1A4 = Utils.findRequiredViewAsType(source, R.id.et_c1_a4, "field 'etC1A4'", EditText.class);
        target.etC1A8 = Utils.findRequiredViewAsType(source, R.id.et_c1_a8, "field 'etC1A8'", EditText.class);
        target.etC1B4 = Utils.findRequiredViewAsType(source, R.id.et_c1_b4, "field 'etC1B4'", EditText.class);
        target.etC1B8 = Utils.findRequiredViewAsType(source, R.id.et_c1_b8, "field 'etC1B8'", EditText.class);
        target.etC2Rtp = Utils.findRequiredViewAsType(source, R.id.et_c2_rtp, "field 'etC2Rtp'", EditText.class);
        target.etC2W100 = Utils.findRequiredViewAsType(source, R.id.et_c2_w100, "field 'etC2W100'", EditText.class);
        target.etC2A4 = Utils.findRequiredViewAsType(source, R.id.et_c2_a4, "field 'etC2A4'", EditText.class);
        target.etC2A7 = Utils.findRequiredViewAsType(source, R.id.et_c2_a7, "field 'etC2A7'", EditText.class);
        target.etC2B4 = Utils.findRequiredViewAsType(source, R.id.et_c2_b4, "field 'etC2B4'", EditText.class);
        target.etC2B7 = Utils.findRequiredViewAsType(source, R.id.et_c2_b7, "field 'etC2B7'", EditText.class);
        target.etC2C7 = Utils.findRequiredViewAsType(source, R.id.et_c2_c7, "field 'etC2C7'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
        target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
        viewBtDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two LinearLayouts bound to view_certificate_0 and view_certificate_1 land in
        // viewWenqu1 and viewWenqu2, offset by one from their ids.
        target.viewWenqu1 = Utils.findRequiredViewAsType(source, R.id.view_certificate_0, "field 'viewWenqu1'", LinearLayout.class);
        target.viewWenqu2 = Utils.findRequiredViewAsType(source, R.id.view_certificate_1, "field 'viewWenqu2'", LinearLayout.class);
        // The save button is bound only for its click; the activity has no field for it, so unbind
        // has nothing of it to clear but the listener.
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        viewBtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItsBiaoBoEditActivity target = this.target;
        // Guards against unbinding twice, which would otherwise null fields that a later binding
        // may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeat call fail at the check above.
        this.target = null;

        target.etNumber = null;
        target.etCertificatenumber = null;
        target.tvGrade = null;
        target.tvWenqu = null;
        target.etC1Rtp = null;
        target.etC1W100 = null;
        target.etC1A4 = null;
        target.etC1A8 = null;
        target.etC1B4 = null;
        target.etC1B8 = null;
        target.etC2Rtp = null;
        target.etC2W100 = null;
        target.etC2A4 = null;
        target.etC2A7 = null;
        target.etC2B4 = null;
        target.etC2B7 = null;
        target.etC2C7 = null;
        target.btDel = null;
        target.viewWenqu1 = null;
        target.viewWenqu2 = null;

        // Removing listeners matters because each anonymous listener captures the activity, so a
        // view left attached would keep it reachable.
        viewTvGrade.setOnClickListener(null);
        viewTvGrade = null;
        viewTvWenqu.setOnClickListener(null);
        viewTvWenqu = null;
        viewBtDel.setOnClickListener(null);
        viewBtDel = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
    }
}
