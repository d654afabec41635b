/*
 * Declares the model, view and presenter roles for sending feedback. The presenter calls
 * Model.saveOpinion and reports success to View.onSaveSuccess.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.OpinionBean;

import rx.Observable;

public interface OpinionContract {

    interface Model extends BaseModel {
        /**
         * Returns a pending request. filePath may be null or empty when there is no image.
         */
        Observable<JsonResult<OpinionBean>> saveOpinion(String phone, String name, String message, String filePath);
    }

    interface View extends BaseView {
        void onSaveSuccess(OpinionBean opinionBean);
    }

    /**
     * Ties the presenter to Model and View through BasePresenter, which supplies mModel and mView.
     */
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void saveOpinion(String phone, String name, String message, String filePath);
    }
}
