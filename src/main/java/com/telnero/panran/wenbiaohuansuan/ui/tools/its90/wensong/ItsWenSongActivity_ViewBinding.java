/*
 * Connects ItsWenSongActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id under the given root, casts it to the field's type
 * and assigns it. Clicks on the standard label and on the calculate button are routed to
 * onViewClicked through debouncing listeners. unbind undoes all of this by clearing the fields and
 * listeners, and may run only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.wensong;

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

public class ItsWenSongActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ItsWenSongActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  private View tvBiaozhunClickView;
  private View btCalculateClickView;

  @UiThread
  public ItsWenSongActivity_ViewBinding(ItsWenSongActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsWenSongActivity_ViewBinding(final ItsWenSongActivity target, View source) {
    this.target = target;

    View view;
    // tv_biaozhun is both a field and a click target, so it is looked up once and reused for the
    // listener. A missing required view fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_biaozhun, "field 'tvBiaozhun' and method 'onViewClicked'");
    target.tvBiaozhun = Utils.castView(view, R.id.tv_biaozhun, "field 'tvBiaozhun'", TextView.class);
    tvBiaozhunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXiaxian = Utils.findRequiredViewAsType(source, R.id.et_xiaxian, "field 'etXiaxian'", EditText.class);
    target.etShangxian = Utils.findRequiredViewAsType(source, R.id.et_shangxian, "field 'etShangxian'", EditText.class);
    target.etWendu = Utils.findRequiredViewAsType(source, R.id.et_wendu, "field 'etWendu'", EditText.class);
    target.etDianliang = Utils.findRequiredViewAsType(source, R.id.et_dianliang, "field 'etDianliang'", EditText.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabView.class);
    target.viewEditWendu = Utils.findRequiredViewAsType(source, R.id.view_edit_wendu, "field 'viewEditWendu'", LinearLayout.class);
    target.viewEditDianliang = Utils.findRequiredViewAsType(source, R.id.view_edit_dianliang, "field 'viewEditDianliang'", LinearLayout.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.viewResultWendu = Utils.findRequiredViewAsType(source, R.id.view_result_wendu, "field 'viewResultWendu'", LinearLayout.class);
    target.tvDianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tvDianliang'", TextView.class);
    target.viewResultDianliang = Utils.findRequiredViewAsType(source, R.id.view_result_dianliang, "field 'viewResultDianliang'", LinearLayout.class);
    // bt_calculate has no field. The view is kept only to attach, and later remove, its listener.
    view = Utils.findRequiredView(source, R.id.bt_calculate, "method 'onViewClicked'");
    btCalculateClickView = view;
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
    ItsWenSongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call throw instead of running the
    // clearing again.
    this.target = null;

    target.tvBiaozhun = null;
    target.etXiaxian = null;
    target.etShangxian = null;
    target.etWendu = null;
    target.etDianliang = null;
    target.tab = null;
    target.viewEditWendu = null;
    target.viewEditDianliang = null;
    target.tvWendu = null;
    target.viewResultWendu = null;
    target.tvDianliang = null;
    target.viewResultDianliang = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners that captured it.
    tvBiaozhunClickView.setOnClickListener(null);
    tvBiaozhunClickView = null;
    btCalculateClickView.setOnClickListener(null);
    btCalculateClickView = null;
  }
}
