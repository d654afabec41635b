/*
 * Runs each contract action through the base doRequest, passing request code 0 for a profile
 * update and 1 for an avatar upload, a progress message, and a lambda that hands the returned user
 * to the matching view callback.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

public class UserPresenter extends UserContract.Presenter {
  @Override
  public void updateUser(UserBean user) {
    doRequest(0,
        mModel.updateUser(user),
        "正在提交",
        bean -> mView.onUpdateUser(bean));
  }

  @Override
  public void uploadAvatar(String userId, String filePath) {
    doRequest(1,
        mModel.uploadAvatar(userId,filePath),
        "正在上传头像",
        bean -> mView.onUpdateAvatar(bean));
  }
}
