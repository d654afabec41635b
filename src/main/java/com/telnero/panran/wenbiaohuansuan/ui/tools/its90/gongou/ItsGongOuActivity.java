/*
 * Converts between temperature and thermoelectric voltage for a chosen thermocouple type using
 * ITS90Library and a reference-junction temperature, then shows a derivative value and up to three
 * tolerance values. The selected index currentFenDu indexes four parallel 21-entry arrays: codes,
 * names, temperature ranges and voltage ranges. currentType picks the direction: 0 is temperature
 * to voltage, 1 is voltage to temperature. A calculation checks the inputs against those ranges
 * before calling the library, then passes the resulting or entered temperature to calYunCha.
 * onDestroy writes type, direction and inputs as JSON to shared preferences, and onCreate restores
 * them and recalculates at once.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongou;

import android.os.Bundle;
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
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.StringUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.RangePopwindowUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ITS90热电偶计算
 */
public class ItsGongOuActivity extends BaseActivity {

    private static final String TAG = ItsGongOuActivity.class.getSimpleName();
    //自动保存填写的数据
    private static final String ITS_GONG_OU_ACTIVITY_SAVE_DATA = "ITS_GONG_OU_ACTIVITY_SAVE_DATA";
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.tab)
    TabView tab;
    @BindView(R.id.tv_fenduhao)
    TextView tvFenduhao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weifen)
    TextView tvWeifen;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.view_result_wendu)
    LinearLayout viewResultWendu;
    @BindView(R.id.tv_yuncha1)
    TextView tvYuncha1;
    @BindView(R.id.tv_yuncha2)
    TextView tvYuncha2;
    @BindView(R.id.tv_yuncha3)
    TextView tvYuncha3;
    @BindView(R.id.tv_diandongshi)
    TextView tvDiandongshi;
    @BindView(R.id.view_result_diandongshi)
    LinearLayout viewResultDiandongshi;
    @BindView(R.id.et_cankao)
    EditText etCankao;
    @BindView(R.id.et_wendu)
    EditText etWendu;
    @BindView(R.id.view_edit_wendu)
    LinearLayout viewEditWendu;
    @BindView(R.id.et_diandongshi)
    EditText etDiandongshi;
    @BindView(R.id.view_edit_diandongshi)
    LinearLayout viewEditDiandongshi;

    //分度号的选择下标
    private int currentFenDu = 0;
    //0计算热电势  1计算温度
    private int currentType = 0;
    /**
     * Created on the first calculation by calE or calT and reused after that.
     */
    private ITS90Library its90;
    //分度号
    private static String[] fenduArray = new String[]{"S", "R", "B", "K", "N", "J", "E", "T", "EA-2", "WRe325",
            "WRe526", "KP", "KN", "NP", "NN", "JP", "JN", "EP", "EN", "TP", "TN"};
    //名称
    private static String[] nameArray = new String[]{
            "铂铑10-铂热电偶",
            "铂铑13-铂热电偶",
            "铂铑30-铂铑6热电偶",
            "镍铬-镍硅热电偶",
            "镍铬硅-镍硅热电偶",
            "铁-铜镍合金热电偶",
            "镍铬-铜镍合金热电偶",
            "铜-铜镍合金热电偶",
            "镍铬-考铜热电偶",
            "钨铼3-钨铼25热电偶",
            "钨铼5-钨铼26热电偶",
            "镍铬(KP)-铂(Pt)热电偶丝",
            "铂(Pt)-镍硅(KN)热电偶丝",
            "镍铬硅(NP)-铂(Pt-67)热电偶丝",
            "铂(Pt-67)-镍硅镁(NN)热电偶丝",
            "铁(JP)-铂(Pt-67)热电偶丝",
            "铂(Pt-67)-铜镍(JN)热电偶丝",
            "镍铬(EP)-铂(Pt)热电偶丝",
            "铂(Pt)-铜镍(EN)热电偶丝",
            "铜(TP)-铂(Pt-67)热电偶丝",
            "铂(Pt-67)-铜镍(TN)热电偶丝",
    };
    //温度范围 ℃
    private static String[] wenduArray = new String[]{
            "-50.0~1768.1",
            "-50.0~1768.1",
            "0.0~1820",
            "-270.0~1372",
            "-270.0~1300",
            "-270.0~1200",
            "-270.0~1000",
            "-270.0~400",
            "-50.0~800",
            "0.0~1500",
            "0.0~1500",
            "-270~1372",
            "-270~1372",
            "-200~1300",
            "-200~1300",
            "-210~760",
            "-210~760",
            "-270~1000",
            "-270~1000",
            "-270~400",
            "-270~400",
    };
    //电动势  mV
    private static String[] dianshiArray = new String[]{
            "-0.236~18.693",
            "-0.226~21.101",
            "0.0~13.820",
            "-6.458~54.886",
            "-4.345~47.513",
            "-8.095~69.553",
            "-9.835~76.373",
            "-6.258~20.872",
            "-3.11~66.79",
            "0.0~27.666",
            "0.0~26.723",
            "-3.558~43.135",
            "-2.9~11.684",
            "-1.585~35.221",
            "-2.406~12.292",
            "-2.56~10.063",
            "-5.535~32.856",
            "-3.558~32.499",
            "-6.277~43.874",
            "-0.382~4.690",
            "-6.277~16.182",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_gong_ou);
        ButterKnife.bind(this);
        // The labels start at index 0 (S) and are overwritten below if saved data is restored.
        tvFenduhao.setText(fenduArray[currentFenDu]);
        tvName.setText(nameArray[currentFenDu]);
        // Tab position 0 is the voltage calculation and 1 the temperature calculation, and the
        // listener stores the position in currentType.
        tab.setNameList(new ArrayList<>(Arrays.asList(
                getResources().getString(R.string.calculate_electromotive),
                getResources().getString(R.string.r2t)
        )));
        tab.setTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(String name, int position) {
                currentType = position;
                // Switching tabs only swaps which input and result rows are visible; results are
                // recomputed only when cal runs.
                setTabType();
            }
        });

        //初始化保存的数据
        try {
            // Saved state is a single JSON string, and an empty one means nothing was saved, so
            // the defaults stay.
            String info = SharedPreferencesUtils.getString(ITS_GONG_OU_ACTIVITY_SAVE_DATA, "");
            if (!TextUtils.isEmpty(info)) {
                saveBean = new Gson().fromJson(info, ItsGongOuSaveBean.class);
                if (saveBean != null) {
                    currentFenDu = saveBean.getFenduhao();
                    tvFenduhao.setText(fenduArray[currentFenDu]);
                    tvName.setText(nameArray[currentFenDu]);
                    // Numbers come back as float text, so a saved 25 shows as "25.0".
                    etCankao.setText(String.valueOf(saveBean.getCankao()));
                    etWendu.setText(String.valueOf(saveBean.getWendu()));
                    etDiandongshi.setText(String.valueOf(saveBean.getDiandongshi()));
                    currentType = saveBean.getType();
                    // setTabType is called directly so the visible rows match the restored type,
                    // then cal recomputes and shows results from the restored inputs.
                    tab.setCurrentItem(currentType);
                    setTabType();
                    cal();
                }

            }
        } catch (Exception e) {
            // Any failure while parsing or applying the saved data is printed, and the screen
            // keeps whatever state it had reached.
            e.printStackTrace();
        }


        // The reference field's range hint is fixed at -100~100, the same bounds that
        // cankaoInRange enforces.
        etCankao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    canKaoPop = RangePopwindowUtil.createRangePopWindow(ItsGongOuActivity.this, etCankao, "-100~100");
                } else {
                    // 此处为失去焦点时的处理内容
                    if (canKaoPop != null && canKaoPop.isShowing()) {
                        canKaoPop.dismiss();
                    }
                }
            }
        });
        // Temperature and voltage hints read the range of the type selected at the moment of
        // focus. A popup is created on focus gain and dismissed on focus loss, and its field keeps
        // the latest instance.
        etWendu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    wenduPop = RangePopwindowUtil.createRangePopWindow(ItsGongOuActivity.this, etWendu, wenduArray[currentFenDu]);
                } else {
                    // 此处为失去焦点时的处理内容
                    if (wenduPop != null && wenduPop.isShowing()) {
                        wenduPop.dismiss();
                    }
                }

            }
        });
        etDiandongshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    diandongshiPop = RangePopwindowUtil.createRangePopWindow(ItsGongOuActivity.this, etDiandongshi, dianshiArray[currentFenDu]);
                } else {
                    // 此处为失去焦点时的处理内容
                    if (diandongshiPop != null && diandongshiPop.isShowing()) {
                        diandongshiPop.dismiss();
                    }
                }

            }
        });

    }

    /**
     * These hold the current range-hint popups or null; showSelectFenDu and onDestroy check
     * isShowing before dismissing.
     */
    private PopupWindow canKaoPop;
    private PopupWindow wenduPop;
    private PopupWindow diandongshiPop;


    /**
     * Type 0 shows the temperature input and voltage result, and any other value shows the voltage
     * input and temperature result. The reference input stays visible in both.
     */
    private void setTabType() {
        if (currentType == 0) {
            //  计算电动势
            viewEditWendu.setVisibility(View.VISIBLE);
            viewEditDiandongshi.setVisibility(View.GONE);
            viewResultDiandongshi.setVisibility(View.VISIBLE);
            viewResultWendu.setVisibility(View.GONE);
        } else {
            //  计算温度
            viewEditWendu.setVisibility(View.GONE);
            viewEditDiandongshi.setVisibility(View.VISIBLE);
            viewResultDiandongshi.setVisibility(View.GONE);
            viewResultWendu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a user who is logged out when returning is sent to
        // LoginActivity and this screen is finished.
        if (!Conts.isLogin()) {
            UIUtils.showShort("请登录后使用");
            ActivityUtils.skipActivity(ItsGongOuActivity.this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }

    @OnClick({R.id.bt_calculate, R.id.tv_fenduhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_calculate:
                cal();
                break;
            case R.id.tv_fenduhao:
                showSelectFenDu();
                break;
        }
    }

    private void cal() {
        // The keyboard is hidden through etWendu before either calculation.
        DeviceUtils.hideKeyboard(etWendu);
        if (currentType == 0) {
            calE();
        } else {
            calT();
        }
    }

    /**
     * Temperature to voltage. Both fields must be non-empty, the reference must lie in -100..100
     * and the temperature in the type's range; otherwise a toast is shown and the results are left
     * unchanged. The voltage and derivative use 3 as dec.
     */
    private void calE() {
        String ft = StringUtils.getTextViewString(etWendu);
        String fcjc = StringUtils.getTextViewString(etCankao);
        if (TextUtils.isEmpty(ft)) {
            UIUtils.showShort("温度不能为空");
            return;
        }
        if (TextUtils.isEmpty(fcjc)) {
            UIUtils.showShort("参考端温度不能为空");
            return;
        }
        if (its90 == null) {
            its90 = new ITS90Library();
        }
        // ITS90库中的分度号序号与本页下标相差6
        int nType = currentFenDu + 6;
        float ft1 = NumberUtils.safeValueOfFloat(ft);
        float fcjc1 = NumberUtils.safeValueOfFloat(fcjc);
        // The reference check runs first, so when both values are out of range only the reference
        // message appears.
        if (!cankaoInRange(fcjc1)) {
            UIUtils.showShort("参考端温度范围为-100℃~100℃");
            return;
        }
        if (!tInRange(ft1)) {
            UIUtils.showShort("温度范围为" + wenduArray[currentFenDu] + "℃");
            return;
        }
        int dec = 3;
        // 热电动势
        float e = its90.TToE(nType, ft1, fcjc1, dec);
        tvDiandongshi.setText(ConversionUtils.formatText(e, dec));
        // 微分值
        float s = its90.TToS(nType, ft1, dec);
        tvWeifen.setText(ConversionUtils.formatText(s, dec));
        Log.e(TAG, "计算电势 >>>> nType=" + nType + "  ft=" + ft1 + "  fcjc=" + fcjc1 + "  dec=" + dec);
        Log.e(TAG, "计算电势 >>>> e=" + e + "  s=" + s);
        // In this direction the tolerances are based on the entered temperature.
        calYunCha(ft1);
    }

    /**
     * Voltage to temperature. It makes the same empty and reference checks as calE, then checks
     * the voltage against the type's voltage range. The library gets 2 as dec; the temperature is
     * shown with 2 and the derivative with 3.
     */
    private void calT() {
        String fe = StringUtils.getTextViewString(etDiandongshi);
        String fcjc = StringUtils.getTextViewString(etCankao);
        if (TextUtils.isEmpty(fe)) {
            UIUtils.showShort("电动势不能为空");
            return;
        }
        if (TextUtils.isEmpty(fcjc)) {
            UIUtils.showShort("参考端温度不能为空");
            return;
        }
        if (its90 == null) {
            its90 = new ITS90Library();
        }
        // The library type number is the page index plus 6, so S (index 0) becomes 6, K (index 3)
        // becomes 9 and TN (index 20) becomes 26; calE uses the same mapping.
        int nType = currentFenDu + 6;
        // Here the floats are read from the EditText views directly, not from the strings checked
        // above.
        float fe1 = NumberUtils.safeValueOfFloat(etDiandongshi);
        float fcjc1 = NumberUtils.safeValueOfFloat(etCankao);
        if (!cankaoInRange(fcjc1)) {
            UIUtils.showShort("参考端温度范围为-100℃~100℃");
            return;
        }
        if (!eInRange(fe1)) {
            UIUtils.showShort("热电动势范围为" + dianshiArray[currentFenDu] + "mV");
            return;
        }
        int dec = 2;
        // 温度 摄氏
        float t = its90.EToT(nType, fe1, fcjc1, dec);
        tvWendu.setText(ConversionUtils.formatText(t, 2));
        // 微分值
        float s = its90.TToS(nType, t, dec);
        tvWeifen.setText(ConversionUtils.formatText(s, 3));
        Log.e(TAG, "计算温度 >>>> nType=" + nType + "  fe=" + fe1 + "  fcjc=" + fcjc1 + "  dec=" + dec);
        Log.e(TAG, "计算温度 >>>> t=" + t + "  s=" + s);
        // Tolerances follow the computed temperature, not the entered voltage.
        calYunCha(t);

    }

    /**
     * 是否在温度范围内
     *
     * @param ft 输入的温度
     */
    private boolean tInRange(float ft) {
        // The bounds are parsed from the range string on each call and compared inclusively. For
        // K, "-270.0~1372" gives -270.0 and 1372, so 1372 passes and 1372.1 fails.
        String range = wenduArray[currentFenDu];
        float min = Float.valueOf(range.split("~")[0]);
        float max = Float.valueOf(range.split("~")[1]);
        if (ft >= min && ft <= max) {
            return true;
        }
        return false;
    }
    private boolean cankaoInRange(float fcjc){
        // The range is inclusive -100 to 100 for every type, matching the reference hint.
        if (fcjc >= -100 && fcjc <= 100) {
            return true;
        }
        return false;
    }


    /**
     * 是否在电动势范围内
     *
     * @param fe 输入的电动势
     */
    private boolean eInRange(float fe) {
        // This parses the voltage string the same way tInRange parses the temperature. For S,
        // "-0.236~18.693" accepts -0.236 up to 18.693 mV inclusive.
        String range = dianshiArray[currentFenDu];
        float min = Float.valueOf(range.split("~")[0]);
        float max = Float.valueOf(range.split("~")[1]);
        if (fe >= min && fe <= max) {
            return true;
        }
        return false;
    }

    /**
     * 计算允差
     *
     * @param t 温度
     */
    private void calYunCha(float t) {

        // -1 marks a tolerance with no value for this type and temperature, and setYunChaText
        // shows it as "--". Every computed value is positive, so none can equal the marker.
        float yuncha1 = -1;
        float yuncha2 = -1;
        float yuncha3 = -1;

        // For S and R the first value is 1 up to 1100, then grows by 0.003 per degree up to 1600.
        // At 1300 it is 1 + 200 × 0.003 = 1.6, and the second is 1300 × 0.25 / 100 = 3.25. Below 0
        // or above 1600 both stay -1.
        if (currentFenDu == 0 || currentFenDu == 1) {
            if (t >= 0 && t <= 1100) {
                yuncha1 = 1;
            } else if (t > 1100 && t <= 1600) {
                yuncha1 = 1 + (t - 1100) * 0.003f;
            }

            if (t >= 0 && t <= 600) {
                yuncha2 = 1.5f;
            } else if (t > 600 && t <= 1600) {
                yuncha2 = t * 0.25f / 100f;
            }

        } else if (currentFenDu == 2) {
            // B has no first value. At 1000 the second is 2.5 and the third 5.0, and below 600 all
            // three show "--".
            if (t >= 600 && t <= 1700) {
                yuncha2 = t * 0.25f / 100f;
            }
            if (t >= 800 && t <= 1700) {
                yuncha3 = t * 0.5f / 100f;
            }
        } else if (currentFenDu == 3 || currentFenDu == 4) {
            // For K and N at 500, the first is 0.004 × 500 = 2.0 and the second 0.0075 × 500 =
            // 3.75. The change from constant to proportional happens at 375 and 333, where 0.004 ×
            // 375 is exactly 1.5.
            if (t >= -40 && t <= 375) {
                yuncha1 = 1.5f;
            } else if (t > 375 && t <= 1000) {
                yuncha1 = 0.004f * t;
            }

            if (t >= -40 && t <= 333) {
                yuncha2 = 2.5f;
            } else if (t > 333 && t <= 1200) {
                yuncha2 = 0.0075f * t;
            }
        } else if (currentFenDu == 5) {
            // J and E use the K formulas with lower upper limits: 750 for both J values, and 800
            // and 900 for E. Below -40 every value stays -1.
            if (t >= -40 && t <= 375) {
                yuncha1 = 1.5f;
            } else if (t > 375 && t <= 750) {
                yuncha1 = 0.004f * t;
            }
            if (t >= -40 && t <= 333) {
                yuncha2 = 2.5f;
            } else if (t > 333 && t <= 750) {
                yuncha2 = 0.0075f * t;
            }
        } else if (currentFenDu == 6) {
            if (t >= -40 && t <= 375) {
                yuncha1 = 1.5f;
            } else if (t > 375 && t <= 800) {
                yuncha1 = 0.004f * t;
            }

            if (t >= -40 && t <= 333) {
                yuncha2 = 2.5f;
            } else if (t > 333 && t <= 900) {
                yuncha2 = 0.0075f * t;
            }
        }
        // Indexes 7 and up match no branch, so all three show "--".
        setYunChaText(yuncha1, yuncha2, yuncha3);


    }

    private void setYunChaText(float yuncha1, float yuncha2, float yuncha3) {
        // Exact comparison with -1 holds because the marker is only ever assigned, never computed.
        tvYuncha1.setText((yuncha1 == -1) ? "--" : "±" + ConversionUtils.formatText(yuncha1, 2) + "℃");
        tvYuncha2.setText((yuncha2 == -1) ? "--" : "±" + ConversionUtils.formatText(yuncha2, 2) + "℃");
        tvYuncha3.setText((yuncha3 == -1) ? "--" : "±" + ConversionUtils.formatText(yuncha3, 2) + "℃");
    }

    /**
     * 显示选择分度号
     */
    private void showSelectFenDu() {
        // Choosing a type updates the index and labels and rebuilds any visible temperature or
        // voltage hint with the new range. Results already shown stay until the next calculation.
        DialogUtils.showSingleSelectDialog(ItsGongOuActivity.this, "选择分度号", Arrays.asList(fenduArray),
                new DialogUtils.OnItemSelectListener() {
                    @Override
                    public void onSelectItem(String item, int position) {
                        currentFenDu = position;
                        tvFenduhao.setText(item);
                        tvName.setText(nameArray[position]);
                        //改变温度和电动势的提示框
                        if (wenduPop != null && wenduPop.isShowing()) {
                            wenduPop.dismiss();
                            wenduPop = RangePopwindowUtil.createRangePopWindow(ItsGongOuActivity.this, etWendu, wenduArray[currentFenDu]);
                        }
                        if (diandongshiPop != null && diandongshiPop.isShowing()) {
                            diandongshiPop.dismiss();
                            diandongshiPop = RangePopwindowUtil.createRangePopWindow(ItsGongOuActivity.this, etDiandongshi, dianshiArray[currentFenDu]);
                        }
                    }
                });
    }

    /**
     * This holds the saved or restored state and is rebuilt from the current fields in onDestroy.
     */
    private ItsGongOuSaveBean saveBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // State is written after super.onDestroy from the bound fields. Inputs are stored as
        // floats, not as the typed text.
        try {
            //关闭界面保存数据
            saveBean = new ItsGongOuSaveBean();
            saveBean.setFenduhao(currentFenDu);
            saveBean.setCankao(NumberUtils.safeValueOfFloat(etCankao));
            saveBean.setWendu(NumberUtils.safeValueOfFloat(etWendu));
            saveBean.setDiandongshi(NumberUtils.safeValueOfFloat(etDiandongshi));
            saveBean.setType(currentType);
            SharedPreferencesUtils.saveString(ITS_GONG_OU_ACTIVITY_SAVE_DATA, new Gson().toJson(saveBean));

            // Popups still showing are dismissed and all three references cleared.
            if (canKaoPop != null && canKaoPop.isShowing()) {
                canKaoPop.dismiss();
            }
            if (wenduPop != null && wenduPop.isShowing()) {
                wenduPop.dismiss();
            }
            if (diandongshiPop != null && diandongshiPop.isShowing()) {
                diandongshiPop.dismiss();
            }
            canKaoPop = null;
            wenduPop = null;
            diandongshiPop = null;
        } catch (Exception e) {
            // A failure here is printed and destruction carries on; if the failure comes before
            // saveString, nothing new is saved.
            e.printStackTrace();
        }

    }
}
