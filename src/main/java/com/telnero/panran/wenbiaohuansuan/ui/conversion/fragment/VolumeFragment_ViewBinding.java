/*
 * Binding class for VolumeFragment, located by ButterKnife from the fragment's name. The
 * constructor finds fourteen EditText fields and seven TextView fields by id in the inflated
 * layout and assigns them straight into the fragment's package-private fields. unbind() is
 * one-shot: it clears the stored target, then nulls all twenty-one fields so the fragment no
 * longer holds those views. Only the et/tv pairs with the m, dm, cm, mm, in, ft and yd ids have a
 * TextView bound; the other seven EditTexts stand alone.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class VolumeFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind(); null afterwards means the bindings are
   * gone.
   */
  private VolumeFragment target;

  @UiThread
  public VolumeFragment_ViewBinding(VolumeFragment target, View source) {
    // Each lookup below is required: a missing id or a view of the wrong type makes ButterKnife
    // fail with the quoted field name, so construction never finishes with some fields left unset.
    this.target = target;

    target.etVolumeM = Utils.findRequiredViewAsType(source, R.id.et_volume_m, "field 'etVolumeM'", EditText.class);
    // TextViews are looked up with TextView.class, so a layout that used an EditText there would
    // still pass, since EditText is a TextView subclass.
    target.tvVolumeM = Utils.findRequiredViewAsType(source, R.id.tv_volume_m, "field 'tvVolumeM'", TextView.class);
    target.etVolumeDm = Utils.findRequiredViewAsType(source, R.id.et_volume_dm, "field 'etVolumeDm'", EditText.class);
    target.tvVolumeDm = Utils.findRequiredViewAsType(source, R.id.tv_volume_dm, "field 'tvVolumeDm'", TextView.class);
    target.etVolumeCm = Utils.findRequiredViewAsType(source, R.id.et_volume_cm, "field 'etVolumeCm'", EditText.class);
    target.tvVolumeCm = Utils.findRequiredViewAsType(source, R.id.tv_volume_cm, "field 'tvVolumeCm'", TextView.class);
    target.etVolumeMm = Utils.findRequiredViewAsType(source, R.id.et_volume_mm, "field 'etVolumeMm'", EditText.class);
    target.tvVolumeMm = Utils.findRequiredViewAsType(source, R.id.tv_volume_mm, "field 'tvVolumeMm'", TextView.class);
    // From here the kl, l and ml EditTexts have no TextView partner in this binding.
    target.etVolumeKl = Utils.findRequiredViewAsType(source, R.id.et_volume_kl, "field 'etVolumeKl'", EditText.class);
    target.etVolumeL = Utils.findRequiredViewAsType(source, R.id.et_volume_l, "field 'etVolumeL'", EditText.class);
    target.etVolumeMl = Utils.findRequiredViewAsType(source, R.id.et_volume_ml, "field 'etVolumeMl'", EditText.class);
    target.etVolumeIn = Utils.findRequiredViewAsType(source, R.id.et_volume_in, "field 'etVolumeIn'", EditText.class);
    target.tvVolumeIn = Utils.findRequiredViewAsType(source, R.id.tv_volume_in, "field 'tvVolumeIn'", TextView.class);
    target.etVolumeFt = Utils.findRequiredViewAsType(source, R.id.et_volume_ft, "field 'etVolumeFt'", EditText.class);
    target.tvVolumeFt = Utils.findRequiredViewAsType(source, R.id.tv_volume_ft, "field 'tvVolumeFt'", TextView.class);
    target.etVolumeYd = Utils.findRequiredViewAsType(source, R.id.et_volume_yd, "field 'etVolumeYd'", EditText.class);
    target.tvVolumeYd = Utils.findRequiredViewAsType(source, R.id.tv_volume_yd, "field 'tvVolumeYd'", TextView.class);
    // The four gallon and barrel EditTexts likewise bind without a TextView.
    target.etVolumeUkgal = Utils.findRequiredViewAsType(source, R.id.et_volume_ukgal, "field 'etVolumeUkgal'", EditText.class);
    target.etVolumeUsgal = Utils.findRequiredViewAsType(source, R.id.et_volume_usgal, "field 'etVolumeUsgal'", EditText.class);
    target.etVolumeUkbbl = Utils.findRequiredViewAsType(source, R.id.et_volume_ukbbl, "field 'etVolumeUkbbl'", EditText.class);
    target.etVolumeUsbbl = Utils.findRequiredViewAsType(source, R.id.et_volume_usbbl, "field 'etVolumeUsbbl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeFragment target = this.target;
    // Repeated unbind() calls are rejected because the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and every one of the twenty-one is
    // covered.
    target.etVolumeM = null;
    target.tvVolumeM = null;
    target.etVolumeDm = null;
    target.tvVolumeDm = null;
    target.etVolumeCm = null;
    target.tvVolumeCm = null;
    target.etVolumeMm = null;
    target.tvVolumeMm = null;
    target.etVolumeKl = null;
    target.etVolumeL = null;
    target.etVolumeMl = null;
    target.etVolumeIn = null;
    target.tvVolumeIn = null;
    target.etVolumeFt = null;
    target.tvVolumeFt = null;
    target.etVolumeYd = null;
    target.tvVolumeYd = null;
    target.etVolumeUkgal = null;
    target.etVolumeUsgal = null;
    target.etVolumeUkbbl = null;
    target.etVolumeUsbbl = null;
  }
}
