/*
 * Converts a force value typed into any one of ten EditText fields into the other nine, using the
 * value of the tf field as the common pivot. A focus listener records which field is current. Each
 * field's text watcher acts only when its own field is current: it parses the text and calls
 * conversion(), which maps the value onto the tf scale and then writes every other field. A
 * PrecisionEvent from EventBus recomputes from the current field so the shown digits follow
 * ConversionActivity.currentPrecision. Views are bound and the bus is registered in onCreateView,
 * and both are released in onDestroyView.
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

public class PowerFragment extends Fragment {
    @BindView(R.id.et_power_tf)
    EditText etPowerTf;
    @BindView(R.id.et_power_kgf)
    EditText etPowerKgf;
    @BindView(R.id.et_power_gf)
    EditText etPowerGf;
    @BindView(R.id.et_power_n)
    EditText etPowerN;
    @BindView(R.id.et_power_dyn)
    EditText etPowerDyn;
    @BindView(R.id.et_power_lbf)
    EditText etPowerLbf;
    @BindView(R.id.et_power_pdl)
    EditText etPowerPdl;
    @BindView(R.id.et_power_tonf)
    EditText etPowerTonf;
    @BindView(R.id.et_power_ustonf)
    EditText etPowerUstonf;
    @BindView(R.id.et_power_kip)
    EditText etPowerKip;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind() in onDestroyView nulls the
     * ten view fields.
     */
    Unbinder unbinder;
    /**
     * The field whose value drives the next conversion. It starts as etPowerTf and is then
     * replaced by whichever field last reported a focus change. Every watcher compares its own
     * field against it, so the writes conversion() makes to the other fields do not start new
     * conversions.
     */
    private EditText currentFouce;
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // hasFocus is not checked, so a field that is losing focus also becomes current for
            // the moment. The cast holds because this listener is only set on the ten EditText
            // fields.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_conversion_power, container, false);
        // Fills the @BindView fields from v; initListener() below needs them to be non-null.
        unbinder = ButterKnife.bind(this, v);
        // Gives a current field before the user touches any input, so a precision event that
        // arrives first converts from the tf field instead of failing on null.
        currentFouce = etPowerTf;
        initListener();
        // This registration is undone in onDestroyView. A fragment whose view is recreated
        // registers again here, which works only because the earlier registration was removed.
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, which the setText calls in conversion()
     * need. Example: with "2" in the kgf field, a new precision re-runs conversion(2) and rewrites
     * the other nine fields in the new format, while the kgf text stays as typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String text = currentFouce.getText().toString().trim();
        // Blank text is taken as 0.
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * Attaches one shared focus listener and one watcher to each field; the ten watchers are
     * identical except for the field they are built with.
     */
    private void initListener() {
        etPowerTf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerKgf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerGf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerN.setOnFocusChangeListener(mFocusChangeListener);
        etPowerDyn.setOnFocusChangeListener(mFocusChangeListener);
        etPowerLbf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerPdl.setOnFocusChangeListener(mFocusChangeListener);
        etPowerTonf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerUstonf.setOnFocusChangeListener(mFocusChangeListener);
        etPowerKip.setOnFocusChangeListener(mFocusChangeListener);

        etPowerTf.addTextChangedListener(new MyTextWatcher(etPowerTf) {
            @Override
            public void afterTextChanged(Editable s) {
                // getView() here is the watcher's own field, since setText is called on it. Only
                // the watcher of the current field converts. When conversion() writes into the
                // other fields, their watchers see a different id and return, which stops the
                // update from looping.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    // A lone minus sign cannot be parsed, so the field is cleared instead. That
                    // setText("") fires this watcher again with empty text, which converts 0 and
                    // sets every other field to 0.
                    if (!TextUtils.equals("-", trim)) {
                        // Blank text converts as 0, so deleting the input zeroes the other fields.
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerKgf.addTextChangedListener(new MyTextWatcher(etPowerKgf) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerGf.addTextChangedListener(new MyTextWatcher(etPowerGf) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerN.addTextChangedListener(new MyTextWatcher(etPowerN) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerDyn.addTextChangedListener(new MyTextWatcher(etPowerDyn) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }

            }
        });

        etPowerLbf.addTextChangedListener(new MyTextWatcher(etPowerLbf) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerPdl.addTextChangedListener(new MyTextWatcher(etPowerPdl) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerTonf.addTextChangedListener(new MyTextWatcher(etPowerTonf) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerUstonf.addTextChangedListener(new MyTextWatcher(etPowerUstonf) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etPowerKip.addTextChangedListener(new MyTextWatcher(etPowerKip) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String trim = s.toString().trim();
                    if (!TextUtils.equals("-", trim)) {
                        double value = TextUtils.isEmpty(trim) ? 0 : NumberUtils.safeValueOfDouble(trim);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
    }

    /**
     * Works in two stages. The switch maps the current field's value onto the tf scale, then each
     * unit other than the current one is computed from that tf result and formatted with
     * ConversionActivity.currentPrecision. Example: 2204.62 typed in lbf gives 2204.62 / 2204.62 =
     * 1, so tf shows 1, kgf 1000, gf 1000000 and N 9806.65.
     */
    private void conversion(double value) {

        //第一步，将当前值转换为吨力
        double result = 0;
        // There is no default branch, so an unknown id would leave result at 0. That cannot happen
        // while currentFouce is only ever one of the ten fields.
        switch (currentFouce.getId()) {
            case R.id.et_power_kgf:
                result = kgf2tf(value);
                break;
            case R.id.et_power_gf:
                result = gf2tf(value);
                break;
            case R.id.et_power_n:
                result = n2tf(value);
                break;
            case R.id.et_power_dyn:
                result = dyn2tf(value);
                break;
            case R.id.et_power_lbf:
                result = lbf2tf(value);
                break;
            case R.id.et_power_pdl:
                result = pdl2tf(value);
                break;
            case R.id.et_power_tonf:
                result = tonf2tf(value);
                break;
            case R.id.et_power_ustonf:
                result = ustonf2tf(value);
                break;
            case R.id.et_power_kip:
                result = kip2tf(value);
                break;
            // The pivot unit needs no conversion.
            case R.id.et_power_tf:
                result = value;
                break;
        }

        // Each write skips the current field so that the user's text and cursor are not replaced
        // by a formatted copy.
        if (currentFouce.getId() != R.id.et_power_tf) {
            etPowerTf.setText(ConversionUtils.formatText(result, ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_power_kgf) {
            etPowerKgf.setText(ConversionUtils.formatText(tf2kgf(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_gf) {
            etPowerGf.setText(ConversionUtils.formatText(tf2gf(result), ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_power_n) {
            etPowerN.setText(ConversionUtils.formatText(tf2n(result), ConversionActivity.currentPrecision));
        }

        if (currentFouce.getId() != R.id.et_power_dyn) {
            etPowerDyn.setText(ConversionUtils.formatText(tf2dyn(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_lbf) {
            etPowerLbf.setText(ConversionUtils.formatText(tf2lbf(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_pdl) {
            etPowerPdl.setText(ConversionUtils.formatText(tf2pdl(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_tonf) {
            etPowerTonf.setText(ConversionUtils.formatText(tf2tonf(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_ustonf) {
            etPowerUstonf.setText(ConversionUtils.formatText(tf2ustonf(result), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_power_kip) {
            etPowerKip.setText(ConversionUtils.formatText(tf2kip(result), ConversionActivity.currentPrecision));
        }
    }

    /**
     * Each x2tf divisor here equals the factor in the matching tf2x multiplier below; changing one
     * without the other makes round trips disagree.
     */
    private double kgf2tf(double value) {
        return ConversionUtils.divide(value, 1000);
    }

    private double gf2tf(double value) {
        // 1000 * 1000 is int arithmetic giving 1000000, well inside int range, before it is
        // widened to double.
        return ConversionUtils.divide(value, 1000 * 1000);
    }

    private double n2tf(double value) {
        return ConversionUtils.divide(value, 9806.65);
    }

    private double dyn2tf(double value) {
        // 9.80665E08 is 980665000.
        return ConversionUtils.divide(value, 9.80665E08);
    }

    private double lbf2tf(double value) {
        return ConversionUtils.divide(value, 2204.62);
    }

    private double pdl2tf(double value) {
        return ConversionUtils.divide(value, 70931.6);
    }

    private double tonf2tf(double value) {
        return ConversionUtils.divide(value, 0.984207);
    }

    private double ustonf2tf(double value) {
        return ConversionUtils.divide(value, 1.10231);
    }

    private double kip2tf(double value) {
        return ConversionUtils.divide(value, 2.20462);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, so no watcher or event may touch them.
        unbinder.unbind();
        // Unregistering here keeps onPrecisionChange from running against the nulled fields once
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }

    //从吨力转换到其他
    private double tf2kgf(double t) {
        // Multiplies the tf pivot by the same factor kgf2tf divides by; for example, 0.5 tf gives
        // 500 kgf.
        return t * 1000;
    }

    private double tf2gf(double t) {
        return t * (1000 * 1000);
    }

    private double tf2n(double t) {
        return t * 9806.65;
    }

    private double tf2dyn(double t) {
        return t * 9.80665E08;
    }

    private double tf2lbf(double t) {
        return t * 2204.62;
    }

    private double tf2pdl(double t) {
        return t * 70931.6;
    }

    private double tf2tonf(double t) {
        return t * 0.984207;
    }

    private double tf2ustonf(double t) {
        return t * 1.10231;
    }

    private double tf2kip(double t) {
        return t * 2.20462;
    }
}
