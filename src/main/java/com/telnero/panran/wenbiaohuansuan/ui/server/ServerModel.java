/*
 * Fetches the FAQ list by calling getFAQList on the ApiService from the shared Retrofit helper,
 * returning the Observable without subscribing to it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;

import java.util.List;

import rx.Observable;

public class ServerModel implements ServerContract.Model {

    @Override
    public Observable<JsonResult<List<FAQBean>>> getFAQList() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getFAQList();
    }

}
