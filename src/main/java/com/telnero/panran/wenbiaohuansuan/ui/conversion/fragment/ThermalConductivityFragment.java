/*
 * Keeps ten thermal conductivity EditTexts in step with each other. The field that last got a
 * focus event is the source. Its text is parsed on every edit, turned into a wcmk value, and
 * written into the other nine fields, formatted at ConversionActivity.currentPrecision. A shared
 * focus listener updates currentFouce, and each field's text watcher reacts only when its own
 * field is currentFouce. conversion() does the math in two steps through paired x2wcmk and wcmk2x
 * helpers. A PrecisionEvent from EventBus reruns the same conversion from the source field's
 * current text. Views are bound and the subscription registered in onCreateView, and both are
 * released in onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * Each instance owns one set of bound fields and one EventBus registration, both tied to the view
 * lifetime rather than the fragment lifetime.
 */
public class ThermalConductivityFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to null the ten
     * EditText fields.
     */
    Unbinder unbinder;

    @BindView(R.id.et_thermal_wmk)
    EditText etThermalWmk;
    @BindView(R.id.et_thermal_wcmk)
    EditText etThermalWcmk;
    @BindView(R.id.et_thermal_kcalmh)
    EditText etThermalKcalmh;
    @BindView(R.id.et_thermal_kcalms)
    EditText etThermalKcalms;
    @BindView(R.id.et_thermal_calcms)
    EditText etThermalCalcms;
    @BindView(R.id.et_thermal_jcms)
    EditText etThermalJcms;
    @BindView(R.id.et_thermal_btuins)
    EditText etThermalBtuins;
    @BindView(R.id.et_thermal_btuinh)
    EditText etThermalBtuinh;
    @BindView(R.id.et_thermal_btufts)
    EditText etThermalBtufts;
    @BindView(R.id.et_thermal_btufth)
    EditText etThermalBtufth;

    /**
     * The source field whose value drives conversion. It is read by every text watcher, by
     * conversion() to pick the input unit and skip the source, and by onPrecisionChange.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_thermal_conductivity, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets a default source before any focus event, so a precision change that arrives before
        // the user touches a field recomputes from the wmk field.
        currentFouce = etThermalWmk;
        initListener();
        // Registration comes after binding, so onPrecisionChange can read currentFouce and write
        // the other fields from its first delivery.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Recomputes from the source's own text rather than from a stored number. An empty field
        // counts as 0, so every other field is reformatted to zero at the new precision.
        String thermalStr = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr));
    }

    private void initListener() {
        // All ten fields share one listener, so focus order alone decides the source; the order of
        // these calls has no effect.
        etThermalWmk.setOnFocusChangeListener(mFocusChangeListener);
        etThermalWcmk.setOnFocusChangeListener(mFocusChangeListener);
        etThermalKcalms.setOnFocusChangeListener(mFocusChangeListener);
        etThermalKcalmh.setOnFocusChangeListener(mFocusChangeListener);
        etThermalCalcms.setOnFocusChangeListener(mFocusChangeListener);
        etThermalJcms.setOnFocusChangeListener(mFocusChangeListener);
        etThermalBtuins.setOnFocusChangeListener(mFocusChangeListener);
        etThermalBtuinh.setOnFocusChangeListener(mFocusChangeListener);
        etThermalBtufts.setOnFocusChangeListener(mFocusChangeListener);
        etThermalBtufth.setOnFocusChangeListener(mFocusChangeListener);
        // 请注意，这里一定要以currentFouce.getId()来作为判断条件，然后再去setText，否则当前的EditText就会被干扰！！！
        etThermalWmk.addTextChangedListener(new MyTextWatcher(etThermalWmk) {
            @Override
            public void afterTextChanged(Editable s) {
                // conversion() calls setText on the nine non-source fields, which fires their
                // watchers. Because their ids differ from currentFouce, they return here instead
                // of recomputing and rewriting the source, which would re-enter conversion and
                // overwrite the text the user is typing.
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                // A lone "-" is not parsed. The field is cleared instead, which re-enters this
                // watcher with an empty string; that passes the guard, so conversion(0) sets every
                // other field to zero.
                if (!TextUtils.equals("-", thermalStr)) {
                    // Surrounding whitespace is trimmed first, so a blank-looking field also
                    // counts as 0.
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        // Same guard and "-" handling as above. The wcmk field is the pivot unit, so its value
        // goes through conversion unchanged.
        etThermalWcmk.addTextChangedListener(new MyTextWatcher(etThermalWcmk) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        // Watchers are attached in a different order from the field declarations. Only the id
        // check inside each watcher matters, so the order is harmless.
        etThermalKcalms.addTextChangedListener(new MyTextWatcher(etThermalKcalms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalKcalmh.addTextChangedListener(new MyTextWatcher(etThermalKcalmh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalCalcms.addTextChangedListener(new MyTextWatcher(etThermalCalcms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalJcms.addTextChangedListener(new MyTextWatcher(etThermalJcms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        // Same pattern; edits here reach conversion through the btuins2wcmk case.
        etThermalBtuins.addTextChangedListener(new MyTextWatcher(etThermalBtuins) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalBtuinh.addTextChangedListener(new MyTextWatcher(etThermalBtuinh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalBtufts.addTextChangedListener(new MyTextWatcher(etThermalBtufts) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });

        etThermalBtufth.addTextChangedListener(new MyTextWatcher(etThermalBtufth) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String thermalStr = s.toString().trim();
                if (!TextUtils.equals("-", thermalStr)) {
                    double result = TextUtils.isEmpty(thermalStr) ? 0 : NumberUtils.safeValueOfDouble(thermalStr);
                    conversion(result);
                } else {
                    getView().setText("");
                }
            }
        });
    }

    /**
     * Works in two stages through wcmk: the switch turns the source value into wcmk, then each
     * non-source field gets a wcmk2x conversion. For example, 100 typed in the wmk field gives
     * wcmk 1, so the wcmk field shows 1, kcalmh 85.98, btuinh 4.81, btufth 57.78 and calcms
     * 0.23885.
     */
    private void conversion(double result) {
        double wcmk;
        // The id of currentFouce, not the watcher that fired, selects the input unit; the two
        // agree only because the watcher guard passed.
        switch (currentFouce.getId()) {
            case R.id.et_thermal_wmk:
                wcmk = wmk2wcmk(result);
                break;
            case R.id.et_thermal_wcmk:
                wcmk = result;
                break;
            case R.id.et_thermal_kcalmh:
                wcmk = kcalmh2wcmk(result);
                break;
            case R.id.et_thermal_kcalms:
                wcmk = kcalms2wcmk(result);
                break;
            case R.id.et_thermal_calcms:
                wcmk = calcms2wcmk(result);
                break;
            case R.id.et_thermal_jcms:
                wcmk = jcms2wcmk(result);
                break;
            case R.id.et_thermal_btuins:
                wcmk = btuins2wcmk(result);
                break;
            case R.id.et_thermal_btuinh:
                wcmk = btuinh2wcmk(result);
                break;
            case R.id.et_thermal_btufts:
                wcmk = btufts2wcmk(result);
                break;
            case R.id.et_thermal_btufth:
                wcmk = btufth2wcmk(result);
                break;
            default:
                // Any id outside the ten fields yields 0, which then fills every other field with
                // zero.
                wcmk = 0;
                break;
        }
        // The source field is skipped so the user's text and cursor are left alone. Each setText
        // below still fires that field's watcher, which the guard stops at once.
        if (currentFouce.getId() != R.id.et_thermal_wmk)
            etThermalWmk.setText(ConversionUtils.formatText(wcmk2wmk(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_wcmk)
            etThermalWcmk.setText(ConversionUtils.formatText(wcmk, ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_kcalmh)
            etThermalKcalmh.setText(ConversionUtils.formatText(wcmk2kcalmh(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_kcalms)
            etThermalKcalms.setText(ConversionUtils.formatText(wcmk2kcalms(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_calcms)
            etThermalCalcms.setText(ConversionUtils.formatText(wcmk2calcms(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_jcms)
            etThermalJcms.setText(ConversionUtils.formatText(wcmk2jcms(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_btuins)
            etThermalBtuins.setText(ConversionUtils.formatText(wcmk2btuins(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_btuinh)
            etThermalBtuinh.setText(ConversionUtils.formatText(wcmk2btuinh(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_btufts)
            etThermalBtufts.setText(ConversionUtils.formatText(wcmk2btufts(wcmk), ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_thermal_btufth)
            etThermalBtufth.setText(ConversionUtils.formatText(wcmk2btufth(wcmk), ConversionActivity.currentPrecision));
    }

    // 全部转为瓦/厘米·摄氏度
    private double wmk2wcmk(double result) {
        // Inverse of wcmk2wmk (multiply by 100). For example, 250 becomes 2.5, and 2.5 shown back
        // in the wmk field is 250.
        return ConversionUtils.divide(result, 100);
    }

    private double kcalmh2wcmk(double result) {
        // Divides by the same 85.98 that wcmk2kcalmh multiplies by, so a round trip returns the
        // input apart from formatting.
        return ConversionUtils.divide(result, 85.98);
    }

    private double btuinh2wcmk(double result) {
        // Divides by the 4.81 used in wcmk2btuinh, for the same round-trip match.
        return ConversionUtils.divide(result, 4.81);
    }

    private double btufth2wcmk(double result) {
        // Divides by the 57.78 used in wcmk2btufth; for example, 57.78 becomes 1.
        return ConversionUtils.divide(result, 57.78);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and unregistering then stops further PrecisionEvents,
        // which would otherwise read those nulled fields.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private double btufts2wcmk(double result) {
        // 1000 / 16.05 is about 62.305, the reciprocal of the 0.01605 in wcmk2btufts, so 1 becomes
        // about 62.305 and converts back to 1.
        return result * (1000.0D / 16.05D);
    }

    private double btuins2wcmk(double result) {
        // 1000 / 1.3375 is about 747.66, the reciprocal of the 0.0013375 in wcmk2btuins.
        return result * (1000.0D / 1.3375D);
    }

    private double calcms2wcmk(double result) {
        // The factor equals 1 / 0.23885, matching wcmk2calcms, so calcms to wcmk and back returns
        // the input up to rounding.
        return result * 4.186728072011722D;
    }

    private double jcms2wcmk(double result) {
        // Identity: the jcms field and the wcmk pivot hold the same number.
        return result;
    }

    private double kcalms2wcmk(double result) {
        // 1000 times the calcms factor, equal to 1 / 0.00023885, the reciprocal of wcmk2kcalms.
        return result * 4186.728072011722D;
    }

    // 全部从瓦/厘米·摄氏度转出
    private double wcmk2btufth(double result) {
        // Each wcmk2x helper is the exact inverse of its x2wcmk partner: a multiplier here matches
        // a divisor or reciprocal above.
        return result * 57.78;
    }

    private double wcmk2btufts(double result) {
        // 0.01605 is 16.05 / 1000, the inverse of btufts2wcmk.
        return result * 0.01605;
    }

    private double wcmk2btuinh(double result) {
        return result * 4.81;
    }

    private double wcmk2btuins(double result) {
        return result * 0.0013375;
    }

    private double wcmk2calcms(double result) {
        // 0.23885 times the calcms2wcmk factor is 1.
        return result * 0.23885;
    }

    private double wcmk2jcms(double result) {
        return result;
    }

    private double wcmk2kcalmh(double result) {
        return result * 85.98;
    }

    private double wcmk2kcalms(double result) {
        // 0.23885 / 1000, matching the 1000 times larger factor in kcalms2wcmk.
        return result * 0.00023885;
    }

    private double wcmk2wmk(double result) {
        // Multiplies by 100, undoing wmk2wcmk; for example, wcmk 2.5 shows as 250.
        return result * 100;
    }

    /**
     * Ignores the hasFocus flag, so a field losing focus also becomes currentFouce for a moment
     * until the next focus event arrives.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean b) {
            currentFouce = (EditText) view;
        }
    };

}
