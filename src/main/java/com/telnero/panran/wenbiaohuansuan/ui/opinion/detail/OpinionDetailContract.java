/*
 * Declares the three MVP roles for a single feedback conversation: loading its messages, posting a
 * new message, and closing it. Presenter methods take the same arguments as the Model methods they
 * wrap. The Model answers each with an rx Observable of JsonResult, and the View receives only the
 * unwrapped payload through one callback per operation.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionMsgBean;

import java.util.List;

import rx.Observable;

public interface OpinionDetailContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取列表
         *
         * @param userId
         */
        public abstract void getList(int userId, int conversationId);

        /**
         * 保存反馈
         *
         * @param userId
         */
        public abstract void saveOpinion(int userId, String content, String type);

        /**
         * 关闭对话
         *
         * @param conversationId
         */
        public abstract void closeConversation(int conversationId);

    }

    interface Model extends BaseModel {
        Observable<JsonResult<List<NewOpinionMsgBean>>> getList(int userId, int conversationId);

        Observable<JsonResult<NewOpinionMsgBean>> saveOpinion(int userId, String content, String type);

        /**
         * Closing returns the conversation record rather than a message, so
         * View.onCloseConversation receives a NewOpinionConversationBean.
         */
        Observable<JsonResult<NewOpinionConversationBean>> closeConversation(int conversationId);
    }

    interface View extends BaseView {
        void onGetList(List<NewOpinionMsgBean> list);

        void onSaveOpinion(NewOpinionMsgBean bean);

        void onCloseConversation(NewOpinionConversationBean bean);
    }
}
