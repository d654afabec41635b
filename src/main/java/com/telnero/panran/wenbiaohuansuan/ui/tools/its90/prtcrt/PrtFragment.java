/*
 * Fits the coefficients of R = R0·(1 + A·t + B·t² + C·(t − 100)·t³) from entered calibration
 * points, then evaluates that curve at a chosen temperature. cal reads R0 and two points to solve
 * for A and B, plus an optional third point for C, and stores all four in fields before displaying
 * them. useCal reads those fields, so it works only after a cal call has passed every check. The
 * view fields are bound in onCreateView and released in onDestroyView.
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
import java.text.DecimalFormat;

/**
 * PRT - CRT 计算器
 */
public class PrtFragment extends Fragment {


    private static final String TAG = "PrtFragment";

    @BindView(R.id.et_r0)
    EditText etR0;
    @BindView(R.id.et_t1)
    EditText etT1;
    @BindView(R.id.et_r1)
    EditText etR1;
    @BindView(R.id.et_t2)
    EditText etT2;
    @BindView(R.id.et_r2)
    EditText etR2;
    @BindView(R.id.et_t3)
    EditText etT3;
    @BindView(R.id.et_r3)
    EditText etR3;

    @BindView(R.id.et_use_t)
    EditText etUseT;
    @BindView(R.id.tv_use_r)
    TextView tvUseR;

    @BindView(R.id.tv_ret_a)
    TextView tvRetA;
    @BindView(R.id.tv_ret_b)
    TextView tvRetB;
    @BindView(R.id.tv_ret_c)
    TextView tvRetC;

    Unbinder unbinder;
    /**
     * Coefficients shared by cal and useCal; cal resets them to null first, so a failed or partial
     * calculation never leaves stale values for useCal.
     */
    private BigDecimal R0;
    private BigDecimal A;
    private BigDecimal B;
    private BigDecimal C;
    /**
     * Digits kept after the decimal point in each BigDecimal division, rounded half up;
     * multiplications and subtractions stay exact.
     */
    int scale = 20;
    int roundingMode = BigDecimal.ROUND_HALF_UP;
    /**
     * Shows coefficients in scientific notation with four fraction digits, e.g. 0.004 becomes
     * "4.0000E-3".
     */
    DecimalFormat df = new DecimalFormat("0.0000E0");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_prt, container, false);
        // The returned Unbinder is kept so onDestroyView can null the view fields bound here.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.bt_calculate)
    public void cal() {
        // Clearing first means any early return below leaves A and B null, which useCal checks
        // before evaluating.
        A = null;
        B = null;
        C = null;
        R0 = null;
        double r0 = NumberUtils.safeValueOfDouble(etR0);
        double t1 = NumberUtils.safeValueOfDouble(etT1);
        double r1 = NumberUtils.safeValueOfDouble(etR1);
        double t2 = NumberUtils.safeValueOfDouble(etT2);
        double r2 = NumberUtils.safeValueOfDouble(etR2);
        double t3 = NumberUtils.safeValueOfDouble(etT3);
        double r3 = NumberUtils.safeValueOfDouble(etR3);
        // new BigDecimal(double) keeps the exact binary value of each double, so an entry such as
        // 0.1 carries a long tail of digits into the arithmetic.
        R0 = new BigDecimal(r0);
        BigDecimal bT1 = new BigDecimal(t1);
        BigDecimal bR1 = new BigDecimal(r1);
        BigDecimal bT2 = new BigDecimal(t2);
        BigDecimal bR2 = new BigDecimal(r2);
        BigDecimal bT3 = new BigDecimal(t3);
        BigDecimal bR3 = new BigDecimal(r3);
        // Emptiness is tested on the raw field text, separately for R0 and for the two points, so
        // the message names the missing group.
        if (TextUtils.isEmpty(etR0.getText().toString().trim())) {
            UIUtils.showShort("0℃ 电阻值不能为空");
            return;
        }
        if (TextUtils.isEmpty(etT1.getText().toString().trim()) ||
                TextUtils.isEmpty(etR1.getText().toString().trim()) ||
                TextUtils.isEmpty(etT2.getText().toString().trim()) ||
                TextUtils.isEmpty(etR2.getText().toString().trim())) {
            UIUtils.showShort("正温区温度和电阻值都不能为空");
            return;
        }
        // A and B solve R/R0 − 1 = A·t + B·t² at (t1, R1) and (t2, R2). The divisors are
        // ±t1·t2·(t2 − t1), e.g. 2,000,000 for t1 = 100 and t2 = 200. They are zero when t1 = t2
        // or either is 0, and R0 is a divisor too; such input is refused here.
        if (r0 == 0) {
            UIUtils.showShort("0℃ 电阻值不能为0");
            return;
        }
        if (t1 == 0 || t2 == 0 || t1 == t2) {
            UIUtils.showShort("正温区温度不能为0且不能相等");
            return;
        }
        // Multiplying each point's equation by the other point's t² and subtracting cancels B. For
        // example, with R0 = 100, t1 = 100, R1 = 140, t2 = 200 and R2 = 180, the numerator is
        // (5,600,000 − 1,800,000)/100 − 40,000 + 10,000 = 8,000 and the divisor is 4,000,000 −
        // 2,000,000, so A = 0.004.
        A = bR1.multiply(bT2).multiply(bT2).subtract(bR2.multiply(bT1).multiply(bT1)).divide(R0, scale, roundingMode).subtract(bT2.multiply(bT2)).add(bT1.multiply(bT1)).divide(bT1.multiply(bT2).multiply(bT2).subtract(bT2.multiply(bT1).multiply(bT1)), scale, roundingMode);
        // Multiplying by the other point's t instead cancels A. The same inputs give (28,000 −
        // 18,000)/100 − 200 + 100 = 0 over −2,000,000, so B = 0.
        B = bR1.multiply(bT2).subtract(bR2.multiply(bT1)).divide(R0, scale, roundingMode).subtract(bT2).add(bT1).divide(bT1.multiply(bT1).multiply(bT2).subtract(bT2.multiply(bT2).multiply(bT1)), scale, roundingMode);
        Log.i(TAG, "A=" + A + "    B=" + B);
        tvRetA.setText("A = " + df.format(A.doubleValue()));
        tvRetB.setText("B = " + df.format(B.doubleValue()));
        // The third point is optional; without it C stays null and the C line is blanked, while A
        // and B remain usable for temperatures of 0 and above.
        if (TextUtils.isEmpty(etT3.getText().toString().trim()) ||
                TextUtils.isEmpty(etR3.getText().toString().trim())) {
            tvRetC.setText("");
            return;
        }
        // C's divisor is (t3 − 100)·t3³, which is zero at exactly these two temperatures.
        if (t3 == 0 || t3 == 100) {
            tvRetC.setText("");
            UIUtils.showShort("负温点温度不能为0或100");
            return;
        }
        // Solves R3/R0 − 1 = A·t3 + B·t3² + C·(t3 − 100)·t3³ for C, reusing the A and B just
        // computed.
        C = bR3.divide(R0, scale, roundingMode).subtract(new BigDecimal("1")).subtract(A.multiply(bT3)).subtract(B.multiply(bT3).multiply(bT3)).divide(bT3.subtract(new BigDecimal("100")).multiply(bT3).multiply(bT3).multiply(bT3), scale, roundingMode);
        Log.i(TAG, "C=" + C);
        tvRetC.setText("C = " + df.format(C.doubleValue()));

    }

    @OnClick(R.id.bt_calculate_use)
    public void useCal() {
        tvUseR.setText("");
        // A and B are null until a cal call gets past every check, so nothing is evaluated before
        // that.
        if (A == null || B == null) {
            UIUtils.showShort("请先计算A,B,C");
            return;
        }
        if (TextUtils.isEmpty(etUseT.getText().toString().trim())) {
            UIUtils.showShort("温度值不能为空");
            return;
        }
        double t = NumberUtils.safeValueOfDouble(etUseT);

        BigDecimal bT = new BigDecimal(t);

        // Temperatures at or above 0 use only A and B; e.g. with R0 = 100, A = 0.004, B = 0 and t
        // = 50, r = 100·(1 + 0.2) = 120.
        if (t >= 0) {
            BigDecimal r = new BigDecimal("1").add(this.A.multiply(bT)).add(this.B.multiply(bT).multiply(bT)).multiply(R0);
            Log.i(TAG, "r=" + r);
            tvUseR.setText(ConversionUtils.formatText(r.doubleValue(), 3));
        } else {
            // Below 0 the C term is added, so C must first have been derived from a third point.
            if (C == null) {
                UIUtils.showShort("请输入负温点1计算C值");
            } else {
                BigDecimal r = new BigDecimal("1").add(this.A.multiply(bT)).add(this.B.multiply(bT).multiply(bT)).add(this.C.multiply(bT.subtract(new BigDecimal("100")).multiply(bT).multiply(bT).multiply(bT))).multiply(R0);
                Log.i(TAG, "r=" + r);
                tvUseR.setText(ConversionUtils.formatText(r.doubleValue(), 3));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone; a second unbind on the same
        // binding would throw.
        unbinder.unbind();
    }
}
