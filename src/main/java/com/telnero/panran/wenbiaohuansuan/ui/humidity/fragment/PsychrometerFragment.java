/*
 * Estimates relative humidity from dry-bulb and wet-bulb temperatures, air pressure and air speed
 * typed into four EditTexts. A click on view_change runs calculation: it requires all four fields
 * to be non-empty and passes their values to TempToHum. A click on view_select_type opens a
 * single-choice dialog of the two type strings loaded in onCreateView. The result goes to tvShidu
 * through formatText with 2, followed by a percent sign.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 干湿表法
 */
public class PsychrometerFragment extends Fragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_ganwen)
    EditText etGanwen;
    @BindView(R.id.et_shiwen)
    EditText etShiwen;
    @BindView(R.id.et_qiya)
    EditText etQiya;
    @BindView(R.id.et_fengsu)
    EditText etFengsu;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    Unbinder unbinder;

    private List<String> typeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_humidity_psychrometer, container, false);
        unbinder = ButterKnife.bind(this, view);

        // typeList is a field that survives view recreation, so it is emptied first; otherwise
        // each new view would append two more entries.
        typeList.clear();
        typeList.add(getActivity().getResources().getString(R.string.spherical));
        typeList.add(getActivity().getResources().getString(R.string.columnar));

        tvType.setText(typeList.get(0));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.view_select_type, R.id.view_change})
    public void onViewClicked(View view) {
        // Both bound ids arrive here; any other id does nothing.
        switch (view.getId()) {
            case R.id.view_select_type:
                showSelectType();
                break;
            case R.id.view_change:
                calculation();
                break;
        }
    }


    /**
     * 干湿表计算相对湿度
     */
    private void calculation() {
        // Checks run in field order, and only the first empty field is reported.
        if (TextUtils.isEmpty(etGanwen.getText().toString())) {
            UIUtils.showShort("干球温度值不能为空");
        } else if (TextUtils.isEmpty(etShiwen.getText().toString())) {
            UIUtils.showShort("湿球温度值不能为空");
        } else if (TextUtils.isEmpty(etQiya.getText().toString())) {
            UIUtils.showShort("大气压力不能为空");
        } else if (TextUtils.isEmpty(etFengsu.getText().toString())) {
            UIUtils.showShort("风速不能为空");
        } else {
            double humidity = TempToHum(NumberUtils.safeValueOfDouble(etGanwen),
                    NumberUtils.safeValueOfDouble(etShiwen),
                    NumberUtils.safeValueOfDouble(etQiya),
                    NumberUtils.safeValueOfDouble(etFengsu));
            tvShidu.setText(ConversionUtils.formatText(humidity, 2) + "%");
        }
    }

    /**
     * 选择干湿表类型
     */
    private void showSelectType() {
        // The chosen item's text is shown in tvType; its position is not stored.
        DialogUtils.showSingleSelectDialog(getActivity(),
                "选择干湿表类型",
                typeList,
                new DialogUtils.OnItemSelectListener() {
                    @Override
                    public void onSelectItem(String item, int position) {
                        tvType.setText(item);
                    }
                });
    }

    /**
     * @param tdb 干球温度
     * @param twb 湿球温度
     * @param pres 气压
     * @param u 风速
     * @return
     */
    private double TempToHum(double tdb, double twb, double pres, double u)
    {

        //Convert from kPa to Pa
        pres *= 1000;
        //Make sure u doesn't equal zero
        if (u <= 0.001)
        {
            // Floors the speed because the next line divides by u. A zero or negative speed would
            // give an infinite or negative coefficient.
            u = 0.001;
        }
        // Example: tdb 25, twb 20, pres 101.325 and u 2.5 give A = 1e-5 × 67.7 = 6.77e-4. The
        // pressures are about 3165.5 and 2336.5 Pa, and the correction is 101325 × A × 5 ≈ 343. So
        // (2336.5 − 343) / 3165.5 ≈ 0.63, and about 63 is returned. Results outside 0.1~100 become
        // 0.
        double A = 1e-5 * (65 + 6.75 / u);
        //Calculate partial pressure of water in air at the given temperature
        double p_prime = MagnusGreaterZero(tdb);
        //Calculate partial pressure of water in air saturated at wet bulb temperature
        double p_prime_prime = MagnusGreaterZero(twb);
        //Calculate humidity
        double ans = (float)((p_prime_prime - (pres * A * (tdb - twb)))/p_prime) * 100.0;
        //Return humidity in percent
        return (ans <= 100 && ans >= 0.1) ? ans : 0;
    }

    // Saturation vapour pressure in Pa (Magnus formula) for temperatures in ℃
    double MagnusGreaterZero(double temp)
    {
        double a = 610.78;
        double b = 17.269;
        double c = 21.87;
        //Positive temperatures
        if (0 <= temp)
        {
            // At or above zero the value goes to kelvin before the offsets 273.16 and 35.86. At 20
            // ℃ the exponent is 17.269 × 19.99 / 257.29 ≈ 1.342, giving about 2336.5 Pa.
            double temp_k = temp + 273.15f;
            return a * Math.exp(b * (temp_k - 273.16)/(temp_k - 35.86));
        }
        else
        {
            // Below zero the value stays in ℃. For example, −10 gives 21.87 × −10 / 255 ≈ −0.858,
            // which is about 259 Pa.
            return a * Math.exp(c * temp/(265f+temp));
        }
    }
}
