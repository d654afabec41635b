/*
 * Connects UserActivity's annotated fields to views in a layout and routes clicks on the logout
 * button, save button, area text and avatar image to onViewClicked. The constructor looks each
 * view up and fails on any view that is missing or of the wrong class. unbind reverses this,
 * clearing the activity's fields and the four click listeners, and it may run only once per
 * binding.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * The four clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewBtLogout;

  private View viewBtSave;

  private View viewTvArea;

  private View viewIvAvatar;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // With no source view given, lookups search the activity window's decor view, which contains
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the source or the view is not of the
    // given class, and the message names the field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    viewBtLogout = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked; the other three clickable views are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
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
    UserActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.etName = null;
    target.etCompany = null;
    target.tvPhone = null;
    target.etQq = null;
    target.etWechat = null;
    target.etMail = null;
    target.btLogout = null;
    target.btSave = null;
    target.tvArea = null;
    target.ivAvatar = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    viewBtLogout.setOnClickListener(null);
    viewBtLogout = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
  }
}
