/*
 * Turns the profile update and the avatar upload into ApiService calls on the shared Retrofit
 * instance, and returns the resulting observables to the presenter.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserModel implements UserContract.Model{

  @Override
  public Observable<JsonResult<UserBean>> updateUser(UserBean user) {
    // Profile fields are sent as a map keyed by their server names, with the id under userId; the
    // phone number is not included.
    HashMap<String, Object> params = new HashMap<>();
    params.put("userId", user.getId());
    params.put("name", user.getName());
    params.put("company", user.getCompany());
    params.put("qq", user.getQq());
    params.put("wechat", user.getWechat());
    params.put("mail", user.getMail());
    params.put("area", user.getArea());

    return RetrofitUtils
        .getInstance()
        .getApiService(ApiService.class)
        .updateUser(params);
  }

  @Override
  public Observable<JsonResult<UserBean>> uploadAvatar(String userId, String filePath) {
    // The avatar goes out as one multipart part named avatarFile, carrying the file's own name and
    // the media type FileUtils reports for it.
    File file = new File(filePath);
    //根据文件的后缀名，获得文件类型
    String fileType = FileUtils.getMimeType(file); //例如file是jpg类型  fileType=image/jpeg
    RequestBody requestBody = RequestBody.create(MediaType.parse(fileType),file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("avatarFile",file.getName(),requestBody);

    return RetrofitUtils
        .getInstance()
        .getApiService(ApiService.class)
        .uploadAvatar(userId,part);
  }
}
