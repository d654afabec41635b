/*
 * Wires OpinionActivity's @BindView fields and click handlers to views in the layout, then undoes
 * it on unbind. The constructor looks up each view by id and fails on a missing one. It stores the
 * clickable views so that unbind can detach their listeners, and it nulls the activity's fields so
 * the views are not held after teardown.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View viewIvImg;

  private View viewBtSave;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Searches the window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup serves both the ivImg field and the addImage click handler.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'addImage'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    viewIvImg = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a double tap does not start
    // two pickers or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'save'");
    // Kept only so unbind can clear the listener. The activity has no field for this button.
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etMessage = null;
    target.tvCount = null;
    target.ivImg = null;

    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
