/*
 * Binds the view fields of DynamicViscosityFragment to views in its layout by id, and nulls them
 * again on unbind. There are twenty-two bindings: sixteen EditTexts and six TextViews. Each
 * TextView shares its suffix with one EditText. The constructor and unbind() must list the same
 * fields, or a view stays referenced after the fragment's view is gone.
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

public class DynamicViscosityFragment_ViewBinding implements Unbinder {
  private DynamicViscosityFragment target;

  /**
   * Every view is found with findRequiredViewAsType, so a missing id or a view of the wrong class
   * throws during binding, naming the field. The failure happens here rather than at the first
   * later use.
   */
  @UiThread
  public DynamicViscosityFragment_ViewBinding(DynamicViscosityFragment target, View source) {
    this.target = target;

    target.etDynamicPas = Utils.findRequiredViewAsType(source, R.id.et_dynamic_pas, "field 'etDynamicPas'", EditText.class);
    target.etDynamicMpas = Utils.findRequiredViewAsType(source, R.id.et_dynamic_mpas, "field 'etDynamicMpas'", EditText.class);
    target.etDynamicP = Utils.findRequiredViewAsType(source, R.id.et_dynamic_p, "field 'etDynamicP'", EditText.class);
    target.etDynamicCp = Utils.findRequiredViewAsType(source, R.id.et_dynamic_cp, "field 'etDynamicCp'", EditText.class);
    target.etDynamicKgms = Utils.findRequiredViewAsType(source, R.id.et_dynamic_kgms, "field 'etDynamicKgms'", EditText.class);
    target.etDynamicKgmh = Utils.findRequiredViewAsType(source, R.id.et_dynamic_kgmh, "field 'etDynamicKgmh'", EditText.class);
    // Only etDynamicKgfsm, etDynamicDynsm, etDynamicPdlsft, etDynamicLbfsft, etDynamicLbfhft and
    // etDynamicLbfsin are each followed by a TextView with the same suffix. The six EditTexts
    // above, plus etDynamicReyn, etDynamicLbfts, etDynamicLbfth and etDynamicSlugfts, have no
    // TextView bound.
    target.etDynamicKgfsm = Utils.findRequiredViewAsType(source, R.id.et_dynamic_kgfsm, "field 'etDynamicKgfsm'", EditText.class);
    target.tvDynamicKgfsm = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_kgfsm, "field 'tvDynamicKgfsm'", TextView.class);
    target.etDynamicDynsm = Utils.findRequiredViewAsType(source, R.id.et_dynamic_dynsm, "field 'etDynamicDynsm'", EditText.class);
    target.tvDynamicDynsm = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_dynsm, "field 'tvDynamicDynsm'", TextView.class);
    target.etDynamicPdlsft = Utils.findRequiredViewAsType(source, R.id.et_dynamic_pdlsft, "field 'etDynamicPdlsft'", EditText.class);
    target.tvDynamicPdlsft = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_pdlsft, "field 'tvDynamicPdlsft'", TextView.class);
    target.etDynamicLbfsft = Utils.findRequiredViewAsType(source, R.id.et_dynamic_lbfsft, "field 'etDynamicLbfsft'", EditText.class);
    target.tvDynamicLbfsft = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_lbfsft, "field 'tvDynamicLbfsft'", TextView.class);
    target.etDynamicLbfhft = Utils.findRequiredViewAsType(source, R.id.et_dynamic_lbfhft, "field 'etDynamicLbfhft'", EditText.class);
    target.tvDynamicLbfhft = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_lbfhft, "field 'tvDynamicLbfhft'", TextView.class);
    target.etDynamicReyn = Utils.findRequiredViewAsType(source, R.id.et_dynamic_reyn, "field 'etDynamicReyn'", EditText.class);
    target.etDynamicLbfsin = Utils.findRequiredViewAsType(source, R.id.et_dynamic_lbfsin, "field 'etDynamicLbfsin'", EditText.class);
    target.tvDynamicLbfsin = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_lbfsin, "field 'tvDynamicLbfsin'", TextView.class);
    target.etDynamicLbfts = Utils.findRequiredViewAsType(source, R.id.et_dynamic_lbfts, "field 'etDynamicLbfts'", EditText.class);
    target.etDynamicLbfth = Utils.findRequiredViewAsType(source, R.id.et_dynamic_lbfth, "field 'etDynamicLbfth'", EditText.class);
    target.etDynamicSlugfts = Utils.findRequiredViewAsType(source, R.id.et_dynamic_slugfts, "field 'etDynamicSlugfts'", EditText.class);
  }

  /**
   * Clears the same twenty-two fields the constructor set, in the same order, so the fragment
   * keeps no reference to its destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicViscosityFragment target = this.target;
    // Because target is nulled before the fields, a repeated unbind() throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Adding a binding to the constructor needs a matching null assignment in this list, or that
    // view stays reachable from the fragment after unbind.
    target.etDynamicPas = null;
    target.etDynamicMpas = null;
    target.etDynamicP = null;
    target.etDynamicCp = null;
    target.etDynamicKgms = null;
    target.etDynamicKgmh = null;
    target.etDynamicKgfsm = null;
    target.tvDynamicKgfsm = null;
    target.etDynamicDynsm = null;
    target.tvDynamicDynsm = null;
    target.etDynamicPdlsft = null;
    target.tvDynamicPdlsft = null;
    target.etDynamicLbfsft = null;
    target.tvDynamicLbfsft = null;
    target.etDynamicLbfhft = null;
    target.tvDynamicLbfhft = null;
    target.etDynamicReyn = null;
    target.etDynamicLbfsin = null;
    target.tvDynamicLbfsin = null;
    target.etDynamicLbfts = null;
    target.etDynamicLbfth = null;
    target.etDynamicSlugfts = null;
  }
}
