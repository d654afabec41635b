/*
 * Keeps ten kinematic-viscosity fields in step, so that typing into any one of them fills the
 * other nine with converted values. Whatever the user types is first turned into m²/s by one of
 * the xx2ms helpers. conversion() then writes the m²/s value, or its ms2xx conversion, into every
 * field except the one being typed in, formatted with ConversionActivity.currentPrecision. A focus
 * listener records the field being typed in (currentFouce), and every text watcher checks against
 * it, which keeps the programmatic writes from starting conversions of their own. A PrecisionEvent
 * received over EventBus reruns the conversion from the current field with the new precision; the
 * EventBus registration and the ButterKnife bindings are both made in onCreateView and released in
 * onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * 运动黏度
 */
public class KinematicViscosityFragment extends Fragment {

    /**
     * Each unit has an input EditText, and most also have a label TextView that initTextView fills
     * with a superscripted unit name; ButterKnife assigns all of them in onCreateView and sets
     * them back to null in onDestroyView.
     */
    @BindView(R.id.et_kinematic_ms)
    EditText etKinematicMs;
    @BindView(R.id.tv_kinematic_ms)
    TextView tvKinematicMs;
    @BindView(R.id.et_kinematic_cms)
    EditText etKinematicCms;
    @BindView(R.id.tv_kinematic_cms)
    TextView tvKinematicCms;
    @BindView(R.id.et_kinematic_mms)
    EditText etKinematicMms;
    @BindView(R.id.tv_kinematic_mms)
    TextView tvKinematicMms;
    @BindView(R.id.et_kinematic_st)
    EditText etKinematicSt;
    @BindView(R.id.et_kinematic_cst)
    EditText etKinematicCst;
    @BindView(R.id.et_kinematic_mh)
    EditText etKinematicMh;
    @BindView(R.id.tv_kinematic_mh)
    TextView tvKinematicMh;
    @BindView(R.id.et_kinematic_ins)
    EditText etKinematicIns;
    @BindView(R.id.tv_kinematic_ins)
    TextView tvKinematicIns;
    @BindView(R.id.et_kinematic_inh)
    EditText etKinematicInh;
    @BindView(R.id.tv_kinematic_inh)
    TextView tvKinematicInh;
    @BindView(R.id.et_kinematic_fts)
    EditText etKinematicFts;
    @BindView(R.id.tv_kinematic_fts)
    TextView tvKinematicFts;
    @BindView(R.id.et_kinematic_fth)
    EditText etKinematicFth;
    @BindView(R.id.tv_kinematic_fth)
    TextView tvKinematicFth;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * The field the user is editing, which acts as the source of every conversion. conversion()
     * leaves this field alone and overwrites all the others, and each watcher runs only when its
     * own field matches it by id.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_conversion_kinematic_viscosity, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Starts on the m²/s field, so a PrecisionEvent that arrives before any field has had
        // focus still has a non-null source to read.
        currentFouce = etKinematicMs;
        initTextView();
        initListener();
        // Registered here and unregistered in onDestroyView, so this fragment only receives events
        // while its views are bound.
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * Delivered on the main thread, because conversion() writes to views. An empty current field
     * counts as 0, so the others show zero at the new precision; the field being edited keeps its
     * text as typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String text = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * Shared by all ten fields. hasFocus is ignored, so the field losing focus also becomes
     * current for a moment; the last callback to run decides the final value.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            currentFouce = (EditText) v;
        }
    };

    private void initListener() {
        etKinematicMs.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicCms.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicMms.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicSt.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicCst.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicMh.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicIns.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicInh.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicFts.setOnFocusChangeListener(mFocusChangeListener);
        etKinematicFth.setOnFocusChangeListener(mFocusChangeListener);

        // The ten watchers differ only in the field they are attached to. The id check is what
        // stops a loop: when conversion() calls setText on another field, that field's watcher
        // fires, sees that it is not the current field, and does nothing.
        etKinematicMs.addTextChangedListener(new MyTextWatcher(etKinematicMs) {
            @Override
            public void afterTextChanged(Editable s) {
                // getView() here is the watcher's own view, which is compared by id with the
                // focused field and cleared below, not the fragment's root view.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    // A lone minus sign is the start of a negative number that cannot be parsed
                    // yet, so it is never converted. Empty text converts as 0, which sets every
                    // other field to zero.
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        // Clears the bare "-". The watcher fires again on the empty text, and that
                        // pass converts 0.
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicCms.addTextChangedListener(new MyTextWatcher(etKinematicCms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicMms.addTextChangedListener(new MyTextWatcher(etKinematicMms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicSt.addTextChangedListener(new MyTextWatcher(etKinematicSt) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicCst.addTextChangedListener(new MyTextWatcher(etKinematicCst) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicMh.addTextChangedListener(new MyTextWatcher(etKinematicMh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicIns.addTextChangedListener(new MyTextWatcher(etKinematicIns) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicInh.addTextChangedListener(new MyTextWatcher(etKinematicInh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicFts.addTextChangedListener(new MyTextWatcher(etKinematicFts) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
        etKinematicFth.addTextChangedListener(new MyTextWatcher(etKinematicFth) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-",text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
    }


    /**
     * Step one normalises the input to m²/s, using the unit of the focused field; step two fans
     * the result out to the other nine fields. Example: typing 2 in cSt gives 2 / 1,000,000 = 2e-6
     * m²/s. From that, cm²/s and St become 0.02, mm²/s becomes 2, m²/h becomes 0.0072 and in²/s
     * becomes 0.0031, each formatted to the current precision.
     */
    private void conversion(double value) {
        switch (currentFouce.getId()) {
            case R.id.et_kinematic_cms:
                value = cms2ms(value);
                break;
            case R.id.et_kinematic_cst:
                value = cst2ms(value);
                break;
            case R.id.et_kinematic_fth:
                value = fth2ms(value);
                break;
            case R.id.et_kinematic_fts:
                value = fts2ms(value);
                break;
            case R.id.et_kinematic_inh:
                value = inh2ms(value);
                break;
            case R.id.et_kinematic_ins:
                value = ins2ms(value);
                break;
            case R.id.et_kinematic_mh:
                value = mh2ms(value);
                break;
            case R.id.et_kinematic_mms:
                value = mms2ms(value);
                break;
            // The value is already in m²/s, so no normalisation is applied.
            case R.id.et_kinematic_ms:
                break;
            case R.id.et_kinematic_st:
                value = st2ms(value);
                break;
            // An id that is not one of the ten fields sets every field to zero rather than to a
            // value in an unknown unit.
            default:
                value = 0;
                break;
        }

        // Every field except the source is skipped-free here, so nothing rewrites the user's text
        // or moves its cursor while they type. Each setText triggers that field's watcher, which
        // the id guard then ignores.
        if (currentFouce.getId() != R.id.et_kinematic_ms) {
            etKinematicMs.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_cms) {
            etKinematicCms.setText(ConversionUtils.formatText(ms2cms(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_mms) {
            etKinematicMms.setText(ConversionUtils.formatText(ms2mms(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_st) {
            etKinematicSt.setText(ConversionUtils.formatText(ms2st(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_cst) {
            etKinematicCst.setText(ConversionUtils.formatText(ms2cst(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_mh) {
            etKinematicMh.setText(ConversionUtils.formatText(ms2mh(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_ins) {
            etKinematicIns.setText(ConversionUtils.formatText(ms2ins(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_inh) {
            etKinematicInh.setText(ConversionUtils.formatText(ms2inh(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_fts) {
            etKinematicFts.setText(ConversionUtils.formatText(ms2fts(value),ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_kinematic_fth) {
            etKinematicFth.setText(ConversionUtils.formatText(ms2fth(value),ConversionActivity.currentPrecision));
        }
    }

    /**
     * 上标与公式
     * 换算公式 1m2/s=10^4cm2/s=10^6mm2/s=10^4St=10^6cSt=3600m2/h=1550in2/s=5580010in2/h=10.7639ft2/s=38750ft2/h
     *
     *  m2/s <--> cm2/s (1m2/s = 10^4 cm2/s)
     * @param m2V 运动黏度m2/s
     * @return 运动黏度cm2/s
     */
    private double ms2cms(double m2V) {
        // Multiplies by the factor in the formula above; for example 0.5 m²/s becomes 5000 cm²/s.
        // The other ms2xx helpers work the same way with their own factors.
        m2V *= 10000;
        return m2V;
    }

    /**
     * m2/s <--> mm2/s (1m2/s = 10^6 mm2/s)
     * @param m2V 运动黏度m2/s
     * @return 运动黏度mm2/s
     */
    private double ms2mms(double m2V) {
        m2V *= 1000000;
        return m2V;
    }

    /**
     * m2/s <--> St (1m2/s = 10^4 St)
     * @param m2V 运动黏度m2/s
     * @return 运动黏度St
     */
    private double ms2st(double m2V) {
        m2V *= 10000;
        return m2V;
    }

    /**
     * m2/s <--> cSt (1m2/s = 10^6 cst(mm2/s))
     * @param m2V 运动黏度m2/s
     * @return 运动黏度cst
     */
    private double ms2cst(double m2V) {
        m2V *= 1000000;
        return m2V;
    }

    /**
     * m2/s <--> m2/h (1m2/s = 3600 m2/h)
     * @param m2S 运动黏度m2/s
     * @return 运动黏度m2/h
     */
    private double ms2mh(double m2S) {
        m2S *= 3600;
        return m2S;
    }

    /**
     * m2/s <--> in2/s (1m2/s = 1550 in2/s)
     * @param m2S 运动黏度m2/s
     * @return 运动黏度in2/s
     */
    private double ms2ins(double m2S) {
        m2S *= 1550;
        return m2S;
    }

    /**
     * m2/s <--> in2/h (1m2/s = 5580010 in2/h)
     * @param m2S 运动黏度m2/s
     * @return 运动黏度in2/h
     */
    private double ms2inh(double m2S) {
        // Uses the factor from the formula line, so 1 in²/h round-trips through inh2ms and back
        // with the same constant.
        m2S *= 5580010;
        return m2S;
    }

    /**
     * m2/s <--> ft2/s (1m2/s = 10.7639 ft2/s)
     * @param m2S 运动黏度m2/s
     * @return 运动黏度ft2/s
     */
    private double ms2fts(double m2S) {
        // The only non-integer factor: 1 m²/s gives 10.7639 ft²/s, and 2 m²/s gives 21.5278.
        m2S *= 10.7639;
        return m2S;
    }

    /**
     * m2/s <--> ft2/h (1m2/s = 38750 ft2/h)
     * @param m2S 运动黏度m2/s
     * @return 运动黏度ft2/h
     */
    private double ms2fth(double m2S) {
        m2S *= 38750;
        return m2S;
    }


    /**
     * 上标与公式
     * 换算公式 1m2/s=10^4cm2/s=10^6mm2/s=10^4St=10^6cSt=3600m2/h=1550in2/s=5580010in2/h=10.7639ft2/s=38750ft2/h
     *
     * cm2/s<-->m2/s (1cm2/s = 10^-4 m2/s)
     * @param cm2s 运动黏度cm2/s
     * @return 运动黏度m2/s
     */
    private double cms2ms(double cm2s) {
        // Each xx2ms helper divides by the same factor that its ms2xx partner multiplies by, so a
        // value converted away and back again returns to m²/s apart from rounding inside
        // ConversionUtils.divide. Example: 5000 cm²/s / 10000 = 0.5 m²/s.
        cm2s = ConversionUtils.divide(cm2s, 10000);
        return cm2s;
    }

    /**
     * mm2/s<-->m2/s (1mm2/s = 10^-6 m2/s)
     * @param mm2s 运动黏度mm2/s
     * @return 运动黏度m2/s
     */
    private double mms2ms(double mm2s) {
        mm2s = ConversionUtils.divide(mm2s, 1000000);
        return mm2s;
    }

    /**
     * St<-->m2/s (1St = 10^-4 m2/s)
     * @param st St
     * @return 运动黏度m2/s
     */
    private double st2ms(double st) {
        st = ConversionUtils.divide(st, 10000);
        return st;
    }

    /**
     * cst <--> m2/s (1cst = 10^-6 m2/s)
     * @param cst 运动黏度cst
     * @return 运动黏度m2/s
     */
    private double cst2ms(double cst) {
        cst = ConversionUtils.divide(cst, 1000000);
        return cst;
    }

    /**
     * m2/h <--> m2/s (1m2/h = 2.7777778*10^-4 m2/s)
     * @param m2h 运动黏度m2/h
     * @return 运动黏度m2/s
     */
    private double mh2ms(double m2h) {
        // Example: 7200 m²/h / 3600 = 2 m²/s.
        m2h = ConversionUtils.divide(m2h, 3600);
        return m2h;
    }

    /**
     * in2/s <--> m2/s (1in2/s = 6.4516*10^-4 m2/s)
     * @param in2s 运动黏度in2/s
     * @return 运动黏度m2/s
     */
    private double ins2ms(double in2s) {
        in2s = ConversionUtils.divide(in2s, 1550);
        return in2s;
    }

    /**
     * in2/h <--> m2/s (1in2/h = 1.79211*10^-7 m2/s)
     * @param in2h 运动黏度in2/h
     * @return 运动黏度m2/s
     */
    private double inh2ms(double in2h) {
        in2h = ConversionUtils.divide(in2h, 5580010);
        return in2h;
    }

    /**
     * ft2/s <--> m2/s (1ft2/s = 9.290304*10^-2 m2/s)
     * @param ft2s 运动黏度ft2/s
     * @return 运动黏度m2/s
     */
    private double fts2ms(double ft2s) {
        // Example: 10.7639 ft²/s / 10.7639 = 1 m²/s.
        ft2s = ConversionUtils.divide(ft2s, 10.7639);
        return ft2s;
    }

    /**
     * ft2/h <--> m2/s (1ft2/h = 2.58*10^-5 m2/s)
     * @param ft2h 运动黏度ft2/h
     * @return 运动黏度m2/s
     */
    private double fth2ms(double ft2h) {
        ft2h = ConversionUtils.divide(ft2h, 38750);
        return ft2h;
    }


    /**
     * Each label is a plain string whose "2" character is styled as an exponent by two spans over
     * the same one-character range: SuperscriptSpan raises it and RelativeSizeSpan(.5f) halves its
     * size.
     */
    private void initTextView() {
        SpannableString m2s = new SpannableString("m2/s");
        // The range 1 to 2 covers only the "2" in "m2/s"; for the three-letter prefixes such as
        // "cm2/s" it moves to 2 to 3.
        m2s.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        m2s.setSpan(new RelativeSizeSpan(.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicMs.setText(m2s);

        // The same pattern is used for cm², mm², m²/h, in² and ft²; the St and cSt fields get no
        // label here.
        SpannableString cm2s = new SpannableString("cm2/s");
        cm2s.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        cm2s.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicCms.setText(cm2s);

        SpannableString mm2s = new SpannableString("mm2/s");
        mm2s.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mm2s.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicMms.setText(mm2s);

        SpannableString m2h = new SpannableString("m2/h");
        m2h.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        m2h.setSpan(new RelativeSizeSpan(.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicMh.setText(m2h);

        SpannableString ins = new SpannableString("in2/s");
        ins.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ins.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicIns.setText(ins);

        SpannableString inh = new SpannableString("in2/h");
        inh.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        inh.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicInh.setText(inh);

        SpannableString ft2h = new SpannableString("ft2/h");
        ft2h.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ft2h.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicFth.setText(ft2h);

        SpannableString ft2s = new SpannableString("ft2/s");
        ft2s.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ft2s.setSpan(new RelativeSizeSpan(.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKinematicFts.setText(ft2s);
    }

    @Override
    public void onDestroyView() {
        // unbind() sets every bound view field to null, and a second unbind throws. Unregistering
        // completes the pairing with the register() call in onCreateView, so no PrecisionEvent
        // reaches a fragment whose views are gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
