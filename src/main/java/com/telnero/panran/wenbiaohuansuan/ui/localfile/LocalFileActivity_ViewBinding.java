/*
 * Wires a LocalFileActivity to its layout. The constructor looks up the document and publicize
 * SuperTextViews and the EmptyView inside a source view and stores them in the activity's fields.
 * It sends taps on both text views to the activity's one onViewClicked handler. unbind undoes this
 * once, clearing the activity's fields and both listeners. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set or the required
 * lookups throw.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.R;

public class LocalFileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null after that marks the binding as cleared.
   */
  private LocalFileActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's field has been
   * nulled.
   */
  private View stvDocView;

  private View stvPublicizeView;

  @UiThread
  public LocalFileActivity_ViewBinding(LocalFileActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_doc, "field 'stvDoc' and method 'onViewClicked'");
    target.stvDoc = Utils.castView(view, R.id.stv_doc, "field 'stvDoc'", SuperTextView.class);
    stvDocView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.stv_publicize, "field 'stvPublicize' and method 'onViewClicked'");
    target.stvPublicize = Utils.castView(view, R.id.stv_publicize, "field 'stvPublicize'", SuperTextView.class);
    stvPublicizeView = view;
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
    LocalFileActivity target = this.target;
    // A second unbind call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvDoc = null;
    target.emptyView = null;
    target.stvPublicize = null;

    stvDocView.setOnClickListener(null);
    stvDocView = null;
    stvPublicizeView.setOnClickListener(null);
    stvPublicizeView = null;
  }
}
