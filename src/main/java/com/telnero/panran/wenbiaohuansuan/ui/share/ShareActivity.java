/*
 * Shows a QR code image and three share buttons, and a tap either hands a web-page share to
 * ShareManager or saves the QR code image and opens a chat app. The fallback runs when
 * ShareManager reports that the tapped platform can't be shared to. Taps arrive through
 * onViewClicked, which ButterKnife binds. The fallback goes through
 * ShareActivityPermissionsDispatcher, which calls doClick once both storage permissions are held,
 * and onRequestPermissionsResult must forward the system's answer so a pending doClick can run.
 * doClick downloads on an IO thread and reports back on the main thread, where the tapped view's
 * id picks which app to open.
 */
package com.telnero.panran.wenbiaohuansuan.ui.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.ShareManager;
import com.telnero.panran.panranlibrary.utils.ShareUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;

import java.io.File;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class ShareActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that and after the binding is
     * unbound.
     */
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Must follow setContentView, because the binding looks up iv_qr_code and the three
        // buttons in the inflated layout and attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
        // Glide loads the QR code asynchronously, tied to this activity's lifecycle; doClick
        // fetches the same address again to get a file it can copy.
        Glide.with(this).load("http://www.vendor.example/common/img/qr_code_rgzs.png").into(ivQrCode);
    }


    /**
     * Every button follows the same rule: if ShareManager says its platform can be shared to,
     * share through the SDK now; otherwise go through the dispatcher, which may show the
     * permission dialog before doClick runs.
     */
    @OnClick({R.id.iv_circle, R.id.iv_qq, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_circle:
                if (ShareManager.canShareCicle()){
                    share(view);
                }else {
                    ShareActivityPermissionsDispatcher.doClickWithCheck(this, view);
                }
                break;
            case R.id.iv_qq:
                if (ShareManager.canShareQQ()){
                    share(view);
                }else {
                    ShareActivityPermissionsDispatcher.doClickWithCheck(this, view);
                }
                break;
            case R.id.iv_wechat:
                if (ShareManager.canShareWeChat()){
                    share(view);
                }else {
                    ShareActivityPermissionsDispatcher.doClickWithCheck(this, view);
                }
                break;
        }

    }

    private void share(View view) {
        // The WeChat default applies only to an id matching none of the three cases, and
        // onViewClicked passes only those three.
        ShareManager.SharePlatform  platform = ShareManager.SharePlatform.WeChat;
        switch (view.getId()) {
            case R.id.iv_wechat:
                platform = ShareManager.SharePlatform.WeChat;
                break;

            case R.id.iv_circle:
                platform = ShareManager.SharePlatform.Circle;
                break;
            case R.id.iv_qq:
                platform = ShareManager.SharePlatform.QQ;
                break;
        }


        // Builds a web-page share with the app name as title, the download page as link and the
        // app icon as thumbnail; the listener turns each outcome into a toast.
        ShareManager.newBuilder()
                .platform(platform)
                .type(ShareManager.ShareType.WebPage)
                .title(getString(R.string.app_name))
                .url("http://www.vendor.example/common/download_wenbiao.html")
                .imgBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.app))
                .listener(new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
                        UIUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, int i1, Throwable throwable) {
                        // Error code 40009 gets its own not-installed toast; every other code gets
                        // the generic failure toast.
                        if (i1 == 40009) {
                            UIUtils.showShort("没有安装合适的客户端");
                        } else {
                            UIUtils.showShort("分享失败");
                        }

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        UIUtils.showShort("取消");

                    }
                })
                .builder()
                .share();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant from the system dialog would never lead to the pending
        // doClick.
        ShareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * Reached only through the dispatcher, so both storage permissions are held before the
     * download starts.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void doClick(final View view) {

        //用户确认后去下载二维码图片
        Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(final Subscriber<? super Boolean> subscriber) {

                        try {
                            // get() blocks until Glide has the original-size file, which is why
                            // subscribeOn below moves this work onto the IO scheduler.
                            File file = Glide.with(ShareActivity.this).load("http://www.vendor.example/common/img/qr_code_rgzs.png").downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            if (file != null && file.exists()) {
                                String filePath = FileUtils.getSDPath() + "/vendor/";
                                File path = new File(filePath);
                                // Deleting the folder with its contents first means each save
                                // leaves only the newest image there; mkdirs then recreates it.
                                if (path.exists())
                                    FileUtils.deleteDirWihtFile(path);
                                //***提前创建文件夹***//
                                path.mkdirs();
                                // A millisecond timestamp names the copy, so saves made at
                                // different moments get different names.
                                final File img = new File(path, System.currentTimeMillis() + ".png");
                                //***提前创建文件***//
                                img.createNewFile();
                                if (FileUtils.copy(file, img)){// 拷贝到SD卡
                                    // The media scanner broadcast makes the new image visible to
                                    // gallery pickers, so the user can choose it inside the chat
                                    // app.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(img.getPath()))));
                                    subscriber.onNext(true);
                                }else {
                                    subscriber.onNext(false);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions from the download, the folder and file creation, or the
                            // copy all reach the error callback, which hides the loading view and
                            // shows the failure toast.
                            subscriber.onError(e);
                        }


                    }


                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Placed after subscribeOn, this runs on the thread that subscribes, the main
                    // thread here, so the loading view appears before the IO work begins.
                    @Override
                    public void call() {
                        showLoading(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        hideLoading();
                        if (result){
                            UIUtils.showShort("图片已保存到本地");

                            // After a successful save, the WeChat and Moments buttons both open
                            // WeChat; the QQ button tries OpenQQ and calls OpenTIM only if that
                            // returns false.
                            switch (view.getId()) {
                                case R.id.iv_wechat:
                                case R.id.iv_circle:
                                    if (ShareUtils.OpenWeChat(ShareActivity.this)) {
                                        //手机安装有微信，打开微信
                                    } else {
                                        //手机没有安装微信
                                        Toast.makeText(ShareActivity.this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                                    }

                                    break;
                                case R.id.iv_qq:
                                    if (ShareUtils.OpenQQ(ShareActivity.this) || ShareUtils.OpenTIM(ShareActivity.this)) {
                                        //手机安装有QQ，打开QQ
                                    } else {
                                        //手机没有安装QQ
                                        UIUtils.showShort("检查到您手机没有安装QQ，请安装后使用该功能");
                                    }
                                    break;
                            }
                        }else {
                            // A false result means the copy to external storage failed.
                            UIUtils.showShort("二维码下载失败，您也可以截屏后分享给好友");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        UIUtils.showShort("二维码下载失败，您也可以截屏后分享给好友");
                    }
                });
    }


}
