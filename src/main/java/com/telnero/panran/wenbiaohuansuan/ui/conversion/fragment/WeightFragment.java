/*
 * Keeps fourteen weight fields on one screen in step, so that the field the user is typing in
 * drives new values into the other thirteen. A shared focus listener records that source field in
 * currentFouce. Each field's text watcher parses its text and calls conversion only while its own
 * field is the source. conversion converts the number to tonnes with a *2t method, then to every
 * other unit with the t2* methods, and formats each result with
 * ConversionActivity.currentPrecision. An EventBus precision event reruns the same path on the
 * source field's current text, and view binding and EventBus registration are made in onCreateView
 * and released in onDestroyView.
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
 * Fields are injected by ButterKnife from frag_conversion_weight, so they hold null until
 * onCreateView binds them, and ButterKnife clears them again on unbind; nothing may read them
 * outside that window.
 */
public class WeightFragment extends Fragment {
    /**
     * Each bound id is also a case label in conversion. A new unit field would need all of these:
     * a focus listener, a text watcher, its own case, a setText line in every other case, and a
     * matching t2* and *2t pair.
     */
    @BindView(R.id.et_weight_t)
    EditText etWeightT;
    @BindView(R.id.et_weight_kg)
    EditText etWeightKg;
    @BindView(R.id.et_weight_g)
    EditText etWeightG;
    @BindView(R.id.et_weight_mg)
    EditText etWeightMg;
    @BindView(R.id.et_weight_dan)
    EditText etWeightDan;
    @BindView(R.id.et_weight_jin)
    EditText etWeightJin;
    @BindView(R.id.et_weight_lb)
    EditText etWeightLb;
    @BindView(R.id.et_weight_oz)
    EditText etWeightOz;
    @BindView(R.id.et_weight_ton)
    EditText etWeightTon;
    @BindView(R.id.et_weight_shton)
    EditText etWeightShton;
    @BindView(R.id.et_weight_cwt)
    EditText etWeightCwt;
    @BindView(R.id.et_weight_shcwt)
    EditText etWeightShcwt;
    @BindView(R.id.et_weight_gr)
    EditText etWeightGr;
    @BindView(R.id.et_weight_dr)
    EditText etWeightDr;
    /**
     * Handle returned by ButterKnife.bind, kept only so onDestroyView can release the bound view
     * references.
     */
    Unbinder unbinder;

    /**
     * The source field for every conversion. It is written on each focus change and read by every
     * watcher and by onPrecisionChange. Because conversion switches on its id, whichever field it
     * names is the one left untouched while all the others are rewritten.
     */
    private EditText currentFouce;

    /**
     * Inflates the page, binds the fields, picks a default source field, wires the listeners and
     * subscribes to precision events, in that order.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_conversion_weight, container, false);
        // Must run before the next two lines, which read the bound fields and would see null
        // without it.
        unbinder = ButterKnife.bind(this, view);
        // Default source is the tonne field, so a precision event that arrives before the user
        // focuses anything still has a field to read, and currentFouce is never null afterwards.
        currentFouce = etWeightT;
        // Without this call, typing in a field changes nothing else and currentFouce never moves
        // off the tonne field.
        initListener();

        // Subscribes onPrecisionChange. EventBus throws if the same instance registers twice, so
        // this must stay paired with the unregister in onDestroyView, which lets a recreated view
        // register again.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the setText calls in conversion
     * need. The event's contents are not read here; conversion takes the precision from
     * ConversionActivity.currentPrecision at the time of the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Rereads the source field's text rather than a cached number, so the other fields are
        // reformatted from exactly what the user typed. For example, "1.5" in the kg field is
        // reconverted at the new precision.
        String s = currentFouce.getText().toString().trim();
        // Empty text counts as 0, so every other field is rewritten from zero.
        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
    }

    /**
     * Gives all fourteen fields one shared focus listener, then one text watcher each. The
     * watchers differ only in the field they are built around.
     */
    private void initListener() {
        // One listener instance can serve every field because it only records which view reported,
        // with no per-field state.
        etWeightT.setOnFocusChangeListener(mFocusChangeListener);
        etWeightKg.setOnFocusChangeListener(mFocusChangeListener);
        etWeightG.setOnFocusChangeListener(mFocusChangeListener);
        etWeightMg.setOnFocusChangeListener(mFocusChangeListener);
        etWeightDan.setOnFocusChangeListener(mFocusChangeListener);
        etWeightJin.setOnFocusChangeListener(mFocusChangeListener);
        etWeightLb.setOnFocusChangeListener(mFocusChangeListener);
        etWeightOz.setOnFocusChangeListener(mFocusChangeListener);
        etWeightTon.setOnFocusChangeListener(mFocusChangeListener);
        etWeightShton.setOnFocusChangeListener(mFocusChangeListener);
        etWeightCwt.setOnFocusChangeListener(mFocusChangeListener);
        etWeightShcwt.setOnFocusChangeListener(mFocusChangeListener);
        etWeightGr.setOnFocusChangeListener(mFocusChangeListener);
        etWeightDr.setOnFocusChangeListener(mFocusChangeListener);

        // Watcher for the tonne field. The id guard below stops a feedback loop: conversion writes
        // the other fields, which fires their watchers, but those fields are not the source, so
        // they return at once instead of converting back into this one.
        etWeightT.addTextChangedListener(new MyTextWatcher(etWeightT) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the source field with the field this watcher serves by id. getView()
                // here resolves to the watcher's own method, not the fragment's, since the
                // fragment's returns a plain View that has no setText.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    // A lone minus sign, typed as the start of a negative number, is not a number,
                    // so it is not passed to the parser.
                    if (!TextUtils.equals("-",s)){
                        // Empty input becomes 0. Otherwise NumberUtils.safeValueOfDouble parses
                        // the text, so "2" sends 2 t through the direct tonne case, giving 2000 in
                        // the kg field.
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else {
                        // Clearing the text fires this watcher again with an empty string. That
                        // pass takes the branch above and sets every other field from 0.
                        getView().setText("");
                    }

                }
            }
        });

        // Watcher for the kg field. Typing "500" sends 500 to conversion, which turns it into 0.5
        // t and then writes, for example, 1000 to the jin field and about 1102.3113 to the lb
        // field before formatting.
        etWeightKg.addTextChangedListener(new MyTextWatcher(etWeightKg) {
            @Override
            public void afterTextChanged(Editable editable) {
                // The same source guard as in the tonne watcher. Without it, writes made by
                // conversion would bounce back into this field.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        // Clearing a lone minus triggers one more pass with empty text, which
                        // converts 0.
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the g field. Typing "250" gives 250 / 1,000,000 = 0.00025 t, which becomes
        // 0.25 in the kg field.
        etWeightG.addTextChangedListener(new MyTextWatcher(etWeightG) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    // Guards against a lone minus as the other watchers do; a digit after the
                    // minus, as in "-3", is parsed normally.
                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the mg field. Typing "1000" gives 1000 / 1,000,000,000 = 0.000001 t, which
        // becomes 1 in the g field.
        etWeightMg.addTextChangedListener(new MyTextWatcher(etWeightMg) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the dan field. Typing "1" gives 1 / 20 = 0.05 t, which becomes 50 in the kg
        // field.
        etWeightDan.addTextChangedListener(new MyTextWatcher(etWeightDan) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the jin field. Typing "1" gives 1 / 2000 = 0.0005 t, which becomes 0.5 in
        // the kg field and 500 in the g field.
        etWeightJin.addTextChangedListener(new MyTextWatcher(etWeightJin) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the lb field. Typing "1" gives 1 / 2204.6226, about 0.000453592 t, which
        // becomes about 0.453592 in the kg field.
        etWeightLb.addTextChangedListener(new MyTextWatcher(etWeightLb) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the oz field. Typing "16" gives 16 / 35273.96195, about 0.000453592 t, the
        // same tonne value as 1 in the lb field, because 35273.96195 is 16 times 2204.6226.
        etWeightOz.addTextChangedListener(new MyTextWatcher(etWeightOz) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the ton field. Typing "1" gives 1 / 0.984207, about 1.016046 t, which
        // becomes about 1016.05 in the kg field.
        etWeightTon.addTextChangedListener(new MyTextWatcher(etWeightTon) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the shton field. Typing "1" gives 1 / 1.10231, about 0.907186 t.
        etWeightShton.addTextChangedListener(new MyTextWatcher(etWeightShton) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the cwt field. Typing "20" gives 20 / 19.6841, about 1.01605 t, close to
        // what 1 in the ton field produces.
        etWeightCwt.addTextChangedListener(new MyTextWatcher(etWeightCwt) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the shcwt field. Typing "20" gives 20 / 22.0462, about 0.907186 t, the same
        // as 1 in the shton field, because 22.0462 is 20 times 1.10231.
        etWeightShcwt.addTextChangedListener(new MyTextWatcher(etWeightShcwt) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the gr field. Typing "7000" gives 7000 / 15,432,358.353, about 0.000453592
        // t, matching 1 in the lb field.
        etWeightGr.addTextChangedListener(new MyTextWatcher(etWeightGr) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });

        // Watcher for the dr field. Typing "256" gives 256 / 564383.3912, about 0.000453592 t,
        // again close to the value for 1 in the lb field.
        etWeightDr.addTextChangedListener(new MyTextWatcher(etWeightDr) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();

                    if (!TextUtils.equals("-",s)) {
                        conversion((TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s)));
                    }else{
                        getView().setText("");
                    }
                }
            }
        });
    }

    // The focused field's value is first converted to tonnes, then to every other unit.
    private void conversion(double value) {
        // Each case writes all fields except the source, so the text being typed and its cursor
        // are never replaced underneath the user. If the id has no case, nothing is written. A new
        // field must be added to every case, or that unit goes stale whenever another field
        // drives.
        switch (currentFouce.getId()) {
            // Tonnes are the pivot unit, so this case passes value straight to the t2* methods
            // with no inbound step.
            case R.id.et_weight_t:
                // Every result is passed through ConversionUtils.formatText with the static
                // ConversionActivity.currentPrecision. That value is read again for each field, so
                // a precision change takes effect on the next conversion.
                etWeightKg.setText(ConversionUtils.formatText(t2kg(value), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(value), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(value), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(value), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(value), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(value), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(value), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(value), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(value), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(value), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(value), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(value), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(value), ConversionActivity.currentPrecision));
                break;
            // kg2t divides by 1000, so 3 kg becomes 0.003 t. That value is written to the tonne
            // field and then multiplied out to the others; t2kg is skipped because this field is
            // the source.
            case R.id.et_weight_kg: {
                double t = kg2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // g2t divides by 10E5, so 1500 g becomes 0.0015 t, which shows as 1.5 in the kg field.
            case R.id.et_weight_g: {
                double t = g2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // mg2t divides by 10E8, so 2,000,000 mg becomes 0.002 t, which shows as 2000 in the g
            // field.
            case R.id.et_weight_mg: {
                double t = mg2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // dan2t divides by 20, so 10 in this field becomes 0.5 t, which shows as 1000 in the
            // jin field.
            case R.id.et_weight_dan: {
                double t = dan2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // jin2t divides by 2000, so 4000 in this field becomes 2 t, which shows as 40 in the
            // dan field.
            case R.id.et_weight_jin: {
                double t = jin2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // lb2t divides by 2204.6226, so 2204.6226 lb becomes exactly 1 t, which shows as 1000
            // in the kg field before formatting.
            case R.id.et_weight_lb: {
                double t = lb2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // oz2t divides by 35273.96195, so 35273.96195 oz becomes 1 t.
            case R.id.et_weight_oz: {
                double t = oz2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // ton2t divides by 0.984207. A divisor below 1 makes the tonne value larger than the
            // input, so 1 becomes about 1.016 t.
            case R.id.et_weight_ton: {
                double t = ton2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // shton2t divides by 1.10231, so 2 in this field becomes about 1.814372 t.
            case R.id.et_weight_shton: {
                double t = shton2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // cwt2t divides by 19.6841, so 19.6841 in this field becomes 1 t, which shows as
            // 0.984207 in the ton field.
            case R.id.et_weight_cwt: {
                double t = cwt2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // shcwt2t divides by 22.0462, so 22.0462 in this field becomes 1 t, which shows as
            // 1.10231 in the shton field.
            case R.id.et_weight_shcwt: {
                double t = shcwt2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // gr2t divides by 15,432,358.353, so even large grain counts give small tonne values;
            // 1,543,235.8353 gives 0.1 t.
            case R.id.et_weight_gr: {
                double t = gr2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightDr.setText(ConversionUtils.formatText(t2dr(t), ConversionActivity.currentPrecision));
                break;
            }
            // dr2t divides by 564383.3912, so 564383.3912 in this field becomes 1 t.
            case R.id.et_weight_dr: {
                double t = dr2t(value);
                etWeightT.setText(ConversionUtils.formatText(t, ConversionActivity.currentPrecision));
                etWeightKg.setText(ConversionUtils.formatText(t2kg(t), ConversionActivity.currentPrecision));
                etWeightG.setText(ConversionUtils.formatText(t2g(t), ConversionActivity.currentPrecision));
                etWeightMg.setText(ConversionUtils.formatText(t2mg(t), ConversionActivity.currentPrecision));
                etWeightDan.setText(ConversionUtils.formatText(t2dan(t), ConversionActivity.currentPrecision));
                etWeightJin.setText(ConversionUtils.formatText(t2jin(t), ConversionActivity.currentPrecision));
                etWeightLb.setText(ConversionUtils.formatText(t2lb(t), ConversionActivity.currentPrecision));
                etWeightOz.setText(ConversionUtils.formatText(t2oz(t), ConversionActivity.currentPrecision));
                etWeightTon.setText(ConversionUtils.formatText(t2ton(t), ConversionActivity.currentPrecision));
                etWeightShton.setText(ConversionUtils.formatText(t2shton(t), ConversionActivity.currentPrecision));
                etWeightCwt.setText(ConversionUtils.formatText(t2cwt(t), ConversionActivity.currentPrecision));
                etWeightShcwt.setText(ConversionUtils.formatText(t2shcwt(t), ConversionActivity.currentPrecision));
                etWeightGr.setText(ConversionUtils.formatText(t2gr(t), ConversionActivity.currentPrecision));
                break;
            }
            // Reached only for an id not listed above, in which case no field is written.
            default:
                break;
        }
    }

    /**
     * Plain double multiplication: 2 t gives 39.3682. cwt2t divides by the same 19.6841, so the
     * pair stays inverse only while both use this one constant.
     */
    private double t2cwt(double value) {
        return value * 19.6841;
    }

    /**
     * 3 t gives 60. dan2t divides by the same 20.
     */
    private double t2dan(double value) {
        return value * 20;

    }

    /**
     * 0.001 t gives 564.3833912.
     */
    private double t2dr(double value) {
        return value * 564383.3912;
    }

    /**
     * The literal 10E5 is 10 × 10^5 = 1,000,000, not 10^5. So 0.5 t gives 500,000, and g2t uses
     * the same literal to stay inverse.
     */
    private double t2g(double value) {
        return value * 10E5;
    }

    /**
     * The literal equals 15,432,358.353, so 0.001 t gives 15,432.358353.
     */
    private double t2gr(double value) {
        return value * 1.5432358353E07;
    }

    /**
     * 0.25 t gives 500. jin2t divides by the same 2000.
     */
    private double t2jin(double value) {
        return value * 2000;
    }

    /**
     * 0.2 t gives 200. The kg case calls kg2t and never this method, because its own field is the
     * source.
     */
    private double t2kg(double value) {
        return value * 1000;
    }

    /**
     * 0.5 t gives 1102.3113. lb2t divides by the identical 2204.6226.
     */
    private double t2lb(double value) {
        return value * 2204.6226;
    }

    /**
     * The literal 10E8 is 10 × 10^8 = 1,000,000,000, so 0.000001 t gives 1000.
     */
    private double t2mg(double value) {
        return value * 10E8;
    }

    /**
     * 0.001 t gives 35.27396195.
     */
    private double t2oz(double value) {
        return value * 35273.96195;
    }

    /**
     * 0.5 t gives 11.0231. shcwt2t divides by the same 22.0462.
     */
    private double t2shcwt(double value) {
        return value * 22.0462;
    }

    /**
     * 2 t gives 2.20462.
     */
    private double t2shton(double value) {
        return value * 1.10231;
    }

    /**
     * 10 t gives 9.84207. The factor is below 1, so this field always shows a smaller magnitude
     * than the tonne field.
     */
    private double t2ton(double value) {
        return value * 0.984207;
    }

    /**
     * Inverse of t2kg. It divides through ConversionUtils.divide rather than the / operator, while
     * the t2* methods multiply directly. The divisor here and in every *2t method is a nonzero
     * constant.
     */
    private double kg2t(double value) {
        return ConversionUtils.divide(value, 1000.0);
    }

    /**
     * Uses the same 10E5 literal as t2g, that is 1,000,000, so a value sent out and back returns
     * to the same scale.
     */
    private double g2t(double value) {
        return ConversionUtils.divide(value, 10E5);
    }

    /**
     * Uses the same 10E8 literal as t2mg, that is 1,000,000,000.
     */
    private double mg2t(double value) {
        return ConversionUtils.divide(value, 10E8);
    }

    /**
     * Inverse of t2dan; the divisor must stay equal to that multiplier.
     */
    private double dan2t(double value) {
        return ConversionUtils.divide(value, 20.0);
    }

    /**
     * Inverse of t2jin, dividing by the same 2000.
     */
    private double jin2t(double value) {
        return ConversionUtils.divide(value, 2000.0);
    }

    /**
     * Inverse of t2lb. The divisor is copied digit for digit from t2lb, so a change to one must be
     * made in both.
     */
    private double lb2t(double value) {
        return ConversionUtils.divide(value, 2204.6226);
    }

    /**
     * Inverse of t2oz, dividing by the same 35273.96195.
     */
    private double oz2t(double value) {
        return ConversionUtils.divide(value, 35273.96195);
    }

    /**
     * Inverse of t2ton. Dividing by a factor below 1 gives a tonne value larger than the input.
     */
    private double ton2t(double value) {
        return ConversionUtils.divide(value, 0.984207);
    }

    /**
     * Inverse of t2shton, dividing by the same 1.10231.
     */
    private double shton2t(double value) {
        return ConversionUtils.divide(value, 1.10231);
    }

    /**
     * Inverse of t2cwt, dividing by the same 19.6841.
     */
    private double cwt2t(double value) {
        return ConversionUtils.divide(value, 19.6841);
    }

    /**
     * Inverse of t2shcwt, dividing by the same 22.0462.
     */
    private double shcwt2t(double value) {
        return ConversionUtils.divide(value, 22.0462);
    }

    /**
     * Inverse of t2gr, dividing by the same 15,432,358.353.
     */
    private double gr2t(double value) {
        return ConversionUtils.divide(value, 1.5432358353E07);
    }

    /**
     * Inverse of t2dr, dividing by the same 564383.3912.
     */
    private double dr2t(double value) {
        return ConversionUtils.divide(value, 564383.3912);
    }

    /**
     * Releases what onCreateView acquired. After this, the bound fields are cleared and precision
     * events no longer reach this instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, so conversion must not run after this point.
        unbinder.unbind();
        // Matches the register call in onCreateView. Without it the bus would keep a reference to
        // this fragment and could deliver precision events to fields that are no longer bound, and
        // a later register call for this instance would throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by all fourteen fields. As a field initializer it is created when the fragment is
     * constructed, so it already exists when initListener runs.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The cast holds because initListener attaches this listener only to EditText fields.
            // The reporting view is recorded whether hasFocus is true or false.
            currentFouce = (EditText) view;
        }
    };


}
