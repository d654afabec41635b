/*
 * Puts the phone and password into a fresh map for each call and hands it to the login method of
 * the ApiService obtained from the RetrofitUtils singleton, returning that Observable.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import java.util.HashMap;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<JsonResult<UserBean>> doLogin(String phone, String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        // These map keys are the parameter names passed to login, so renaming them changes the
        // request.
        params.put("phone", phone);
        params.put("password", pwd);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).login(params);
    }
}
