/*
 * Runs both requests through doRequest with request types 0 and 1 and forwards each result to the
 * view. Only type 1 carries a loading message, and CreateActivity shows loading for that type
 * alone.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

public class CreatePresenter extends CreateContract.Presenter {
    @Override
    public void getCode(String phone) {
        doRequest(0, mModel.getCode(phone), null, (GetCodeBean json) ->
                mView.onGetCode(json));
    }

    @Override
    public void doCreate(String phone, String pwd) {
        doRequest(1, mModel.doCreate(phone, pwd), "正在注册", (UserBean json) -> mView.onCreateSuccess(json));
    }
}
