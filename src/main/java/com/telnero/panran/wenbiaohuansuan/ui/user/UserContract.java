/*
 * Defines the profile screen's three roles. The model returns observables of JsonResult-wrapped
 * users for a profile update and an avatar upload, the presenter exposes the same two actions, and
 * the view receives the resulting user from each.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import rx.Observable;

public interface UserContract {

  interface Model extends BaseModel {
    Observable<JsonResult<UserBean>> updateUser(UserBean user);
    Observable<JsonResult<UserBean>> uploadAvatar(String userId, String filePath);
  }

  interface  View extends BaseView {
    void onUpdateUser(UserBean user);
    void onUpdateAvatar(UserBean user);
  }

  abstract class Presenter extends BasePresenter<Model, View> {
    public abstract void updateUser(UserBean user);
    public abstract void uploadAvatar(String userId, String filePath);
  }
}
