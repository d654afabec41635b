/*
 * Edits one certificate record, either a new one or one passed in as a serialized extra named
 * "bean". onCreate fills the form from the bean, and the grade and range pickers change the form
 * state. Saving copies the inputs back into that same bean before handing it to the presenter, and
 * the bean's id decides between update and save. Delete is offered only when an existing bean was
 * loaded. The presenter answers through the View callbacks: each success shows a toast and closes
 * the screen, and errors only show the message.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.StringUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;

import java.util.Arrays;
import java.util.List;

public class ItsBiaoBoEditActivity extends BaseMVPActivity<ItsBiaoBoPresenter, ItsBiaoBoModel> implements ItsBiaoBoContract.View {

    /**
     * Indexed by the bean's range value, so that value must be 0 or 1. The range picker stores its
     * position as that value.
     */
    private static String[] wenquArray = new String[]{"-200~419.527℃", "-200~660.323℃"};
    /**
     * Indexed by grade minus one: grade 1 maps to the first entry and grade 2 to the second.
     */
    private String[] gradeArray = new String[]{"一等","二等"};
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_wenqu)
    TextView tvWenqu;
    @BindView(R.id.view_certificate_0)
    LinearLayout viewWenqu1;
    @BindView(R.id.view_certificate_1)
    LinearLayout viewWenqu2;
    @BindView(R.id.et_c1_rtp)
    EditText etC1Rtp;
    @BindView(R.id.et_c1_w100)
    EditText etC1W100;
    @BindView(R.id.et_c1_a4)
    EditText etC1A4;
    @BindView(R.id.et_c1_a8)
    EditText etC1A8;
    @BindView(R.id.et_c1_b4)
    EditText etC1B4;
    @BindView(R.id.et_c1_b8)
    EditText etC1B8;
    @BindView(R.id.bt_del)
    Button btDel;

    @BindView(R.id.et_c2_rtp)
    EditText etC2Rtp;
    @BindView(R.id.et_c2_w100)
    EditText etC2W100;
    @BindView(R.id.et_c2_a4)
    EditText etC2A4;
    @BindView(R.id.et_c2_a7)
    EditText etC2A7;
    @BindView(R.id.et_c2_b4)
    EditText etC2B4;
    @BindView(R.id.et_c2_b7)
    EditText etC2B7;
    @BindView(R.id.et_c2_c7)
    EditText etC2C7;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_certificatenumber)
    EditText etCertificatenumber;

    /**
     * Grade as stored in the bean, counted from 1. It starts at 1 for a new record and is written
     * to the bean only on save.
     */
    private int currentGrade = 1;
    /**
     * The record being edited. The pickers and save modify it in place, and its id tells save from
     * update.
     */
    private CertificateBiaoBoBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_bo_certificate_edit);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras the form starts from a fresh bean. The range label comes from the bean's
        // own range value, the grade shows the first entry, the first panel is visible, and delete
        // is hidden because nothing has been stored yet.
        if(bundle == null){
            bean = new CertificateBiaoBoBean();

            tvWenqu.setText(wenquArray[bean.getWenqu()]);
            tvGrade.setText(gradeArray[currentGrade-1]);
            viewWenqu1.setVisibility(View.VISIBLE);
            viewWenqu2.setVisibility(View.GONE);
            btDel.setVisibility(View.GONE);
        }else{
            bean = (CertificateBiaoBoBean) bundle.getSerializable("bean");
            // An extras bundle without a bean also starts a fresh record, again with delete
            // hidden.
            if(bean == null){
                bean = new CertificateBiaoBoBean();
                btDel.setVisibility(View.GONE);
            }else{
                setData();
            }
        }



    }

    /**
     * Copies a loaded bean into the form. The bean's grade must be 1 or 2 because it indexes
     * gradeArray after subtracting one. Only the inputs of the bean's range are filled, and the
     * matching panel is shown.
     */
    private void setData(){
        etNumber.setText(bean.getNumber());
        etCertificatenumber.setText(bean.getCertificatenumber());

        currentGrade = bean.getGrade();
        tvGrade.setText(gradeArray[currentGrade-1]);

        if(bean.getWenqu() == 0){
            etC1Rtp.setText(bean.getC1_rtp()+"");
            etC1W100.setText(bean.getC1_w100()+"");
            etC1A4.setText(bean.getC1_a4()+"");
            etC1A8.setText(bean.getC1_a8()+"");
            etC1B4.setText(bean.getC1_b4()+"");
            etC1B8.setText(bean.getC1_b8()+"");
            viewWenqu1.setVisibility(View.VISIBLE);
            viewWenqu2.setVisibility(View.GONE);
        }else{
            etC2Rtp.setText(bean.getC2_rtp()+"");
            etC2W100.setText(bean.getC2_w100()+"");
            etC2A4.setText(bean.getC2_a4()+"");
            etC2A7.setText(bean.getC2_a7()+"");
            etC2B4.setText(bean.getC2_b4()+"");
            etC2B7.setText(bean.getC2_b7()+"");
            etC2C7.setText(bean.getC2_c7()+"");
            viewWenqu1.setVisibility(View.GONE);
            viewWenqu2.setVisibility(View.VISIBLE);
        }

        tvWenqu.setText(wenquArray[bean.getWenqu()]);
        // Delete becomes visible only here, that is, only for a bean received from the caller.
        btDel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_grade, R.id.tv_wenqu, R.id.bt_save, R.id.bt_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                doSave();
                break;
            case R.id.bt_del:
                showDelDialog();
                break;
            case R.id.tv_grade:
                showGradeSelect();
                break;
            case R.id.tv_wenqu:
                showWenQuSelect();
                break;
        }
    }

    //显示温区选择对话框
    private void showWenQuSelect(){
        // The chosen position is written straight into the bean, so save later reads the panel
        // matching the last choice. Inputs in the other panel are left as typed but are not read
        // on save.
        DialogUtils.showSingleSelectDialog(this, "选择温区", Arrays.asList(wenquArray), new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String item, int position) {
                bean.setWenqu(position);
                tvWenqu.setText(wenquArray[position]);
                if(position == 0) {
                    viewWenqu1.setVisibility(View.VISIBLE);
                    viewWenqu2.setVisibility(View.GONE);
                }else{
                    viewWenqu1.setVisibility(View.GONE);
                    viewWenqu2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //显示删除标准器对话框
    private void showDelDialog(){
        String title = "删除";
        String content = "是否删除标准器";
        DialogUtils.showDefaultDialog(this, title, content, "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes by the bean's id, and the result arrives in onDeleteCertificateBiaoBo.
                mPresenter.deleteCertificateBiaoBo(bean.getId());
            }
        }, "取消", null, true, true);
    }

    //保存
    private void doSave(){
        // The factory number is the only required input. An empty value shows a toast and nothing
        // is sent.
        String number = StringUtils.getTextViewString(etNumber);
        if(TextUtils.isEmpty(number)){
            UIUtils.showShort("出厂编号不能为空");
            return;
        }
        // The owner is set to the current user id from Conts on every save, including updates.
        bean.setUserid(Conts.getUserId());
        bean.setNumber(number);
        bean.setCertificatenumber(StringUtils.getTextViewString(etCertificatenumber));
        bean.setGrade(currentGrade);

        // Only the fields of the active range are read from the inputs: six for range 0 and seven
        // otherwise. Values the bean already holds for the other range are sent unchanged.
        if(bean.getWenqu() == 0){
            bean.setC1_rtp(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1Rtp)));
            bean.setC1_w100(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1W100)));
            bean.setC1_a4(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1A4)));
            bean.setC1_a8(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1A8)));
            bean.setC1_b4(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1B4)));
            bean.setC1_b8(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC1B8)));
        }else{
            bean.setC2_rtp(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2Rtp)));
            bean.setC2_w100(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2W100)));
            bean.setC2_a4(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2A4)));
            bean.setC2_a7(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2A7)));
            bean.setC2_b4(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2B4)));
            bean.setC2_b7(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2B7)));
            bean.setC2_c7(NumberUtils.safeValueOfDouble(StringUtils.getTextViewString(etC2C7)));
        }

        // A positive id means the record already exists, so it is updated. An id of zero or less
        // is saved as a new record.
        if(bean.getId() > 0){
            mPresenter.updateCertificateBiaoBo(bean);
        }else {
            mPresenter.saveCertificateBiaoBo(bean);
        }

    }

    //显示准确度等级选择对话框
    private void showGradeSelect(){
        //选择准确度等级
        DialogUtils.showSingleSelectDialog(this, "选择准确度等级", Arrays.asList(gradeArray), new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String item, int position) {
                tvGrade.setText(item);
                // The position counts from 0 and the grade from 1, so picking the second entry
                // (position 1) sets grade 2.
                currentGrade = position+1;
            }
        });
    }


    @Override
    public void onRequestStart(int requestCode, String message) {

    }

    @Override
    public void onRequestEnd(int requestCode) {

    }

    @Override
    public void onRequestError(int requestCode, String message) {
        // Request failures only show the message, and the form stays open with its inputs intact.
        UIUtils.showShort(message);
    }

    @Override
    public void onLogout(int requestCode, String message) {

    }

    @Override
    public void onGetCertificateBiaoBoList(List<CertificateBiaoBoBean> beans) {

    }

    @Override
    public void onSaveCertificateBiaoBo(CertificateBiaoBoBean bean) {
        // Save and update both end the same way: a toast, then the screen closes.
        UIUtils.showShort("已保存");
        finish();
    }

    @Override
    public void onUpdateCertificateBiaoBo(CertificateBiaoBoBean bean) {
        UIUtils.showShort("已保存");
        finish();
    }

    @Override
    public void onDeleteCertificateBiaoBo(CertificateBiaoBoBean bean) {
        UIUtils.showShort("已删除");
        finish();
    }
}
