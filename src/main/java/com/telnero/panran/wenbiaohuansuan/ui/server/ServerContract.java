/*
 * Ties the service screen's three MVP roles together: the model returns an Observable of the FAQ
 * list wrapped in JsonResult, the presenter exposes one getFAQList action, and the view receives
 * the unwrapped list in onGetFAQList.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;

import java.util.List;

import rx.Observable;

public interface ServerContract {

    interface Model extends BaseModel {
        Observable<JsonResult<List<FAQBean>>> getFAQList();
    }

    interface View extends BaseView {
        void onGetFAQList(List<FAQBean> list);
    }

    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void getFAQList();
    }

}
