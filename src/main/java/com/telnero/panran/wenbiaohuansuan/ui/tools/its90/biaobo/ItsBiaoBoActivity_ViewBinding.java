/*
 * Connects the views of the biaobo activity's layout to the activity's fields, wires two click
 * handlers, and undoes all of it on unbind. The one-argument constructor looks views up under the
 * window's decor view. The two-argument constructor takes any root, looks up each required id,
 * casts it to the field's type and assigns it on the target. The certificate text view and the
 * calculate button are also kept here so unbind can remove their listeners. Both buttons forward
 * the clicked view to the activity's onViewClicked, which tells them apart by id. Construct after
 * the layout is set, and call unbind at most once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ItsBiaoBoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ItsBiaoBoActivity target;

  /**
   * Kept only so unbind can detach the certificate click listener.
   */
  private View viewTvCertificate;

  /**
   * Kept only so unbind can detach the calculate click listener.
   */
  private View viewBtCalculate;

  @UiThread
  public ItsBiaoBoActivity_ViewBinding(ItsBiaoBoActivity target) {
    // Binds against the decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsBiaoBoActivity_ViewBinding(final ItsBiaoBoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception quoting the description string when the id is
    // missing from the layout or the view has another type. Layout ids and field types must
    // therefore stay in step.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    // The certificate view is both a field and a click source. It is fetched once as a plain View
    // and then cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    viewTvCertificate = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvC1Rtp = Utils.findRequiredViewAsType(source, R.id.tv_c1_rtp, "field 'tvC1Rtp'", TextView.class);
    target.tvC1W100 = Utils.findRequiredViewAsType(source, R.id.tv_c1_w100, "field 'tvC1W100'", TextView.class);
    target.tvC1A4 = Utils.findRequiredViewAsType(source, R.id.tv_c1_a4, "field 'tvC1A4'", TextView.class);
    target.tvC1A8 = Utils.findRequiredViewAsType(source, R.id.tv_c1_a8, "field 'tvC1A8'", TextView.class);
    target.tvC1B4 = Utils.findRequiredViewAsType(source, R.id.tv_c1_b4, "field 'tvC1B4'", TextView.class);
    target.tvC1B8 = Utils.findRequiredViewAsType(source, R.id.tv_c1_b8, "field 'tvC1B8'", TextView.class);
    target.viewCertificate0 = Utils.findRequiredViewAsType(source, R.id.view_certificate_0, "field 'viewCertificate0'", LinearLayout.class);
    target.tvC2Rtp = Utils.findRequiredViewAsType(source, R.id.tv_c2_rtp, "field 'tvC2Rtp'", TextView.class);
    target.tvC2W100 = Utils.findRequiredViewAsType(source, R.id.tv_c2_w100, "field 'tvC2W100'", TextView.class);
    target.tvC2A4 = Utils.findRequiredViewAsType(source, R.id.tv_c2_a4, "field 'tvC2A4'", TextView.class);
    target.tvC2A7 = Utils.findRequiredViewAsType(source, R.id.tv_c2_a7, "field 'tvC2A7'", TextView.class);
    target.tvC2B4 = Utils.findRequiredViewAsType(source, R.id.tv_c2_b4, "field 'tvC2B4'", TextView.class);
    target.tvC2B7 = Utils.findRequiredViewAsType(source, R.id.tv_c2_b7, "field 'tvC2B7'", TextView.class);
    target.tvC2C7 = Utils.findRequiredViewAsType(source, R.id.tv_c2_c7, "field 'tvC2C7'", TextView.class);
    target.viewCertificate1 = Utils.findRequiredViewAsType(source, R.id.view_certificate_1, "field 'viewCertificate1'", LinearLayout.class);
    target.etWendu = Utils.findRequiredViewAsType(source, R.id.et_wendu, "field 'etWendu'", EditText.class);
    target.etDianzu = Utils.findRequiredViewAsType(source, R.id.et_dianzu, "field 'etDianzu'", EditText.class);
    target.tvWt = Utils.findRequiredViewAsType(source, R.id.tv_wt, "field 'tvWt'", TextView.class);
    target.tvDwdt = Utils.findRequiredViewAsType(source, R.id.tv_dwdt, "field 'tvDwdt'", TextView.class);
    target.tvDrdt = Utils.findRequiredViewAsType(source, R.id.tv_drdt, "field 'tvDrdt'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabView.class);
    target.viewEditWendu = Utils.findRequiredViewAsType(source, R.id.view_edit_wendu, "field 'viewEditWendu'", LinearLayout.class);
    target.viewEditDianzu = Utils.findRequiredViewAsType(source, R.id.view_edit_dianzu, "field 'viewEditDianzu'", LinearLayout.class);
    target.tvDianzu = Utils.findRequiredViewAsType(source, R.id.tv_dianzu, "field 'tvDianzu'", TextView.class);
    target.viewResultDianzu = Utils.findRequiredViewAsType(source, R.id.view_result_dianzu, "field 'viewResultDianzu'", LinearLayout.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.viewResultWendu = Utils.findRequiredViewAsType(source, R.id.view_result_wendu, "field 'viewResultWendu'", LinearLayout.class);
    // The calculate button has no field on the activity. Only the reference kept below lets unbind
    // reach it.
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'onViewClicked'");
    viewBtCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and then cleared before the fields are reset, so a repeated unbind finds null
    // and throws instead of clearing twice.
    ItsBiaoBoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds the view tree after unbind.
    target.head = null;
    target.tvCertificate = null;
    target.tvC1Rtp = null;
    target.tvC1W100 = null;
    target.tvC1A4 = null;
    target.tvC1A8 = null;
    target.tvC1B4 = null;
    target.tvC1B8 = null;
    target.viewCertificate0 = null;
    target.tvC2Rtp = null;
    target.tvC2W100 = null;
    target.tvC2A4 = null;
    target.tvC2A7 = null;
    target.tvC2B4 = null;
    target.tvC2B7 = null;
    target.tvC2C7 = null;
    target.viewCertificate1 = null;
    target.etWendu = null;
    target.etDianzu = null;
    target.tvWt = null;
    target.tvDwdt = null;
    target.tvDrdt = null;
    target.swipeRefreshLayout = null;
    target.tab = null;
    target.viewEditWendu = null;
    target.viewEditDianzu = null;
    target.tvDianzu = null;
    target.viewResultDianzu = null;
    target.tvWendu = null;
    target.viewResultWendu = null;

    // Listeners are removed through the saved references because these two views are reached only
    // through them here.
    viewTvCertificate.setOnClickListener(null);
    viewTvCertificate = null;
    viewBtCalculate.setOnClickListener(null);
    viewBtCalculate = null;
  }
}
