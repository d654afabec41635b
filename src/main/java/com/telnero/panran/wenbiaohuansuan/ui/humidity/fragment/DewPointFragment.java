/*
 * Computes relative humidity from an ambient temperature and a dew-point temperature in ℃, read
 * from two EditTexts, and writes it to tvShidu as a percentage. A click on view_change reaches
 * GetUbyttd through the binding. Both inputs must lie in -100~100 and the dew point may not exceed
 * the ambient value; otherwise a toast is shown. The bound views exist only between onCreateView
 * and onDestroyView.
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
 * 露点
 */
public class DewPointFragment extends Fragment {

    @BindView(R.id.et_chushi)
    EditText etChushi;
    @BindView(R.id.et_ludian)
    EditText etLudian;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_humidity_dew_point, container, false);
        // Fills the three @BindView fields and wires view_change to GetUbyttd. The Unbinder is
        // kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no handler may touch them once the view is
        // gone.
        unbinder.unbind();
    }


    /**
     * Uses the same validation as GetUbyttd, but takes pressures from SteamFragment's static
     * formulas after TemperatureFragment.c2k. Each value picks its own formula: getPressShui at or
     * above 0, getPressBing below. So the ambient and dew values can use different formulas.
     */
    public void onViewClicked() {
        double tempChushi = NumberUtils.safeValueOfDouble(etChushi);
        double tempLudian = NumberUtils.safeValueOfDouble(etLudian);
        if (tempChushi < -100 || tempChushi > 100 || tempLudian < -100 || tempLudian > 100) {
            UIUtils.showShort("请输入 -100~100℃ 的温度值");
        } else if (tempLudian > tempChushi) {
            UIUtils.showShort("露点温度应小于环境温度");
        } else {
            double chushik = TemperatureFragment.c2k(tempChushi);
            double ludiank = TemperatureFragment.c2k(tempLudian);
            double chushiRes = 0;
            double ludianRes = 0;
            if (tempChushi >= 0) {
                chushiRes = SteamFragment.getPressShui(chushik);
            } else {
                chushiRes = SteamFragment.getPressBing(chushik);
            }
            if (tempLudian >= 0) {
                ludianRes = SteamFragment.getPressShui(ludiank);
            } else {
                ludianRes = SteamFragment.getPressBing(ludiank);
            }
            double res = ConversionUtils.divide(ludianRes, chushiRes)*100;
            tvShidu.setText(ConversionUtils.formatText(res, 2) + "%");
        }
    }
    // calculate
    @OnClick(R.id.view_change)
    public void GetUbyttd(){
        double Tenv = NumberUtils.safeValueOfDouble(etChushi);
        double Tdew = NumberUtils.safeValueOfDouble(etLudian);
        double Pdew, Penv, rh;
        if (Tenv < -100 || Tenv > 100 || Tdew < -100 || Tdew > 100) {
            UIUtils.showShort("请输入 -100~100℃ 的温度值");
        } else if (Tdew > Tenv) {
            UIUtils.showShort("露点温度应小于环境温度");
        } else {
            // Both values move to kelvin because the tables raise them to negative powers and take
            // their logarithm. The -100 floor keeps them at 173.15 or above.
            double Tenvk = Tenv+273.15;
            double Tdewk = Tdew+273.15;
           // 开尔文

            double[] G = new double[]
            {
                    -2836.5744,
                    -6028.076559,
                    19.54263612,
                    -0.02737830188,
                    0.000016261698,
                    0.00000000070229056,
                    -0.00000000000018680009,
                    2.7150305
            };
            double[] E = new double[]
            {
                    -5866.6426,
                    22.32870244,
                    0.01393870030,
                    -0.00003426240200,
                    0.00000002704095500,
                    0.67063522
            };
            // Only the ambient sign picks the table, and that table then serves both values. At or
            // above zero the exponent is the sum of G[i]·T^(i−2) for i 0..6 plus G[7]·ln T. Below
            // zero it is the sum of E[i]·T^(i−1) for i 0..4 plus E[5]·ln T. Raising e to the
            // exponent gives the pressure.
            int i;
            if (Tenv >= 0)
            {
                double pws = 0;
                for (i = 0; i <= 6; i++)
                {
                    pws = pws + G[i] * Math.pow(Tenvk, i - 2);
                }

                pws = pws + G[7] * Math.log(Tenvk);
                Penv = Math.pow(Math.E, pws);
                // The accumulator is reset before reuse; otherwise the dew exponent would include
                // the ambient sum.
                pws = 0;
                for (i = 0; i <= 6; i++)
                {
                    pws = pws + G[i] * Math.pow(Tdewk, i - 2);
                }

                pws = pws + G[7] * Math.log(Tdewk);
                Pdew = Math.pow(Math.E, pws);
            }
            else
            {
                double e = 0;
                for (i = 0; i <= 4; i++)
                {
                    e = e + E[i] * Math.pow(Tenvk, i - 1);
                }

                e = e + E[5] * Math.log(Tenvk);
                Penv = Math.pow(Math.E, e);
                e = 0;
                for (i = 0; i <= 4; i++)
                {
                    e = e + E[i] * Math.pow(Tdewk, i - 1);
                }

                e = e + E[5] * Math.log(Tdewk);
                Pdew = Math.pow(Math.E, e);
            }
            // Dew pressure over ambient pressure, computed the same way for both. Equal
            // temperatures, e.g. 20 and 20, give an identical numerator and denominator.
            rh = ConversionUtils.divide(Pdew, Penv);
            tvShidu.setText(ConversionUtils.formatText(rh*100, 2) + "%");
        }
    }

    /**
     * Sums ei[k]·temp^(k−1) for k from i to 4, adds ei[5]·ln temp and returns e raised to that
     * sum. With i = 0 this matches the below-zero branch of GetUbyttd for a kelvin value.
     */
    private double getEit(int i, double temp) {
        double[] ei = new double[]
                {
                        -5866.6426,
                        22.32870244,
                        0.0139387003,
                        -0.000034262402,
                        0.000000027040955,
                        0.67063522
                };

        double pws = 0;
        for (; i <= 4; i++)
        {
            pws = pws + ei[i] * Math.pow(temp, i - 1);
        }

        pws = pws + ei[5] * Math.log(temp);
        return Math.pow(Math.E, pws);

    }
}
