/*
 * Binds an ItsGongOuActivity to its layout by looking up each view by resource ID under a root
 * view and storing it in the activity's fields. Two of these views, tv_fenduhao and bt_calculate,
 * get click listeners that both call the activity's onViewClicked. unbind reverses the binding: it
 * nulls the activity's fields, removes both listeners and can run only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ItsGongOuActivity_ViewBinding implements Unbinder {
  private ItsGongOuActivity target;

  private View tvFenduhaoView;

  private View btCalculateView;

  @UiThread
  public ItsGongOuActivity_ViewBinding(ItsGongOuActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsGongOuActivity_ViewBinding(final ItsGongOuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_fenduhao, "field 'tvFenduhao' and method 'onViewClicked'");
    target.tvFenduhao = Utils.castView(view, R.id.tv_fenduhao, "field 'tvFenduhao'", TextView.class);
    // Kept so unbind can detach the listener, since the target's field is cleared separately.
    tvFenduhaoView = view;
    // The debouncing listener suppresses a click that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so the activity must tell them apart from the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabView.class);
    target.etCankao = Utils.findRequiredViewAsType(source, R.id.et_cankao, "field 'etCankao'", EditText.class);
    target.etWendu = Utils.findRequiredViewAsType(source, R.id.et_wendu, "field 'etWendu'", EditText.class);
    target.etDiandongshi = Utils.findRequiredViewAsType(source, R.id.et_diandongshi, "field 'etDiandongshi'", EditText.class);
    target.tvWeifen = Utils.findRequiredViewAsType(source, R.id.tv_weifen, "field 'tvWeifen'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYuncha1 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha1, "field 'tvYuncha1'", TextView.class);
    target.tvYuncha2 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha2, "field 'tvYuncha2'", TextView.class);
    target.tvYuncha3 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha3, "field 'tvYuncha3'", TextView.class);
    target.viewEditWendu = Utils.findRequiredViewAsType(source, R.id.view_edit_wendu, "field 'viewEditWendu'", LinearLayout.class);
    target.viewEditDiandongshi = Utils.findRequiredViewAsType(source, R.id.view_edit_diandongshi, "field 'viewEditDiandongshi'", LinearLayout.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.viewResultWendu = Utils.findRequiredViewAsType(source, R.id.view_result_wendu, "field 'viewResultWendu'", LinearLayout.class);
    target.tvDiandongshi = Utils.findRequiredViewAsType(source, R.id.tv_diandongshi, "field 'tvDiandongshi'", TextView.class);
    target.viewResultDiandongshi = Utils.findRequiredViewAsType(source, R.id.view_result_diandongshi, "field 'viewResultDiandongshi'", LinearLayout.class);
    // bt_calculate has no field on the activity, so this local reference is the only handle unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'onViewClicked'");
    btCalculateView = view;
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
    ItsGongOuActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenduhao = null;
    target.tab = null;
    target.etCankao = null;
    target.etWendu = null;
    target.etDiandongshi = null;
    target.tvWeifen = null;
    target.tvName = null;
    target.tvYuncha1 = null;
    target.tvYuncha2 = null;
    target.tvYuncha3 = null;
    target.viewEditWendu = null;
    target.viewEditDiandongshi = null;
    target.tvWendu = null;
    target.viewResultWendu = null;
    target.tvDiandongshi = null;
    target.viewResultDiandongshi = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    tvFenduhaoView.setOnClickListener(null);
    tvFenduhaoView = null;
    btCalculateView.setOnClickListener(null);
    btCalculateView = null;
  }
}
