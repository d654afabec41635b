/*
 * Binds a LoginActivity to its layout. The constructor fills the phone and password EditText
 * fields from the source view. It attaches click listeners to the login, create and lose views,
 * and all three call the activity's onViewClicked with the clicked view. The three clickable views
 * are stored only here, not on the activity, so that unbind can later remove their listeners.
 * unbind may run once; it nulls the fields and listeners and throws on a second call.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  private View tvCreateView;

  private View tvLoseView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // The decor view spans the whole window, so the layout must already be set or the required
    // lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Only the click is needed here, so the view is found but not cast or assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lose, "method 'onViewClicked'");
    tvLoseView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvLoseView.setOnClickListener(null);
    tvLoseView = null;
  }
}
