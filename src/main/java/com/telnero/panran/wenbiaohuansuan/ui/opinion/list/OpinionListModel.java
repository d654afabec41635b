/*
 * Builds the list screen's requests through the shared RetrofitUtils instance. Both calls send a
 * map holding only the user id and differ only in which ApiService endpoint receives it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class OpinionListModel implements OpinionListContract.Model {


    @Override
    public Observable<JsonResult<List<NewOpinionConversationBean>>> getList(int userId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        // The list is requested without paging parameters, which matches the activity's disabled
        // load-more.
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getOpinionList(paramMap);
    }

    @Override
    public Observable<JsonResult<NewOpinionConversationBean>> createConversation(int userId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).createConversation(paramMap);
    }
}
