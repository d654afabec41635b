/*
 * Declares the MVP roles for the conversation list screen: fetching all conversations for a user
 * and creating a new one. The Model returns rx Observables of JsonResult. The View gets the
 * unwrapped list or the single created conversation, which the activity then opens.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;

import java.util.List;

import rx.Observable;

public interface OpinionListContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取列表
         *
         * @param userId
         */
        public abstract void getList(int userId);

        /**
         * 创建会话
         *
         * @param userId
         */
        public abstract void createConversation(int userId);

    }

    interface Model extends BaseModel {
        Observable<JsonResult<List<NewOpinionConversationBean>>> getList(int userId);

        /**
         * Creating returns the full conversation record rather than only an id, so the view can
         * pass it on directly.
         */
        Observable<JsonResult<NewOpinionConversationBean>> createConversation(int userId);
    }

    interface View extends BaseView {
        void onGetList(List<NewOpinionConversationBean> list);

        void onCreateConversation(NewOpinionConversationBean bean);
    }
}
