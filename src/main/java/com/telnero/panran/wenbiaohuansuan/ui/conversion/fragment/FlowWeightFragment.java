/*
 * Keeps eight mass flow fields in step: whichever field the user edits is read as a number,
 * brought to kg/s, and written back out into every other field. A shared focus listener records
 * the current field, and each field's text watcher runs conversion only when its own field is
 * current, so text written into the other fields does not start a new round. Each output is
 * formatted with ConversionActivity.currentPrecision, and a PrecisionEvent from EventBus reruns
 * the conversion from the current field so the other values are reformatted. Views are bound and
 * the subscriber registered in onCreateView, and both are released in onDestroyView.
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

public class FlowWeightFragment extends Fragment {
    @BindView(R.id.et_flow_kgs)
    EditText etFlowKgs;
    @BindView(R.id.et_flow_kgh)
    EditText etFlowKgh;
    @BindView(R.id.et_flow_th)
    EditText etFlowTh;
    @BindView(R.id.et_flow_td)
    EditText etFlowTd;
    @BindView(R.id.et_flow_ta)
    EditText etFlowTa;
    @BindView(R.id.et_flow_lbs)
    EditText etFlowLbs;
    @BindView(R.id.et_flow_lbh)
    EditText etFlowLbh;
    @BindView(R.id.et_flow_lbd)
    EditText etFlowLbd;

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and after that
     * the eight field references stay null until the view is created again.
     */
    Unbinder unbinder;
    // The field last focused; conversions start from its value
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.frag_conversion_flow_weight, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must come after bind, which fills the fields; starting from the kg/s field means a
        // precision change before any focus change still has a field to read, and the switch in
        // conversion has a non-null field.
        currentFouce = etFlowKgs;

        // Listeners are attached only after the fields are bound and currentFouce is set, so the
        // first watcher call already has a field to compare against.
        initListener();

        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so a recreated view relies on that pairing.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Delivered on the main thread, where the EditTexts may be touched. It re-reads the current
     * field's text, counting empty as 0, and reruns conversion, which rewrites only the other
     * seven fields at the new precision while the current field keeps its text as typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String flow = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow));
    }

    /**
     * One listener shared by all eight fields. It ignores hasFocus, so a field becomes current
     * whether it gains or loses focus; whichever field reported last decides where the next
     * conversion starts.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            currentFouce = (EditText) v;
        }
    };

    private void initListener() {
        etFlowKgs.setOnFocusChangeListener(mFocusChangeListener);
        etFlowKgh.setOnFocusChangeListener(mFocusChangeListener);
        etFlowTh.setOnFocusChangeListener(mFocusChangeListener);
        etFlowTd.setOnFocusChangeListener(mFocusChangeListener);
        etFlowTa.setOnFocusChangeListener(mFocusChangeListener);
        etFlowLbs.setOnFocusChangeListener(mFocusChangeListener);
        etFlowLbh.setOnFocusChangeListener(mFocusChangeListener);
        etFlowLbd.setOnFocusChangeListener(mFocusChangeListener);

        // Every watcher below repeats this pattern for its own field. The id check lets only the
        // current field convert: conversion's setText calls on the other fields fire their
        // watchers too, but those fail the check, which stops the writes from looping back.
        etFlowKgs.addTextChangedListener(new MyTextWatcher(etFlowKgs) {
            @Override
            public void afterTextChanged(Editable s) {
                // getView() is called on the watcher, so the comparison is with the view the
                // watcher holds, not with the fragment's root view.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    // A lone minus sign is not parsed; empty input converts as 0, so clearing the
                    // field sets every other field to zero at the current precision.
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        // Clearing the text fires this watcher again with an empty string, which
                        // passes the id check and runs conversion(0), so typing just "-" zeroes
                        // every other field.
                        getView().setText("");
                    }

                }
            }
        });

        // Same pattern for the kgh field; the raw kgh number goes to conversion, which turns it
        // into kg/s itself.
        etFlowKgh.addTextChangedListener(new MyTextWatcher(etFlowKgh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        etFlowTh.addTextChangedListener(new MyTextWatcher(etFlowTh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        etFlowTd.addTextChangedListener(new MyTextWatcher(etFlowTd) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        etFlowTa.addTextChangedListener(new MyTextWatcher(etFlowTa) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        etFlowLbs.addTextChangedListener(new MyTextWatcher(etFlowLbs) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        etFlowLbh.addTextChangedListener(new MyTextWatcher(etFlowLbh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });

        // Last watcher, for the lbd field, with the same guard and the same handling of "-" and
        // empty text.
        etFlowLbd.addTextChangedListener(new MyTextWatcher(etFlowLbd) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String flow = s.toString().trim();
                    if (!TextUtils.equals("-", flow)) {
                        double value = TextUtils.isEmpty(flow) ? 0 : NumberUtils.safeValueOfDouble(flow);
                        conversion(value);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });


    }

    // Converts the focused field's value to kg/s, then fills every other field from it
    private void conversion(double value) {
        // Which case runs depends only on the current field's id, and that field is the one each
        // case leaves out, so the user's typing is never replaced while they type. There is no
        // default branch: an id outside the eight cases leaves every field as it is.
        switch (currentFouce.getId()) {
            // Already in kg/s, so no inverse step; e.g. 1 gives 3600, 3.6, 86.4, 28800, 2.2046,
            // 7936.6414 and 190479.394526 before formatting.
            case R.id.et_flow_kgs:
                // The precision is read from ConversionActivity.currentPrecision at each call, so
                // a later change shows only after the next conversion or PrecisionEvent.
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value),
                        ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_kgh:
                // value is reassigned to kg/s so the lines below share one base; e.g. a kgh2kgs
                // result of 2 writes 2 to the kg/s field and 7.2, 172.8 and 4.4092 to the th, td
                // and lbs fields.
                value = kgh2kgs(value);
                // The kg/s field shows the base value itself, formatted like the rest.
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_th:
                // th2kgs gives the base; the th field keeps its own text, and the kgh field among
                // the rest is filled from the kg/s value.
                value = th2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_td:
                value = td2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_ta:
                // The inverse uses the same 28800 factor that kgs2ta multiplies by, so the ta and
                // kg/s fields agree with each other.
                value = ta2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_lbs:
                // e.g. an lbs2kgs result of 1 puts 1 in the kg/s field and 7936.6414 in the lbh
                // field.
                value = lbs2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_lbh:
                value = lbh2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbd.setText(ConversionUtils.formatText(kgs2lbd(value), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_lbd:
                // Last case: the lbd field is left as typed, and lbh comes back from kg/s through
                // kgs2lbh.
                value = lbd2kgs(value);
                etFlowKgs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
                etFlowKgh.setText(ConversionUtils.formatText(kgs2kgh(value), ConversionActivity.currentPrecision));
                etFlowTh.setText(ConversionUtils.formatText(kgs2th(value), ConversionActivity.currentPrecision));
                etFlowTd.setText(ConversionUtils.formatText(kgs2td(value), ConversionActivity.currentPrecision));
                etFlowTa.setText(ConversionUtils.formatText(kgs2ta(value), ConversionActivity.currentPrecision));
                etFlowLbs.setText(ConversionUtils.formatText(kgs2lbs(value), ConversionActivity.currentPrecision));
                etFlowLbh.setText(ConversionUtils.formatText(kgs2lbh(value), ConversionActivity.currentPrecision));
                break;
        }
    }

    /**
     * Each kgs2* method multiplies a kg/s value by a fixed constant, and its *2kgs counterpart
     * below passes that same constant to ConversionUtils.divide; e.g. 0.5 kg/s gives 1800 here.
     */
    private double kgs2kgh(double value) {
        return value * 3600;
    }

    private double kgs2th(double value) {
        return value * 3.6;
    }

    private double kgs2td(double value) {
        return value * 86.4;
    }

    private double kgs2ta(double value) {
        return value * 28800;
    }

    private double kgs2lbs(double value) {
        return value * 2.2046;
    }

    private double kgs2lbh(double value) {
        return value * 7936.6414;
    }

    private double kgs2lbd(double value) {
        return value * 190479.394526;
    }

    /**
     * Inverse helpers go through ConversionUtils.divide rather than the / operator; changing a
     * factor means changing both the forward and the inverse method so the pair stays consistent.
     */
    private double th2kgs(double value) {
        return ConversionUtils.divide(value, 3.6);
    }

    private double td2kgs(double value) {
        return ConversionUtils.divide(value, 86.4);
    }

    private double ta2kgs(double value) {
        return ConversionUtils.divide(value, 28800.0);
    }

    private double lbs2kgs(double value) {
        return ConversionUtils.divide(value, 2.2046);
    }

    private double lbh2kgs(double value) {
        return ConversionUtils.divide(value, 7936.6414);
    }

    private double lbd2kgs(double value) {
        return ConversionUtils.divide(value, 190479.394526);
    }

    /**
     * Used by the kgh case; its divisor 3600.0 matches the multiplier in kgs2kgh.
     */
    private double kgh2kgs(double value) {
        return ConversionUtils.divide(value, 3600.0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the eight field references and throws if called a second time;
        // unregistering next stops PrecisionEvents from reaching onPrecisionChange and conversion,
        // which read those fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
