/*
 * Shows the product list from the server in a pull-to-refresh RecyclerView and opens a tapped
 * product's page in CommonWebActivity. onCreate wires the views and the adapter, then starts a
 * refresh. The refresh asks the presenter for the list. The result arrives in onGetProductList or
 * onRequestError, and onRequestEnd stops the spinner. productList is the one list that both the
 * adapter and the click handler read, so it is cleared and refilled in place rather than replaced.
 */
package com.telnero.panran.wenbiaohuansuan.ui.product;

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
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.ProductBean;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息
 */
public class ProductActivity extends BaseMVPActivity<ProductPresenter, ProductModel> implements ProductContract.View, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ProductAdapter productAdapter;
    /**
     * The adapter holds this same instance, so refilling it in place keeps click positions matched
     * to the rows on screen.
     */
    private List<ProductBean> productList = new ArrayList<>();
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_product);
        // Fills the @BindView fields, so it must come after setContentView and before any use of
        // swipeTarget or swipeToLoadLayout.
        ButterKnife.bind(this);
        mEmptyView = new EmptyView(this);
        productAdapter = new ProductAdapter(R.layout.item_product, productList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 启动产品体验网页
                Intent intent = new Intent(ProductActivity.this, CommonWebActivity.class);
                intent.putExtra("title", productList.get(position).getName());
                // The page address is URL_FILE_PRODUCT + id + "/" + url; for id 7 and url
                // "index.html" it is URL_FILE_PRODUCT + "7/index.html".
                String address = Conts.URL_FILE_PRODUCT + productList.get(position).getId() + "/" + productList.get(position).getUrl();
                intent.putExtra("url", address);
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Placed after the listener is set, so the refresh it starts reaches onRefresh and loads
        // the list when the screen opens.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onGetProductList(List<ProductBean> productBeanList) {
        productList.clear();
        // A null result and an empty one are treated alike: the list stays empty and the "no
        // product info" empty view is shown.
        if(productBeanList == null || productBeanList.isEmpty()){
            productAdapter.setNewData(productList);
            mEmptyView.setText("暂无产品信息");
            productAdapter.setEmptyView(mEmptyView);
            return;
        }
        productList.addAll(productBeanList);
        productAdapter.setNewData(productList);
    }

    @Override
    public void onRequestError(int loadTag, String message) {
        // Shows the error text through the empty view; rows already in productList are kept.
        mEmptyView.setText(message);
        productAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestEnd(int loadTag) {
        // Load-more is disabled in onCreate, so in practice only the refresh indicator is running
        // when this is called.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRequestStart(int loadTag, String message) {

    }

    @Override
    public void onLogout(int result, String message) {

    }

    @Override
    public void onRefresh() {
        // The answer comes back through onGetProductList or onRequestError, and then onRequestEnd.
        mPresenter.getProduct();
    }
}
