/*
 * Shows eight linked input fields for one quantity in different units and keeps them in step.
 * Whatever the user types into the focused field is first converted to the value of the first
 * field (labeled W/cm2), and from there into every other field. A shared focus listener records
 * the source field in currentFouce, and each field's text watcher acts only when its field is that
 * source. conversion then writes the other fields using ConversionActivity.currentPrecision, and a
 * PrecisionEvent from EventBus reruns it from the current source. Views are bound and the
 * subscriber registered in onCreateView, and both are released in onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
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

public class HeatTransferSpeedFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields below.
     */
    Unbinder unbinder;
    /**
     * Each unit has an input field (et) and a label (tv). initTextview gives the labels their
     * superscript text, and conversion reads from and writes to the eight input fields.
     */
    @BindView(R.id.et_speed_wcm)
    EditText etSpeedWcm;
    @BindView(R.id.tv_speed_wcm)
    TextView tvSpeedWcm;
    @BindView(R.id.et_speed_kwm)
    EditText etSpeedKwm;
    @BindView(R.id.tv_speed_kwm)
    TextView tvSpeedKwm;
    @BindView(R.id.et_speed_calcms)
    EditText etSpeedCalcms;
    @BindView(R.id.tv_speed_calcms)
    TextView tvSpeedCalcms;
    @BindView(R.id.et_speed_calcmh)
    EditText etSpeedCalcmh;
    @BindView(R.id.tv_speed_calcmh)
    TextView tvSpeedCalcmh;
    @BindView(R.id.et_speed_kcalms)
    EditText etSpeedKcalms;
    @BindView(R.id.tv_speed_kcalms)
    TextView tvSpeedKcalms;
    @BindView(R.id.et_speed_kcalmh)
    EditText etSpeedKcalmh;
    @BindView(R.id.tv_speed_kcalmh)
    TextView tvSpeedKcalmh;
    @BindView(R.id.et_speed_btufts)
    EditText etSpeedBtufts;
    @BindView(R.id.tv_speed_btufts)
    TextView tvSpeedBtufts;
    @BindView(R.id.et_speed_btufth)
    EditText etSpeedBtufth;
    @BindView(R.id.tv_speed_btufth)
    TextView tvSpeedBtufth;
    /**
     * The field whose text is the source of a conversion. conversion and every watcher compare ids
     * against it, so it must be non-null whenever conversion runs.
     */
    private EditText currentFouce;
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // hasFocus is ignored, so this stores whichever field last reported a focus change,
            // gain or loss. The cast holds because initListener sets this listener only on the
            // eight EditTexts.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_heat_transfer_speed, container, false);
        // Binding must come first because initTextview, initListener and the currentFouce default
        // all use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Defaults the source to the first field, so a PrecisionEvent that arrives before the user
        // focuses anything still has a field to read.
        currentFouce = etSpeedWcm;
        initTextview();
        initListener();
        // Registered here and unregistered in onDestroyView, so each new view registers once;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because the handler reads and writes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Reruns the conversion from the source field's current text so the other seven fields are
        // reformatted with the new precision. An empty source counts as 0, which writes a
        // formatted zero into every other field.
        String text = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    private void initListener() {
        // One listener is shared by all eight fields, so currentFouce follows whichever of them
        // the user moves to.
        etSpeedWcm.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedKwm.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedCalcms.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedCalcmh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedKcalms.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedKcalmh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedBtufts.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedBtufth.setOnFocusChangeListener(mFocusChangeListener);

        // The eight watchers below differ only in their field. The id check matters because
        // conversion calls setText on the other seven fields, which fires their watchers too.
        // Those fields are not currentFouce, so they return at once instead of converting back and
        // looping.
        etSpeedWcm.addTextChangedListener(new MyTextWatcher(etSpeedWcm) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                // A lone minus sign is cleared. That setText fires this watcher again with empty
                // text, which passes the id check and converts 0, filling the other fields with
                // formatted zeros.
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    // Empty text after trimming is taken as 0 rather than parsed.
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedKwm.addTextChangedListener(new MyTextWatcher(etSpeedKwm) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedCalcms.addTextChangedListener(new MyTextWatcher(etSpeedCalcms) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedCalcmh.addTextChangedListener(new MyTextWatcher(etSpeedCalcmh) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedKcalms.addTextChangedListener(new MyTextWatcher(etSpeedKcalms) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedKcalmh.addTextChangedListener(new MyTextWatcher(etSpeedKcalmh) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedBtufts.addTextChangedListener(new MyTextWatcher(etSpeedBtufts) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

        etSpeedBtufth.addTextChangedListener(new MyTextWatcher(etSpeedBtufth) {
            @Override
            public void afterTextChanged(Editable s) {
                //如果监听到输入的editText不是自己的，则直接返回
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String text = s.toString().trim();
                if (TextUtils.equals("-", text)) {
                    getView().setText("");
                } else {
                    conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                }
            }
        });

    }

    /**
     * 换算
     */
    private void conversion(double value) {
        // Starts at 0.0, so an id that matches no case below leaves every other field showing a
        // formatted zero.
        double wcmValue=0.0;
        // First stage: convert the typed value into the first field's unit, which serves as the
        // single common base. Each case uses the X2wcm helper that matches the source field.
        switch (currentFouce.getId()) {
            case R.id.et_speed_wcm:
                wcmValue = value;
                break;
            case R.id.et_speed_kwm:
                wcmValue = kwm2wcm(value);
                break;
            case R.id.et_speed_calcms:
                wcmValue = calcms2wcm(value);
                break;
            case R.id.et_speed_calcmh:
                wcmValue = calcmh2wcm(value);
                break;
            case R.id.et_speed_kcalms:
                wcmValue = kcalms2wcm(value);
                break;
            case R.id.et_speed_kcalmh:
                wcmValue = kcalmh2wcm(value);
                break;
            case R.id.et_speed_btufts:
                wcmValue = btufts2wcm(value);
                break;
            case R.id.et_speed_btufth:
                wcmValue = btufth2wcm(value);
                break;
        }
        // Second stage: convert the base value out through each wcm2X helper and write it into
        // every field except the source, so the text being typed is never overwritten. For
        // example, typing 3 in the first field gives 3*10 = 30 for the second field and 3*0.2388 =
        // 0.7164 for the third, each then formatted with currentPrecision.
        if (currentFouce.getId() != R.id.et_speed_wcm) {
            etSpeedWcm.setText(ConversionUtils.formatText(wcmValue,ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_kwm) {
            etSpeedKwm.setText(ConversionUtils.formatText(wcm2kwm(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_calcms) {
            etSpeedCalcms.setText(ConversionUtils.formatText(wcm2calcms(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_calcmh) {
            etSpeedCalcmh.setText(ConversionUtils.formatText(wcm2calcmh(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_kcalms) {
            etSpeedKcalms.setText(ConversionUtils.formatText(wcm2kcalms(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_kcalmh) {
            etSpeedKcalmh.setText(ConversionUtils.formatText(wcm2kcalmh(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_btufts) {
            etSpeedBtufts.setText(ConversionUtils.formatText(wcm2btufts(wcmValue),ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_speed_btufth) {
            etSpeedBtufth.setText(ConversionUtils.formatText(wcm2btufth(wcmValue),ConversionActivity.currentPrecision));
        }
    }

    /**
     * Each wcm2X helper multiplies by a fixed factor, and its X2wcm partner passes the same factor
     * to ConversionUtils.divide. Both directions of a pair therefore rest on one constant and must
     * be changed together.
     */
    private double wcm2kwm(double value) {
        return value*10;
    }

    private double kwm2wcm(double value) {
        return ConversionUtils.divide(value,10);
    }

    private double wcm2calcms(double value) {
        return value*0.2388;
    }

    private double calcms2wcm(double value) {
        return ConversionUtils.divide(value,0.2388);
    }

    private double wcm2calcmh(double value) {
        return value*859.8452;
    }

    private double calcmh2wcm(double value) {
        return ConversionUtils.divide(value,859.8452);
    }

    private double wcm2kcalms(double value) {
        return value*2.3885;
    }

    private double kcalms2wcm(double value) {
        return ConversionUtils.divide(value,2.3885);
    }

    private double wcm2kcalmh(double value) {
        return value*8598.4523;
    }

    private double kcalmh2wcm(double value) {
        return ConversionUtils.divide(value,8598.4523);
    }

    private double wcm2btufts(double value) {
        return value*0.8806;
    }

    private double btufts2wcm(double value) {
        return ConversionUtils.divide(value,0.8806);
    }

    /**
     * This is the largest factor in the set: a 1 in the first field shows here as 3169.9829 before
     * formatting.
     */
    private double wcm2btufth(double value) {
        return value*3169.9829;
    }

    private double btufth2wcm(double value) {
        return ConversionUtils.divide(value,3169.9829);
    }

    /**
     * Builds the eight unit labels. In each one, the character '2' is shrunk to half size and
     * raised as a superscript.
     */
    private void initTextview() {
        SpannableString text1 = new SpannableString("W/cm2");
        // Span 4..5 covers only the '2' in "W/cm2", which is at index 4. The end of 5 keeps the
        // span to that one character.
        text1.setSpan(new SuperscriptSpan(),4,5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text1.setSpan(new RelativeSizeSpan(0.5f),4,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedWcm.setText(text1);

        SpannableString text2 = new SpannableString("kW/m2");
        text2.setSpan(new SuperscriptSpan(),4,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text2.setSpan(new RelativeSizeSpan(0.5f),4,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedKwm.setText(text2);

        // In each of the longer labels the '2' sits at index 7, after seven characters such as
        // c,a,l,/,(,c,m, so the spans run 7..8. Changing a label's text means recounting these
        // indices.
        SpannableString text3 = new SpannableString("cal/(cm2·s)");
        text3.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text3.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedCalcms.setText(text3);

        SpannableString text4 = new SpannableString("cal/(cm2·h)");
        text4.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text4.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedCalcmh.setText(text4);

        SpannableString text5 = new SpannableString("kcal/(m2·s)");
        text5.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text5.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedKcalms.setText(text5);

        SpannableString text6 = new SpannableString("kcal/(m2·h)");
        text6.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text6.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedKcalmh.setText(text6);

        SpannableString text7 = new SpannableString("Btu/(ft2·s)");
        text7.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text7.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedBtufts.setText(text7);

        SpannableString text8 = new SpannableString("Btu/(ft2·h)");
        text8.setSpan(new SuperscriptSpan(),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text8.setSpan(new RelativeSizeSpan(0.5f),7,8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpeedBtufth.setText(text8);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and drops the binding, so a fragment that outlives its view no
        // longer holds the destroyed view tree.
        unbinder.unbind();
        // Pairs with the register call in onCreateView. Without it, a PrecisionEvent could reach
        // this fragment after its fields were cleared.
        EventBus.getDefault().unregister(this);
    }
}
