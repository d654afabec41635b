/*
 * Lists the videos fetched by the presenter and plays a tapped one in the player above the list.
 * Loading runs through refresh: onCreate puts the layout into refreshing, the layout calls
 * onRefresh, and the result arrives in onGetVideoList or onRequestError. onRequestEnd then stops
 * the spinner. The adapter shares videoList with this activity.
 */
package com.telnero.panran.wenbiaohuansuan.ui.video;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.widget.CustomVideoPlayer;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频演示：点击列表项在顶部播放器中播放
 */
public class VideoListActivity extends BaseMVPActivity<VideoListPresenter, VideoListModel> implements VideoListContract.View, OnRefreshListener {

    @BindView(R.id.video_player)
    CustomVideoPlayer videoPlayer;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private VideoAdapter videoAdapter;
    /**
     * Passed to the adapter at construction and again in setNewData, so it is changed in place;
     * item clicks read from it too.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, since views take their theme colours when they are inflated.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        mEmptyView = new EmptyView(this);
        videoAdapter = new VideoAdapter(R.layout.item_video, videoList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(videoAdapter);
        // The position indexes videoList, which is the adapter's own data list; each tap replaces
        // the player's source and starts playback.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean video = videoList.get(position);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(video.getUrl(), true, video.getName());
            videoPlayer.startPlayLogic();
        });

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts the first load through onRefresh; without this call, the list stays empty until
        // the user pulls.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onGetVideoList(List<VideoBean> list) {
        // Cleared first so that a refresh replaces old rows. A null or empty result leaves the
        // list empty and shows 暂无视频.
        videoList.clear();
        if (list == null || list.isEmpty()) {
            videoAdapter.setNewData(videoList);
            mEmptyView.setText("暂无视频");
            videoAdapter.setEmptyView(mEmptyView);
            return;
        }
        videoList.addAll(list);
        videoAdapter.setNewData(videoList);
    }

    @Override
    public void onRequestError(int loadTag, String message) {
        // Only the empty view text changes; videoList is left as it was, so rows from an earlier
        // load stay.
        mEmptyView.setText(message);
        videoAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestEnd(int loadTag) {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRequestStart(int loadTag, String message) {

    }

    @Override
    public void onLogout(int result, String message) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getVideoList();
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }
}
