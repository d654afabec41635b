/*
 * Builds the request Observable by passing the keyword, unchanged, to ApiService.getDocList on the
 * shared Retrofit instance.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.DocBean;

import java.util.List;

import rx.Observable;

public class DocListModel implements DocListContract.Model {


    @Override
    public Observable<JsonResult<List<DocBean>>> getDocList(String keywd) {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getDocList(keywd);
    }
}
