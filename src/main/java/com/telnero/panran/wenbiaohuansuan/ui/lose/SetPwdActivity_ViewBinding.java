/*
 * Binds a SetPwdActivity to its layout. The constructor fills the two password EditText fields
 * from the source view and sends clicks on the reset button to sendSet. The button is kept only
 * here so that unbind can remove its listener. unbind nulls the fields and the listener once and
 * throws if called a second time.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View btResetView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    // The message names sendSet, so a layout without bt_reset reports which binding failed.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'sendSet'");
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRepwd = null;

    btResetView.setOnClickListener(null);
    btResetView = null;
  }
}
