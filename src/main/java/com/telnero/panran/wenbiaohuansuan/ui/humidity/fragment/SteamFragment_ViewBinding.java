/*
 * Fills SteamFragment's seven view fields from the inflated layout and routes debounced clicks on
 * view_change to onViewClicked. unbind nulls those fields and removes that listener. The
 * radio-group change listeners come from the fragment's onCreateView, not from here.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SteamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private SteamFragment target;

  /**
   * Kept so that unbind can reach view_change after the fragment's fields are cleared.
   */
  private View viewChange;

  @UiThread
  public SteamFragment_ViewBinding(final SteamFragment target, View source) {
    this.target = target;

    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rgDanwei = Utils.findRequiredViewAsType(source, R.id.rg_danwei, "field 'rgDanwei'", RadioGroup.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rbShui = Utils.findRequiredViewAsType(source, R.id.rb_shui, "field 'rbShui'", RadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'rbC'", RadioButton.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_change, "method 'onViewClicked'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SteamFragment target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.rgDanwei = null;
    target.etInput = null;
    target.tvResult = null;
    target.rbShui = null;
    target.rbC = null;
    target.tvHint = null;

    // The listener is removed so view_change no longer references the fragment.
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
