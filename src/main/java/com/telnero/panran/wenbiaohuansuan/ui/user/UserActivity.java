/*
 * Shows the signed-in user's profile and lets them edit it, change their avatar or log out. The
 * fields start read-only. The header's right action unlocks them and swaps the logout button for
 * save. Save copies the trimmed text onto the current user object and sends it through the
 * presenter, whose success callback locks the form again. An avatar change is a chain of activity
 * results (permission check, camera shot or gallery pick, square crop, upload), and the upload
 * callback stores the returned user and reloads the image.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnero.panran.panranlibrary.entity.ProvinceEntity;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.CityUtils;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.itheima.wheelpicker.WheelPicker;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserActivity extends BaseMVPActivity<UserPresenter, UserModel>
    implements UserContract.View {

  private static final String TAG = UserActivity.class.getSimpleName();

  @BindView(R.id.head)
  CommonHeadView head;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_company)
  EditText etCompany;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.et_qq)
  EditText etQq;
  @BindView(R.id.et_wechat)
  EditText etWechat;
  @BindView(R.id.et_mail)
  EditText etMail;
  @BindView(R.id.bt_logout)
  Button btLogout;
  @BindView(R.id.bt_save)
  Button btSave;
  @BindView(R.id.tv_area)
  TextView tvArea;
  private AlertDialog logoutDialog;
  private BottomSheetDialog cityDialog;
  private WheelPicker provincePicker;
  private WheelPicker cityPicker;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;

  /**
   * Holds the camera photo and the crop output. It is set in onCreate from Conts.ROOT_PATH, so it
   * is null before then, and onDestroy deletes the whole folder.
   */
  private String photoFolder;
  /**
   * The camera writes to this name, and onActivityResult looks for the same name under photoFolder
   * when the capture returns.
   */
  private String photoName = "avatar.jpg";
  /**
   * UCrop writes the cropped square under this name, and that file's path is what gets uploaded.
   */
  private String cropName = "crop.jpg";

  private BottomSheetDialog selectTypeSheetDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThemeUtils.setTheme(this);
    setContentView(R.layout.activity_user);
    // Binding must follow setContentView, since it looks the annotated views up in the inflated
    // layout.
    ButterKnife.bind(this);
    photoFolder = Conts.ROOT_PATH + "temp/avatar/";
    unEditable();
    initInfo();
    head.setRightClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editable();
      }
    });
  }

  /**
   * Loads the avatar from URL_FILE_USER_AVATAR + user id + "/" + avatar file name and falls back
   * to the default drawable if the load fails.
   */
  private void initInfo() {
    etName.setText(Conts.getCurrentUser().getName());
    etCompany.setText(Conts.getCurrentUser().getCompany());
    tvPhone.setText(Conts.getCurrentUser().getPhone());
    etQq.setText(Conts.getCurrentUser().getQq());
    etWechat.setText(Conts.getCurrentUser().getWechat());
    etMail.setText(Conts.getCurrentUser().getMail());
    tvArea.setText(Conts.getCurrentUser().getArea());

    Glide.with(this)
        .load(
            Conts.URL_FILE_USER_AVATAR
                + Conts.getCurrentUser().getId()
                + "/"
                + Conts.getCurrentUser().getAvatar())
        .error(R.drawable.ic_avatar_default)
        .into(ivAvatar);
  }

  /**
   * Read-only mode disables the text fields, makes the area text unclickable, shows logout and
   * hides save; editable() sets each of these the opposite way.
   */
  private void unEditable() {
    etName.setEnabled(false);
    etCompany.setEnabled(false);
    etQq.setEnabled(false);
    etWechat.setEnabled(false);
    etMail.setEnabled(false);
    tvArea.setClickable(false);
    btLogout.setVisibility(View.VISIBLE);
    btSave.setVisibility(View.GONE);
  }

  private void editable() {
    etName.setEnabled(true);
    etCompany.setEnabled(true);
    etQq.setEnabled(true);
    etWechat.setEnabled(true);
    etMail.setEnabled(true);
    tvArea.setClickable(true);
    btLogout.setVisibility(View.GONE);
    btSave.setVisibility(View.VISIBLE);
  }

  /**
   * The avatar goes through the permissions dispatcher rather than calling showPhotoType directly,
   * so the camera and storage permissions are checked first.
   */
  @OnClick({R.id.tv_area, R.id.bt_logout, R.id.bt_save, R.id.iv_avatar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_logout:
        showLogoutDialog();
        break;
      case R.id.bt_save:
        savaUser();
        break;
      case R.id.tv_area:
        showCitySelector();
        break;
      case R.id.iv_avatar:
        UserActivityPermissionsDispatcher.showPhotoTypeWithCheck(this);
        break;
    }
  }

  /**
   * The dialog is built on the first call and kept, and later calls only show the stored instance
   * again.
   */
  private void showLogoutDialog() {
    if (logoutDialog == null) {
      logoutDialog =
          DialogUtils.showDefaultDialog(
              this,
              "退出登录",
              "是否退出登录？",
              "取消",
              null,
              "退出",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Confirming clears the in-memory user and the stored phone and password keys,
                  // then opens LoginActivity and finishes this screen.
                  Conts.setCurrentUser(null);
                  SharedPreferencesUtils.removeKey(LoginActivity.LOGON_PHONE);
                  SharedPreferencesUtils.removeKey(LoginActivity.LOGON_PWD);
                  dialog.dismiss();
                  //切换回登录界面
                  startActivity(new Intent(UserActivity.this, LoginActivity.class));
                  finish();
                }
              },
              true,
              true);
    } else {
      logoutDialog.show();
    }
  }

  /**
   * Writes the trimmed values straight onto the object returned by Conts.getCurrentUser() and
   * sends that same object to the presenter. The form stays editable until onUpdateUser runs, and
   * the phone number is not read back from the form.
   */
  private void savaUser() {
    String name = etName.getText().toString().trim();
    String company = etCompany.getText().toString().trim();
    String qq = etQq.getText().toString().trim();
    String wechat = etWechat.getText().toString().trim();
    String mail = etMail.getText().toString().trim();
    String area = tvArea.getText().toString().trim();

    UserBean user = Conts.getCurrentUser();
    user.setName(name);
    user.setCompany(company);
    user.setQq(qq);
    user.setWechat(wechat);
    user.setMail(mail);
    user.setArea(area);

    mPresenter.updateUser(user);
  }

  /** 选择城市 */
  private void showCitySelector() {
    // Any exception while building or syncing the pickers is printed, and the dialog is then not
    // shown.
    try {
      // The sheet and both wheels are built once, and the province listener keeps the provinceList
      // from this first build.
      if (cityDialog == null) {
        View view = View.inflate(this, R.layout.view_select_area, null);
        provincePicker = (WheelPicker) view.findViewById(R.id.province_picker);
        cityPicker = (WheelPicker) view.findViewById(R.id.city_picker);

        final List<ProvinceEntity> provinceList = CityUtils.getProvinceList();
        // 显示省份
        provincePicker.setData(CityUtils.getProvinceNameList());
        // 显示第一个省份下的城市
        cityPicker.setData(CityUtils.getCityNameList(provinceList.get(0)));

        provincePicker.setOnItemSelectedListener(
            new WheelPicker.OnItemSelectedListener() {
              @Override
              public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Choosing a province swaps the city wheel's data and resets it to the first city,
                // so an index left over from another province's list is not reused.
                cityPicker.setData(CityUtils.getCityNameList(provinceList.get(position)));
                cityPicker.setSelectedItemPosition(0);
              }
            });

        view.findViewById(R.id.cancel)
            .setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    cityDialog.dismiss();
                  }
                });
        view.findViewById(R.id.ok)
            .setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    try {
                      ProvinceEntity province =
                          provinceList.get(provincePicker.getCurrentItemPosition());
                      ProvinceEntity.CityEntity city =
                          province.getCitylist().get(cityPicker.getCurrentItemPosition());

                      // The area text is the province name, a space, then the city name: province
                      // "A" with city "B" shows "A B". This is the text handed to getSelectIndex
                      // when the dialog reopens.
                      String area = province.getProvince() + " " + city.getCity();
                      Log.e(TAG, "选择了城市：" + area);

                      tvArea.setText(area);
                      cityDialog.dismiss();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                });

        cityDialog = new BottomSheetDialog(this);
        // The sheet closes only through its cancel and ok buttons, not with back or an outside
        // tap.
        cityDialog.setCancelable(false);
        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setContentView(view);
      }
      // 根据当前区域设置选中
      int[] selectIndex = CityUtils.getSelectIndex(tvArea.getText().toString());
      provincePicker.setSelectedItemPosition(selectIndex[0]);
      cityPicker.setData(CityUtils.getCityNameList(CityUtils.getProvinceList().get(selectIndex[0])));
      cityPicker.setSelectedItemPosition(selectIndex[1]);
      cityDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onUpdateUser(UserBean user) {
    UIUtils.showShort("更新成功");
    unEditable();
  }

  @Override
  public void onUpdateAvatar(UserBean user) {
    UIUtils.showShort("上传成功");
    Conts.setCurrentUser(user);
    Glide.with(this)
        .load(
            Conts.URL_FILE_USER_AVATAR
                + Conts.getCurrentUser().getId()
                + "/"
                + Conts.getCurrentUser().getAvatar())
        .error(R.drawable.ic_avatar_default)
        .into(ivAvatar);
  }

  @Override
  public void onRequestStart(int requestCode, String message) {}

  @Override
  public void onRequestEnd(int requestCode) {}

  @Override
  public void onRequestError(int requestCode, String message) {}

  @Override
  public void onLogout(int type, String message) {}

  /**
   * Hands the result to the dispatcher, which opens showPhotoType only when all the requested
   * permissions were granted.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    UserActivityPermissionsDispatcher.onRequestPermissionsResult(
        this, requestCode, grantResults);
  }

  @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void showPhotoType() {

    if (selectTypeSheetDialog == null) {
      View view = View.inflate(this, R.layout.view_select_image, null);
      // getSaveFile removes any earlier avatar.jpg, so the file onActivityResult later finds under
      // photoFolder is the one the camera just wrote.
      view.findViewById(R.id.tv_photo)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // 801: 拍照请求码
                  DeviceUtils.startActionCapture(
                      UserActivity.this, getSaveFile(photoName), 801);
                  selectTypeSheetDialog.dismiss();
                }
              });
      view.findViewById(R.id.tv_select)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  selectPhoto();
                  selectTypeSheetDialog.dismiss();
                }
              });

      selectTypeSheetDialog = new BottomSheetDialog(this);
      selectTypeSheetDialog.setCancelable(true);
      selectTypeSheetDialog.setCanceledOnTouchOutside(false);
      selectTypeSheetDialog.setContentView(view);
    }
    selectTypeSheetDialog.show();
  }

  /**
   * 获取照片保存路径
   */
  private File getSaveFile(String name) {
    // Creates photoFolder if needed and deletes any file already under this name, returning a path
    // with no file at it yet.
    File outDir = new File(photoFolder);
    if (!outDir.exists()) {
      outDir.mkdirs();
    }
    File outFile = new File(outDir, name);
    if (outFile.exists()) {
      outFile.delete();
    }
    return outFile;
  }

  private void selectPhoto() {
    // 802: 相册选择请求码
    Matisse.from(UserActivity.this)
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
    // Results are matched in this order: a finished crop uploads its output for the current user's
    // id, a crop error shows a toast, a camera result crops the file under photoFolder, and a
    // gallery result crops the picked Uri. Anything else is ignored.
    if ((resultCode == RESULT_OK) && (requestCode == UCrop.REQUEST_CROP)) {
      final Uri resultUri = UCrop.getOutput(data);
      Log.e(TAG, "图片裁剪成功  " + resultUri.toString());

      // getPath() yields a file path because cropImage gives UCrop a file Uri as its destination,
      // and the model opens that path as a File.
      mPresenter.uploadAvatar(Conts.getCurrentUser().getId(), resultUri.getPath());

    } else if (resultCode == UCrop.RESULT_ERROR) {
      final Throwable cropError = UCrop.getError(data);
      cropError.printStackTrace();
      Log.e("UCrop", "图片裁剪出错" + cropError.getMessage());
      UIUtils.showShort("裁剪失败");
    } else if ((resultCode == RESULT_OK) && (requestCode == 801)) {
      File file = new File(photoFolder, photoName);
      if (file.exists() && file.exists()) {
        Uri imageUri = Uri.fromFile(file);
        cropImage(imageUri);
      }
    } else if ((resultCode == RESULT_OK) && (requestCode == 802)) {
      // Only the first entry is read, since selectPhoto allows one pick.
      Uri imageUri = Matisse.obtainResult(data).get(0);
      Log.d(TAG, "pictureUri: " + imageUri);

      cropImage(imageUri);
    }
  }

  /**
   * 裁剪图片
   *
   * @param uri 要裁剪的图片地址
   */
  private void cropImage(Uri uri) {

    // Crops to a 1:1 square of at most 300 by 300 pixels, written to photoFolder/crop.jpg. UCrop
    // answers through onActivityResult with REQUEST_CROP.
    UCrop.of(uri, Uri.fromFile(getSaveFile(cropName)))
        .withAspectRatio(1, 1)
        .withMaxResultSize(300, 300)
        .start(UserActivity.this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Removes the temporary camera and crop files. A failure is only printed, so destruction
      // still completes.
      FileUtils.deleteDirWihtFile(new File(photoFolder));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
