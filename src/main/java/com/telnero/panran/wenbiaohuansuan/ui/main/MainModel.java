/*
 * Implements the home-screen model by handing each call to the ApiService that the RetrofitUtils
 * singleton provides, and returning that Observable unchanged. Only uploadInfo does work of its
 * own: it flattens a LoginRecordBean into a string-valued form map before sending it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.BannerBean;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MainModel implements MainContract.Model {

    /**
     * Fetched from the singleton on every call rather than kept in a field.
     */
    private ApiService api() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class);
    }

    @Override
    public Observable<JsonResult<List<BannerBean>>> getBannerList() {
        return api().getBannerList();
    }

    @Override
    public Observable<JsonResult<VersionBean>> getLastVersion() {
        return api().getLastVersion();
    }

    @Override
    public Observable<JsonResult<List<KnowledgeBean>>> getKnowledgeList() {
        return api().getKnowledgeList();
    }

    @Override
    public Observable<JsonResult<List<PublicizeBean>>> getPublicizeList() {
        return api().getPublicizeList();
    }

    @Override
    public Observable<JsonResult<List<FAQBean>>> getFAQList() {
        return api().getFAQList();
    }

    @Override
    public Observable<JsonResult<LoginRecordBean>> uploadInfo(LoginRecordBean bean) {
        // 字段名即表单键；Gson 略去为 null 的字段
        HashMap<String, Object> params = new HashMap<>();
        // Each bean field becomes one entry holding its string form; for example, an int field 3
        // becomes "3". The loop calls getAsString on every value, so it expects the bean's fields
        // to be primitives or strings.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            params.put(e.getKey(), e.getValue().getAsString());
        }
        return api().info(params);
    }
}
