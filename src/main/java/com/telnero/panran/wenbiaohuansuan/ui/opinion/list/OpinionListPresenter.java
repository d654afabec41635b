/*
 * Forwards each list-screen operation to the model through the inherited doRequest, tagging it
 * with its own request code and passing the payload on to the view. Neither call passes a progress
 * message.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

public class OpinionListPresenter extends OpinionListContract.Presenter {

    private static final int M_GET_LIST = 0;
    private static final int M_CREATE_CONVERSATION = 1;

    @Override
    public void getList(int userId) {
        doRequest(M_GET_LIST, mModel.getList(userId), null, list -> mView.onGetList(list));
    }

    @Override
    public void createConversation(int userId) {
        doRequest(M_CREATE_CONVERSATION, mModel.createConversation(userId), null, bean -> mView.onCreateConversation(bean));
    }
}
