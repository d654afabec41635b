/*
 * Binds each ProductBean to an item_product row. The row shows an icon that Glide loads from the
 * product's image URL, the product name and the instructions text.
 */
package com.telnero.panran.wenbiaohuansuan.ui.product;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 产品列表适配器
 */

public class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView imageView = helper.getView(R.id.icon);
        // The image URL is URL_FILE_PRODUCT_IMG + id + "/" + image; for id 7 and image "a.png" it
        // is URL_FILE_PRODUCT_IMG + "7/a.png".
        String imagePath = Conts.URL_FILE_PRODUCT_IMG + item.getId() + "/" + item.getImage();
        Glide.with(mContext).load(imagePath).into(imageView);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_instructions, item.getInstructions());
    }
}
