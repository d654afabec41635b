/*
 * Converts between a temperature and a standard transmitter signal (current or voltage) by mapping
 * a user-entered temperature range linearly onto the chosen signal range. onCreate binds the
 * views, hooks the tab to setTabType, and restores the last session from a JSON string in
 * SharedPreferences before running cal once. The standard picker and the calculate button both go
 * through onViewClicked. currentBiaozhun indexes both biaozhuanArray and rang, and currentType
 * decides which input and result rows are shown and which way cal converts. onDestroy writes the
 * current state back under the same key for the next onCreate.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.wensong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class ItsWenSongActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabView tab;

    @BindView(R.id.tv_biaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.et_xiaxian)
    EditText etXiaxian;
    @BindView(R.id.et_shangxian)
    EditText etShangxian;
    @BindView(R.id.et_wendu)
    EditText etWendu;
    @BindView(R.id.et_dianliang)
    EditText etDianliang;
    @BindView(R.id.view_edit_wendu)
    LinearLayout viewEditWendu;
    @BindView(R.id.view_edit_dianliang)
    LinearLayout viewEditDianliang;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.view_result_wendu)
    LinearLayout viewResultWendu;
    @BindView(R.id.tv_dianliang)
    TextView tvDianliang;
    @BindView(R.id.view_result_dianliang)
    LinearLayout viewResultDianliang;

    /**
     * Labels for the selectable signal standards. Position i here must match row i of rang,
     * because both are indexed by currentBiaozhun and the dialog position is stored straight into
     * it.
     */
    private static String[] biaozhuanArray = {
            "0~10mA", "4~20mA", "1~5V", "0~10V", "0~5V", "0~1V"
    };


    /**
     * Signal span for each standard as {min, max}, in the unit of its label. cal uses these as the
     * input range of the linear map.
     */
    private static double[][] rang = new double[][]{
            {0, 10},
            {4, 20},
            {1, 5},
            {0, 10},
            {0, 5},
            {0, 1}
    };
    /**
     * Index into biaozhuanArray and rang. It stays 0 (the first standard) until a saved or picked
     * value replaces it.
     */
    private int currentBiaozhun = 0;
    /**
     * Tab position: 0 converts a temperature to a signal, and any other value converts a signal to
     * a temperature.
     */
    private int currentType = 0;

    /**
     * SharedPreferences key under which onDestroy stores, and onCreate reads, the Gson JSON of
     * ItsWenSongSaveBean.
     */
    private static final String ITS_WEN_SONG_ACTIVITY_SAVE_DATA = "ITS_WEN_SONG_ACTIVITY_SAVE_DATA";
    private ItsWenSongSaveBean saveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_its_wen_song);
        ButterKnife.bind(this);

        // Shows the default standard, so the label is filled even when nothing is restored.
        tvBiaozhun.setText(biaozhuanArray[currentBiaozhun]);

        tab.setNameList(new ArrayList<>(Arrays.asList("计算电量值", "计算温度")));
        tab.setTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(String name, int position) {
                // A tab tap only updates currentType and toggles the rows. The result is not
                // recomputed until the next calculate.
                currentType = position;
                setTabType();
            }
        });

        // Malformed JSON, or a saved index outside rang, throws into the catch below, which keeps
        // whatever fields were already filled.
        try {
            String saveData = SharedPreferencesUtils.getString(ITS_WEN_SONG_ACTIVITY_SAVE_DATA, "");
            if (!TextUtils.isEmpty(saveData)) {
                saveBean = new Gson().fromJson(saveData, ItsWenSongSaveBean.class);
                if (saveBean != null) {
                    etXiaxian.setText("" + saveBean.getXiaxian());
                    etShangxian.setText("" + saveBean.getShangxian());
                    etWendu.setText("" + saveBean.getWendu());
                    etDianliang.setText("" + saveBean.getDianliang());

                    currentBiaozhun = saveBean.getBiaozhun();
                    currentType = saveBean.getType();
                    // The label is set from the saved index only after the four text fields are
                    // filled, so a bad index still leaves those inputs restored.
                    tvBiaozhun.setText(biaozhuanArray[currentBiaozhun]);
                    tab.setCurrentItem(currentType);
                    // setTabType is called explicitly so the visible rows match the restored type,
                    // whether or not setCurrentItem fires the click listener.
                    setTabType();

                    // cal reads the text fields rather than saveBean, so they must be filled
                    // before this call.
                    cal();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 0 shows the temperature input and the signal result. Any other type shows the signal
     * input and the temperature result.
     */
    private void setTabType() {
        if (currentType == 0) {
            viewEditWendu.setVisibility(View.VISIBLE);
            viewEditDianliang.setVisibility(View.GONE);

            viewResultDianliang.setVisibility(View.VISIBLE);
            viewResultWendu.setVisibility(View.GONE);
        } else {
            viewEditWendu.setVisibility(View.GONE);
            viewEditDianliang.setVisibility(View.VISIBLE);

            viewResultDianliang.setVisibility(View.GONE);
            viewResultWendu.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Clicks arrive through the listeners the binding attaches to the standard label and the
     * calculate button.
     */
    @OnClick({R.id.tv_biaozhun, R.id.bt_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_biaozhun:
                showBiaozhuanSelect();
                break;
            case R.id.bt_calculate:
                cal();
                break;
        }
    }


    /**
     * Checks that both range bounds and the input for the current direction are non-empty, and
     * stops with a short message at the first missing one. It then fits temperature = k * signal +
     * b through (rangMin, xiaxian) and (rangMax, shangxian) and converts in the chosen direction.
     */
    private void cal() {
        DeviceUtils.hideKeyboard(etWendu);
        String xiaxian = etXiaxian.getText().toString();
        if (TextUtils.isEmpty(xiaxian)) {
            UIUtils.showShort("温度下限不能为空");
            return;
        }

        String shangxian = etShangxian.getText().toString();
        if (TextUtils.isEmpty(shangxian)) {
            UIUtils.showShort("温度上限不能为空");
            return;
        }

        if (currentType == 0) {
            String wendu = etWendu.getText().toString();
            if (TextUtils.isEmpty(wendu)) {
                UIUtils.showShort("温度值不能为空");
                return;
            }
        } else {
            String dianliang = etDianliang.getText().toString();
            if (TextUtils.isEmpty(dianliang)) {
                UIUtils.showShort("电量值不能为空");
                return;
            }
        }


        double d_xiaxian = NumberUtils.safeValueOfDouble(xiaxian);
        double d_shangxian = NumberUtils.safeValueOfDouble(shangxian);
        double rangMin = rang[currentBiaozhun][0];
        double rangMax = rang[currentBiaozhun][1];
        // linear mapping: temperature = k * signal + b
        double k = ConversionUtils.divide(d_shangxian - d_xiaxian, rangMax - rangMin);
        // b is the temperature at signal zero. For 4~20mA with a 0 to 100 range, k = 100 / 16 =
        // 6.25 and b = (20*0 - 4*100) / 16 = -25.
        double b = ConversionUtils.divide(rangMax * d_xiaxian - rangMin * d_shangxian, rangMax - rangMin);

        if (currentType == 0) {
            double d_wendu = NumberUtils.safeValueOfDouble(etWendu.getText().toString());
            // Inverse of the map: in the example above, a temperature of 50 gives (50 + 25) / 6.25
            // = 12. The result is shown to 4 places.
            double dianliang = ConversionUtils.divide(d_wendu - b, k);
            tvDianliang.setText(ConversionUtils.formatText(dianliang, 4));
        } else {
            double d_dianliang = NumberUtils.safeValueOfDouble(etDianliang.getText().toString());
            // Forward map: in the example, a signal of 12 gives 12 * 6.25 - 25 = 50.
            double wendu = d_dianliang * k + b;
            tvWendu.setText(ConversionUtils.formatText(wendu, 4));
        }
    }


    /**
     * Picking a standard only updates the label and currentBiaozhun. The new range takes effect at
     * the next cal.
     */
    private void showBiaozhuanSelect() {
        DialogUtils.showSingleSelectDialog(this, "选择标准信号", Arrays.asList(biaozhuanArray), new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String selectName, int position) {
                tvBiaozhun.setText(selectName);
                currentBiaozhun = position;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //保存数据
        try {
            // A fresh bean is filled from the live fields on every destroy. The inputs are stored
            // as numbers, which onCreate turns back into text by string concatenation.
            saveBean = new ItsWenSongSaveBean();
            saveBean.setBiaozhun(currentBiaozhun);
            saveBean.setType(currentType);
            saveBean.setDianliang(NumberUtils.safeValueOfDouble(etDianliang));
            saveBean.setWendu(NumberUtils.safeValueOfDouble(etWendu));
            saveBean.setXiaxian(NumberUtils.safeValueOfDouble(etXiaxian));
            saveBean.setShangxian(NumberUtils.safeValueOfDouble(etShangxian));

            SharedPreferencesUtils.saveString(ITS_WEN_SONG_ACTIVITY_SAVE_DATA, new Gson().toJson(saveBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
