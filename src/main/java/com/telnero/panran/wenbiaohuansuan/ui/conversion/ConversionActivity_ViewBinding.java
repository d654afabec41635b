/*
 * Finds the activity's header, tab strip and pager by id under a given view and stores them in the
 * activity's fields; unbind sets those fields back to null.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target) {
    // With no view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionActivity target = this.target;
    // Unbinding is single-use: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tabLayout = null;
    target.vpPager = null;
  }
}
