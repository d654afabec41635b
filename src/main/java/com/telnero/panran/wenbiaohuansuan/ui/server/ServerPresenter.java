/*
 * Requests the FAQ list through the model and hands the resulting list to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

public class ServerPresenter extends ServerContract.Presenter {

    @Override
    public void getFAQList() {
        doRequest(0,mModel.getFAQList(),"正在获取列表", list -> mView.onGetFAQList(list));
    }
}
