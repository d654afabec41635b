/*
 * Two button handlers share state through the A, B, C and R0 fields. cal rebuilds them from the
 * seven input fields, and useCal only evaluates the polynomial with whatever cal last stored. cal
 * clears all four on entry and leaves A, B and C null on every failure path, so useCal refuses to
 * run until a cal has succeeded. All arithmetic is done in BigDecimal, with divisions held to 20
 * decimal places; doubles appear only when reading input and formatting output.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Fits α, β, γ from three temperature/resistance points and computes the resistance at a given temperature.
 **/
public class CrtFragment extends Fragment {
    private static final String TAG = "PrtFragment";

    @BindView(R.id.et_r0)
    EditText etR0;
    @BindView(R.id.et_t2)
    EditText etT2;

    @BindView(R.id.et_r3)
    EditText etR3;
    @BindView(R.id.et_t1)
    EditText etT1;
    @BindView(R.id.et_r1)
    EditText etR1;
    @BindView(R.id.et_t3)
    EditText etT3;
    @BindView(R.id.et_r2)
    EditText etR2;
    @BindView(R.id.tv_ret_a)
    TextView tvRetA;
    @BindView(R.id.tv_ret_b)
    TextView tvRetB;
    @BindView(R.id.tv_ret_c)
    TextView tvRetC;

    @BindView(R.id.et_use_t)
    EditText etUseT;
    @BindView(R.id.tv_use_r)
    TextView tvUseR;

    /**
     * Non-null only after a cal whose solve ran to the end.
     */
    private BigDecimal A;
    private BigDecimal B;
    private BigDecimal C;
    /**
     * Holds the R0 parsed by the last cal. useCal scales by this stored value, so editing the R0
     * field afterwards has no effect until cal runs again.
     */
    private BigDecimal R0;

    Unbinder unbinder;

    DecimalFormat df = new DecimalFormat("0.0000E0");


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_crt, container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.bt_calculate)
    public void cal() {
        // Clearing first means any early return below leaves useCal blocked, instead of letting it
        // use coefficients from an earlier fit.
        A = null;
        B = null;
        C = null;
        R0 = null;
        double R0D = NumberUtils.safeValueOfDouble(etR0);
        double T1D = NumberUtils.safeValueOfDouble(etT1);
        double R1D = NumberUtils.safeValueOfDouble(etR1);
        double T2D = NumberUtils.safeValueOfDouble(etT2);
        double R2D = NumberUtils.safeValueOfDouble(etR2);
        double T3D = NumberUtils.safeValueOfDouble(etT3);
        double R3D = NumberUtils.safeValueOfDouble(etR3);


        // new BigDecimal(double) keeps the double's exact binary value, so an input of 0.1 enters
        // the fit as 0.1000000000000000055..., not exactly 0.1.
        R0 = new BigDecimal(R0D);

        BigDecimal T1 = new BigDecimal(T1D);
        BigDecimal R1 = new BigDecimal(R1D);
        BigDecimal T2 = new BigDecimal(T2D);
        BigDecimal R2 = new BigDecimal(R2D);
        BigDecimal T3 = new BigDecimal(T3D);
        BigDecimal R3 = new BigDecimal(R3D);
        // Checks the trimmed text rather than the parsed numbers, so a blank or whitespace-only
        // field is rejected even though parsing already ran above.
        if (TextUtils.isEmpty(etR0.getText().toString().trim())
                || TextUtils.isEmpty(etT1.getText().toString().trim())
                || TextUtils.isEmpty(etR1.getText().toString().trim())
                || TextUtils.isEmpty(etT2.getText().toString().trim())
                || TextUtils.isEmpty(etR2.getText().toString().trim())
                || TextUtils.isEmpty(etT3.getText().toString().trim())
                || TextUtils.isEmpty(etR3.getText().toString().trim())) {
            UIUtils.showShort("温度和电阻值都不能为空");
            return;
        }
        // R0 is the divisor of every ratio below, and a zero value would make those divides throw.
        if (R0.signum() == 0) {
            UIUtils.showShort("R0不能为0");
            return;
        }
        // temp, temp2 and temp3 are y = R/R0 - 1 for each point, so each point gives y = α·t +
        // β·t(t-100) + γ·t²(t-100). temp4 to temp6 are the β multipliers t(t-100), and temp7 to
        // temp9 are the γ multipliers t²(t-100).
        BigDecimal temp = R1.divide(R0, 20, RoundingMode.HALF_UP).subtract(new BigDecimal("1"));
        BigDecimal temp2 = R2.divide(R0, 20, RoundingMode.HALF_UP).subtract(new BigDecimal("1"));
        BigDecimal temp3 = R3.divide(R0, 20, RoundingMode.HALF_UP).subtract(new BigDecimal("1"));
        BigDecimal temp4 = T1.multiply((T1.subtract(new BigDecimal("100"))));
        BigDecimal temp5 = T2.multiply((T2.subtract(new BigDecimal("100"))));
        BigDecimal temp6 = T3.multiply((T3.subtract(new BigDecimal("100"))));
        BigDecimal temp7 = T1.multiply(T1).multiply(T1.subtract(new BigDecimal("100")));
        BigDecimal temp8 = T2.multiply(T2).multiply(T2.subtract(new BigDecimal("100")));
        BigDecimal temp9 = T3.multiply(T3).multiply(T3.subtract(new BigDecimal("100")));
        // Combining points 1 and 2 to cancel α gives temp10 = β·temp12 + γ·temp11, where temp12
        // reduces to T1·T2·(T1-T2). Cancelling β instead gives temp13 = -α·temp12 + γ·temp14.
        BigDecimal temp10 = temp.multiply(T2).subtract(temp2.multiply(T1));
        BigDecimal temp11 = temp7.multiply(T2).subtract(temp8.multiply(T1));
        BigDecimal temp12 = temp4.multiply(T2).subtract(temp5.multiply(T1));
        BigDecimal temp13 = temp.multiply(temp5).subtract(temp2.multiply(temp4));
        BigDecimal temp14 = temp7.multiply(temp5).subtract(temp8.multiply(temp4));

        try {
            // Substituting those into point 3's equation leaves γ as the only unknown, so C is
            // solved first and A and B follow from it. For example, T1 = 0 (or T2 = 0, or T1 = T2)
            // makes temp11, temp12 and temp14 zero, so this denominator becomes zero and divide
            // throws.
            C = temp6.multiply(temp10).subtract(temp3.multiply(temp12)).subtract(temp13.multiply(T3)).divide(temp11.multiply(temp6).subtract(temp9.multiply(temp12)).subtract(T3.multiply(temp14)), 20, RoundingMode.HALF_UP);

            // temp12 is zero only in the cases that already zeroed the C denominator above, so
            // reaching this line means this divisor is nonzero.
            A = C.multiply(temp14).subtract(temp13).divide(temp12, 20, RoundingMode.HALF_UP);

            B = temp10.subtract(C.multiply(temp11)).divide(temp12, 20, RoundingMode.HALF_UP);
        } catch (ArithmeticException e) {
            // divide with a scale and rounding mode throws only on a zero divisor. Clearing all
            // three ensures no coefficient from this failed attempt survives.
            A = null;
            B = null;
            C = null;
            UIUtils.showShort("温度点无效，无法计算α,β,γ");
            return;
        }

        Log.i(TAG, "\nα="+A + "\nβ="+B+"\nγ="+C );
        DecimalFormat df = new DecimalFormat("0.0000E0");

        // Shown in scientific notation with four decimals; for example, 0.0039083 is shown as
        // 3.9083E-3.
        tvRetA.setText("α = "+df.format(A.doubleValue()));
        tvRetB.setText("β = "+df.format(B.doubleValue()));
        tvRetC.setText("γ = "+df.format(C.doubleValue()));

    }


    @OnClick(R.id.bt_calculate_use)
    public void useCal() {
        tvUseR.setText("");
        // Enforces the call order: cal must have completed a fit first.
        if (A == null || B == null || C == null) {
            UIUtils.showShort("请先计算α,β,γ");
            return;
        }
        if (TextUtils.isEmpty(etUseT.getText().toString().trim())) {
            UIUtils.showShort("温度值不能为空");
            return;
        }
        double T = NumberUtils.safeValueOfDouble(etUseT);
        // Example: with α = 3.9083E-3, β = γ = 0 and R0 = 100, t = 100 gives 100·(1 + 0.39083) =
        // 139.083.
        BigDecimal usrTemp = new BigDecimal(T);
        //R=R0[1+αt+βt(t-100)+γt^2(t-100)]
        BigDecimal r = (new BigDecimal("1")).add(A.multiply(usrTemp)).add(
                B.multiply(usrTemp).multiply(usrTemp.subtract(
                        new BigDecimal("100"))))
                .add(C.multiply(usrTemp).multiply(usrTemp).multiply(usrTemp.subtract(new BigDecimal("100"))))
                .multiply(R0);
        Log.i(TAG, "r=" + r);
        tvUseR.setText(ConversionUtils.formatText(r.doubleValue(), 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the next onCreateView binds afresh with a new
        // unbinder.
        unbinder.unbind();
    }
}
