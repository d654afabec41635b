/*
 * Sends the list request through doRequest with request code 0 and a progress message, and passes
 * the resulting list to the view's onGetKnowledgeList.
 */
package com.telnero.panran.wenbiaohuansuan.ui.knowledge;

public class KnowledgePresenter extends KnowledgeContract.Presenter {
    @Override
    public void getKnowledgeList() {
        doRequest(0, mModel.getKnowledgeList(), "正在获取知识列表", list -> mView.onGetKnowledgeList(list));
    }
}
