/*
 * Forwards each main-screen data request to the model through doRequest and hands the result to
 * the matching view callback. Each call carries its own request type, 0 to 5 in the order below,
 * alongside the model's call and a lambda that passes the result straight to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import com.telnero.panran.wenbiaohuansuan.bean.ErrorLogBean;
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void uploadErrorLog(ErrorLogBean bean, String str) {}

    @Override
    public void getBannerList() {
        // Request type 0 belongs to the banner list. Each method here uses a different number, so
        // keep them distinct when adding a request.
        doRequest(0, mModel.getBannerList(), null,
            datas -> mView.onGetBannerList(datas)
        );
    }

    @Override
    public void getLastVersion() {
        doRequest(1, mModel.getLastVersion(), null,
            bean -> mView.onGetVersion(bean)
        );
    }

    @Override
    public void getKnowledgeList() {
        doRequest(2, mModel.getKnowledgeList(), null,
            bean -> mView.onGetKnowledgeList(bean)
        );
    }

    @Override
    public void getPublicizeList() {
        doRequest(3, mModel.getPublicizeList(), null,
            datas -> mView.onGetPublicizeList(datas)
        );
    }

    @Override
    public void getFAQList() {
        doRequest(4, mModel.getFAQList(), null,
            datas -> mView.onGetFAQList(datas)
        );
    }

    @Override
    public void uploadInfo(LoginRecordBean bean) {
        // The bean is passed to the model unchanged, and the view receives the string result as it
        // arrives.
        doRequest(5, mModel.uploadInfo(bean), null,
            s -> mView.onUploadInfo(s)
        );
    }

}
