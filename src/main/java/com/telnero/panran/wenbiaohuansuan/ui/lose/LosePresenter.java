/*
 * Runs the two reset requests under distinct request codes: 0 fetches a code and passes no
 * message, and 1 sets the password and passes a message. Each result goes to the matching view
 * callback.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

public class LosePresenter extends LoseContract.Presenter {
    @Override
    public void getCode(String phone) {
        doRequest(0, mModel.getCode(phone), null,
                result -> mView.onGetCode(result));
    }

    @Override
    public void setPwd(String phone, String pwd) {
        doRequest(1, mModel.setPwd(phone, pwd), "正在修改",
                result -> mView.onSetPwd(result));
    }
}
