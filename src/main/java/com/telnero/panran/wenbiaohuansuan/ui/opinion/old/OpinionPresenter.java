/*
 * Forwards a feedback submission to the model under request id 0 and hands the returned bean to
 * the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import com.telnero.panran.wenbiaohuansuan.bean.OpinionBean;

public class OpinionPresenter extends OpinionContract.Presenter {
    
    @Override
    public void saveOpinion(String phone, String name, String message, String filePath) {
        doRequest(0, mModel.saveOpinion(phone, name, message, filePath), "正在上传", bean -> {
            mView.onSaveSuccess(bean);
        });
    }
}
