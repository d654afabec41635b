/*
 * Connects the detail model to its view: each method passes the model's Observable to the
 * inherited doRequest with its own request code and a lambda that forwards the unwrapped payload
 * to the matching view callback.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

public class OpinionDetailPresenter extends OpinionDetailContract.Presenter {

    private static final int M_GET_LIST = 0;
    private static final int M_SAVE_OPINION = 1;
    private static final int M_CLOSE_CONVERSATION = 2;

    @Override
    public void getList(int userId, int conversationId) {
        doRequest(M_GET_LIST, mModel.getList(userId, conversationId), null, list -> mView.onGetList(list));
    }

    @Override
    public void saveOpinion(int userId, String content, String type) {
        // Only saving passes a progress message; the other two calls pass null.
        doRequest(M_SAVE_OPINION, mModel.saveOpinion(userId, content, type), "正在保存", bean -> mView.onSaveOpinion(bean));
    }

    @Override
    public void closeConversation(int conversationId) {
        doRequest(M_CLOSE_CONVERSATION, mModel.closeConversation(conversationId), null, bean -> mView.onCloseConversation(bean));
    }
}
