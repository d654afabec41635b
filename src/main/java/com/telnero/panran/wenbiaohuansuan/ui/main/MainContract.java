/*
 * Defines the home screen's MVP contract in three parts. The Model returns each server call as an
 * RxJava Observable of JsonResult. The Presenter declares one trigger per call. The View has one
 * callback per result, and each callback takes the payload type without the JsonResult wrapper.
 * The Presenter is typed on both Model and View through BasePresenter, which is how a concrete
 * presenter reaches the model and reports back to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.BannerBean;
import com.telnero.panran.wenbiaohuansuan.bean.ErrorLogBean;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;

import java.util.List;

import rx.Observable;

/**
 * 首页接口
 */
public interface MainContract {
    interface View extends BaseView {
        void onGetBannerList(List<BannerBean> list);

        void onGetVersion(VersionBean bean);

        void onGetKnowledgeList(List<KnowledgeBean> list);

        void onGetPublicizeList(List<PublicizeBean> list);

        void onGetFAQList(List<FAQBean> list);

        void onUploadInfo(LoginRecordBean bean);

        void onUploadErrorLog(ErrorLogBean bean);
    }

    interface Model extends BaseModel {
        Observable<JsonResult<List<BannerBean>>> getBannerList();

        Observable<JsonResult<VersionBean>> getLastVersion();

        Observable<JsonResult<List<KnowledgeBean>>> getKnowledgeList();

        Observable<JsonResult<List<PublicizeBean>>> getPublicizeList();

        Observable<JsonResult<List<FAQBean>>> getFAQList();

        Observable<JsonResult<LoginRecordBean>> uploadInfo(LoginRecordBean bean);
    }

    /**
     * uploadErrorLog takes a String alongside the bean, and the View's onUploadErrorLog is its
     * callback; of the Model's calls, only uploadInfo takes an argument.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void uploadErrorLog(ErrorLogBean bean, String str);

        public abstract void getBannerList();

        public abstract void getLastVersion();

        public abstract void getKnowledgeList();

        public abstract void getPublicizeList();

        public abstract void getFAQList();

        public abstract void uploadInfo(LoginRecordBean bean);
    }
}
