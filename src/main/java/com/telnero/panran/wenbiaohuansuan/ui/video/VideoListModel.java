/*
 * Gets the video list by calling the ApiService from the RetrofitUtils singleton and returning its
 * Observable with no further work.
 */
package com.telnero.panran.wenbiaohuansuan.ui.video;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.VideoBean;

import java.util.ArrayList;

import rx.Observable;

public class VideoListModel implements VideoListContract.Model {
    @Override
    public Observable<JsonResult<ArrayList<VideoBean>>> getVideoList() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getVideoList();
    }
}
