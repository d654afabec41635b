/*
 * Ties the login screen's three MVP roles together. The model turns a phone and password into an
 * observable JSON result carrying a UserBean, the presenter's doLogin starts that request, and the
 * view receives the user through onLoginSuccess.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import rx.Observable;

public interface LoginContract {

    interface View extends BaseView {

        void onLoginSuccess(UserBean userBean);
    }

    interface Model extends BaseModel {

        Observable<JsonResult<UserBean>> doLogin(String phone, String pwd);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void doLogin(String phone, String pwd);
    }
}
