/*
 * Shows the installed version, asks the presenter for the latest one, and when a newer version
 * exists offers to download the update APK through Aria, with progress shown on a seekbar.
 * onCreate registers the activity with Aria so the @Download methods receive task events, and
 * onDestroy unregisters it and deletes the temporary APK directory. The download button goes
 * through the permission dispatcher, which calls downloadAPK once storage write access is held.
 * Every task callback ignores tasks whose URL differs from apkUrl. After completion the file's MD5
 * is compared with the server's value before installing.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SetActivity extends BaseMVPActivity<SetPresenter, SetModel> implements SetContract.View {

    @BindView(R.id.bt_download)
    Button btDownload;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_version_log)
    TextView tvVersionLog;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    /**
     * Stays null until onGetVersion gets a newer version. The download button is made visible only
     * in that branch, so downloadAPK normally runs with it set.
     */
    private VersionBean versionBean;
    /**
     * The same fixed URL is used to start, filter and cancel the download; it does not come from
     * versionBean.
     */
    private String apkUrl = Conts.APK_URL;
    /**
     * Set by downloadAPK; onTaskComplete rebuilds the same path if this is still null.
     */
    private File apkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        // Without this registration the annotated task methods below get no events.
        Aria.download(this).register();
        String versionName = DeviceUtils.getAppVersionName();
        tvVersionName.setText("v" + versionName);
        // The answer comes back through onGetVersion.
        mPresenter.getLastVersion();//检测更新

    }

    /**
     * These request lifecycle hooks from the base view do nothing on this screen.
     */
    @Override
    public void onRequestStart(int quertTag, String requestMsg) {

    }

    @Override
    public void onRequestEnd(int quertTag) {

    }

    @Override
    public void onRequestError(int quertTag, String msg) {

    }

    @Override
    public void onLogout(int code, String msg) {

    }

    @Override
    public void onGetVersion(VersionBean data) {
        int versionCode = DeviceUtils.getAppVersionCode();
        // Example: installed code 5 and server code 6 show the update; server code 5 or a null
        // result takes the no-update branch and hides the button.
        if (data != null && data.getCode() > versionCode) {//有更新
            versionBean = data;
            String versionName = DeviceUtils.getAppVersionName();
            String newVersionName = data.getName();
            tvVersionName.setText("当前版本：v" + versionName + "\n" +
                    "最新版本：v" + newVersionName);
            tvVersionLog.setText("升级内容：" + data.getInstruction());
            btDownload.setVisibility(android.view.View.VISIBLE);
        } else {
            tvVersionLog.setText("暂无更新");
            btDownload.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher call downloadAPK once the storage request code is granted.
        SetActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called from the dispatcher after the permission check, not straight from the button.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void downloadAPK() {
        try {
            String localPath = Conts.ROOT_PATH + "temp/apk/";
            File localDir = new File(localPath);
            // The result of mkdirs is not checked; if the directory still does not exist,
            // createNewFile throws and the catch below shows the failure toast.
            if (!localDir.exists()) localDir.mkdirs();
            //下载文件
            apkFile = new File(localDir, versionBean.getFile());
            // Any earlier file at this path is replaced with an empty one before Aria writes to
            // it.
            if (apkFile.exists()) apkFile.delete();
            apkFile.createNewFile();
            Aria.download(this)
                    .load(apkUrl)
                    .setDownloadPath(apkFile.getAbsolutePath())
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showShort("下载失败");
        }
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        String url = task.getEntity().getUrl();
        // TextUtils.equals also handles a null URL, which simply does not match.
        if (TextUtils.equals(url, apkUrl)) showDownloading();
    }

    /**
     * Downloading layout: progress bar and cancel button shown, download button hidden.
     */
    private void showDownloading() {
        seekbar.setVisibility(android.view.View.VISIBLE);
        btDownload.setVisibility(android.view.View.GONE);
        btCancel.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Idle layout: the reverse of showDownloading, shared by the stop, cancel, fail and complete
     * events.
     */
    private void downloadStop() {
        seekbar.setVisibility(android.view.View.GONE);
        btDownload.setVisibility(android.view.View.VISIBLE);
        btCancel.setVisibility(android.view.View.GONE);
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        String url = task.getEntity().getUrl();
        if (TextUtils.equals(url, apkUrl)) downloadStop();
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        String url = task.getEntity().getUrl();
        if (TextUtils.equals(url, apkUrl)) {
            downloadStop();
            UIUtils.showShort("取消下载");
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        String url = task.getEntity().getUrl();
        if (TextUtils.equals(url, apkUrl)) {
            downloadStop();
            UIUtils.showShort("下载失败");
        }
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        String url = task.getEntity().getUrl();
        if (TextUtils.equals(url, apkUrl)) {
            downloadStop();
            // With no version data there is no expected MD5 to check against, so the download is
            // treated as failed.
            if (versionBean == null) {
                UIUtils.showShort("下载失败");
                return;
            }
            // Rebuilt from the same directory and file name that downloadAPK uses.
            if (apkFile == null) {
                String localPath = Conts.ROOT_PATH + "temp/apk/";
                File localDir = new File(localPath);
                apkFile = new File(localDir, versionBean.getFile());
            }
            String md5 = FileUtils.getMD5(apkFile.getAbsolutePath());
            //比较安装包
            if (TextUtils.equals(md5, versionBean.getMd5())) {//安装包完好
                UIUtils.showShort("下载完成");
                //自动安装
                DeviceUtils.installAPK(SetActivity.this, apkFile);
            } else {//安装包校验失败
                // Deletes the bad file so a retry starts from an empty directory.
                FileUtils.deleteDirWihtFile(new File(Conts.ROOT_PATH + "temp/apk/"));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("下载失败")
                        .setMessage("升级包下载失败，是否立即重试？")
                        .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("再试一次", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A retry goes through the permission check again, as the button
                                // does.
                                SetActivityPermissionsDispatcher.downloadAPKWithCheck(SetActivity.this);
                            }
                        })
                        .setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        String url = task.getEntity().getUrl();
        if (TextUtils.equals(url, apkUrl)) {
            // The downloading layout is applied again on every progress event, not only at start.
            showDownloading();
            seekbar.setProgress(task.getPercent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters from Aria first, then removes the temporary APK directory; any error is
            // only logged.
            Aria.download(this).unRegister();
            FileUtils.deleteDirWihtFile(new File(Conts.ROOT_PATH + "temp/apk/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bt_download)
    public void download() {
        // Requests the permission if needed; otherwise the download starts right away.
        SetActivityPermissionsDispatcher.downloadAPKWithCheck(this);
    }

    @OnClick(R.id.bt_cancel)
    public void cancel() {
        try {
            // Cancels by URL, and onTaskCancel then restores the idle layout.
            Aria.download(this).load(apkUrl).cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
