/*
 * Shows a pull-to-refresh list of temperature-measurement knowledge entries and opens a tapped
 * entry as a web page in CommonWebActivity. A refresh goes from onRefresh to the presenter's
 * getKnowledgeList, and the answer comes back through onGetKnowledgeList or onRequestError;
 * onRequestEnd then stops the spinner. The activity and the adapter share knowledgeBeanList, which
 * is cleared and refilled in place rather than replaced. onResume sends a user who is not logged
 * in to LoginActivity and closes this screen.
 */
package com.telnero.panran.wenbiaohuansuan.ui.knowledge;

import android.content.Intent;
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
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 温度计量单位换算知识类
 */
public class KnowledgeActivity extends BaseMVPActivity<KnowledgePresenter, KnowledgeModel> implements KnowledgeContract.View, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The adapter gets this same list, so the click handler's position index always refers to what
     * the adapter is showing.
     */
    private ArrayList<KnowledgeBean> knowledgeBeanList = new ArrayList<>();
    /**
     * One EmptyView serves both the "no data" text and request error messages.
     */
    private EmptyView mEmptyView;
    private KnowledgeAdapter knowledgeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_knowledge);
        ButterKnife.bind(this);
        // Has to run after ButterKnife.bind, because it uses the bound swipeTarget and
        // swipeToLoadLayout.
        initAdapter();

    }

    private void initAdapter() {
        mEmptyView = new EmptyView(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        knowledgeAdapter = new KnowledgeAdapter(R.layout.item_knowledge, knowledgeBeanList);
        swipeTarget.setAdapter(knowledgeAdapter);
        knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(KnowledgeActivity.this, CommonWebActivity.class);
                intent.putExtra("title", knowledgeBeanList.get(position).getName());
                // The URL is Conts.URL_FILE_KNOWLEDGE followed by the entry id, a slash and its
                // file name; id 7 with file "a.html" gives the base plus "7/a.html".
                intent.putExtra("url", Conts.URL_FILE_KNOWLEDGE + knowledgeBeanList.get(position).getId() + "/" + knowledgeBeanList.get(position).getFile());
                startActivity(intent);
            }
        });

        //下拉加载初始化
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled, and setRefreshing(true) puts the layout into the
        // refreshing state as soon as the screen opens; onRefresh is the only caller of
        // getKnowledgeList shown here.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        if (!Conts.isLogin()) {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }


    @Override
    public void onGetKnowledgeList(List<KnowledgeBean> list) {
        // Clearing and refilling the shared list, not swapping it, keeps the click handler and the
        // adapter on the same instance.
        knowledgeBeanList.clear();
        knowledgeBeanList.addAll(list);
        knowledgeAdapter.setNewData(knowledgeBeanList);
        // The empty view is set only when the server returns no entries; otherwise the adapter
        // shows the rows.
        if (knowledgeBeanList.isEmpty()) {
            mEmptyView.setText("暂无温度计量知识");
            knowledgeAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onLogout(int code, String msg) {

    }

    @Override
    public void onRequestError(int code, String msg) {
        // An error drops any entries shown before and uses the server or network message as the
        // empty text.
        knowledgeBeanList.clear();
        knowledgeAdapter.setNewData(knowledgeBeanList);
        mEmptyView.setText(msg);
        knowledgeAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestStart(int code, String msg) {

    }

    @Override
    public void onRequestEnd(int code) {
        // Both indicators are reset even though load-more is disabled, so the layout never stays
        // in a loading state.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 下拉刷新时获取知识列表
     **/
    @Override
    public void onRefresh() {
        // The result arrives asynchronously through onGetKnowledgeList or onRequestError.
        mPresenter.getKnowledgeList();
    }
}
