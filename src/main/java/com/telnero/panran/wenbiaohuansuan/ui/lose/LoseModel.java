/*
 * Builds the two reset requests through the shared Retrofit ApiService and returns each as an
 * observable for the presenter to run. getCode passes the phone straight to the service, and
 * setPwd packs the phone and password into a parameter map.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import java.util.HashMap;

import rx.Observable;

public class LoseModel implements LoseContract.Model {

    @Override
    public Observable<JsonResult<GetCodeBean>> getCode(String phone) {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getCode(1,phone);
    }

    @Override
    public Observable<JsonResult<UserBean>> setPwd(String phone, String pwd) {
        // The keys "phone" and "password" are the field names sent to the service, so renaming
        // them changes the request body.
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("password",pwd);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).setPwd(params);
    }
}
