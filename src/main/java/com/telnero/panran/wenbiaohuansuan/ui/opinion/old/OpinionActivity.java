/*
 * Collects a feedback message with an optional name, phone and image, and submits it through
 * OpinionPresenter. Tapping ivImg first passes the camera and storage permission check, then shows
 * a bottom sheet offering camera capture (request 801) or a one-image picker (request 802). Either
 * result is cropped with UCrop, and the cropped file's path is kept in filePath and sent with the
 * form. Capture and crop files share imageFolder, which onDestroy deletes.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.OpinionBean;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs with OpinionActivityPermissionsDispatcher, which calls showPhotoType only once both
 * permissions are held.
 */
@RuntimePermissions
public class OpinionActivity extends BaseMVPActivity<OpinionPresenter, OpinionModel> implements OpinionContract.View {

    private static final String TAG = "OpinionActivity";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Set in onCreate. Both getSaveFile and the 801 branch of onActivityResult build paths from
     * it, so they must agree on it.
     */
    private String imageFolder;
    private BottomSheetDialog selectTypeSheetDialog;
    /**
     * Fixed names mean each new capture or crop replaces the previous file, because getSaveFile
     * deletes any existing copy.
     */
    private String imageName = "opinion.jpg";
    private String cropName = "crop.jpg";
    /**
     * Path of the last successful crop. It stays null when no image was added, and OpinionModel
     * then sends no image part.
     */
    private String filePath;

    @Override
    public void onRequestStart(int what, String msg) {

    }

    @Override
    public void onRequestEnd(int what) {

    }

    @Override
    public void onRequestError(int what, String msg) {
        // Request errors only show a toast. Start and end callbacks do nothing here.
        UIUtils.showShort(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_opinion);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view and would not find them before inflation.
        ButterKnife.bind(this);
        imageFolder = Conts.ROOT_PATH + "temp/opinion/";


        // Only prefills the fields, so a logged-in user can still edit or clear them.
        if (Conts.isLogin()) {
            etName.setText(Conts.getCurrentUser().getName());
            etPhone.setText(Conts.getCurrentUser().getPhone());
        }

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Counts the untrimmed text: "  hi  " shows 6/200, while save measures the trimmed
                // "hi" as 2.
                tvCount.setText(content.length() + "/" + 200);
            }
        });

    }


    @OnClick(R.id.bt_save)
    public void save(View view) {
        // Name and phone are sent as typed, even when empty. Only the message is validated.
        String nickName = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String message = etMessage.getText().toString().trim();

        if (TextUtils.isEmpty(message)) {
            UIUtils.showShort("意见不能为空");
            return;
        }

        // Exactly 200 characters passes. 201 is rejected before any request is made.
        if (message.length() > 200) {
            UIUtils.showShort("请输入200字以内");
            return;
        }

        // filePath is null unless a crop has succeeded.
        mPresenter.saveOpinion(phone, nickName, message, filePath);

    }


    @Override
    public void onSaveSuccess(OpinionBean opinionBean) {
        UIUtils.showShort("发送成功");
        finish();
    }

    @Override
    public void onLogout(int what, String msg) {

    }


    @OnClick(R.id.iv_img)
    public void addImage() {
        // If the permissions are already held, the sheet opens at once. Otherwise the system
        // dialog is shown and onRequestPermissionsResult decides.
        OpinionActivityPermissionsDispatcher.showPhotoTypeWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, granting the permissions would not reopen the sheet.
        OpinionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoType() {

        // The sheet is built on the first tap and reused on later ones. Each option dismisses it
        // after starting its activity.
        if (selectTypeSheetDialog == null) {
            View view = View.inflate(this, R.layout.view_select_image, null);
            view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onActivityResult rebuilds the same imageFolder/imageName path for code 801,
                    // so the file name and request code here must stay in step with it.
                    DeviceUtils.startActionCapture(OpinionActivity.this, getSaveFile(imageName), 801);
                    selectTypeSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoto();
                    selectTypeSheetDialog.dismiss();
                }
            });

            selectTypeSheetDialog = new BottomSheetDialog(this);
            selectTypeSheetDialog.setCancelable(true);
            // The back button can cancel the sheet, but a touch outside it does not.
            selectTypeSheetDialog.setCanceledOnTouchOutside(false);
            selectTypeSheetDialog.setContentView(view);
        }

        selectTypeSheetDialog.show();
    }

    /**
     * Creates the folder if needed and deletes any file of that name. It returns the File without
     * creating it.
     */
    private File getSaveFile(String name) {
        File imagePath = new File(imageFolder);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        File file = new File(imagePath, name);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    private void selectPhoto() {
        // Images only, at most one, returned under request code 802.
        Matisse.from(OpinionActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(802);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop branch comes first. Captures and picks both lead to cropImage, whose result
        // arrives here as UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            Log.e(TAG, "图片裁剪成功  " + resultUri.toString());
            // For the file Uri given to UCrop, this is the path of crop.jpg inside imageFolder,
            // which the model uploads.
            filePath = resultUri.getPath();
            ivImg.setImageURI(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            cropError.printStackTrace();
            Log.e("UCrop", "图片裁剪出错" + cropError.getMessage());
            UIUtils.showShort("裁剪失败");
        } else if (resultCode == RESULT_OK && requestCode == 801) {
            // Crops only if the capture actually left a file at that path.
            File file = new File(imageFolder, imageName);
            if (file.exists() && file.exists()) {
                Uri uri = Uri.fromFile(file);
                cropImage(uri);
            }
        } else if (resultCode == RESULT_OK && requestCode == 802) {

            List<Uri> uriList = Matisse.obtainResult(data);
            // Only the first entry is read, since the picker allows one selection.
            Uri pictureUri = uriList.get(0);
            Log.d(TAG, "pictureUri: " + pictureUri);

            cropImage(pictureUri);

        }
    }

    private void cropImage(Uri pictureUri) {
        // The output goes to crop.jpg in imageFolder. Any earlier crop is deleted first, so
        // filePath always refers to the newest one.
        UCrop.of(pictureUri, Uri.fromFile(getSaveFile(cropName)))
                .start(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Deletes the capture and crop files together. Failures are only logged.
            FileUtils.deleteDirWihtFile(new File(imageFolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
