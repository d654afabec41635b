/*
 * Wires the layout views of a PrtCrtActivity into its tab layout, pager, three tab labels and tab
 * icon fields, and clears them again on unbind. The constructor looks up each id in a source view
 * and assigns the result directly to the target's fields, so all six are set before it returns.
 * unbind drops the target reference and nulls the same six fields.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class PrtCrtActivity_ViewBinding implements Unbinder {
  private PrtCrtActivity target;

  @UiThread
  public PrtCrtActivity_ViewBinding(PrtCrtActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be in place for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrtCrtActivity_ViewBinding(PrtCrtActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvTabT = Utils.findRequiredViewAsType(source, R.id.tv_tab_t, "field 'tvTabT'", TextView.class);
    target.tvTabR = Utils.findRequiredViewAsType(source, R.id.tv_tab_r, "field 'tvTabR'", TextView.class);
    target.tvTabCrt = Utils.findRequiredViewAsType(source, R.id.tv_tab_crt, "field 'tvTabCrt'", TextView.class);
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrtCrtActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpPager = null;
    target.tvTabT = null;
    target.tvTabR = null;
    target.tvTabCrt = null;
    target.ivTab = null;
  }
}
