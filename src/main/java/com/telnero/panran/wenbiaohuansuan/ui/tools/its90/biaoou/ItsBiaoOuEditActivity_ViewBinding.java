/*
 * Connects ItsBiaoOuEditActivity to its layout. The constructor finds each view in the source
 * view, assigns it to the activity's fields and routes clicks on the grade label, the delete
 * button and the save button to onViewClicked. unbind reverses all of this. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class ItsBiaoOuEditActivity_ViewBinding implements Unbinder {
  private ItsBiaoOuEditActivity target;

  private View tvGradeView;
  private View btDelView;
  private View btSaveView;

  @UiThread
  public ItsBiaoOuEditActivity_ViewBinding(ItsBiaoOuEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItsBiaoOuEditActivity_ViewBinding(final ItsBiaoOuEditActivity target, View source) {
    this.target = target;

    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etZn = Utils.findRequiredViewAsType(source, R.id.et_zn, "field 'etZn'", EditText.class);
    target.etAl = Utils.findRequiredViewAsType(source, R.id.et_al, "field 'etAl'", EditText.class);
    target.etCu = Utils.findRequiredViewAsType(source, R.id.et_cu, "field 'etCu'", EditText.class);
    target.etCertificatenumber = Utils.findRequiredViewAsType(source, R.id.et_certificatenumber, "field 'etCertificatenumber'", EditText.class);
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save has no field in the activity, only a click handler, so its view is kept here only so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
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
    ItsBiaoOuEditActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etZn = null;
    target.etAl = null;
    target.etCu = null;
    target.etCertificatenumber = null;
    target.tvGrade = null;
    target.btDel = null;

    // Removing the listeners drops their references to the activity.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
