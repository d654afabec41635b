/*
 * Links the registration screen's parts. The presenter's getCode and doCreate call the model
 * methods of the same names, which return Rx observables of JsonResult. Results reach the view
 * through onGetCode and onCreateSuccess.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import rx.Observable;

public interface CreateContract {
    interface Model extends BaseModel{
        Observable<JsonResult<GetCodeBean>> getCode(String phone);
        Observable<JsonResult<UserBean>> doCreate(String phone, String pwd);

    }

    interface View extends BaseView{
        void onGetCode(GetCodeBean json);
        void onCreateSuccess(UserBean json);

    }

    /**
     * mModel and mView used by subclasses come from BasePresenter, typed by these two parameters.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getCode(String phone);
        public abstract  void doCreate(String phone,String pwd);
    }
}
