/*
 * Lists the current user's CertificateBiaoOuBean records in a pull-to-refresh RecyclerView.
 * Tapping a row opens ItsBiaoOuEditActivity with that record under "bean", and the header's right
 * button opens it empty. Each resume turns refreshing on, onRefresh asks the presenter for the
 * user's list, and the list callback replaces the contents of clist. onRequestEnd stops the
 * indicators, and an error empties the list and shows the message.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItsBiaoOuListActivity extends BaseMVPActivity<ItsBiaoOuPresenter,ItsBiaoOuModel> implements ItsBiaoOuContract.View, OnRefreshListener {
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private EmptyView mEmptyView;

    /**
     * The same list object backs the adapter and is only cleared and refilled, never reassigned,
     * so a clicked position indexes the rows the adapter is showing.
     */
    private List<CertificateBiaoOuBean> clist=new ArrayList<>();
    private ItsBiaoOuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_ou_list);
        ButterKnife.bind(this);
        mEmptyView=new EmptyView(this);
        adapter=new ItsBiaoOuAdapter(R.layout.item_certificate_biaoou,clist);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        // Only pull-to-refresh is offered; there is no paging.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The record travels through the intent in serialized form, so the edit screen
                // works on its own copy, and changes reach this list only through the reload on
                // resume.
                bundle.putSerializable("bean",(Serializable) clist.get(position));
                ActivityUtils.skipActivityWithBundle(ItsBiaoOuListActivity.this,ItsBiaoOuEditActivity.class,bundle);
            }
        });
        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.skipActivity(ItsBiaoOuListActivity.this,ItsBiaoOuEditActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turning refreshing on at every resume, including on return from the edit screen, runs
        // onRefresh and reloads the list.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCertificateBiaoOuList(Conts.getUserId());
    }

    @Override
    public void onGetCertificateBiaoOuList(List<CertificateBiaoOuBean> clist) {
        // Clearing before addAll keeps the shared list identical to the server result. An empty
        // result shows "暂无标准器" in the empty view.
        this.clist.clear();
        this.clist.addAll(clist);
        adapter.setNewData(this.clist);
        if(this.clist.size()==0){
            mEmptyView.setText("暂无标准器");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onSaveCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onUpdateCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onDeleteCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onRequestStart(int requestCode, String message) {

    }

    @Override
    public void onRequestEnd(int requestCode) {
        // Runs after each request ends, so the spinner stops whether the load succeeded or failed.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRequestError(int requestCode, String message) {
        // On failure the old rows are removed, and the error text takes the empty view's place.
        clist.clear();
        adapter.setNewData(clist);
        mEmptyView.setText(message);
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onLogout(int code, String message) {

    }
}
