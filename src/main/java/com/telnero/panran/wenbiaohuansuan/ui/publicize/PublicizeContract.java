/*
 * Declares the view, model and presenter roles of the publicity screen. The model yields the
 * document list as an Observable of JsonResult, the presenter runs the request, and the view
 * receives the list.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;

import java.util.List;

import rx.Observable;

/**
 * 规程规范宣贯
 */

public interface PublicizeContract {
    interface View extends BaseView {
        /**
         * PublicizeActivity copies this list with addAll, so a non-null list is expected here.
         */
        void onGetPublicizeList(List<PublicizeBean> list);
    }

    interface Model extends BaseModel {
        Observable<JsonResult<List<PublicizeBean>>> getPublicizeList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getPublicizeList();
    }
}
