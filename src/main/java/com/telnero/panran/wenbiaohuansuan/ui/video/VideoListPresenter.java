/*
 * Runs the video request through doRequest under tag 0, handing the list to the view.
 */
package com.telnero.panran.wenbiaohuansuan.ui.video;

public class VideoListPresenter extends VideoListContract.Presenter {
    @Override
    public void getVideoList() {
        doRequest(0, mModel.getVideoList(), "正在获取视频列表", list -> mView.onGetVideoList(list));
    }
}
