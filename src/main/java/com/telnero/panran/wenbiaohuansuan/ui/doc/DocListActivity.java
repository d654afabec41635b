/*
 * Shows a searchable list of documents loaded through DocListPresenter, and opens a tapped
 * document in CommonWebActivity. A pull to refresh and a tap on the search icon both call
 * getDocList with the trimmed search text, and the results come back through onGetDocList.
 * onRequestError puts a message in the empty view, and onRequestEnd stops the indicators. The
 * adapter holds docList itself, so results are written into that list rather than replacing it.
 * The header's right button shows or hides the search bar.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.DocBean;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocListActivity extends BaseMVPActivity<DocListPresenter, DocListModel> implements DocListContract.View, OnRefreshListener {


    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    private EmptyView mEmptyView;
    /**
     * This is the same list instance handed to the adapter, and the click listener reads it by
     * position. onGetDocList clears and refills it in place so positions stay aligned with rows.
     */
    private List<DocBean> docList = new ArrayList<>();
    private DocAdapter docAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_search)
    LinearLayout viewSearch;
    /**
     * True while the search bar is shown. Only the header's right button flips it.
     */
    boolean searchView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_doc_list);
        ButterKnife.bind(this);

        mEmptyView = new EmptyView(this);
        docAdapter = new DocAdapter(R.layout.item_doc, docList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(docAdapter);

        docAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DocListActivity.this,CommonWebActivity.class);
                intent.putExtra("title",docList.get(position).getName());
                // The viewing URL is base + id + "/" + htmlname, so id 7 with htmlname "a.html"
                // gives URL_FILE_DOCUMENT + "7/a.html". The download URL below has the same shape
                // but uses src and its own base.
                intent.putExtra("url", Conts.URL_FILE_DOCUMENT+docList.get(position).getId()+"/"+docList.get(position).getHtmlname());
                intent.putExtra("right", CommonWebActivity.RIGHT_MENU_DOWNLOAD);
                intent.putExtra("downloadUrl",Conts.URL_FILE_DOCUMENT_SRC+docList.get(position).getId()+"/"+
                        docList.get(position).getSrc());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The refresh indicator shows from the start. onRefresh, registered just above, is where
        // the loading happens.
        swipeToLoadLayout.setRefreshing(true);

        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchView = !searchView;
                viewSearch.setVisibility(searchView ? View.VISIBLE : View.GONE);
                // Clearing the text means that when the bar closes, the refresh started below
                // reads an empty keyword and reloads the unfiltered list.
                etSearch.setText("");

                if (!searchView) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not only at creation, so this page closes and hands over
        // to login whenever the user is no longer logged in.
        if (!Conts.isLogin()) {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }

    @OnClick(R.id.iv_search)
    public void search() {
        String keywd = etSearch.getText().toString().trim();
        mPresenter.getDocList(keywd);
    }

    @Override
    public void onGetDocList(List<DocBean> docBeans) {
        try {
            // Clearing first makes a null or empty result leave no stale rows. The empty view with
            // its "no documents" text is attached only in that branch.
            docList.clear();
            if (docBeans == null || docBeans.isEmpty()) {
                docAdapter.setNewData(docList);
                mEmptyView.setText("暂无文档");
                docAdapter.setEmptyView(mEmptyView);

            } else {
                this.docList.addAll(docBeans);
                docAdapter.setNewData(docList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestStart(int requestCode, String msg) {

    }

    @Override
    public void onRequestError(int requestCode, String msg) {
        // The error text replaces the empty view's message. Any rows already shown stay in place.
        mEmptyView.setText(msg);
        docAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        // Both indicators are reset even though load-more is disabled. This ends the spinner
        // started by a refresh or by closing the search bar.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLogout(int requestCode, String msg) {

    }

    @Override
    public void onRefresh() {
        // Reads the current search text, so pulling to refresh while the bar is open keeps the
        // filter.
        String keywd = etSearch.getText().toString().trim();
        mPresenter.getDocList(keywd);
    }
}
