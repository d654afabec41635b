/*
 * Starts the product request under tag 0 with a loading message and passes the callback's value
 * straight to the view's onGetProductList.
 */
package com.telnero.panran.wenbiaohuansuan.ui.product;

/**
 * 产品P
 */

public class ProductPresenter extends ProductContract.Presenter {
    @Override
    public void getProduct() {
        doRequest(0, mModel.getProductList(), "正在获取产品列表", jsonResult -> mView.onGetProductList(jsonResult));
    }
}
