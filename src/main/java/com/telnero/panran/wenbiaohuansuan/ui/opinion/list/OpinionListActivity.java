/*
 * Shows the user's feedback conversations in a pull-to-refresh list and opens the detail screen
 * for a tapped or newly created conversation. Each time the screen resumes it starts a refresh,
 * and the refresh listener asks the presenter for the list. The result replaces the contents of a
 * list that the adapter shares with the activity. The add button asks the presenter to create a
 * conversation, and the returned record is opened directly. Whichever request finishes,
 * onRequestEnd stops the refresh indicator.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.ui.opinion.detail.OpinionDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线反馈列表
 */
public class OpinionListActivity extends BaseMVPActivity<OpinionListPresenter, OpinionListModel>
        implements OpinionListContract.View, OnRefreshListener {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private OpinionListAdapter adapter;   //列表适配器
    /**
     * The adapter is built on this same instance, so it must be refilled in place rather than
     * replaced, and click positions index into it.
     */
    private List<NewOpinionConversationBean> list = new ArrayList<>();   //列表
    private EmptyView mEmptyView;    //空视图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_opinion_list);
        ButterKnife.bind(this);

        mEmptyView = new EmptyView(this);

        adapter = new OpinionListAdapter(R.layout.item_opinion_list, list);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.bindToRecyclerView(swipeTarget);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OpinionListActivity.this, OpinionDetailActivity.class);
                // The cast needs the bean to be Serializable at run time. The detail screen gets
                // the conversation under the same "opinion" extra key from here and from
                // onCreateConversation.
                intent.putExtra("opinion", (Serializable) list.get(position));
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setRefreshEnabled(true);
        // Only pull-to-refresh is used, because the whole list comes back in one request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting refreshing here, after the listener was registered in onCreate, triggers
        // onRefresh and so reloads the list each time the screen returns to the front.
        swipeToLoadLayout.setRefreshing(true);

    }

    @Override
    public void onLogout(int requrstCode, String message) {

    }

    @Override
    public void onRequestStart(int requrstCode, String message) {

    }

    @Override
    public void onRequestError(int requrstCode, String message) {

    }

    @Override
    public void onRequestEnd(int requrstCode) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onGetList(List<NewOpinionConversationBean> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.setNewData(this.list);
        // The empty view is attached only after an empty reply, so nothing is shown before the
        // first load finishes.
        if (this.list.isEmpty()) {
            mEmptyView.setText("暂无反馈");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onCreateConversation(NewOpinionConversationBean bean) {
        Intent intent = new Intent(this, OpinionDetailActivity.class);
        intent.putExtra("opinion", bean);
        startActivity(intent);
    }

    /**
     * 新增意见反馈
     */
    @OnClick(R.id.fab_add)
    public void addOpinion() {
        // The user id is read from Conts at click time, and the created conversation arrives in
        // onCreateConversation.
        mPresenter.createConversation(Conts.getUserId());
    }

    @Override
    public void onRefresh() {
        mPresenter.getList(Conts.getUserId());
    }
}
