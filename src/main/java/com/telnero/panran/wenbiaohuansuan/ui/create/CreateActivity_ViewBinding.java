/*
 * Binds CreateActivity's input fields and its code button to views under a root view, and routes
 * both buttons' clicks to onViewClicked, which tells them apart by id. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and removes both
 * click listeners, and may run only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View btGetcodeView;

  /**
   * The create button has no field in the activity, so this is its only reference.
   */
  private View btCreateView;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(final CreateActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A single lookup serves both the field and the click handler, and the message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    // This lookup only attaches a click handler, because no activity field holds the create
    // button.
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'onViewClicked'");
    btCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btGetcode = null;
    target.etPwd = null;
    target.etRepwd = null;

    // Removing the listeners drops their captured reference to the activity.
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btCreateView.setOnClickListener(null);
    btCreateView = null;
  }
}
