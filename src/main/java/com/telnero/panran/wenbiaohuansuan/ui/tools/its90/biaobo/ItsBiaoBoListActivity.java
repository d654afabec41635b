/*
 * Lists the user's stored standard certificates in a pull-to-refresh RecyclerView and opens the
 * edit screen for an existing or new entry. Each onResume starts a refresh, onRefresh asks the
 * presenter for the list, and the presenter answers through onGetCertificateBiaoBoList or
 * onRequestError, after which onRequestEnd stops the spinner. clist is the one list shared by the
 * activity and its adapter.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the list-loading callbacks do work here; the save, update and delete callbacks are empty
 * because those actions run from the edit screen.
 */
public class ItsBiaoBoListActivity extends BaseMVPActivity<ItsBiaoBoPresenter, ItsBiaoBoModel> implements ItsBiaoBoContract.View, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private EmptyView mEmptyView;
    /**
     * The adapter receives this same list instance, and every update clears and refills it instead
     * of replacing it.
     */
    private List<CertificateBiaoBoBean> clist = new ArrayList<>();
    private ItsBiaoBoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_bo_certificate_list);
        ButterKnife.bind(this);

        mEmptyView = new EmptyView(this);
        adapter = new ItsBiaoBoAdapter(R.layout.item_certificate_biaobo, clist);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped bean under the key "bean"; the edit screen receives it as a
                // Serializable copy, not the list's object.
                bundle.putSerializable("bean", clist.get(position));
                ActivityUtils.skipActivityWithBundle(ItsBiaoBoListActivity.this, ItsBiaoBoEditActivity.class, bundle);
            }
        });
        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with no bundle, so it starts without a "bean" entry.
                ActivityUtils.skipActivity(ItsBiaoBoListActivity.this, ItsBiaoBoEditActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Showing the refresh spinner here relies on the layout calling onRefresh, and doing it on
        // every resume reloads the list after returning from the edit screen.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLogout(int requestCode, String o) {

    }

    @Override
    public void onRequestError(int requestCode, String o) {
        // On failure the list is emptied and the error text is shown instead of stale rows.
        clist.clear();
        adapter.setNewData(clist);
        mEmptyView.setText(o);
        adapter.setEmptyView(mEmptyView);

    }

    @Override
    public void onRequestStart(int requestCode, String o) {

    }

    @Override
    public void onRequestEnd(int requestCode) {
        // Runs after both success and failure, so the spinner always stops.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onGetCertificateBiaoBoList(List<CertificateBiaoBoBean> clist) {
        // The parameter shadows the field, so this.clist is the shared list and clist is the
        // server result copied into it.
        this.clist.clear();
        this.clist.addAll(clist);
        adapter.setNewData(this.clist);
        // The empty view is set only for an empty result; for a non-empty result the rows are
        // shown.
        if (this.clist.size() == 0) {
            mEmptyView.setText("暂无标准器");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onSaveCertificateBiaoBo(CertificateBiaoBoBean clist) {

    }

    @Override
    public void onUpdateCertificateBiaoBo(CertificateBiaoBoBean clist) {

    }

    @Override
    public void onDeleteCertificateBiaoBo(CertificateBiaoBoBean clist) {

    }

    @Override
    public void onRefresh() {
        // The user id is read at each refresh rather than stored, so the current value is used.
        mPresenter.getCertificateBiaoBoList(Conts.getUserId());
    }
}
