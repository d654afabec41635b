package com.telnero.panran.wenbiaohuansuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

/**
 * Connects GuideActivity's text fields and click handlers to the views of its layout. It keeps
 * every view that got a listener so unbind() can detach it again. One instance serves one target
 * and cannot be reused after unbind().
 */
public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private GuideActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind() can clear its listener. Every
   * field set in the constructor needs a matching clear in unbind().
   */
  private View view2131297279;

  private View view2131297280;

  private View view2131297237;

  private View view2131297238;

  private View view2131297312;

  private View view2131297308;

  private View view2131297304;

  private View view2131297266;

  private View view2131297291;

  private View view2131297236;

  private View view2131297294;

  private View view2131297310;

  private View view2131297269;

  private View view2131297283;

  private View view2131297295;

  private View view2131297278;

  private View view2131297316;

  private View view2131297288;

  private View view2131297254;

  private View view2131297255;

  private View view2131297257;

  private View view2131297258;

  private View view2131297253;

  private View view2131297240;

  private View view2131297248;

  private View view2131297251;

  private View view2131297249;

  private View view2131297252;

  private View view2131297247;

  private View view2131297250;

  private View view2131297245;

  private View view2131297242;

  private View view2131297243;

  private View view2131297244;

  private View view2131297256;

  private View view2131297246;

  private View view2131297239;

  private View view2131297241;

  /**
   * Searches the whole window, so every id below must exist in the activity's content. Call this
   * only after the layout is set, or the lookups throw.
   */
  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order, and the first missing view stops the constructor with an exception.
   * Fields and listeners set before that point stay set, and no binding object is returned to undo
   * them.
   */
  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; only the per-view fields keep the reference.
    View view;
    // Throws when the id is missing from source or the view is not a TextView. The quoted text
    // names the field in that error message.
    target.tvCTijiliuliang = Utils.findRequiredViewAsType(source, R.id.tv_c_tijiliuliang, "field 'tvCTijiliuliang'", TextView.class);
    target.tvCMianji = Utils.findRequiredViewAsType(source, R.id.tv_c_mianji, "field 'tvCMianji'", TextView.class);
    target.tvCRongji = Utils.findRequiredViewAsType(source, R.id.tv_c_rongji, "field 'tvCRongji'", TextView.class);
    target.tvCMidu = Utils.findRequiredViewAsType(source, R.id.tv_c_midu, "field 'tvCMidu'", TextView.class);
    target.tvCChuanrexishu = Utils.findRequiredViewAsType(source, R.id.tv_c_chuanrexishu, "field 'tvCChuanrexishu'", TextView.class);
    target.tvCYundongniandu = Utils.findRequiredViewAsType(source, R.id.tv_c_yundongniandu, "field 'tvCYundongniandu'", TextView.class);
    target.tvCKuosanxishu = Utils.findRequiredViewAsType(source, R.id.tv_c_kuosanxishu, "field 'tvCKuosanxishu'", TextView.class);
    target.tvCChuanresudu = Utils.findRequiredViewAsType(source, R.id.tv_c_chuanresudu, "field 'tvCChuanresudu'", TextView.class);
    // The quoted text only names the handler in the error raised when this id is absent.
    view = Utils.findRequiredView(source, R.id.view_gongou, "method 'clickIts90'");
    view2131297279 = view;
    // The debouncing listener drops any click that arrives after another debounced click was
    // accepted, until the main thread runs again. If two of these buttons are tapped together,
    // only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity through the captured target. unbind() removes
        // the listener to end that reference.
        target.clickIts90(p0);
      }
    });
    // Five views share clickIts90, so the handler can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.view_gongzu, "method 'clickIts90'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaoou, "method 'clickIts90'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaozu, "method 'clickIts90'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wensong, "method 'clickIts90'");
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    // clickCustomer serves five views and tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.view_user, "method 'clickCustomer'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_server, "method 'clickCustomer'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_contact, "method 'clickCustomer'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_opinion, "method 'clickCustomer'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about, "method 'clickCustomer'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    // clickUseable serves five views and tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.view_product, "method 'clickUseable'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_video, "method 'clickUseable'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_document, "method 'clickUseable'");
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_knowledge, "method 'clickUseable'");
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_publicize, "method 'clickUseable'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    // clickShidu serves three views and tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.view_ganshiqiu, "method 'clickShidu'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhengqi, "method 'clickShidu'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ludian, "method 'clickShidu'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    // ClickConversion serves twenty views, so renaming it in GuideActivity means changing every
    // call here. Eight of these views have a text field of the same stem bound above under a
    // separate tv_c_ id. The clickable view and the text view are different views.
    view = Utils.findRequiredView(source, R.id.view_c_wendu, "method 'ClickConversion'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_yali, "method 'ClickConversion'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_zhiliang, "method 'ClickConversion'");
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_zhiliangliuliang, "method 'ClickConversion'");
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_tijiliuliang, "method 'ClickConversion'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_changdu, "method 'ClickConversion'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_mianji, "method 'ClickConversion'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_rongji, "method 'ClickConversion'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_midu, "method 'ClickConversion'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_sulv, "method 'ClickConversion'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_li, "method 'ClickConversion'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_nengliang, "method 'ClickConversion'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_gonglv, "method 'ClickConversion'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_chuanrexishu, "method 'ClickConversion'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_daorexishu, "method 'ClickConversion'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_dongliniandu, "method 'ClickConversion'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_yundongniandu, "method 'ClickConversion'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_kuosanxishu, "method 'ClickConversion'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_biaomianzhangli, "method 'ClickConversion'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_chuanresudu, "method 'ClickConversion'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call super, or these listeners and references are not
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second call fails fast instead of calling methods on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call reports the binding as cleared even if a later step throws.
    this.target = null;

    // After this, activity code that reads these fields gets null. They are usable only between
    // binding and unbind().
    target.tvCTijiliuliang = null;
    target.tvCMianji = null;
    target.tvCRongji = null;
    target.tvCMidu = null;
    target.tvCChuanrexishu = null;
    target.tvCYundongniandu = null;
    target.tvCKuosanxishu = null;
    target.tvCChuanresudu = null;

    // Removing the listener ends the view's reference to the activity held by the anonymous class.
    // Nulling the field then lets the binding drop the view as well.
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
