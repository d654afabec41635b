/*
 * Starts the publicity request under tag 0 with a loading message and hands the callback's value
 * to the view's onGetPublicizeList.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

/**
 * 规程规范宣贯预设
 */

public class PublicizePresenter extends PublicizeContract.Presenter {
    @Override
    public void getPublicizeList() {
        doRequest(0, mModel.getPublicizeList(), "正在获取宣贯列表", jsonResult -> mView.onGetPublicizeList(jsonResult));
    }
}
