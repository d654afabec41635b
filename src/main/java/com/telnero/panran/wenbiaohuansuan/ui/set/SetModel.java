/*
 * Gets ApiService from the shared RetrofitUtils instance and returns its getLastVersion
 * observable. It does not subscribe itself; SetPresenter passes the observable to doRequest.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;

import rx.Observable;

public class SetModel implements SetContract.Model {
    @Override
    public Observable<JsonResult<VersionBean>> getLastVersion() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getLastVersion();
    }
}
