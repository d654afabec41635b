/*
 * Converts between temperature and resistance for a selected standard thermometer certificate,
 * using ITS90Library set up with that certificate's coefficients. onResume and pull-to-refresh ask
 * the presenter for the user's certificates. onGetCertificateBiaoBoList stores them, shows the
 * current certificate (setCValues), loads the library and the valid ranges (initIts90), and then
 * runs a calculation. The tab sets the direction in saveBean. calR or calT checks the input
 * against the ranges, and cal(double) fills in the derived values and saves saveBean as JSON in
 * shared preferences. Focusing an input shows a range popup, and onDestroy dismisses any popup
 * still open.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.its90.its90library.ITS90Library;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.RangePopwindowUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItsBiaoBoActivity extends BaseMVPActivity<ItsBiaoBoPresenter, ItsBiaoBoModel> implements ItsBiaoBoContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ItsBiaoBoActivity.class.getSimpleName();
    /**
     * Shared preferences key for the saveBean JSON. onCreate reads it, and cal(double) either
     * writes it or removes it.
     */
    private static final String ITS_BIAO_BO_ACTIVITY_SAVE_DATA = "ITS_BIAO_BO_ACTIVITY_SAVE_DATA";
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.view_certificate_0)
    LinearLayout viewCertificate0;
    @BindView(R.id.view_certificate_1)
    LinearLayout viewCertificate1;
    @BindView(R.id.view_result_wendu)
    LinearLayout viewResultWendu;
    @BindView(R.id.view_edit_wendu)
    LinearLayout viewEditWendu;
    @BindView(R.id.view_result_dianzu)
    LinearLayout viewResultDianzu;
    @BindView(R.id.view_edit_dianzu)
    LinearLayout viewEditDianzu;
    @BindView(R.id.tab)
    TabView tab;
    /*下面是选择电阻和温度两个界面所需的控件*/
    @BindView(R.id.tv_dianzu)
    TextView tvDianzu;
    @BindView(R.id.tv_wt)
    TextView tvWt;
    @BindView(R.id.tv_dwdt)
    TextView tvDwdt;
    @BindView(R.id.tv_drdt)
    TextView tvDrdt;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.tv_c1_rtp)
    TextView tvC1Rtp;
    @BindView(R.id.tv_c1_w100)
    TextView tvC1W100;
    @BindView(R.id.tv_c1_a4)
    TextView tvC1A4;
    @BindView(R.id.tv_c1_a8)
    TextView tvC1A8;
    @BindView(R.id.tv_c1_b4)
    TextView tvC1B4;
    @BindView(R.id.tv_c1_b8)
    TextView tvC1B8;
    @BindView(R.id.tv_c2_rtp)
    TextView tvC2Rtp;
    @BindView(R.id.tv_c2_w100)
    TextView tvC2W100;
    @BindView(R.id.tv_c2_a4)
    TextView tvC2A4;
    @BindView(R.id.tv_c2_a7)
    TextView tvC2A7;
    @BindView(R.id.tv_c2_b4)
    TextView tvC2B4;
    @BindView(R.id.tv_c2_b7)
    TextView tvC2B7;
    @BindView(R.id.tv_c2_c7)
    TextView tvC2C7;
    @BindView(R.id.et_dianzu)
    EditText etDianzu;
    @BindView(R.id.et_wendu)
    EditText etWendu;
    /**
     * Certificates from the most recent presenter response, fully replaced on each response. While
     * it is empty, every calculation path stops early.
     */
    private List<CertificateBiaoBoBean> cList = new ArrayList<>();
    /**
     * Saved state: calculation direction, last temperature, last resistance and selected
     * certificate id. It is never null after onCreate.
     */
    private ItsBiaoBoSaveBean saveBean;
    /**
     * Created lazily in initIts90, so it stays null until a non-empty certificate list arrives or
     * a certificate is picked.
     */
    private ITS90Library its90;
    /**
     * 标准器的所能测量的温度范围
     */
    private double[] tRangeArray = new double[2];
    /**
     * Resistance bounds worked out from tRangeArray through the library and rounded to 4 decimals.
     * Both stay 0 until initIts90 runs.
     */
    private double[] rRangeArray = new double[2];

    /**
     * Popups returned by RangePopwindowUtil. Either may be null if the activity was finishing when
     * it was created.
     */
    private PopupWindow wenduPop, dianzuPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_biao_bo);
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.skipActivity(ItsBiaoBoActivity.this, ItsBiaoBoListActivity.class);
            }
        });

        // If the stored JSON is missing or fails to parse, saveBean stays null and the check below
        // creates a default one.
        try {
            String json = SharedPreferencesUtils.getString(ITS_BIAO_BO_ACTIVITY_SAVE_DATA, "");
            if (!TextUtils.isEmpty(json)) {
                saveBean = new Gson().fromJson(json, ItsBiaoBoSaveBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saveBean == null) {
            saveBean = new ItsBiaoBoSaveBean();
        }

        // Tab position 0 is temperature-to-resistance and 1 is resistance-to-temperature, and that
        // position is stored directly as saveBean's type.
        ArrayList<String> nameList = new ArrayList<>(Arrays.asList(new String[]{getResources().getString(R.string.t2r), getResources().getString(R.string.r2t)}));
        tab.setNameList(nameList);
        tab.setTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(String text, int position) {
                saveBean.setType(position);
                setTabType();
            }
        });
        // The tab is set to the restored direction before setTabType, so the tab and the visible
        // panels agree from the start.
        tab.setCurrentItem(saveBean.getType());
        setTabType();
        //初始化温度，电阻的值，并为其添加Range的浮层
        etWendu.setText("" + saveBean.getWendu());
        etDianzu.setText("" + saveBean.getDianzu());
        etWendu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A new popup is made each time the field gains focus, and the range text is read
                // at that moment. Before any certificate has loaded, it reads "0.0~0.0".
                if (hasFocus) {
                    wenduPop = RangePopwindowUtil.createRangePopWindow(ItsBiaoBoActivity.this, etWendu, tRangeArray[0] + "~" + tRangeArray[1]);
                } else {
                    if (wenduPop != null && wenduPop.isShowing()) {
                        wenduPop.dismiss();
                    }
                }
            }
        });
        etDianzu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dianzuPop = RangePopwindowUtil.createRangePopWindow(ItsBiaoBoActivity.this, etDianzu, rRangeArray[0] + "~" + rRangeArray[1]);
                } else {
                    if (dianzuPop != null && dianzuPop.isShowing()) {
                        dianzuPop.dismiss();
                    }
                }
            }
        });


    }

    /**
     * Type 0 shows the temperature input and the resistance result. Any other type shows the
     * resistance input and the temperature result.
     */
    private void setTabType() {
        if (saveBean.getType() == 0) {
            viewEditWendu.setVisibility(View.VISIBLE);
            viewEditDianzu.setVisibility(View.GONE);
            viewResultWendu.setVisibility(View.GONE);
            viewResultDianzu.setVisibility(View.VISIBLE);
        } else {
            viewEditWendu.setVisibility(View.GONE);
            viewEditDianzu.setVisibility(View.VISIBLE);
            viewResultWendu.setVisibility(View.VISIBLE);
            viewResultDianzu.setVisibility(View.GONE);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume. A user who is not logged in is sent to the
        // login screen and this activity is finished.
        if (Conts.isLogin()) {
            mPresenter.getCertificateBiaoBoList(Conts.getUserId());
        } else {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }


    @OnClick({R.id.tv_certificate, R.id.bt_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certificate:
                showSelectCertificate();
                break;
            case R.id.bt_calculate:
                cal();
                break;
        }
    }

    @Override
    public void onRequestStart(int requestCode, String requestName) {
    }

    private void cal() {
        DeviceUtils.hideKeyboard(etWendu);
        // The direction comes from saveBean's type, which the tab click sets before the user
        // presses calculate.
        if (saveBean.getType() == 0) {//t2r
            calR();
        } else {
            calT();
        }
    }

    private void calR() {
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未拥有标准器，请先创建一个");
            ActivityUtils.skipActivity(this, ItsBiaoBoListActivity.class);
            return;
        }
        String wenduStr = etWendu.getText().toString().trim();
        if (TextUtils.isEmpty(wenduStr)) {
            UIUtils.showShort("温度不能为空");
            return;

        }
        // The trimmed text is turned into a number by NumberUtils.safeValueOfDouble, and only the
        // range check below filters the result.
        double t = NumberUtils.safeValueOfDouble(wenduStr);
        // Both bounds are inclusive. In zone 0, -200 and 419.527 are accepted and 420 is rejected.
        if (!tInRange(t)) {
            UIUtils.showShort("温度范围为" + tRangeArray[0] + "~" + tRangeArray[1] + "℃");
            return;
        }
        //保存
        saveBean.setWendu(t);
        double r = its90.StdRTToR(t);
        Log.e(TAG, "计算电阻：r = " + r);
        // Resistance is shown with 4 decimals, the same precision used for the resistance bounds.
        tvDianzu.setText(ConversionUtils.formatText(r, 4));
        cal(t);
    }

    private boolean tInRange(double t) {
        return t >= tRangeArray[0] && t <= tRangeArray[1];
    }

    private void calT() {
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未拥有标准器，请先创建一个");
            ActivityUtils.skipActivity(this, ItsBiaoBoListActivity.class);
            return;
        }
        String dianzuStr = etDianzu.getText().toString().trim();
        if (TextUtils.isEmpty(dianzuStr)) {
            UIUtils.showShort("电阻不能为空");
            return;

        }
        // The resistance bounds were rounded to 4 decimals in initIts90, so the inclusive check
        // compares against those rounded values.
        double r = NumberUtils.safeValueOfDouble(dianzuStr);
        if (!rInRange(r)) {
            UIUtils.showShort("电阻范围为" + rRangeArray[0] + "~" + rRangeArray[1] + "Ω");
            return;
        }
        //保存
        saveBean.setDianzu(r);

        double t = its90.StdRRToT(r);
        Log.e(TAG, "计算温度：t = " + t);
        // Temperature is shown with 3 decimals. The value computed here then feeds the shared
        // derived-value step.
        tvWendu.setText(ConversionUtils.formatText(t, 3));
        cal(t);
    }

    private boolean rInRange(double r) {
        return r >= rRangeArray[0] && r <= rRangeArray[1];
    }

    /**
     * Both directions end here with a temperature. The three derived values are computed from that
     * temperature and shown with 8 decimals, then the state is saved.
     */
    private void cal(double t) {
        //进行其他三个量计算
        double wt = its90.GetStdWt(t);
        double dwdt = its90.GetStddWdt(t);
        double drdt = its90.GetStddRdt(t);
        Log.e(TAG, "计算：t=" + t + "\twt=" + wt + "\tdwdt=" + dwdt + "\tdrdt=" + drdt);
        tvWt.setText(ConversionUtils.formatText(wt, 8));
        tvDwdt.setText(ConversionUtils.formatText(dwdt, 8) + " 1/℃");
        tvDrdt.setText(ConversionUtils.formatText(drdt, 8) + " Ω/℃");
        //保存至本地
        try {
            // An empty certificate list removes the stored state instead of writing it.
            if (cList.isEmpty()) {
                SharedPreferencesUtils.removeKey(ITS_BIAO_BO_ACTIVITY_SAVE_DATA);
            } else {
                SharedPreferencesUtils.saveString(ITS_BIAO_BO_ACTIVITY_SAVE_DATA, new Gson().toJson(saveBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSelectCertificate() {
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未拥有标准器，请先创建一个");
            return;
        }
        //选择标准器
        List<String> list = new ArrayList<>();
        for (CertificateBiaoBoBean c : cList) {
            list.add(c.getNumber());
        }
        DialogUtils.showSingleSelectDialog(this, "选择标准器", list, new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String text, int position) {
                // Storing the chosen id first lets setCValues and initIts90 resolve this
                // certificate through getCurrentCertificate.
                saveBean.setCid(cList.get(position).getId());
                setCValues();
                initIts90();

                //清空焦点，确保范围提示正确位置能够正确显示
                etDianzu.clearFocus();
                etWendu.clearFocus();

                //计算
                cal();
            }
        });
    }

    /**
     * Callers only reach this with a non-empty cList, so getCurrentCertificate returns a
     * certificate here. The library must be set up with StdRInit before StdRTToR is called below.
     */
    private void initIts90() {
        if (its90 == null) {
            its90 = new ITS90Library();
        }
        CertificateBiaoBoBean curStandard = getCurrentCertificate();
        // Zone 0 passes the C1 coefficients a4, b4, a8 and b8 with the last three arguments zero.
        // Zone 1 passes the C2 a4 and b4, zeros in the a8 and b8 positions, then a7, b7 and c7.
        // Each zone also gets its own upper temperature bound.
        if (curStandard.getWenqu() == 0) {//温区0
            its90.StdRInit(curStandard.getC1_rtp(), 0, curStandard.getC1_a4(), curStandard.getC1_b4(), curStandard.getC1_a8(), curStandard.getC1_b8(), 0, 0, 0);
            tRangeArray[0] = -200;
            tRangeArray[1] = 419.5270;
        } else {//温区1
            its90.StdRInit(curStandard.getC2_rtp(), 1, curStandard.getC2_a4(), curStandard.getC2_b4(), 0, 0, curStandard.getC2_a7(), curStandard.getC2_b7(), curStandard.getC2_c7());
            tRangeArray[0] = -200;
            tRangeArray[1] = 660.323;
        }
        // Each temperature bound is turned into a resistance, formatted to 4 decimals and parsed
        // back, so the stored resistance bounds match the displayed precision.
        rRangeArray[0] = Double.valueOf(ConversionUtils.formatText(its90.StdRTToR(tRangeArray[0]), 4));
        rRangeArray[1] = Double.valueOf(ConversionUtils.formatText(its90.StdRTToR(tRangeArray[1]), 4));
    }

    @Override
    public void onGetCertificateBiaoBoList(List<CertificateBiaoBoBean> list) {
        // The old list is replaced completely. An empty result clears the certificate label and
        // hides both coefficient panels.
        cList.clear();
        cList.addAll(list);
        if (cList.isEmpty()) {
            UIUtils.showShort("您还未有标准器，请先创建一个");
            tvCertificate.setText("");
            viewCertificate0.setVisibility(View.GONE);
            viewCertificate1.setVisibility(View.GONE);
        } else {
            //设置C变量的值
            setCValues();
            //初始化its90
            initIts90();
            //开始计算
            cal();
        }
    }

    private void setCValues() {
        CertificateBiaoBoBean c = getCurrentCertificate();
        // Null only when cList is empty, and then the displayed values are left unchanged.
        if (c == null) {
            return;
        }
        tvCertificate.setText(c.getNumber());
        if (c.getWenqu() == 0) {
            viewCertificate0.setVisibility(View.VISIBLE);
            viewCertificate1.setVisibility(View.GONE);
            //类型0
            tvC1Rtp.setText("" + c.getC1_rtp());
            tvC1W100.setText("" + c.getC1_w100());
            tvC1A4.setText("" + c.getC1_a4());
            tvC1A8.setText("" + c.getC1_a8());
            tvC1B4.setText("" + c.getC1_b4());
            tvC1B8.setText("" + c.getC1_b8());
        } else {
            viewCertificate0.setVisibility(View.GONE);
            viewCertificate1.setVisibility(View.VISIBLE);
            //类型1
            tvC2Rtp.setText("" + c.getC2_rtp());
            tvC2W100.setText("" + c.getC2_w100());
            tvC2A4.setText("" + c.getC2_a4());
            tvC2A7.setText("" + c.getC2_a7());
            tvC2B4.setText("" + c.getC2_b4());
            tvC2B7.setText("" + c.getC2_b7());
            tvC2C7.setText("" + c.getC2_c7());
        }
    }

    /**
     * Looks for the certificate whose id matches the saved id. If none matches, it falls back to
     * the first entry and saves its id. For example, with ids [7, 9] and a saved id of 3, it
     * returns the certificate with id 7 and the saved id becomes 7.
     */
    private CertificateBiaoBoBean getCurrentCertificate() {
        if (cList.isEmpty()) {
            return null;
        }
        for (CertificateBiaoBoBean c : cList) {
            if (c.getId() == saveBean.getCid()) {
                return c;
            }
        }
        saveBean.setCid(cList.get(0).getId());
        return cList.get(0);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        // Stops the pull-to-refresh spinner once any request has finished.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCertificateBiaoBoList(Conts.getUserId());
    }

    @Override
    public void onSaveCertificateBiaoBo(CertificateBiaoBoBean certificateBiaoBoBean) {

    }

    @Override
    public void onUpdateCertificateBiaoBo(CertificateBiaoBoBean certificateBiaoBoBean) {

    }

    @Override
    public void onDeleteCertificateBiaoBo(CertificateBiaoBoBean certificateBiaoBoBean) {

    }

    @Override
    public void onRequestError(int code, String msg) {
    }

    @Override
    public void onLogout(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups still on screen are dismissed, and both references are cleared so they are not
        // held after destruction.
        try {
            if (wenduPop != null && wenduPop.isShowing()) {
                wenduPop.dismiss();
            }
            if (dianzuPop != null && dianzuPop.isShowing()) {
                dianzuPop.dismiss();
            }
            wenduPop = null;
            dianzuPop = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
