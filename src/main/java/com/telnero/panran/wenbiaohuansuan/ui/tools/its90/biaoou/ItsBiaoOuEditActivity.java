/*
 * Shows a form for creating, editing or deleting one CertificateBiaoOuBean record. The record
 * holds a serial number, a certificate number, a grade and three numbers labelled Zn, Al and Cu.
 * onCreate fills the form from a bean passed under the "bean" extra, or starts with a new bean
 * when none arrives; the delete button is made visible only when a bean arrives. Save validates
 * the fields, copies them into that same bean and sends it to the presenter as an update or an
 * insert. The presenter's success callbacks show a toast and close the screen, and its error
 * callback shows the message.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.RangePopwindowUtil;

import java.util.Arrays;
import java.util.List;

public class ItsBiaoOuEditActivity extends BaseMVPActivity<ItsBiaoOuPresenter,ItsBiaoOuModel> implements ItsBiaoOuContract.View{
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_zn)
    EditText etZn;
    @BindView(R.id.et_al)
    EditText etAl;
    @BindView(R.id.et_cu)
    EditText etCu;
    @BindView(R.id.et_certificatenumber)
    EditText etCertificatenumber;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.bt_del)
    Button btDel;

    private CertificateBiaoOuBean bean;
    /**
     * Grades are stored 1-based and this array is indexed with grade-1, so grade 1 shows "一等" and
     * grade 2 shows "二等"; setData therefore expects a bean grade of 1 or 2.
     */
    private String[] gradeArray=new String[]{"一等","二等"};
    /**
     * Defaults to the first grade, so a new record saves with grade 1 unless the user picks
     * another.
     */
    private int currentGrade=1;

    /**
     * References are kept so that losing focus and onDestroy can dismiss the range hint that is
     * showing.
     */
    private PopupWindow znPop,alPop,cuPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_ou_edit);
        ButterKnife.bind(this);
        // Shows the default grade first; setData overwrites it when an existing bean is loaded.
        tvGrade.setText(gradeArray[currentGrade-1]);
        Bundle bundle=getIntent().getExtras();
        // With no extras, or with no serializable under "bean", the screen edits a new bean.
        if(bundle==null){
            bean=new CertificateBiaoOuBean();
        }else{
            bean= (CertificateBiaoOuBean) bundle.getSerializable("bean");
            if(bean==null){
                bean=new CertificateBiaoOuBean();
            }else{
                setData();
            }
        }

        // Each time a field gains focus, a new hint popup is created showing the accepted range,
        // and it replaces the stored reference; the ranges match the checks in doSave. When the
        // field loses focus, the popup is dismissed.
        etZn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    znPop = RangePopwindowUtil.createRangePopWindow(ItsBiaoOuEditActivity.this,etZn,"2.5~4.5");
                }else{
                    if(znPop!=null&&znPop.isShowing()){
                        znPop.dismiss();
                    }
                }
            }
        });
        etAl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    alPop = RangePopwindowUtil.createRangePopWindow(ItsBiaoOuEditActivity.this,etAl,"4.5~6.5");
                }else{
                    if(alPop!=null&&alPop.isShowing()){
                        alPop.dismiss();
                    }
                }
            }
        });
        etCu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    cuPop = RangePopwindowUtil.createRangePopWindow(ItsBiaoOuEditActivity.this,etCu,"9.5~11.5");
                }else{
                    if(cuPop!=null&&cuPop.isShowing()){
                        cuPop.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Appending "" turns the stored numbers into text for the fields. Only this path makes the
     * delete button visible.
     */
    private void setData() {
        etNumber.setText(bean.getNumber());
        etCertificatenumber.setText(bean.getCertificatenumber());
        currentGrade=bean.getGrade();
        tvGrade.setText(gradeArray[currentGrade-1]);
        etZn.setText(bean.getZn()+"");
        etAl.setText(bean.getAl()+"");
        etCu.setText(bean.getCu()+"");
        btDel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_grade, R.id.bt_save,R.id.bt_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:
                showGradeSelect();
                break;
            case R.id.bt_save:
                doSave();
                break;
            case R.id.bt_del:
                showDelDialog();
                break;
        }
    }

    private void showDelDialog() {
        // Only the positive "删除" button deletes. It uses bean.getId(), which is set only for a
        // bean passed in, because only then is the button visible.
        DialogUtils.showDefaultDialog(this, "删除", "是否删除标准器", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteCertificateBiaoOu(bean.getId());
            }
        }, "取消", null, true, true);
    }

    /**
     * Checks run in a fixed order: serial number, then Zn, Al and Cu present, then each value
     * within its inclusive range. The first failure shows its toast and stops the save. For
     * example, Zn "4.5" passes, while "4.51" or "2.4" is rejected. The certificate number is
     * optional.
     */
    private void doSave() {
        String number = StringUtils.getTextViewString(etNumber);
        String zn = StringUtils.getTextViewString(etZn);
        String al = StringUtils.getTextViewString(etAl);
        String cu = StringUtils.getTextViewString(etCu);
        if(TextUtils.isEmpty(number)){
            UIUtils.showShort("出厂编号不能为空");
        }else if(TextUtils.isEmpty(zn)){
            UIUtils.showShort("Zn(419.527℃)不能为空");
        }else if(TextUtils.isEmpty(al)){
            UIUtils.showShort("Al(660.323℃)不能为空");
        }else if(TextUtils.isEmpty(cu)){
            UIUtils.showShort("Cu(1084.62℃)不能为空");
        }else{
            double znDouble=NumberUtils.safeValueOfDouble(zn);
            double alDouble=NumberUtils.safeValueOfDouble(al);
            double cuDouble=NumberUtils.safeValueOfDouble(cu);
            if(znDouble<2.5||znDouble>4.5){
                UIUtils.showShort("Zn(419.527℃)的取值范围是2.5~4.5");
            }else if(alDouble<4.5||alDouble>6.5){
                UIUtils.showShort("Al(660.323℃)的取值范围是4.5~6.5");
            }else if(cuDouble<9.5||cuDouble>11.5){
                UIUtils.showShort("Cu(1084.62℃)的取值范围是9.5~11.5");
            }else{
                // The form writes into the bean it was opened with, so fields the form does not
                // show (model, dates and so on) keep their loaded values when the bean is sent.
                bean.setUserid(Conts.getUserId());
                bean.setNumber(number);
                bean.setCertificatenumber(StringUtils.getTextViewString(etCertificatenumber));
                bean.setGrade(currentGrade);
                bean.setZn(znDouble);
                bean.setAl(alDouble);
                bean.setCu(cuDouble);
                // A positive id means the record already exists on the server, so it is updated.
                // An id of zero or less, as on a new bean, makes it an insert.
                if(bean.getId()>0){
                    mPresenter.updateCertificateBiaoOu(bean);
                }else{
                    mPresenter.saveCertificateBiaoOu(bean);
                }
            }
        }
    }

    private void showGradeSelect() {
        DialogUtils.showSingleSelectDialog(this, "选择准确度等级", Arrays.asList(gradeArray), new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String item, int index) {
                tvGrade.setText(item);
                // The dialog index is 0-based, so picking the second item (index 1) stores grade
                // 2.
                currentGrade=index+1;
            }
        });
    }

    @Override
    public void onGetCertificateBiaoOuList(List<CertificateBiaoOuBean> clist) {

    }

    /**
     * Closing returns to the list screen, which reloads its data in onResume.
     */
    @Override
    public void onSaveCertificateBiaoOu(CertificateBiaoOuBean bean) {
        UIUtils.showShort("已保存");
        finish();
    }

    @Override
    public void onUpdateCertificateBiaoOu(CertificateBiaoOuBean bean) {
        UIUtils.showShort("已保存");
        finish();
    }

    @Override
    public void onDeleteCertificateBiaoOu(CertificateBiaoOuBean bean) {
        UIUtils.showShort("已删除");
        finish();
    }

    @Override
    public void onRequestStart(int requestCode, String message) {

    }

    @Override
    public void onRequestError(int requestCode, String message) {
        // The form stays open with its inputs intact, so the user can retry.
        UIUtils.showShort(message);
    }

    @Override
    public void onLogout(int code, String message) {

    }

    @Override
    public void onRequestEnd(int requestCode) {

    }

    @Override
    protected void onDestroy() {
        // Dismisses any hint still showing so none stays attached to the window being destroyed.
        // Failures here are only printed.
        super.onDestroy();
        try{
            if(znPop!=null&&znPop.isShowing()){
                znPop.dismiss();
            }
            if(alPop!=null&&alPop.isShowing()){
                alPop.dismiss();
            }
            if(cuPop!=null&&cuPop.isShowing()){
                cuPop.dismiss();
            }
            znPop=null;
            alPop=null;
            cuPop=null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
