/*
 * Shows one feedback conversation as a chat list and lets the user send text or an image. Messages
 * load through the presenter when a pull-down refresh starts. Images come from the camera (request
 * 801) or the Matisse picker (802), and both go through UCrop. Only a finished crop sends
 * anything: the cropped file's local path is sent with type "image". Permission checks go through
 * OpinionDetailActivityPermissionsDispatcher, which calls startCamera or selectPhoto once access
 * is held. The camera and crop files share one temporary folder, and onDestroy deletes it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.StringUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.ControlImageView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionMsgBean;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The dispatcher calls startCamera and selectPhoto directly, so those methods must not be made
 * private.
 */
@RuntimePermissions
public class OpinionDetailActivity extends BaseMVPActivity<OpinionDetailPresenter, OpinionDetailModel> implements OpinionDetailContract.View, OnRefreshListener {
    private static final String TAG = OpinionDetailActivity.class.getSimpleName();

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.view_more)
    View viewMore;
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.view_input)
    View viewInput;

    /**
     * This is the single backing list handed to the adapter. onGetList replaces its contents and
     * onSaveOpinion appends to it, and both then pass this same instance to setNewData.
     */
    private List<NewOpinionMsgBean> list = new ArrayList<>();
    private OpinionDetailAdapter adapter;
    /**
     * Mirrors whether viewMore is visible. Only the iv_more click changes it, and the flag and the
     * visibility must change together.
     */
    private boolean moreViewIsOpen = false;
    //相机照片保存的文件夹
    private String imageFolder;
    //临时相机照片名称
    private String imageName = "opinion.jpg";
    /**
     * The UCrop output gets its own name, separate from imageName. getSaveFile deletes an existing
     * file of the given name, so sharing imageName would delete the camera photo before it could
     * be cropped.
     */
    private String cropName = "crop.jpg";
    /**
     * Read from the "opinion" extra. onCreate finishes early when it is absent, so the remaining
     * methods use it without a null check.
     */
    private NewOpinionConversationBean conversationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_opinion_detail);
        ButterKnife.bind(this);

        // A missing extra gives null, which is handled below; an extra of another type would throw
        // ClassCastException here.
        conversationBean = (NewOpinionConversationBean) getIntent().getSerializableExtra("opinion");
        if (conversationBean == null) {
            UIUtils.showShort("会话错误");
            finish();
            return;
        }

        // All temporary images are written under this folder.
        imageFolder = Conts.ROOT_PATH + "temp/opinion/";

        adapter = new OpinionDetailAdapter(R.layout.item_opinion_msg, list);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(swipeTarget);
        //关闭上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(false);
        //设置下拉刷新
        swipeToLoadLayout.setRefreshEnabled(true);
        //设置下拉监听
        swipeToLoadLayout.setOnRefreshListener(this);
        //直接下拉刷新一次
        swipeToLoadLayout.setRefreshing(true);

        // Tapping an image in the list opens the full-screen viewer with the URL the adapter
        // built.
        adapter.setOnImageClickListener(new OpinionDetailAdapter.OnImageClickListener() {
            @Override
            public void clickImage(String path) {
                showImagePopWindow(path);
            }
        });

        // With status 0 the input area is hidden and no close action is added. Any other status
        // shows the input and a header button that asks for confirmation before calling
        // closeConversation.
        if (conversationBean.getStatus() == 0) {
            viewInput.setVisibility(View.GONE);
        } else {
            viewInput.setVisibility(View.VISIBLE);
            head.setRightText("关闭");
            head.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showDefaultDialog(OpinionDetailActivity.this, "关闭会话", "是否结束本反馈？", "结束", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.closeConversation(conversationBean.getId());
                        }
                    }, "取消", null, true, false);
                }
            });
        }
    }

    /**
     * 全屏显示图片，可放大缩小
     *
     * @param path
     */
    private void showImagePopWindow(String path) {
        // Glide loads asynchronously, so the window appears first and the picture is filled in
        // when onResourceReady fires.
        View view = View.inflate(this, R.layout.window_show_image, null);
        ControlImageView imageView = view.findViewById(R.id.image_view);

        Glide.with(this).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageDrawable(new BitmapDrawable(resource));
                imageView.setupView();
            }
        });

        // The final true makes the window focusable, so it takes key and touch input while shown.
        PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow的背景
        window.setBackgroundDrawable(new ColorDrawable());
        window.setTouchable(true); // 设置popupwindow可点击
        window.showAsDropDown(getWindow().getDecorView()); // 设置popupwindow显示的位置
    }


    @OnClick({R.id.bt_send, R.id.iv_more, R.id.view_img, R.id.view_camera, R.id.view_video, R.id.view_file, R.id.view_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                sendTxt();
                break;
            case R.id.iv_more:
                // Opens or closes the attachment panel that holds the image and camera entries.
                if (moreViewIsOpen) {
                    moreViewIsOpen = false;
                    viewMore.setVisibility(View.GONE);
                } else {
                    moreViewIsOpen = true;
                    viewMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_img:
                // If permission is already held, the picker opens at once. Otherwise the
                // permission is requested, and the picker opens from onRequestPermissionsResult
                // after it is granted.
                OpinionDetailActivityPermissionsDispatcher.selectPhotoWithCheck(this);
                break;
            case R.id.view_camera:
                OpinionDetailActivityPermissionsDispatcher.startCameraWithCheck(this);
                break;
            case R.id.view_video:
                break;
            case R.id.view_file:
                break;
            case R.id.view_link:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, granting a permission would never continue into startCamera or
        // selectPhoto.
        OpinionDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //调起系统相机拍照
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startCamera() {
        // getSaveFile first deletes any earlier opinion.jpg, so the existence check for result 801
        // only sees a file this capture wrote.
        File file = getSaveFile(imageName);
        DeviceUtils.startActionCapture(this, file, 801);
    }

    @NonNull
    private File getSaveFile(String fileName) {
        // Creates the folder if needed and removes a stale file of the same name. The returned
        // File may not exist yet, and the results of mkdirs and delete are ignored.
        File dir = new File(imageFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void selectPhoto() {
        // maxSelectable(1) means onActivityResult only ever reads index 0 of the result list.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择 mime 的类型
                .countable(true) //是否显示编号
                .maxSelectable(1) // 图片选择的最多数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)) //网格预览图大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //屏幕方向
                .thumbnailScale(0.85f) // 缩略图的比例
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .forResult(802); // 设置作为标记的请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera (801) and picker (802) results only lead to cropImage. The text is sent only when
        // UCrop.REQUEST_CROP succeeds.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //获取剪裁成功后得到的图片地址
            final Uri resultUri = UCrop.getOutput(data);
            Log.e(TAG, "图片裁剪成功  " + resultUri.toString());

            // The destination given to UCrop was a file Uri, so getPath yields the local path of
            // crop.jpg inside imageFolder.
            String path = resultUri.getPath();
            mPresenter.saveOpinion(conversationBean.getId(), path, "image");
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            cropError.printStackTrace();
            Log.e("UCrop", "图片裁剪出错" + cropError.getMessage());
            UIUtils.showShort("裁剪失败");
        } else if (resultCode == RESULT_OK && requestCode == 801) {  //拍照
            // The file is rebuilt from the same folder and name that startCamera used. If the
            // camera wrote nothing, nothing happens.
            File file = new File(imageFolder, imageName);
            if (file != null && file.exists()) {
                Uri pictureUri = Uri.fromFile(file);
                cropImage(pictureUri);
            }
        } else if (resultCode == RESULT_OK && requestCode == 802) {
            //获取照片路径
            List<Uri> obtainResult = Matisse.obtainResult(data);
            Uri uri = obtainResult.get(0);
            Log.d(TAG, "pictureUri: " + uri);
            cropImage(uri);
        }
    }

    private void cropImage(Uri uri) {
        // The source may be the camera file or a picker Uri. The output always goes to crop.jpg in
        // imageFolder, which getSaveFile clears first.
        UCrop.of(uri, Uri.fromFile(getSaveFile(cropName)))
                .start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出后删除本地临时文件
        try {
            // Removes opinion.jpg, crop.jpg and the folder itself. Any exception is only printed,
            // so closing the screen never fails here.
            FileUtils.deleteDirWihtFile(new File(imageFolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendTxt() {
        // Empty input sends nothing. The field is cleared in onSaveOpinion, not here.
        String str = StringUtils.getTextViewString(etInput);
        if (!TextUtils.isEmpty(str)) {
            mPresenter.saveOpinion(conversationBean.getId(), str, "txt");
        }
    }

    @Override
    public void onGetList(List<NewOpinionMsgBean> list) {
        // The contents are copied into the shared list rather than keeping the argument, so the
        // adapter stays on one instance. The view then scrolls to the last (newest) message when
        // there is one.
        this.list.clear();
        this.list.addAll(list);
        adapter.setNewData(this.list);

        if (!this.list.isEmpty()) {
            swipeTarget.scrollToPosition(this.list.size() - 1);
        }
    }

    @Override
    public void onSaveOpinion(NewOpinionMsgBean msg) {
        // The saved message is appended, so it appears at the bottom without reloading the
        // conversation.
        this.list.add(msg);
        adapter.setNewData(this.list);
        if (!this.list.isEmpty()) {
            swipeTarget.scrollToPosition(this.list.size() - 1);
        }
        etInput.setText("");
    }

    @Override
    public void onCloseConversation(NewOpinionConversationBean bean) {
        viewInput.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart(int requestType, String msg) {
        // Only request type 1 shows the loading dialog; other types show nothing when they start.
        if (requestType == 1) {
            showLoading(msg);
        }
    }

    @Override
    public void onRequestEnd(int requestType) {
        // Every request end clears the dialog and both swipe indicators, whichever one was active.
        hideLoading();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRequestError(int requestType, String msg) {

    }

    @Override
    public void onRefresh() {
        // Reloads the whole conversation for the current user whenever a refresh starts.
        mPresenter.getList(Conts.getUserId(), conversationBean.getId());
    }

    @Override
    public void onLogout(int requestType, String msg) {

    }

}
