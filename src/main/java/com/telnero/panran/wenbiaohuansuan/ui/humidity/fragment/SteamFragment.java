/*
 * Computes the saturation vapour pressure for a temperature, over water or ice as chosen in
 * rgType, with the unit chosen in rgDanwei among ℃, °F and K. getRadioChecked turns the two radio
 * groups into an index pair that picks the hint text and drives validation. A click on view_change
 * checks the value against that pair's range and converts ℃ or °F to kelvin. It then applies
 * getPressShui or getPressBing and shows the result in Pa, passing 6 to formatText. The two static
 * formulas are also called from DewPointFragment.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.TemperatureFragment;

/**
 * 水蒸气饱和蒸汽压
 */
public class SteamFragment extends Fragment {
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_danwei)
    RadioGroup rgDanwei;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_result)
    TextView tvResult;
    Unbinder unbinder;

    @BindView(R.id.rb_shui)
    RadioButton rbShui;
    @BindView(R.id.rb_c)
    RadioButton rbC;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Indexed [type][unit]: row 0 is water and row 1 is ice; the columns are ℃, °F and K, as in
     * getRadioChecked. The out-of-range toast reuses these strings, so they must agree with the
     * bounds in onViewClicked.
     */
    private static String hintString[][] = {
            {
                    "0~100℃", "32~212°F", "273.15~373.15K"
            },
            {
                    "-100~0℃", "-148~32°F", "173.15~273.15K"
            }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_humidity_steam, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Listeners go on before the default buttons are checked, so those setChecked calls fire
        // them and fill tvHint on first display.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setHintString();
            }
        });
        rgDanwei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setHintString();
            }
        });
        rbShui.setChecked(true);
        rbC.setChecked(true);
        return view;
    }

    private void setHintString() {
        int[] radioChecked = getRadioChecked();
        tvHint.setText(hintString[radioChecked[0]][radioChecked[1]]);
    }

    /**
     * 获取当前单选状态
     *
     * @return radioChecked[0]=0 水 -->radioChecked[0]=1 冰
     * radioChecked[1]=0 摄氏度 -->radioChecked[1]=1 华氏度 -->radioChecked[1]=2 开尔文
     */
    private int[] getRadioChecked() {
        int[] radioChecked = new int[2];
        if (rgType.getCheckedRadioButtonId() == R.id.rb_shui) {
            radioChecked[0] = 0;
        } else {
            radioChecked[0] = 1;
        }
        switch (rgDanwei.getCheckedRadioButtonId()) {
            case R.id.rb_c:
                radioChecked[1] = 0;
                break;
            case R.id.rb_f:
                radioChecked[1] = 1;
                break;
            case R.id.rb_k:
                radioChecked[1] = 2;
                break;
            // With no checked button the unit index falls back to ℃.
            default:
                radioChecked[1] = 0;
                break;
        }

        return radioChecked;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.view_change)
    public void onViewClicked() {
        double temp = NumberUtils.safeValueOfDouble(etInput);

        int radioChecked[] = getRadioChecked();

        // Each branch tests only the unit in use. The bounds are inclusive, so 0 ℃ passes for both
        // water and ice.
        boolean isCurrRange = false;
        if (radioChecked[0] == 0) {
            if (radioChecked[1] == 0 && (temp < 0 || temp > 100)) {
                isCurrRange = false;
            } else if (radioChecked[1] == 1 && (temp < 32 || temp > 212)) {
                isCurrRange = false;
            } else if (radioChecked[1] == 2 && (temp < 273.15 || temp > 373.15)) {
                isCurrRange = false;
            } else {
                isCurrRange = true;
            }
        } else {
            if (radioChecked[1] == 0 && (temp < -100 || temp > 0)) {
                isCurrRange = false;
            } else if (radioChecked[1] == 1 && (temp < -148 || temp > 32)) {
                isCurrRange = false;
            } else if (radioChecked[1] == 2 && (temp < 173.15 || temp > 273.15)) {
                isCurrRange = false;
            } else {
                isCurrRange = true;
            }
        }


        if (!isCurrRange) {
            UIUtils.showShort("请输入 " + hintString[radioChecked[0]][radioChecked[1]] + " 的温度");
        } else {
            // Kelvin input (unit 2) is already absolute and passes through unchanged.
            if (radioChecked[1] == 0) {
                temp = TemperatureFragment.c2k(temp);
            } else if (radioChecked[1] == 1) {
                temp = TemperatureFragment.f2k(temp);
            }

            double result = 0;
            if (radioChecked[0] == 0) {
                result = getPressShui(temp);
            } else {
                result = getPressBing(temp);
            }

            tvResult.setText(ConversionUtils.formatText(result, 6) + " Pa");
        }

    }

    /**
     * 水饱和蒸汽压
     *
     * @param temp
     * @return
     */
    public static double getPressShui(double temp) {
        // Expects kelvin. For example, 373.15 gives (3838.22 − 2148.49) / 337.30 ≈ 5.0096, and
        // 10^5.0096 ≈ 1.022e5 Pa. The denominator vanishes only at 35.85, below every accepted
        // value.
        return Math.pow(10, (10.286 * temp - 2148.4909) / (temp - 35.85));
    }

    /**
     * 冰饱和蒸汽压
     *
     * @param temp
     * @return
     */
    public static double getPressBing(double temp) {
        // Expects kelvin. For example, 273.15 gives 12.5633 − 9.7770 = 2.7863, which is about 611
        // Pa.
        return Math.pow(10, 12.5633 - 2670.59 / temp);
    }
}
