/*
 * Converts between temperature and resistance for six resistance-thermometer types, selected by
 * index into fenduArray, using ITS90Library, and shows a slope value and tolerance bands for the
 * result. onCreateView binds the views and calls init, which restores the last saved inputs from
 * shared preferences as JSON and wires the tab and the focus listeners. The calculate button goes
 * through cal to calR or calT: each validates its input, sets R0 on the library, converts, and
 * then calls setYunCha. onDestroyView writes the current type, mode and inputs back under the same
 * key, so the next view starts where this one stopped.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongzu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnero.panran.its90.its90library.ITS90Library;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.StringUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.RangePopwindowUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class ItsGongZuFragment extends Fragment {
    private static final String TAG = "ItsGongZuFragment";
    /**
     * Preference key for the Gson JSON of ItsGongZuSaveBean; init reads it and onDestroyView
     * overwrites it.
     */
    private static final String ITS_GONG_ZU_ACTIVITY_SAVE_DATA = "ITS_GONG_ZU_ACTIVITY_SAVE_DATA";

    /**
     * Created on the first calculation and reused afterwards; calR and calT call SetR0 before
     * every conversion because R0 changes with the selected type.
     */
    private ITS90Library its90;
    @BindView(R.id.tv_fenduhao)
    TextView tvFenduhao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.tv_weifen)
    TextView tvWeifen;
    @BindView(R.id.et_r0)
    EditText etR0;
    @BindView(R.id.view_r0)
    View viewR0;
    @BindView(R.id.et_wendu)
    EditText etWendu;
    @BindView(R.id.et_dianzu)
    EditText etDianzu;
    @BindView(R.id.tv_dianzu)
    TextView tvDianZu;
    Unbinder unbinder;
    /**
     * currentFendu indexes this array and is passed unchanged to the library as nType, so the
     * order matters. Indices 0 to 2 get the platinum name and bands, 3 to 5 the copper ones, and 2
     * and 5 (PtX, CuX) take R0 from the R0 field. getR0, getDianzuRange and wenduInRange all
     * switch on these positions.
     */
    private String[] fenduArray = {
            "Pt10", "Pt100","PtX","Cu50","Cu100","CuX"
    };
    /**
     * Changed only by the picker dialog or by restoring saved data.
     */
    private int currentFendu = 0;
    @BindView(R.id.tv_yuncha_aa1)
    TextView tvYunchaAa1;
    @BindView(R.id.tv_yuncha_a1)
    TextView tvYunchaA1;
    @BindView(R.id.tv_yuncha_b1)
    TextView tvYunchaB1;
    @BindView(R.id.tv_yuncha_c1)
    TextView tvYunchaC1;
    @BindView(R.id.tv_yuncha_aa2)
    TextView tvYunchaAa2;
    @BindView(R.id.tv_yuncha_a2)
    TextView tvYunchaA2;
    @BindView(R.id.tv_yuncha_b2)
    TextView tvYunchaB2;
    @BindView(R.id.tv_yuncha_c2)
    TextView tvYunchaC2;
    @BindView(R.id.tv_yuncha_cu)
    TextView tvYunchaCu;
    @BindView(R.id.view_yuncha_pt)
    LinearLayout viewYunchaPt;
    @BindView(R.id.view_yuncha_cu)
    LinearLayout viewYunchaCu;
    private ItsGongZuSaveBean saveBean;
    /**
     * Hint popups, created when a field gains focus and dismissed when it loses focus or in
     * onDestroyView.
     */
    private PopupWindow r0Pop;
    private PopupWindow dianzuPop;
    private PopupWindow wenduPop;
    @BindView(R.id.view_result_wendu)
    LinearLayout viewResultWendu;
    @BindView(R.id.view_result_dianzu)
    LinearLayout viewResultDianzu;
    @BindView(R.id.view_edit_wendu)
    LinearLayout viewEditWendu;
    @BindView(R.id.view_edit_dianzu)
    LinearLayout viewEditDianzu;

    /**
     * 0表示T2R，1表示R2T
     */
    private int currentType;
    @BindView(R.id.tab)
    TabView tab;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false means the inflater does not attach the view; the fragment's container adds
        // the returned view later.
        View view = inflater.inflate(R.layout.activity_its_gong_zu, container, false);
        // Binding must happen before init, because init touches the bound views right away;
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }
    private void init(){
        // Defaults for a first run; the restore block below overrides them when saved data exists.
        tvFenduhao.setText(fenduArray[0]);
        viewR0.setVisibility(View.GONE);
        tvName.setText("工业铂电阻");
        tab.setNameList(new ArrayList<>(Arrays.asList(getResources().getString(R.string.t2r), getResources().getString(R.string.r2t))));
        // The tab index is stored directly as currentType, so the list order t2r, r2t must stay in
        // step with the 0/1 checks in setTabType and cal.
        tab.setTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(String name, int index) {
                currentType = index;
                setTabType();
            }
        });
        // A malformed JSON string, or a saved index outside 0 to 5 (the fenduArray lookup would
        // throw), is caught here and leaves the defaults in place.
        try {
            String data = SharedPreferencesUtils.getString(ITS_GONG_ZU_ACTIVITY_SAVE_DATA, "");
            if (!TextUtils.isEmpty(data)) {
                saveBean = new Gson().fromJson(data, ItsGongZuSaveBean.class);
                if (saveBean != null) {
                    currentFendu = saveBean.getFenduhao();
                    tvFenduhao.setText(fenduArray[currentFendu]);
                    if (currentFendu == 2 || currentFendu == 5) {
                        viewR0.setVisibility(View.VISIBLE);
                    } else {
                        viewR0.setVisibility(View.GONE);
                    }
                    // R0 is shown with no decimals; for the fixed types the saved value is
                    // whatever the hidden field held.
                    etR0.setText(ConversionUtils.formatText(saveBean.getR0(), 0));
                    if(currentFendu <3){
                        tvName.setText("工业铂电阻");
                        viewYunchaPt.setVisibility(View.VISIBLE);
                        viewYunchaCu.setVisibility(View.GONE);
                    }else{
                        tvName.setText("工业铜电阻");
                        viewYunchaCu.setVisibility(View.VISIBLE);
                        viewYunchaPt.setVisibility(View.GONE);
                    }
                    // Inputs were saved as floats, so a saved 25 comes back as "25.0".
                    etWendu.setText(String.valueOf(saveBean.getWendu()));
                    etDianzu.setText(String.valueOf(saveBean.getDianzu()));
                    currentType = saveBean.getType();
                    // The tab is selected and the panels switched before cal(), because results
                    // are not persisted and must be recomputed from the restored inputs.
                    tab.setCurrentItem(currentType);
                    setTabType();
                    cal();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ranges in these popups are the same ones that r0InRange, wenduInRange and
        // dianzuInRange enforce when calculating.
        etR0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    r0Pop = RangePopwindowUtil.createRangePopWindow(getActivity(), etR0, "1~5000");
                } else {
                    if (r0Pop != null && r0Pop.isShowing()) {
                        r0Pop.dismiss();
                    }
                }
            }
        });
        etWendu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Uses the same platinum/copper split as wenduInRange.
                    if(currentFendu < 3){
                        wenduPop = RangePopwindowUtil.createRangePopWindow(getActivity(), etWendu, "-200~850");
                    }else{
                        wenduPop = RangePopwindowUtil.createRangePopWindow(getActivity(), etWendu, "-50~150");
                    }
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
                    // R0 is resolved as in the calculation. Because the resistance range scales
                    // with R0, an invalid R0 sends focus back to the R0 field instead of showing a
                    // range.
                    float temp_r0 = getR0(NumberUtils.safeValueOfInt(etR0));
                    if (!r0InRange(temp_r0)) {
                        UIUtils.showShort("标准电阻值R0取值范围是1~5000");
                        etR0.requestFocus();
                        return;
                    }
                    // Example: PtX with R0 1000 gives n = 10, so the popup shows about
                    // 185.2~3904.811.
                    float[] dianzuRange = getDianzuRange(temp_r0);
                    dianzuPop = RangePopwindowUtil.createRangePopWindow(getActivity(), etDianzu, dianzuRange[0] + "~" + dianzuRange[1]);
                } else {
                    if (dianzuPop != null && dianzuPop.isShowing()) {
                        dianzuPop.dismiss();
                    }
                }
            }
        });
    }

    /**
     * T2R edits temperature and shows resistance; R2T does the reverse.
     */
    private void setTabType(){
        if(currentType == 0){
            viewEditWendu.setVisibility(View.VISIBLE);
            viewEditDianzu.setVisibility(View.GONE);
            viewResultWendu.setVisibility(View.GONE);
            viewResultDianzu.setVisibility(View.VISIBLE);
        }else{
            viewEditWendu.setVisibility(View.GONE);
            viewEditDianzu.setVisibility(View.VISIBLE);
            viewResultWendu.setVisibility(View.VISIBLE);
            viewResultDianzu.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_calculate, R.id.tv_fenduhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_calculate:
                cal();
                break;
            case R.id.tv_fenduhao:
                showSelectFendu();
                break;
        }
    }

    private void cal() {
        // The keyboard is hidden first so the results are not covered; the mode then picks the
        // direction.
        DeviceUtils.hideKeyboard(etWendu);
        if(currentType == 0){
            calR();
        }else{
            calT();
        }
    }

    private void calR() {
        String tempT = StringUtils.getTextViewString(etWendu);
        String tempR0 = StringUtils.getTextViewString(etR0);
        if (TextUtils.isEmpty(tempT)) {
            UIUtils.showShort("温度不能为空");
            return;
        }
        // R0 is required only for PtX and CuX; the fixed types ignore the R0 field in getR0.
        if ((currentFendu == 2 || currentFendu == 5) && TextUtils.isEmpty(tempR0)) {
            UIUtils.showShort("标准电阻值R0不能为空");
            return;
        }
        if (its90 == null) {
            its90 = new ITS90Library();
        }
        // For the fixed types the parsed field value is discarded and a constant is used, so those
        // types always pass r0InRange.
        float temp_r0 = getR0(NumberUtils.safeValueOfInt(tempR0));
        float temp_t = NumberUtils.safeValueOfFloat(tempT);
        // R0 is checked before temperature, so with both invalid only the R0 message appears.
        if (!r0InRange(temp_r0)) {
            UIUtils.showShort("标准电阻值R0取值范围是1~5000");
            return;
        }
        if (!wenduInRange(temp_t)) {
            if(currentFendu < 3){
                UIUtils.showShort("温度取值范围是-200~850℃");
            }else{
                UIUtils.showShort("温度取值范围是-50~150℃");
            }
            return;
        }
        int nType = currentFendu;
        Log.e(TAG,"R0 = "+temp_r0);
        Log.e(TAG,"nType = "+nType);
        // SetR0 must come before TToE and TToS, since the reused library instance would otherwise
        // use the R0 of an earlier calculation.
        its90.SetR0(temp_r0);
        float result = its90.TToE(nType, temp_t, 0f, 3);
        // The TToS result is multiplied by 1000 and shown with 2 decimals; the resistance is shown
        // with 3.
        float s = its90.TToS(nType, temp_t, 6) * 1000;
        Log.e(TAG,"r = "+result);
        Log.e(TAG,"s = "+s);
        tvDianZu.setText(ConversionUtils.formatText(result, 3));
        tvWeifen.setText(ConversionUtils.formatText(s, 2));
        // Tolerance is evaluated at the entered temperature.
        setYunCha(temp_t);
    }

    private void calT() {
        String tempD = StringUtils.getTextViewString(etDianzu);
        String tempR0 = StringUtils.getTextViewString(etR0);
        if (TextUtils.isEmpty(tempD)) {
            UIUtils.showShort("电阻值不能为空");
            return;
        }
        if ((currentFendu == 2 || currentFendu == 5) && TextUtils.isEmpty(tempR0)) {
            UIUtils.showShort("标准电阻值R0不能为空");
            return;
        }
        if (its90 == null) {
            its90 = new ITS90Library();
        }
        float temp_r0 = getR0(NumberUtils.safeValueOfInt(tempR0));
        float temp_d = NumberUtils.safeValueOfFloat(tempD);
        if (!r0InRange(temp_r0)) {
            UIUtils.showShort("标准电阻值R0取值范围是1~5000");
            return;
        }
        // For PtX and CuX the allowed range depends on R0, so the message is rebuilt from the same
        // getDianzuRange call.
        if (!dianzuInRange(temp_d, temp_r0)) {
            float[] dianzuRange = getDianzuRange(temp_r0);
            UIUtils.showShort("电阻值取值范围是" + dianzuRange[0] + "~" + dianzuRange[1]);
            return;
        }
        int nType = currentFendu;
        Log.e(TAG,"R0 = "+temp_r0);
        Log.e(TAG,"nType = "+nType);
        its90.SetR0(temp_r0);
        // The computed temperature, not the input, feeds TToS and setYunCha, so the slope and the
        // tolerance refer to the result.
        float result = its90.EToT(nType, temp_d,0f,3);
        tvWendu.setText(ConversionUtils.formatText(result, 3));
        float s = its90.TToS(nType, result, 6) * 1000;
        Log.e(TAG,"t = "+result);
        Log.e(TAG,"s = "+s);
        tvWeifen.setText(ConversionUtils.formatText(s, 2));
        setYunCha(result);
    }

    private float getR0(int defaultR0) {
        // Maps the type index to R0: Pt10 gives 10, Pt100 and Cu100 give 100, Cu50 gives 50, and
        // PtX and CuX take the typed value. The default 0 is not reachable for indices 0 to 5 and
        // would fail r0InRange.
        switch (currentFendu) {
            case 1:
            case 4:
                return 100;
            case 0:
                return 10;
            case 3:
                return 50;
            case 2:
            case 5:
                return defaultR0;
            default:
                return 0;
        }
    }

    /**
     * 获取温度对应的误差
     */
    private void setYunCha(float t){
        // Each platinum band is base + |t| × slope and applies only inside its own temperature
        // window; outside it stays -1 and shows "--". Computed values are at least 0.1, so they
        // never equal the marker. Example t = 100: aa1 and aa2 0.27, a1 and a2 0.35, b1 and b2
        // 0.8, c1 and c2 1.6. At t = -100, aa1, aa2, a2, b2 and c2 show "--".
        if(currentFendu<3){
            float aa1 = -1;
            float a1 = -1;
            float b1 = -1;
            float c1 = -1;
            float aa2 = -1;
            float a2 = -1;
            float b2 = -1;
            float c2 = -1;
            if(t>=-50 && t<=250){
                aa1 = 0.1f + (Math.abs(t) * 0.0017f);
            }
            if(t>=-100 && t<=450){
                a1 = 0.15f + (Math.abs(t) * 0.002f);
            }
            if(t>=-196 && t<=600){
                b1 = 0.3f + (Math.abs(t) * 0.005f);
            }
            if(t>=-196 && t<=600){
                c1 = 0.6f + (Math.abs(t) * 0.01f);
            }
            if(t>=0 && t<=150){
                aa2 = 0.1f + (Math.abs(t) * 0.0017f);
            }
            if(t>=-30 && t<=300){
                a2 = 0.15f + (Math.abs(t) * 0.002f);
            }
            if(t>=-50 && t<=500){
                b2 = 0.3f + (Math.abs(t) * 0.005f);
            }
            if(t>=-50 && t<=600){
                c2 = 0.6f + (Math.abs(t) * 0.01f);
            }
            // Panel visibility is set here too, so the shown block always matches the type used
            // for the calculation.
            viewYunchaPt.setVisibility(View.VISIBLE);
            viewYunchaCu.setVisibility(View.GONE);
            tvYunchaAa1.setText(aa1 == -1 ? "--":"±"+ ConversionUtils.formatText(aa1, 3)+"℃");
            tvYunchaAa2.setText(aa2 == -1 ? "--":"±"+ ConversionUtils.formatText(aa2, 3)+"℃");
            tvYunchaA1.setText(a1 == -1 ? "--":"±"+ ConversionUtils.formatText(a1, 3)+"℃");
            tvYunchaA2.setText(a2 == -1 ? "--":"±"+ ConversionUtils.formatText(a2, 3)+"℃");
            tvYunchaB1.setText(b1 == -1 ? "--":"±"+ ConversionUtils.formatText(b1, 3)+"℃");
            tvYunchaB2.setText(b2 == -1 ? "--":"±"+ ConversionUtils.formatText(b2, 3)+"℃");
            tvYunchaC1.setText(c1 == -1 ? "--":"±"+ ConversionUtils.formatText(c1, 3)+"℃");
            tvYunchaC2.setText(c2 == -1 ? "--":"±"+ ConversionUtils.formatText(c2, 3)+"℃");
        }else{
            // Copper has a single band: t = 100 gives 0.3 + 0.6 = 0.9; outside -50 to 150 it shows
            // "--".
            float c = -1;
            if(t>=-50 && t<=150){
                c = 0.3f + (Math.abs(t) * 0.006f);
            }
            tvYunchaCu.setText(c == -1 ? "--":"±"+ ConversionUtils.formatText(c, 3)+"℃");
            viewYunchaPt.setVisibility(View.GONE);
            viewYunchaCu.setVisibility(View.VISIBLE);
        }
    }

    private boolean wenduInRange(float wendu) {
        if(currentFendu<3){
            // Bounds are inclusive, so -200 and 850 are accepted.
            return wendu >= -200 && wendu <= 850;
        }else{
            return wendu >= -50 && wendu <= 150;
        }
    }

    private boolean dianzuInRange(float dianzu, float r0) {
        // The inclusive bounds come from getDianzuRange, so this check and the popup hint always
        // agree.
        float[] dianzuRange = getDianzuRange(r0);
        float min = dianzuRange[0];
        float max = dianzuRange[1];
        return dianzu >= min && dianzu <= max;
    }

    /**
     * 根据分度号和r0获取电阻值范围
     */
    private float[] getDianzuRange(float r0) {
        // An index outside 0 to 5 leaves both bounds at 0, so only a value of exactly 0 would
        // pass.
        float[] res = new float[2];
        switch (currentFendu) {
            case 0:
                res[0] = 1.852f;
                res[1] = 39.0481f;
                break;
            case 1:
                res[0] = 18.5200f;
                res[1] = 390.4811f;
                break;
            case 2:
                // PtX and CuX scale the Pt100 and Cu100 bounds by R0/100. Example CuX with R0 50
                // gives n = 0.5 and about 39.24205~82.1343, close to the fixed Cu50 bounds. n is
                // declared in this case and assigned again in case 5, which shares the switch
                // scope.
                float n = r0/100;
                res[0] = 18.5200f*n;
                res[1] = 390.4811f*n;
                break;
            case 3:
                res[0] = 39.2421f;
                res[1] = 82.1343f;
                break;
            case 4:
                res[0] = 78.4841f;
                res[1] = 164.2686f;
                break;
            case 5:
                n = r0/100;
                res[0] = 78.4841f*n;
                res[1] = 164.2686f*n;
                break;
        }
        return res;
    }

    private boolean r0InRange(float r0) {
        // Inclusive: 1 and 5000 are both valid.
        return r0 >= 1 && r0 <= 5000;
    }

    private void showSelectFendu() {
        // Picking a type updates the index, R0 visibility, name and tolerance panel, but does not
        // recompute, so old results stay until calculate is pressed.
        DialogUtils.showSingleSelectDialog(getActivity(), "选择分度号", Arrays.asList(fenduArray), new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String selectItem, int selectPos) {
                currentFendu = selectPos;
                if (currentFendu == 2 || currentFendu == 5) {
                    viewR0.setVisibility(View.VISIBLE);
                } else {
                    viewR0.setVisibility(View.GONE);
                }
                tvFenduhao.setText(selectItem);
                if(selectPos < 3){
                    tvName.setText("工业铂电阻");
                    viewYunchaPt.setVisibility(View.VISIBLE);
                    viewYunchaCu.setVisibility(View.GONE);
                }else{
                    tvName.setText("工业铜电阻");
                    viewYunchaCu.setVisibility(View.VISIBLE);
                    viewYunchaPt.setVisibility(View.GONE);
                }
                // Clearing focus fires the focus listeners, which dismiss any open hint popup; the
                // next focus then shows the new type's range.
                try {
                    etWendu.clearFocus();
                    etDianzu.clearFocus();
                    etR0.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // State is saved before unbind, because reading the EditTexts needs the views still bound.
        // All three inputs are stored as floats regardless of type.
        try {
            saveBean = new ItsGongZuSaveBean();
            saveBean.setFenduhao(currentFendu);
            saveBean.setR0(NumberUtils.safeValueOfFloat(etR0));
            saveBean.setWendu(NumberUtils.safeValueOfFloat(etWendu));
            saveBean.setDianzu(NumberUtils.safeValueOfFloat(etDianzu));
            saveBean.setType(currentType);
            SharedPreferencesUtils.saveString(ITS_GONG_ZU_ACTIVITY_SAVE_DATA, new Gson().toJson(saveBean));
            // The popups are anchored to views that are being destroyed, so they are dismissed
            // here and the references are dropped.
            if (r0Pop != null && r0Pop.isShowing()) {
                r0Pop.dismiss();
            }
            if (dianzuPop != null && dianzuPop.isShowing()) {
                dianzuPop.dismiss();
            }
            if (wenduPop != null && wenduPop.isShowing()) {
                wenduPop.dismiss();
            }
            r0Pop = null;
            dianzuPop = null;
            wenduPop = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroyView();
        // Unbinding comes last, after every read of the bound views above.
        unbinder.unbind();
    }
}
