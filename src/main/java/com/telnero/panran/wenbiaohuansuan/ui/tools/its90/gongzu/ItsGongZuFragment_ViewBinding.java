/*
 * Connects ItsGongZuFragment to its inflated layout and later disconnects it. The constructor
 * looks up each id in the source view, checks its class and stores it directly in the fragment's
 * fields. It then routes two clickable views to the fragment's single onViewClicked handler.
 * unbind undoes all of this: it clears the fields and removes both listeners. It may run only once
 * per binding, because the first call drops the target reference.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongzu;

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

public class ItsGongZuFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private ItsGongZuFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment's own field is cleared before
   * that step.
   */
  private View tvFenduhaoClickView;

  private View btCalculateView;

  @UiThread
  public ItsGongZuFragment_ViewBinding(final ItsGongZuFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has another class. A layout change that drops or retypes any of these ids therefore fails at
    // bind time.
    target.etWendu = Utils.findRequiredViewAsType(source, R.id.et_wendu, "field 'etWendu'", EditText.class);
    target.etDianzu = Utils.findRequiredViewAsType(source, R.id.et_dianzu, "field 'etDianzu'", EditText.class);
    // This view is both a field and a click source. It is fetched untyped first, then cast for the
    // field, while the raw reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_fenduhao, "field 'tvFenduhao' and method 'onViewClicked'");
    target.tvFenduhao = Utils.castView(view, R.id.tv_fenduhao, "field 'tvFenduhao'", TextView.class);
    tvFenduhaoClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method and pass it the clicked view, so the fragment can
        // tell the two sources apart only from that argument.
        target.onViewClicked(p0);
      }
    });
    target.etR0 = Utils.findRequiredViewAsType(source, R.id.et_r0, "field 'etR0'", EditText.class);
    target.tvWeifen = Utils.findRequiredViewAsType(source, R.id.tv_weifen, "field 'tvWeifen'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound as a plain View with no class check, so any widget type may sit under this id.
    target.viewR0 = Utils.findRequiredView(source, R.id.view_r0, "field 'viewR0'");
    target.tvYunchaAa1 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_aa1, "field 'tvYunchaAa1'", TextView.class);
    target.tvYunchaAa2 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_aa2, "field 'tvYunchaAa2'", TextView.class);
    target.tvYunchaA1 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_a1, "field 'tvYunchaA1'", TextView.class);
    target.tvYunchaA2 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_a2, "field 'tvYunchaA2'", TextView.class);
    target.tvYunchaB1 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_b1, "field 'tvYunchaB1'", TextView.class);
    target.tvYunchaB2 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_b2, "field 'tvYunchaB2'", TextView.class);
    target.tvYunchaC1 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_c1, "field 'tvYunchaC1'", TextView.class);
    target.tvYunchaC2 = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_c2, "field 'tvYunchaC2'", TextView.class);
    target.viewYunchaPt = Utils.findRequiredViewAsType(source, R.id.view_yuncha_pt, "field 'viewYunchaPt'", LinearLayout.class);
    target.tvYunchaCu = Utils.findRequiredViewAsType(source, R.id.tv_yuncha_cu, "field 'tvYunchaCu'", TextView.class);
    target.viewYunchaCu = Utils.findRequiredViewAsType(source, R.id.view_yuncha_cu, "field 'viewYunchaCu'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabView.class);
    target.viewEditWendu = Utils.findRequiredViewAsType(source, R.id.view_edit_wendu, "field 'viewEditWendu'", LinearLayout.class);
    target.viewEditDianzu = Utils.findRequiredViewAsType(source, R.id.view_edit_dianzu, "field 'viewEditDianzu'", LinearLayout.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.viewResultWendu = Utils.findRequiredViewAsType(source, R.id.view_result_wendu, "field 'viewResultWendu'", LinearLayout.class);
    target.tvDianZu = Utils.findRequiredViewAsType(source, R.id.tv_dianzu, "field 'tvDianZu'", TextView.class);
    target.viewResultDianzu = Utils.findRequiredViewAsType(source, R.id.view_result_dianzu, "field 'viewResultDianzu'", LinearLayout.class);
    // The fragment declares no field for this button, so the binding holds the only reference,
    // which unbind needs later.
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
    ItsGongZuFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees null and throws.
    this.target = null;

    // After this the fragment holds no views, so fragment code that touches these fields after
    // unbind gets null.
    target.etWendu = null;
    target.etDianzu = null;
    target.tvFenduhao = null;
    target.etR0 = null;
    target.tvWeifen = null;
    target.tvName = null;
    target.viewR0 = null;
    target.tvYunchaAa1 = null;
    target.tvYunchaAa2 = null;
    target.tvYunchaA1 = null;
    target.tvYunchaA2 = null;
    target.tvYunchaB1 = null;
    target.tvYunchaB2 = null;
    target.tvYunchaC1 = null;
    target.tvYunchaC2 = null;
    target.viewYunchaPt = null;
    target.tvYunchaCu = null;
    target.viewYunchaCu = null;
    target.tab = null;
    target.viewEditWendu = null;
    target.viewEditDianzu = null;
    target.tvWendu = null;
    target.viewResultWendu = null;
    target.tvDianZu = null;
    target.viewResultDianzu = null;

    // The anonymous listeners capture the fragment, so removing them also drops the views' link
    // back to it.
    tvFenduhaoClickView.setOnClickListener(null);
    tvFenduhaoClickView = null;
    btCalculateView.setOnClickListener(null);
    btCalculateView = null;
  }
}
