/*
 * Fills one list row per certificate record. The record number goes into a shared text view, and
 * the record's range flag picks which of two coefficient panels is shown and filled. A flag of 0
 * shows the first panel with six values, and any other value shows the second panel with seven.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.support.annotation.Nullable;
import android.view.View;

import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItsBiaoBoAdapter extends BaseQuickAdapter<CertificateBiaoBoBean, BaseViewHolder> {

    public ItsBiaoBoAdapter(int layoutResId, @Nullable List<CertificateBiaoBoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBiaoBoBean item) {
        //编号
        helper.setText(R.id.tv_number, item.getNumber());
        // Only the visible panel's text views are written. The hidden panel may still hold text
        // from an earlier record when a row view is reused.
        if(item.getWenqu() == 0){
            //温区1
            helper.getView(R.id.view_certificate_0).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_certificate_1).setVisibility(View.GONE);

            // Concatenating with an empty string gives each value's default string form, with no
            // rounding or unit added.
            helper.setText(R.id.tv_c1_rtp, item.getC1_rtp()+"");
            helper.setText(R.id.tv_c1_w100, item.getC1_w100()+"");
            helper.setText(R.id.tv_c1_a4, item.getC1_a4()+"");
            helper.setText(R.id.tv_c1_a8, item.getC1_a8()+"");
            helper.setText(R.id.tv_c1_b4, item.getC1_b4()+"");
            helper.setText(R.id.tv_c1_b8, item.getC1_b8()+"");
        }else{
            helper.getView(R.id.view_certificate_0).setVisibility(View.GONE);
            helper.getView(R.id.view_certificate_1).setVisibility(View.VISIBLE);

            // The second range has a c7 coefficient and uses a7/b7 where the first range uses
            // a8/b8.
            helper.setText(R.id.tv_c2_rtp, item.getC2_rtp()+"");
            helper.setText(R.id.tv_c2_w100, item.getC2_w100()+"");
            helper.setText(R.id.tv_c2_a4, item.getC2_a4()+"");
            helper.setText(R.id.tv_c2_a7, item.getC2_a7()+"");
            helper.setText(R.id.tv_c2_b4, item.getC2_b4()+"");
            helper.setText(R.id.tv_c2_b7, item.getC2_b7()+"");
            helper.setText(R.id.tv_c2_c7, item.getC2_c7()+"");
        }
    }
}
