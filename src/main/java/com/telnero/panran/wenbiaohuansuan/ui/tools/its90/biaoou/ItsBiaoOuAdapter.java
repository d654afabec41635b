/*
 * Binds each saved standard to a list row: its number plus its Zn, Al and Cu values as plain text,
 * with no unit appended, unlike the " mV" shown on the calculation screen.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.support.annotation.Nullable;

import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItsBiaoOuAdapter extends BaseQuickAdapter<CertificateBiaoOuBean, BaseViewHolder> {
    public ItsBiaoOuAdapter(int layoutResId, @Nullable List<CertificateBiaoOuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBiaoOuBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_zn, item.getZn() + "");
        helper.setText(R.id.tv_al, item.getAl() + "");
        helper.setText(R.id.tv_cu, item.getCu() + "");
    }
}
