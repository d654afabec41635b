/*
 * Finds the tab and pager views for HumidityActivity in the given root, or in the window's decor
 * view by default, and assigns them to its fields. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;

public class HumidityActivity_ViewBinding implements Unbinder {
  private HumidityActivity target;

  @UiThread
  public HumidityActivity_ViewBinding(HumidityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumidityActivity_ViewBinding(HumidityActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumidityActivity target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a repeated unbind fails right
    // away instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vpPager = null;
  }
}
