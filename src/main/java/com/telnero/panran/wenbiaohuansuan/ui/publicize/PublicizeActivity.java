/*
 * Lists standards-publicity documents in a pull-to-refresh RecyclerView and opens each one in
 * CommonWebActivity with a download menu for its PDF. The screen needs a login: onResume sends a
 * logged-out user to LoginActivity and closes this screen. onCreate wires the views and starts a
 * refresh, which asks the presenter for the list. The result lands in onGetPublicizeList or
 * onRequestError, and onRequestEnd stops the spinner.
 */
package com.telnero.panran.wenbiaohuansuan.ui.publicize;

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
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 规程规范宣贯Activity
 */
public class PublicizeActivity extends BaseMVPActivity<PublicizePresenter, PublicizeModel> implements PublicizeContract.View, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The adapter holds this same instance and the click handler reads it again, so it is cleared
     * and refilled rather than replaced.
     */
    private ArrayList<PublicizeBean> list = new ArrayList<>();
    private PublicizeAdapter adapter;
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_publicize);
        ButterKnife.bind(this);
        mEmptyView = new EmptyView(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Uses the item_knowledge row layout; PublicizeAdapter fills its tv_name and tv_position
        // views.
        adapter = new PublicizeAdapter(R.layout.item_knowledge, list);
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PublicizeActivity.this, CommonWebActivity.class);
                intent.putExtra("title", list.get(position).getName());
                // The page address is URL_FILE_PUBLICIZE + id + "/" + file; for id 12 and file
                // "a.html" it is URL_FILE_PUBLICIZE + "12/a.html".
                String address = Conts.URL_FILE_PUBLICIZE+list.get(position).getId()+"/" + list.get(position).getFile();
                intent.putExtra("url", address);
                // Asks CommonWebActivity for its download menu; the PDF address is passed with it
                // as the downloadUrl extra.
                intent.putExtra("right", CommonWebActivity.RIGHT_MENU_DOWNLOAD);
                // The PDF is named after the id, not the file field: id 12 gives
                // URL_FILE_PUBLICIZE_SRC + "12/12.pdf".
                String downUrl = Conts.URL_FILE_PUBLICIZE_SRC+list.get(position).getId()+"/"+list.get(position).getId()+".pdf";
                intent.putExtra("downloadUrl", downUrl);
                startActivity(intent);

            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Set last, so the refresh listener is already registered when this first load starts.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so coming back to this screen after
        // logging out also opens LoginActivity and ends this activity.
        if(!Conts.isLogin()) {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onRequestStart(int loadTag, String message) {

    }

    @Override
    public void onGetPublicizeList(List<PublicizeBean> list) {
        // Refills the shared list in place; the empty view message is set only when the result has
        // no items.
        this.list.clear();
        this.list.addAll(list);
        adapter.setNewData(this.list);
        if(this.list.isEmpty()) {
            mEmptyView.setText("暂无规程规范宣贯");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRequestError(int loadTag, String message) {
        // Clears the rows on failure, so the error message in the empty view is what the user
        // sees.
        this.list.clear();
        adapter.setNewData(this.list);
        mEmptyView.setText(message);
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestEnd(int loadTag) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLogout(int result, String message) {

    }

    @Override
    public void onRefresh() {
        // Also runs once when onCreate calls setRefreshing(true); the result comes back through
        // onGetPublicizeList or onRequestError.
        mPresenter.getPublicizeList();
    }
}
