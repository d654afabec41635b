/*
 * Wires FileListActivity's header view and RecyclerView fields to their views by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and a
 * missing or wrongly typed view makes findRequiredViewAsType fail with the field description.
 * unbind may be called only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonHeadView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    // The target is nulled just after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.rvFile = null;
  }
}
