/*
 * Sends the phone and password through the model as request 0 with a loading message, and passes
 * the resulting UserBean to the view's onLoginSuccess.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void doLogin(String phone, String pwd) {
        doRequest(0, mModel.doLogin(phone, pwd), "正在登录",
                result -> mView.onLoginSuccess(result));
    }
}
