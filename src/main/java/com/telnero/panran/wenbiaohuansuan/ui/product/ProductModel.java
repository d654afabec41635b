/*
 * Fetches the product list by calling getProductList on the ApiService taken from the
 * RetrofitUtils singleton. It returns the Observable without subscribing to it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.product;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.ProductBean;

import java.util.List;

import rx.Observable;

/**
 * 产品信息M
 */

public class ProductModel implements ProductContract.Model{
    @Override
    public Observable<JsonResult<List<ProductBean>>> getProductList() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getProductList();
    }
}
