/*
 * Connects a GuideActivity to its layout. The constructor looks up eight TextViews by resource id
 * and stores them in the activity's own fields. It then finds thirty-eight clickable views and
 * sends each one's clicks to one of five activity methods: clickIts90, clickCustomer,
 * clickUseable, clickShidu or ClickConversion. The clickable views are kept in this object's
 * fields so that unbind can detach their listeners later. Every lookup is required, so binding
 * must happen after the activity's layout is in place. unbind reverses this work once, and a
 * second call throws.
 */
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
 * Implements Unbinder so the activity can hold this object as an Unbinder and release all bindings
 * through unbind alone.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as a sign that unbind has already run.
   */
  private GuideActivity target;

  /**
   * Each view field below holds a clickable view found by the constructor. The field is kept only
   * so unbind can remove that view's listener; the activity itself never receives these views.
   */
  private View viewGongou;

  private View viewGongzu;

  private View viewBiaoou;

  private View viewBiaozu;

  private View viewWensong;

  /**
   * The five views from view_user to view_about route their clicks to clickCustomer.
   */
  private View viewUser;

  private View viewServer;

  private View viewContact;

  private View viewOpinion;

  private View viewAbout;

  /**
   * The five views from view_product to view_publicize route their clicks to clickUseable.
   */
  private View viewProduct;

  private View viewVideo;

  private View viewDocument;

  private View viewKnowledge;

  private View viewPublicize;

  /**
   * Three views route to clickShidu, and the twenty view_c_ fields that follow route to
   * ClickConversion.
   */
  private View viewGanshiqiu;

  private View viewZhengqi;

  private View viewLudian;

  private View viewCWendu;

  private View viewCYali;

  private View viewCZhiliang;

  private View viewCZhiliangliuliang;

  private View viewCTijiliuliang;

  private View viewCChangdu;

  private View viewCMianji;

  private View viewCRongji;

  private View viewCMidu;

  private View viewCSulv;

  private View viewCLi;

  private View viewCNengliang;

  private View viewCGonglv;

  private View viewCChuanrexishu;

  private View viewCDaorexishu;

  private View viewCDongliniandu;

  private View viewCYundongniandu;

  private View viewCKuosanxishu;

  private View viewCBiaomianzhangli;

  private View viewCChuanresudu;

  /**
   * Searches the whole window, because the decor view is the root of the activity's view tree. The
   * activity's content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds using source as the search root. target is final because each anonymous listener below
   * captures it and calls back into the activity through it.
   */
  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // A holder reused for each clickable view, reassigned before each listener is attached.
    View view;
    // The TextView lookups come first and fill the activity's fields directly.
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not a TextView. So a layout change that drops or retypes
    // tv_c_tijiliuliang stops binding here.
    target.tvCTijiliuliang = Utils.findRequiredViewAsType(source, R.id.tv_c_tijiliuliang, "field 'tvCTijiliuliang'", TextView.class);
    target.tvCMianji = Utils.findRequiredViewAsType(source, R.id.tv_c_mianji, "field 'tvCMianji'", TextView.class);
    target.tvCRongji = Utils.findRequiredViewAsType(source, R.id.tv_c_rongji, "field 'tvCRongji'", TextView.class);
    target.tvCMidu = Utils.findRequiredViewAsType(source, R.id.tv_c_midu, "field 'tvCMidu'", TextView.class);
    target.tvCChuanrexishu = Utils.findRequiredViewAsType(source, R.id.tv_c_chuanrexishu, "field 'tvCChuanrexishu'", TextView.class);
    target.tvCYundongniandu = Utils.findRequiredViewAsType(source, R.id.tv_c_yundongniandu, "field 'tvCYundongniandu'", TextView.class);
    target.tvCKuosanxishu = Utils.findRequiredViewAsType(source, R.id.tv_c_kuosanxishu, "field 'tvCKuosanxishu'", TextView.class);
    target.tvCChuanresudu = Utils.findRequiredViewAsType(source, R.id.tv_c_chuanresudu, "field 'tvCChuanresudu'", TextView.class);
    // findRequiredView throws when the id is missing and puts the quoted method name in the
    // message, so every id below must exist in the layout. One method may serve many views, and
    // the handler tells them apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.view_gongou, "method 'clickIts90'");
    // The view is stored before its listener is attached so that unbind can find it again and
    // detach the listener.
    viewGongou = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread. A fast double tap here, or taps on two of these views within one frame,
    // reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view rather than a fixed id, so clickIts90 serves all five of
        // view_gongou, view_gongzu, view_biaoou, view_biaozu and view_wensong.
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gongzu, "method 'clickIts90'");
    viewGongzu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaoou, "method 'clickIts90'");
    viewBiaoou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaozu, "method 'clickIts90'");
    viewBiaozu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wensong, "method 'clickIts90'");
    viewWensong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIts90(p0);
      }
    });
    // From here through view_about, five views share clickCustomer and are told apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.view_user, "method 'clickCustomer'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_server, "method 'clickCustomer'");
    viewServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_contact, "method 'clickCustomer'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_opinion, "method 'clickCustomer'");
    viewOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about, "method 'clickCustomer'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomer(p0);
      }
    });
    // From here through view_publicize, five views share clickUseable.
    view = Utils.findRequiredView(source, R.id.view_product, "method 'clickUseable'");
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_video, "method 'clickUseable'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_document, "method 'clickUseable'");
    viewDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_knowledge, "method 'clickUseable'");
    viewKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_publicize, "method 'clickUseable'");
    viewPublicize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseable(p0);
      }
    });
    // The three views view_ganshiqiu, view_zhengqi and view_ludian share clickShidu.
    view = Utils.findRequiredView(source, R.id.view_ganshiqiu, "method 'clickShidu'");
    viewGanshiqiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhengqi, "method 'clickShidu'");
    viewZhengqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ludian, "method 'clickShidu'");
    viewLudian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShidu(p0);
      }
    });
    // From here to the end of the constructor, all twenty view_c_ ids call ClickConversion, which
    // receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.view_c_wendu, "method 'ClickConversion'");
    viewCWendu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_yali, "method 'ClickConversion'");
    viewCYali = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_zhiliang, "method 'ClickConversion'");
    viewCZhiliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_zhiliangliuliang, "method 'ClickConversion'");
    viewCZhiliangliuliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    // view_c_tijiliuliang is a separate id from tv_c_tijiliuliang bound above. The TextView is a
    // field on the activity, while this clickable view is kept only here. The same split holds for
    // mianji, rongji, midu, chuanrexishu, yundongniandu, kuosanxishu and chuanresudu.
    view = Utils.findRequiredView(source, R.id.view_c_tijiliuliang, "method 'ClickConversion'");
    viewCTijiliuliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_changdu, "method 'ClickConversion'");
    viewCChangdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_mianji, "method 'ClickConversion'");
    viewCMianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_rongji, "method 'ClickConversion'");
    viewCRongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_midu, "method 'ClickConversion'");
    viewCMidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_sulv, "method 'ClickConversion'");
    viewCSulv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_li, "method 'ClickConversion'");
    viewCLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_nengliang, "method 'ClickConversion'");
    viewCNengliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_gonglv, "method 'ClickConversion'");
    viewCGonglv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_chuanrexishu, "method 'ClickConversion'");
    viewCChuanrexishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_daorexishu, "method 'ClickConversion'");
    viewCDaorexishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_dongliniandu, "method 'ClickConversion'");
    viewCDongliniandu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_yundongniandu, "method 'ClickConversion'");
    viewCYundongniandu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_kuosanxishu, "method 'ClickConversion'");
    viewCKuosanxishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_biaomianzhangli, "method 'ClickConversion'");
    viewCBiaomianzhangli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
    // This is the last binding. Any view added with a click handler needs both a field here and a
    // matching clear in unbind, or its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.view_c_chuanresudu, "method 'ClickConversion'");
    viewCChuanresudu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickConversion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second call finds target already null and throws a clear message. Without the check, it
    // would fail with a NullPointerException on the activity fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released even if a later step throws.
    this.target = null;

    // After these assignments, the activity's TextView fields read null, so activity code must not
    // use them once unbind has run.
    target.tvCTijiliuliang = null;
    target.tvCMianji = null;
    target.tvCRongji = null;
    target.tvCMidu = null;
    target.tvCChuanrexishu = null;
    target.tvCYundongniandu = null;
    target.tvCKuosanxishu = null;
    target.tvCChuanresudu = null;

    // Each listener is removed before its field is dropped. The anonymous listener holds the
    // activity through the captured target, so leaving it on the view would keep the activity
    // reachable for as long as the view is.
    viewGongou.setOnClickListener(null);
    viewGongou = null;
    viewGongzu.setOnClickListener(null);
    viewGongzu = null;
    viewBiaoou.setOnClickListener(null);
    viewBiaoou = null;
    viewBiaozu.setOnClickListener(null);
    viewBiaozu = null;
    viewWensong.setOnClickListener(null);
    viewWensong = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewOpinion.setOnClickListener(null);
    viewOpinion = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewDocument.setOnClickListener(null);
    viewDocument = null;
    viewKnowledge.setOnClickListener(null);
    viewKnowledge = null;
    viewPublicize.setOnClickListener(null);
    viewPublicize = null;
    viewGanshiqiu.setOnClickListener(null);
    viewGanshiqiu = null;
    viewZhengqi.setOnClickListener(null);
    viewZhengqi = null;
    viewLudian.setOnClickListener(null);
    viewLudian = null;
    viewCWendu.setOnClickListener(null);
    viewCWendu = null;
    viewCYali.setOnClickListener(null);
    viewCYali = null;
    viewCZhiliang.setOnClickListener(null);
    viewCZhiliang = null;
    viewCZhiliangliuliang.setOnClickListener(null);
    viewCZhiliangliuliang = null;
    viewCTijiliuliang.setOnClickListener(null);
    viewCTijiliuliang = null;
    viewCChangdu.setOnClickListener(null);
    viewCChangdu = null;
    viewCMianji.setOnClickListener(null);
    viewCMianji = null;
    viewCRongji.setOnClickListener(null);
    viewCRongji = null;
    viewCMidu.setOnClickListener(null);
    viewCMidu = null;
    viewCSulv.setOnClickListener(null);
    viewCSulv = null;
    viewCLi.setOnClickListener(null);
    viewCLi = null;
    viewCNengliang.setOnClickListener(null);
    viewCNengliang = null;
    viewCGonglv.setOnClickListener(null);
    viewCGonglv = null;
    viewCChuanrexishu.setOnClickListener(null);
    viewCChuanrexishu = null;
    viewCDaorexishu.setOnClickListener(null);
    viewCDaorexishu = null;
    viewCDongliniandu.setOnClickListener(null);
    viewCDongliniandu = null;
    viewCYundongniandu.setOnClickListener(null);
    viewCYundongniandu = null;
    viewCKuosanxishu.setOnClickListener(null);
    viewCKuosanxishu = null;
    viewCBiaomianzhangli.setOnClickListener(null);
    viewCBiaomianzhangli = null;
    // This is the last clear. After it, the object holds no reference to the activity or to any of
    // its views.
    viewCChuanresudu.setOnClickListener(null);
    viewCChuanresudu = null;
  }
}
