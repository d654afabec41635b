/*
 * Runs the model's keyword request under request code 0 and hands the resulting list to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

public class DocListPresenter extends DocListContract.Presenter {


    @Override
    public void getDocList(String keywd) {
        doRequest(0, mModel.getDocList(keywd), "正在刷新列表", (docBeans) -> {
            mView.onGetDocList(docBeans);
        });

    }
}
