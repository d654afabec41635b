/*
 * Declares the three roles of the product screen. The model returns the list as an Observable of
 * JsonResult, the presenter is tied to both the model and the view through BasePresenter and runs
 * the request, and the view receives the list.
 */
package com.telnero.panran.wenbiaohuansuan.ui.product;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.ProductBean;

import java.util.List;

import rx.Observable;

/**
 * 产品信息接口
 */

public interface ProductContract {
    interface View extends BaseView {
        /**
         * The list may be null or empty; ProductActivity shows its "no products" empty view in
         * both cases.
         */
        void onGetProductList(List<ProductBean> productBeanList);
    }

    interface Model extends BaseModel {
        Observable<JsonResult<List<ProductBean>>> getProductList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getProduct();
    }
}
