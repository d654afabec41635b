/*
 * Shows a web page in a WebView under a header title. The page, the title and an optional download
 * button all come from intent extras that onCreate reads once. Tapping the download button either
 * reports that the file is already saved, with an action that opens LocalFileActivity, or posts a
 * DownloadSrcEvent on the default EventBus for a subscriber to handle. A load error on the main
 * frame sets isError and shows an error view. onDestroy detaches and destroys the WebView before
 * the base class teardown runs.
 */
package com.telnero.panran.wenbiaohuansuan.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.SnackbarUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.event.DownloadSrcEvent;
import com.telnero.panran.wenbiaohuansuan.ui.localfile.LocalFileActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CommonWebActivity extends BaseActivity {

    private static final String TAG = CommonWebActivity.class.getSimpleName();


    /**
     * onCreate only tests rightMenu > 0, so any positive "right" extra enables the button, not
     * just this value.
     */
    public static final int RIGHT_MENU_DOWNLOAD = 301;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.view_error)
    View viewError;

    String title;
    String url;
    /**
     * Set on the first main-frame error and never cleared in this class. After one failure,
     * onPageFinished no longer hides the error view, even for later pages.
     */
    boolean isError = false;
    /**
     * -1 is both the default and the value used when the "right" extra is missing; either way no
     * right button is set up.
     */
    int rightMenu = -1;
    String downloadUrl;// 文档的下载地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_common_web);
        // Binding must come after setContentView so the ids resolve in the inflated layout;
        // CommonWebActivity_ViewBinding fills the four fields.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        rightMenu = getIntent().getIntExtra("right", -1);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        Log.e(TAG, "title = " + title);
        Log.e(TAG, "url = " + url);
        Log.e(TAG, "rightMenu = " + rightMenu);
        Log.e(TAG, "downloadUrl = " + downloadUrl);

        head.setTitle(title);
        if (rightMenu > 0) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                head.setRightIconRes(R.drawable.ic_svg_download);
                head.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] split = downloadUrl.split("/");
                        String pathStr = split[6];
                        // If split[8] contains no ".", lastIndexOf returns -1 and substring(-1)
                        // throws StringIndexOutOfBoundsException.
                        String suffix = split[8].substring(split[8].lastIndexOf("."));
                        // The local name uses the page title, not the URL's file name. In the
                        // example above, the file is ROOT_PATH + "src/dir/" + title + ".pdf", so
                        // two documents with the same title and suffix in one folder map to the
                        // same path.
                        String fileName = title + suffix;
                        File file = new File(Conts.ROOT_PATH + "src/" + pathStr + "/" + fileName);
                        // A task record alone does not count as done: the file at the computed
                        // path must also exist and be non-empty. If any of the three checks fails,
                        // the download event is posted again.
                        if (Aria.download(CommonWebActivity.this).taskExists(downloadUrl)&&file.exists()&&file.length()>0) {// 如果该下载连接的任务存在并且完成
                            SnackbarUtils.makeLong(getWindow().getDecorView(), "文件已下载")
                                    .action("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ActivityUtils.skipActivity(CommonWebActivity.this, LocalFileActivity.class);
                                        }
                                    })
                                    .show();
                        } else {
                            // This activity starts no download itself; it hands the URL and title
                            // to whichever EventBus subscriber handles DownloadSrcEvent.
                            EventBus.getDefault().post(new DownloadSrcEvent(downloadUrl, title));
                        }


                    }
                });
            }

        }

        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The error view is hidden only when no main-frame error has been recorded, so a
                // page that failed still shows the message once loading finishes.
                if (!isError) {
                    viewError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // This overload, which takes a WebResourceRequest, is only called on Android API 23
            // and later.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed sub-resources such as images or scripts are ignored, so only a failure of
                // the page itself shows the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                isError = true;
                tvMsg.setText("加载失败，请稍后重试");
                viewError.setVisibility(View.VISIBLE);
            }
        });

        // A long press on an image only logs its URL. Returning false leaves the event unconsumed,
        // so the WebView's default long-press handling still runs.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView webView = (WebView) view;
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    Log.e(TAG, "点击了图片：" + saveImgUrl);
                }
                return false;
            }
        });
        // Pinch zoom works through the built-in zoom support, while setDisplayZoomControls(false)
        // keeps the on-screen zoom buttons hidden.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true); //支持缩放
        webview.getSettings().setBuiltInZoomControls(true);// 启用内置缩放装置
        webview.getSettings().setDisplayZoomControls(false);// 不显示缩放按钮
    }


    @Override
    protected void onDestroy() {

        // The WebView is removed from its parent before it is stopped and destroyed. The try block
        // makes sure that an exception during teardown is only printed and never skips
        // super.onDestroy.
        try {
            if (webview != null) {
                ViewParent parent = webview.getParent();// 把webview从父类中移除
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webview);
                }
                webview.stopLoading();// 停止网络加载
                webview.getSettings().setJavaScriptEnabled(false);// 停止javascript解析
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();// 销毁webview
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
