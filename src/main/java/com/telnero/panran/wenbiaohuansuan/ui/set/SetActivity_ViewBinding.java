/*
 * Fills SetActivity's five view fields from the layout by id and wires the download and cancel
 * buttons to download() and cancel(). unbind reverses all of this. The one-argument constructor
 * uses the window's decor view as the lookup root. A missing view or one of the wrong type makes
 * the findRequired and castView calls throw, naming the field given in the description string.
 * Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a repeated click that
 * comes before the current one has been handled. unbind may be called only once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.panran.wenbiaohuansuan.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View viewBtDownload;

  private View viewBtCancel;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvVersionLog = Utils.findRequiredViewAsType(source, R.id.tv_version_log, "field 'tvVersionLog'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same object fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_download, "field 'btDownload' and method 'download'");
    target.btDownload = Utils.castView(view, R.id.bt_download, "field 'btDownload'", Button.class);
    viewBtDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.download();
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'cancel'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvVersionLog = null;
    target.btDownload = null;
    target.seekbar = null;
    target.btCancel = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity.
    viewBtDownload.setOnClickListener(null);
    viewBtDownload = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
