/*
 * Groups the three roles of the document list. The Model returns an Observable of the server's
 * JSON result for a keyword, the View receives the unwrapped list, and the Presenter links the
 * two.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.DocBean;

import java.util.List;

import rx.Observable;

public interface DocListContract {
    interface Model extends BaseModel {
        Observable<JsonResult<List<DocBean>>> getDocList(String keywd);
    }

    interface View extends BaseView {
        void onGetDocList(List<DocBean> dataBeans);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getDocList(String keywd);
    }
}
