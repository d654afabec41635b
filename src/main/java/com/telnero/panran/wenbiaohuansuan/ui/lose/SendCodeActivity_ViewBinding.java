/*
 * Binds a SendCodeActivity to its layout. The constructor fills the phone and code EditText fields
 * and the get-code Button from the source view. It sends clicks on the get-code and validate
 * buttons to onViewClicked. The get-code button is assigned to the activity, which hands it to the
 * countdown timer, and it is also kept here for its listener; the validate button is kept only
 * here. unbind clears all of these once and throws if called again.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SendCodeActivity_ViewBinding implements Unbinder {
  private SendCodeActivity target;

  private View btGetcodeView;

  private View btValidView;

  @UiThread
  public SendCodeActivity_ViewBinding(SendCodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    // castView checks that the found view is a Button, so changing the widget type in the layout
    // fails here, at bind time.
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_valid, "method 'onViewClicked'");
    btValidView = view;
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
    SendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btGetcode = null;

    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btValidView.setOnClickListener(null);
    btValidView = null;
  }
}
