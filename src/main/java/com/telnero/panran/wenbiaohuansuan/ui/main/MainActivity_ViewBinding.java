/*
 * Connects MainActivity's view fields and click handling to views found under a source view. The
 * constructor looks up each required id, casts it into the matching activity field, and gives
 * twenty-two views a click listener that forwards to the activity's single onViewClicked. Each
 * clickable view is also kept in a private field here. unbind reverses this: it clears the
 * activity's eighteen view fields, removes every listener it added and drops its own references.
 * It may be called only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.ScrollTextView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove that
   * listener even for views the activity has no field for.
   */
  private View viewXuanguan;

  private View viewKnowledge;

  private View viewFuwu;

  private View viewCity;

  private View viewDanwei;

  private View viewDocument;

  private View viewVideo;

  private View viewShidu;

  private View viewBiaozu;

  private View viewBiaoou;

  private View viewGongzu;

  private View viewGongou;

  private View viewProduct;

  private View viewOpinion;

  private View viewVersion;

  private View viewLianxiren;

  private View viewFile;

  private View viewShare;

  private View viewMore;

  /**
   * These three are also activity fields, but unbind clears the activity's fields first, so the
   * copies here are what it uses to detach their listeners.
   */
  private View viewCivAvatar;

  private View viewTvDate;

  private View viewTvUserName;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Every view here is required, so a layout missing any
   * id stops binding with an exception rather than leaving a null field.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Finds the id under source and casts it to the given class; the quoted text only names the
    // field in the error thrown when the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // For views that are both a field and a click target, one lookup feeds the cast field, the
    // kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    viewCivAvatar = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // reset it posts after a click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself here, so onViewClicked has to tell the views apart,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a listener; only the views given a DebouncingOnClickListener here call
    // onViewClicked.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollKnowledge = Utils.findRequiredViewAsType(source, R.id.scroll_knowledge, "field 'scrollKnowledge'", ScrollTextView.class);
    target.scrollXuanGuan = Utils.findRequiredViewAsType(source, R.id.scroll_xuanguan, "field 'scrollXuanGuan'", ScrollTextView.class);
    target.scrollFuWu = Utils.findRequiredViewAsType(source, R.id.scroll_fuwu, "field 'scrollFuWu'", ScrollTextView.class);
    // The radio group and its four buttons are bound as separate fields; no check-change listener
    // is added here.
    target.rgTheme = Utils.findRequiredViewAsType(source, R.id.rg_theme, "field 'rgTheme'", RadioGroup.class);
    target.rbThemeDefault = Utils.findRequiredViewAsType(source, R.id.rb_theme_default, "field 'rbThemeDefault'", RadioButton.class);
    target.rbThemeBlue = Utils.findRequiredViewAsType(source, R.id.rb_theme_blue, "field 'rbThemeBlue'", RadioButton.class);
    target.rbThemeRed = Utils.findRequiredViewAsType(source, R.id.rb_theme_red, "field 'rbThemeRed'", RadioButton.class);
    target.rbThemeGreen = Utils.findRequiredViewAsType(source, R.id.rb_theme_green, "field 'rbThemeGreen'", RadioButton.class);
    target.cbNetwork = Utils.findRequiredViewAsType(source, R.id.cb_network, "field 'cbNetwork'", CheckBox.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Same pattern as the avatar: field, kept reference and click forwarding from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only; the activity has no field for them, so the
    // private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.view_xuanguan, "method 'onViewClicked'");
    viewXuanguan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_knowledge, "method 'onViewClicked'");
    viewKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fuwu, "method 'onViewClicked'");
    viewFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_city, "method 'onViewClicked'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_danwei, "method 'onViewClicked'");
    viewDanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_document, "method 'onViewClicked'");
    viewDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every click-only view, a missing id here fails the whole binding, not just this
    // listener.
    view = Utils.findRequiredView(source, R.id.view_shidu, "method 'onViewClicked'");
    viewShidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaozu, "method 'onViewClicked'");
    viewBiaozu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_biaoou, "method 'onViewClicked'");
    viewBiaoou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gongzu, "method 'onViewClicked'");
    viewGongzu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gongou, "method 'onViewClicked'");
    viewGongou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_product, "method 'onViewClicked'");
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_opinion, "method 'onViewClicked'");
    viewOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_version, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lianxiren, "method 'onViewClicked'");
    viewLianxiren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_file, "method 'onViewClicked'");
    viewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only view. A new click target also needs its own private field and a release step
    // in unbind, or its listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.view_more, "method 'onViewClicked'");
    viewMore = view;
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
    // The target is copied and the field cleared before anything else, so a second call reaches
    // the exception instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so code that runs after unbind must not
    // read them.
    target.toolbar = null;
    target.drawerLayout = null;
    target.swipeRefreshLayout = null;
    target.civAvatar = null;
    target.tvVersionName = null;
    target.banner = null;
    target.scrollKnowledge = null;
    target.scrollXuanGuan = null;
    target.scrollFuWu = null;
    target.rgTheme = null;
    target.rbThemeDefault = null;
    target.rbThemeBlue = null;
    target.rbThemeRed = null;
    target.rbThemeGreen = null;
    target.cbNetwork = null;
    target.tvCity = null;
    target.tvUserName = null;
    target.tvDate = null;

    // Listeners are detached through the kept references, because the activity's fields were
    // cleared above and most click views never had one.
    viewCivAvatar.setOnClickListener(null);
    viewCivAvatar = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewXuanguan.setOnClickListener(null);
    viewXuanguan = null;
    viewKnowledge.setOnClickListener(null);
    viewKnowledge = null;
    viewFuwu.setOnClickListener(null);
    viewFuwu = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewDanwei.setOnClickListener(null);
    viewDanwei = null;
    viewDocument.setOnClickListener(null);
    viewDocument = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewShidu.setOnClickListener(null);
    viewShidu = null;
    viewBiaozu.setOnClickListener(null);
    viewBiaozu = null;
    viewBiaoou.setOnClickListener(null);
    viewBiaoou = null;
    viewGongzu.setOnClickListener(null);
    viewGongzu = null;
    viewGongou.setOnClickListener(null);
    viewGongou = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewOpinion.setOnClickListener(null);
    viewOpinion = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewLianxiren.setOnClickListener(null);
    viewLianxiren = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    // Removing the last listener also releases the activity, which every anonymous listener
    // captured as target.
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
