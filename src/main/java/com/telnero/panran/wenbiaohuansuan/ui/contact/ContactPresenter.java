/*
 * Runs the model's search through the base doRequest with request type 0 and passes the list it
 * receives to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

public class ContactPresenter extends ContactContract.Presenter {
    @Override
    public void getContactList(String keyword) {
        doRequest(0, mModel.getContactList(keyword), null, data -> {
            mView.onGetContactList(data);
        });
    }
}
