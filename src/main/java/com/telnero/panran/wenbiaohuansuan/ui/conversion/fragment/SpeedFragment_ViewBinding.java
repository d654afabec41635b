/*
 * ButterKnife view binding for SpeedFragment: the constructor looks up each of the fourteen speed
 * EditTexts by id in the inflated view and stores it in the fragment's package-private field of
 * the same name, which is why it lives in the fragment's package. unbind() reverses this by
 * nulling every field and its own target reference, and it may run only once per binding.
 * SpeedFragment obtains it through ButterKnife.bind in onCreateView and releases it in
 * onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SpeedFragment_ViewBinding implements Unbinder {
  private SpeedFragment target;

  @UiThread
  public SpeedFragment_ViewBinding(SpeedFragment target, View source) {
    // The target is kept only so unbind() can reach the same fragment later.
    this.target = target;

    // Fails at once if the id is missing from the layout or is not an EditText; the quoted field
    // name is used only in that failure message.
    target.etSpeedMs = Utils.findRequiredViewAsType(source, R.id.et_speed_ms, "field 'etSpeedMs'", EditText.class);
    target.etSpeedMmin = Utils.findRequiredViewAsType(source, R.id.et_speed_mmin, "field 'etSpeedMmin'", EditText.class);
    target.etSpeedMh = Utils.findRequiredViewAsType(source, R.id.et_speed_mh, "field 'etSpeedMh'", EditText.class);
    target.etSpeedKmh = Utils.findRequiredViewAsType(source, R.id.et_speed_kmh, "field 'etSpeedKmh'", EditText.class);
    target.etSpeedIns = Utils.findRequiredViewAsType(source, R.id.et_speed_ins, "field 'etSpeedIns'", EditText.class);
    target.etSpeedInh = Utils.findRequiredViewAsType(source, R.id.et_speed_inh, "field 'etSpeedInh'", EditText.class);
    target.etSpeedFts = Utils.findRequiredViewAsType(source, R.id.et_speed_fts, "field 'etSpeedFts'", EditText.class);
    target.etSpeedFtmin = Utils.findRequiredViewAsType(source, R.id.et_speed_ftmin, "field 'etSpeedFtmin'", EditText.class);
    target.etSpeedYds = Utils.findRequiredViewAsType(source, R.id.et_speed_yds, "field 'etSpeedYds'", EditText.class);
    target.etSpeedYdh = Utils.findRequiredViewAsType(source, R.id.et_speed_ydh, "field 'etSpeedYdh'", EditText.class);
    target.etSpeedMileh = Utils.findRequiredViewAsType(source, R.id.et_speed_mileh, "field 'etSpeedMileh'", EditText.class);
    target.etSpeedNmileh = Utils.findRequiredViewAsType(source, R.id.et_speed_nmileh, "field 'etSpeedNmileh'", EditText.class);
    target.etSpeedKn = Utils.findRequiredViewAsType(source, R.id.et_speed_kn, "field 'etSpeedKn'", EditText.class);
    target.etSpeedUkknot = Utils.findRequiredViewAsType(source, R.id.et_speed_ukknot, "field 'etSpeedUkknot'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedFragment target = this.target;
    // A second unbind() finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views, so any code that
    // still reads them afterwards sees null.
    target.etSpeedMs = null;
    target.etSpeedMmin = null;
    target.etSpeedMh = null;
    target.etSpeedKmh = null;
    target.etSpeedIns = null;
    target.etSpeedInh = null;
    target.etSpeedFts = null;
    target.etSpeedFtmin = null;
    target.etSpeedYds = null;
    target.etSpeedYdh = null;
    target.etSpeedMileh = null;
    target.etSpeedNmileh = null;
    target.etSpeedKn = null;
    target.etSpeedUkknot = null;
  }
}
