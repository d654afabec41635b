/*
 * Declares the video screen's MVP contract. The Model's request yields JsonResult of an ArrayList
 * of VideoBean, and the Presenter has the single trigger getVideoList. The View receives the
 * result through onGetVideoList, which accepts any List, so the model's ArrayList can be passed
 * straight through.
 */
package com.telnero.panran.wenbiaohuansuan.ui.video;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 视频演示接口
 */
public interface VideoListContract {
    interface View extends BaseView {
        void onGetVideoList(List<VideoBean> videoList);
    }

    interface Model extends BaseModel {
        Observable<JsonResult<ArrayList<VideoBean>>> getVideoList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVideoList();
    }
}
