/*
 * Fetches the knowledge list by calling the ApiService endpoint through the shared Retrofit
 * instance. It returns the Observable without subscribing, so the request runs only when the
 * presenter subscribes to it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.knowledge;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;

import java.util.List;

import rx.Observable;

public class KnowledgeModel implements KnowledgeContract.Model {
    @Override
    public Observable<JsonResult<List<KnowledgeBean>>> getKnowledgeList() {
       return RetrofitUtils.getInstance().getApiService(ApiService.class).getKnowledgeList();
    }
}
