/*
 * Assigns DocListActivity's annotated view fields from the given root and wires the search icon's
 * click to search(). unbind clears all of these again. The one-argument constructor uses the
 * window's decor view as the root. A second call to unbind throws, because target is already null
 * by then.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class DocListActivity_ViewBinding implements Unbinder {
  private DocListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the search icon.
   */
  private View viewIvSearch;

  @UiThread
  public DocListActivity_ViewBinding(DocListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocListActivity_ViewBinding(final DocListActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'viewSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    viewIvSearch = view;
    // DebouncingOnClickListener forwards a click to search() but drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here first is what makes any later unbind fail the check above.
    this.target = null;

    target.head = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etSearch = null;
    target.viewSearch = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
