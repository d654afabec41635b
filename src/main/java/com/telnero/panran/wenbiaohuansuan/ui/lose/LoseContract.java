/*
 * Contract for the password-reset flow, used by both the code-sending screen and the new-password
 * screen. The model exposes two observable requests: one asks for a code for a phone, and one sets
 * a new password for a phone. The presenter starts each request, and the view receives either a
 * GetCodeBean through onGetCode or the updated UserBean through onSetPwd.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import rx.Observable;

public interface LoseContract {

    interface View extends BaseView {

        void onGetCode(GetCodeBean bean);

        void onSetPwd(UserBean bean);
    }

    interface Model extends BaseModel {

        Observable<JsonResult<GetCodeBean>> getCode(String phone);

        Observable<JsonResult<UserBean>> setPwd(String phone, String pwd);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCode(String phone);

        public abstract void setPwd(String phone, String pwd);
    }
}
