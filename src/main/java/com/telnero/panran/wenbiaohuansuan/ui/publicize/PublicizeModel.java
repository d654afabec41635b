/*
 * Gets the publicity list by calling getPublicizeList on the ApiService taken from the
 * RetrofitUtils singleton. It returns the Observable without subscribing to it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;

import java.util.List;

import rx.Observable;

/**
 * 规程规范宣贯
 */

public class PublicizeModel implements PublicizeContract.Model {
    @Override
    public Observable<JsonResult<List<PublicizeBean>>> getPublicizeList() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getPublicizeList();
    }
}
