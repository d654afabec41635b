/*
 * Declares the MVP pieces for the version check. The model returns an observable of a JsonResult
 * wrapping a VersionBean. The view receives the bean in onGetVersion, and the presenter links the
 * two through getLastVersion.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;

import rx.Observable;

public interface SetContract {
    interface Model extends BaseModel {
        Observable<JsonResult<VersionBean>> getLastVersion();
    }

    interface View extends BaseView {
        void onGetVersion(VersionBean versionBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getLastVersion();
    }
}
