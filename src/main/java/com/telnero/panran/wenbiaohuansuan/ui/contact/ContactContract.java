/*
 * Defines the three MVP roles for the contact screen. The model returns an Observable of the
 * server's JsonResult wrapping the contact list, the presenter exposes one search method, and the
 * view receives the resulting list.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;

import java.util.List;

import rx.Observable;

public interface ContactContract {

    interface Model extends BaseModel {
        Observable<JsonResult<List<ContactBean>>> getContactList(String cityid);
    }

    interface View extends BaseView {
        void onGetContactList(List<ContactBean> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getContactList(String cityid);
    }
}
