/*
 * Lists the logged-in user's saved standards, lets the user pick one, and uses ITS90Library to
 * turn its Zn, Al and Cu readings into coefficients a, b and c plus eleven mV values. Every resume
 * checks login and reloads the list through the presenter, and pull-to-refresh does the same.
 * onGetCertificateBiaoOuList replaces cList and calls setValues, which fills the fields and then
 * calls cal. The chosen standard is remembered as an id under a preference key, so
 * getCurrentCertificate, the selection dialog and cal all work from cList plus that key.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.its90.its90library.ITS90Library;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ItsBiaoOuActivity extends BaseMVPActivity<ItsBiaoOuPresenter, ItsBiaoOuModel> implements ItsBiaoOuContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Preference key holding the id of the selected standard, so the choice survives between
     * visits; -1 is read when nothing is saved.
     */
    private static final String ITS_BIAO_OU_ACTIVITY_ID = "ITS_BIAO_OU_ACTIVITY_ID";

    /**
     * The list last received from the presenter. It is cleared and refilled in place, never
     * replaced, so the dialog's index positions always match the names it shows.
     */
    private List<CertificateBiaoOuBean> cList = new ArrayList<>();

    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.et_zn)
    TextView etZn;
    @BindView(R.id.et_al)
    TextView etAl;
    @BindView(R.id.et_cu)
    TextView etCu;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A new instance is created on every cal call, so no coefficients carry over from a previous
     * standard.
     */
    private ITS90Library its90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_ou);
        ButterKnife.bind(this);
        // onRefresh only re-requests the list; onRequestEnd stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(this);

        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's right action opens the list screen; coming back triggers onResume,
                // which reloads the list.
                ActivityUtils.skipActivity(ItsBiaoOuActivity.this, ItsBiaoOuListActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login the screen hands over to LoginActivity and finishes itself, so Back does
        // not return here.
        if (!Conts.isLogin()) {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        } else {
            // Runs on every resume, not just the first, so edits made on the list screen show up
            // on return.
            mPresenter.getCertificateBiaoOuList(Conts.getUserId());
        }
    }

    @OnClick({R.id.tv_certificate, R.id.bt_calculate})
    public void onViewClicked(View view) {
        // tv_certificate opens the picker; bt_calculate recomputes from the current selection.
        switch (view.getId()) {
            case R.id.tv_certificate:
                showSelectCertificate();
                break;
            case R.id.bt_calculate:
                cal();
                break;
        }
    }

    /**
     * 根据当前标准器计算系数和各温度点的电势并显示
     */
    private void cal() {
        // With an empty list the user is sent to the list screen to create one instead of
        // calculating.
        its90 = null;
        its90 = new ITS90Library();
        if (cList.size() == 0) {
            UIUtils.showShort("您还未拥有标准器，请先创建一个");
            ActivityUtils.skipActivity(ItsBiaoOuActivity.this, ItsBiaoOuListActivity.class);
        } else {
            CertificateBiaoOuBean bean = getCurrentCertificate();
            if (bean != null) {
                // The stored values are narrowed to float before the call; the trailing 1 is
                // passed unchanged.
                its90.StdCCalc((float) bean.getZn(), (float) bean.getAl(), (float) bean.getCu(), 1);
                double a = its90.GetStdCa();
                double b = its90.GetStdCb();
                double c = its90.GetStdCc();
                StringBuilder sb = new StringBuilder();
                // Prints the coefficients in scientific notation with up to 20 digits after the
                // point, dropping trailing zeros.
                DecimalFormat decimalFormat = new DecimalFormat("#.####################E0");
                sb.append("a = ").append(decimalFormat.format(a)).append("\n");
                sb.append("b = ").append(decimalFormat.format(b)).append("\n");
                sb.append("c = ").append(decimalFormat.format(c)).append("\n");
                for (int i = 0; i < 11; i++) {//300.0 到 1300.0，每 100 一个温度点
                    // Index i maps to temperature 300 + 100·i, so i = 0 gives "300.0" and i = 10
                    // gives "1300.0"; each line holds GetStdCE(i) in mV.
                    sb.append(300 + 100 * i).append(".0 = ").append(its90.GetStdCE(i)).append(" mV").append("\n");
                }
                tvResult.setText(sb);
            }
        }
    }

    /**
     * 获取当前选择的标准器
     */
    private CertificateBiaoOuBean getCurrentCertificate() {
        // Returns null only when the list is empty. If the saved id matches no entry (for example
        // saved 7, ids [3, 5]), id 3 is saved and that first entry is returned, so later reads
        // agree.
        int id = SharedPreferencesUtils.getInt(ITS_BIAO_OU_ACTIVITY_ID, -1);
        if (cList.isEmpty()) {
            return null;
        }
        for (CertificateBiaoOuBean b : cList) {
            if (b.getId() == id) {
                return b;
            }
        }
        SharedPreferencesUtils.saveInt(ITS_BIAO_OU_ACTIVITY_ID, cList.get(0).getId());
        return cList.get(0);
    }

    /**
     * 显示选择标准器的对话框
     */
    private void showSelectCertificate() {
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未拥有标准器，请先创建一个");
            return;
        }
        List<String> l = new ArrayList<>();

        for (CertificateBiaoOuBean bean : cList) {
            // Names are added in cList order, so the dialog's which index points straight into
            // cList.
            l.add(bean.getNumber());
        }

        DialogUtils.showSingleSelectDialog(this, "选择标准器", l, new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String text, int which) {
                // Saving the id before setValues makes getCurrentCertificate return the item just
                // picked.
                SharedPreferencesUtils.saveInt(ITS_BIAO_OU_ACTIVITY_ID, cList.get(which).getId());
                setValues();
            }
        });
    }

    @Override
    public void onRequestStart(int requestCode, String message) {

    }

    @Override
    public void onRequestEnd(int requestCode) {
        // Called after both the resume load and a swipe refresh, so the spinner always stops.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestError(int requestCode, String message) {

    }

    @Override
    public void onLogout(int code, String msg) {

    }

    @Override
    public void onGetCertificateBiaoOuList(List<CertificateBiaoOuBean> list) {
        cList.clear();
        // The result text is only refreshed when the list is non-empty.
        cList.addAll(list);
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未有标准器，请先保存一个");
        } else {
            setValues();
        }
    }

    /**
     * 设置各个值的显示
     */
    private void setValues() {
        // bean is never null here: both callers run only when cList is non-empty.
        CertificateBiaoOuBean bean = getCurrentCertificate();
        tvCertificate.setText(bean.getNumber());
        etZn.setText(bean.getZn() + " mV");
        etAl.setText(bean.getAl() + " mV");
        etCu.setText(bean.getCu() + " mV");
        // Recalculates right away, so picking or reloading a standard updates the result without
        // pressing calculate.
        cal();
    }

    @Override
    public void onSaveCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onUpdateCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onDeleteCertificateBiaoOu(CertificateBiaoOuBean bean) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getCertificateBiaoOuList(Conts.getUserId());
    }
}
