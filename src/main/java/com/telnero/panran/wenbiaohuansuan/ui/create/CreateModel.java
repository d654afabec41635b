/*
 * Builds the two registration requests through the shared Retrofit service. getCode passes a fixed
 * 0 along with the phone. doCreate sends phone and password in a map.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import java.util.HashMap;

import rx.Observable;

public class CreateModel implements CreateContract.Model {
    @Override
    public Observable<JsonResult<GetCodeBean>> getCode(String phone) {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getCode(0,phone);
    }

    @Override
    public Observable<JsonResult<UserBean>> doCreate(String phone, String pwd) {
        // The keys "phone" and "password" are the names the service receives, so renaming them
        // changes the request body.
        HashMap<String,Object>params=new HashMap<>();
        params.put("phone",phone);
        params.put("password",pwd);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).create(params);
    }

}
