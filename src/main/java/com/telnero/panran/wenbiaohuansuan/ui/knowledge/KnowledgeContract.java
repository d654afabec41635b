/*
 * Declares the MVP contract for the knowledge list. The model returns an Observable of the
 * server's JsonResult-wrapped list, the view receives the plain list, and the presenter is typed
 * on both through BasePresenter.
 */
package com.telnero.panran.wenbiaohuansuan.ui.knowledge;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;

import java.util.List;

import rx.Observable;

public interface KnowledgeContract {
    interface Model extends BaseModel {
        Observable<JsonResult<List<KnowledgeBean>>> getKnowledgeList();
    }

    interface View extends BaseView {
        /**
         * Receives the unwrapped list on success; failures are reported through the BaseView
         * callbacks instead.
         */
        void onGetKnowledgeList(List<KnowledgeBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getKnowledgeList();
    }
}
