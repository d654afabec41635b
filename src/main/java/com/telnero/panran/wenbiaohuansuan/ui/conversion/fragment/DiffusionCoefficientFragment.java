/*
 * Keeps five EditText fields showing the same diffusion coefficient in different units. The field
 * that last changed focus is held in currentFouce, and only its text watcher reacts to edits. The
 * typed value is converted into the etDiffusionMs unit, then from that unit into the other four
 * fields, each formatted with formatText at ConversionActivity.currentPrecision. A PrecisionEvent
 * on the EventBus reruns the same conversion from the focused field. onCreateView binds the views
 * with ButterKnife and registers on the bus, and onDestroyView releases both.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.event.PrecisionEvent;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionActivity;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.MyTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiffusionCoefficientFragment extends Fragment {
    @BindView(R.id.et_diffusion_ms)
    EditText etDiffusionMs;
    @BindView(R.id.tv_diffusion_ms)
    TextView tvDiffusionMs;
    @BindView(R.id.et_diffusion_cms)
    EditText etDiffusionCms;
    @BindView(R.id.tv_diffusion_cms)
    TextView tvDiffusionCms;
    @BindView(R.id.et_diffusion_mh)
    EditText etDiffusionMh;
    @BindView(R.id.tv_diffusion_mh)
    TextView tvDiffusionMh;
    @BindView(R.id.et_diffusion_ins)
    EditText etDiffusionIns;
    @BindView(R.id.tv_diffusion_ins)
    TextView tvDiffusionIns;
    @BindView(R.id.et_diffusion_fth)
    EditText etDiffusionFth;
    @BindView(R.id.tv_diffusion_fth)
    TextView tvDiffusionFth;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind() in onDestroyView nulls every
     * bound view field.
     */
    Unbinder unbinder;
    /**
     * The field whose edits drive conversion: its id chooses the conversion case and which fields
     * get overwritten.
     */
    private EditText currentFouce;

    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Stores the view whatever hasFocus is, so a field that is losing focus is recorded
            // too. The cast holds because initListener attaches this listener only to the five
            // EditTexts.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_diffusion_coefficient, container,false);
        unbinder = ButterKnife.bind(this, view);
        // Set before the listeners and the bus subscription exist, so conversion() and
        // onPrecisionChange have a field to read from the start.
        currentFouce = etDiffusionMs;
        initTextview();
        initListener();
        // Paired with the unregister in onDestroyView, so events arrive only while the bound views
        // exist.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread because it reads and writes views. It reconverts from the focused
     * field's current text, with empty text counting as 0, so the other fields are reformatted at
     * the new ConversionActivity.currentPrecision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String text = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * All five fields share one focus listener and get an identical watcher that differs only in
     * the field it wraps.
     */
    private void initListener() {
        etDiffusionMs.setOnFocusChangeListener(mFocusChangeListener);
        etDiffusionCms.setOnFocusChangeListener(mFocusChangeListener);
        etDiffusionMh.setOnFocusChangeListener(mFocusChangeListener);
        etDiffusionIns.setOnFocusChangeListener(mFocusChangeListener);
        etDiffusionFth.setOnFocusChangeListener(mFocusChangeListener);

        etDiffusionMs.addTextChangedListener(new MyTextWatcher(etDiffusionMs) {
            @Override
            public void afterTextChanged(Editable s) {
                // getView() resolves to MyTextWatcher's method here, not the Fragment's. The id
                // check lets only the focused field start a conversion. conversion() calls setText
                // on the other fields, which fires their watchers, and without this check each
                // rewritten field would convert again.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    double r = 0;
                    // A lone minus sign is not yet a number, so the field is cleared instead. The
                    // resulting empty text fires this watcher again and converts as 0.
                    if (TextUtils.equals("-", text)) {
                        getView().setText("");
                    } else {
                        // Empty input counts as 0, which fills the other fields with formatted
                        // zeros.
                        r = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(r);
                    }
                }
            }
        });

        etDiffusionCms.addTextChangedListener(new MyTextWatcher(etDiffusionCms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    double r = 0;
                    if (TextUtils.equals("-", text)) {
                        getView().setText("");
                    } else {
                        r = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(r);
                    }
                }
            }
        });

        etDiffusionMh.addTextChangedListener(new MyTextWatcher(etDiffusionMh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    double r = 0;
                    if (TextUtils.equals("-", text)) {
                        getView().setText("");
                    } else {
                        r = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(r);
                    }
                }
            }
        });

        etDiffusionIns.addTextChangedListener(new MyTextWatcher(etDiffusionIns) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    double r = 0;
                    if (TextUtils.equals("-", text)) {
                        getView().setText("");
                    } else {
                        r = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(r);
                    }
                }
            }
        });

        etDiffusionFth.addTextChangedListener(new MyTextWatcher(etDiffusionFth) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    double r = 0;
                    if (TextUtils.equals("-", text)) {
                        getView().setText("");
                    } else {
                        r = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(r);
                    }
                }
            }
        });
    }

    /**
     * Normalises v to the etDiffusionMs unit according to the focused field, then writes every
     * field except the focused one, so the user's own text is left as typed. Example: 20000 typed
     * in etDiffusionCms gives cms2ms 2, then etDiffusionMs 2, etDiffusionMh 7200, etDiffusionIns
     * 3100 and etDiffusionFth 77500.
     */
    private void conversion(double v) {
        switch (currentFouce.getId()) {
            case R.id.et_diffusion_ms:
                break;
            case R.id.et_diffusion_cms:
                v = cms2ms(v);
                break;
            case R.id.et_diffusion_mh:
                v = mh2ms(v);
                break;
            case R.id.et_diffusion_ins:
                v = ins2ms(v);
                break;
            case R.id.et_diffusion_fth:
                v = fth2ms(v);
                break;
            // An unknown focused id zeroes the value. Because that id matches none of the five
            // checks below, all five fields are then written with zeros.
            default:
                v = 0;
        }
        if (currentFouce.getId() != R.id.et_diffusion_ms)
            etDiffusionMs.setText(ConversionUtils.formatText(v, ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_diffusion_cms)
            etDiffusionCms.setText(ConversionUtils.formatText(ms2cms(v), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_diffusion_mh)
            etDiffusionMh.setText(ConversionUtils.formatText(ms2mh(v), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_diffusion_ins)
            etDiffusionIns.setText(ConversionUtils.formatText(ms2ins(v), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_diffusion_fth)
            etDiffusionFth.setText(ConversionUtils.formatText(ms2fth(v), ConversionActivity.currentPrecision));
    }

    /**
     * The ms2* helpers multiply by fixed factors, and the *2ms helpers below divide by the same
     * factors through ConversionUtils.divide. Each unit therefore round-trips through the
     * etDiffusionMs unit.
     */
    private double ms2cms(double v) {
        return v * 10000;
    }

    private double ms2mh(double v) {
        return v * 3600;
    }

    private double ms2ins(double v) {
        return v * 1550;
    }

    private double ms2fth(double v) {
        return v * 38750;
    }

    private double cms2ms(double v) {
        return ConversionUtils.divide(v, 10000);
    }

    private double mh2ms(double v) {
        return ConversionUtils.divide(v, 3600);
    }

    private double ins2ms(double v) {
        return ConversionUtils.divide(v, 1550);
    }

    private double fth2ms(double v) {
        return ConversionUtils.divide(v, 38750);
    }

    /**
     * Each label gets a superscript, half-size span over the one character that is the digit 2.
     * That character is at index 1 in m2/s and m2/h, and at index 2 in cm2/s, in2/s and ft2/h.
     */
    private void initTextview() {
        SpannableString spannableString = new SpannableString("m2/s");
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiffusionMs.setText(spannableString);

        spannableString = new SpannableString("cm2/s");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiffusionCms.setText(spannableString);

        spannableString = new SpannableString("m2/h");
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiffusionMh.setText(spannableString);

        spannableString = new SpannableString("in2/s");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiffusionIns.setText(spannableString);

        spannableString = new SpannableString("ft2/h");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiffusionFth.setText(spannableString);
    }

    /**
     * Undoes onCreateView: the bound view fields become null and the bus stops delivering
     * PrecisionEvent to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
