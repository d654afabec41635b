/*
 * Runs a live area converter: the user types into any of twelve unit fields and the other eleven
 * are rewritten with the equivalent value. A focus listener records which field is the source in
 * currentFouce. Each field's text watcher acts only when its own field is that source, so the
 * programmatic writes into the other fields do not start further conversions. conversion() turns
 * the source value into square kilometres, then multiplies out to every other unit and formats
 * each result with the shared ConversionActivity.currentPrecision. A PrecisionEvent from EventBus
 * re-runs the same path so every output is reformatted when the precision setting changes.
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

/**
 * Fragment for the area tab; all conversion state lives in the bound views plus currentFouce, and
 * the precision comes from a static field on ConversionActivity, so nothing is saved across view
 * recreation.
 */
public class AcreageFragment extends Fragment {


    /**
     * Twelve editable fields, one per unit, bound by ButterKnife in onCreateView; they are only
     * valid between bind and unbind, so code that touches them must run while the view exists.
     */
    @BindView(R.id.et_acreage_acre)
    EditText etAcreageAcre;
    @BindView(R.id.et_acreage_ping)
    EditText etAcreagePing;
    @BindView(R.id.et_acreage_yd)
    EditText etAcreageYd;
    @BindView(R.id.et_acreage_mile)
    EditText etAcreageMile;
    @BindView(R.id.et_acreage_ft)
    EditText etAcreageFt;
    @BindView(R.id.et_acreage_in)
    EditText etAcreageIn;
    @BindView(R.id.et_acreage_m)
    EditText etAcreageM;
    @BindView(R.id.et_acreage_cm)
    EditText etAcreageCm;
    @BindView(R.id.et_acreage_mm)
    EditText etAcreageMm;
    @BindView(R.id.et_acreage_ha)
    EditText etAcreageHa;
    @BindView(R.id.et_acreage_mu)
    EditText etAcreageMu;
    @BindView(R.id.et_acreage_km)
    EditText etAcreageKm;
    /**
     * Eight unit labels whose text is replaced in initTextView with a superscript "2"; only these
     * eight get rich text here.
     */
    @BindView(R.id.tv_acreage_km)
    TextView tvAcreageKm;
    @BindView(R.id.tv_acreage_m)
    TextView tvAcreageM;
    @BindView(R.id.tv_acreage_cm)
    TextView tvAcreageCm;
    @BindView(R.id.tv_acreage_mm)
    TextView tvAcreageMm;
    @BindView(R.id.tv_acreage_in)
    TextView tvAcreageIn;
    @BindView(R.id.tv_acreage_ft)
    TextView tvAcreageFt;
    @BindView(R.id.tv_acreage_yd)
    TextView tvAcreageYd;
    @BindView(R.id.tv_acreage_mile)
    TextView tvAcreageMile;

    /**
     * The field whose text drives conversion; every other field is treated as output. It starts as
     * the km² field so onPrecisionChange never dereferences null, and it is replaced on any focus
     * change.
     */
    private EditText currentFouce;
    /**
     * Kept so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_acreage, container, false);
        // Binding must come before the lines below, because they read the bound fields and would
        // see null otherwise.
        unbinder = ButterKnife.bind(this, view);
        // Default source is km², so a precision change before the user touches anything recomputes
        // from the km² text.
        currentFouce = etAcreageKm;
        initTextView();
        initListener();
        // Registration happens only after the views are bound and listeners attached, so an
        // incoming event always finds populated fields; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because it writes to views. Re-reads the source field's text
     * and runs conversion again, so the eleven output fields are redrawn with the new
     * ConversionActivity.currentPrecision; the source field itself keeps the text the user typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String text = currentFouce.getText().toString().trim();
        // Empty text counts as zero, so clearing the source field and then changing the precision
        // fills every output with zero.
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * Attaches one shared focus listener to all twelve fields, then one watcher per field; the
     * watchers all follow the same guarded pattern and differ only in the field passed to
     * MyTextWatcher.
     */
    private void initListener() {
        // All twelve fields share one listener instance, so the last field whose focus changed
        // becomes the source regardless of unit.
        etAcreageKm.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageM.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageCm.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageMm.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageHa.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageMu.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageIn.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageFt.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageYd.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageMile.setOnFocusChangeListener(mFocusChangeListener);
        etAcreageAcre.setOnFocusChangeListener(mFocusChangeListener);
        etAcreagePing.setOnFocusChangeListener(mFocusChangeListener);
        // km² watcher: when this field is the source, its value reaches the km² branch of
        // conversion, which uses the number directly without a unit change.
        etAcreageKm.addTextChangedListener(new MyTextWatcher(etAcreageKm) {
            @Override
            public void afterTextChanged(Editable s) {
                // Guard that stops cascades: conversion calls setText on eleven other fields,
                // which fires their watchers too, but their id differs from currentFouce so they
                // return at once. Without it each write would start another full conversion.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    // A lone minus sign is what the user sees while starting a negative number; it
                    // cannot be parsed, so it is handled separately instead of being passed to the
                    // parser.
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        // Clearing the field fires this watcher again with empty text, which
                        // converts 0 and fills every other field with a formatted zero.
                        getView().setText("");
                    }
                }
            }
        });
        // m² watcher; e.g. typing 500000 reaches the m² branch, giving 0.5 km² and 50 ha in the
        // outputs.
        etAcreageM.addTextChangedListener(new MyTextWatcher(etAcreageM) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // cm² watcher; the guard and minus handling are identical to the km² watcher, only the
        // branch taken in conversion differs.
        etAcreageCm.addTextChangedListener(new MyTextWatcher(etAcreageCm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // mm² watcher; its value is divided by 1E12 in mm2km before fanning out to the other
        // units.
        etAcreageMm.addTextChangedListener(new MyTextWatcher(etAcreageMm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Hectare watcher; e.g. 250 ha becomes 2.5 km² and then 3750 mu.
        etAcreageHa.addTextChangedListener(new MyTextWatcher(etAcreageHa) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Mu watcher; 15 mu becomes 0.01 km², shown as 1 ha and 10000 m².
        etAcreageMu.addTextChangedListener(new MyTextWatcher(etAcreageMu) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Square-inch watcher; 1.55E09 in² is exactly one km² under the factor used here.
        etAcreageIn.addTextChangedListener(new MyTextWatcher(etAcreageIn) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Square-foot watcher; 10764 ft² becomes 0.001 km², shown as 1000 m².
        etAcreageFt.addTextChangedListener(new MyTextWatcher(etAcreageFt) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Square-yard watcher; its value is divided by 1.196E06 in yd2km.
        etAcreageYd.addTextChangedListener(new MyTextWatcher(etAcreageYd) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Square-mile watcher; this unit is the only one that goes to km² by multiplying rather
        // than through ConversionUtils.divide.
        etAcreageMile.addTextChangedListener(new MyTextWatcher(etAcreageMile) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Acre watcher; 247.1054 acres maps to exactly one km² here.
        etAcreageAcre.addTextChangedListener(new MyTextWatcher(etAcreageAcre) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Ping watcher; 3025 ping becomes 0.01 km², shown as 1 ha.
        etAcreagePing.addTextChangedListener(new MyTextWatcher(etAcreagePing) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
    }

    /**
     * Shared focus listener that decides which field is the source for the text watchers and for
     * onPrecisionChange.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // hasFocus is not consulted, so both gaining and losing focus overwrite the source;
            // the cast holds because the listener is attached only to EditText fields.
            currentFouce = (EditText) v;
        }
    };

    // Converts the focused field's value to square kilometres, then fills every other field from that.
    private void conversion(double change) {
        // Branches on the source field's id. Each branch writes the eleven fields other than the
        // source, because writing the source would fire its own watcher, whose id matches
        // currentFouce, and start the conversion again. An id with no case leaves every field
        // unchanged; all twelve registered ids have a case.
        switch (currentFouce.getId()) {
            // The source is already in km², so change goes straight into the km2* helpers with no
            // inbound conversion.
            case R.id.et_acreage_km:
                etAcreageM.setText(ConversionUtils.formatText(km2m(change), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(change), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(change), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(change), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(change), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(change), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(change), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(change), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(change), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(change), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(change), ConversionActivity.currentPrecision));
                break;
            // Example: 500000 m² gives km = 0.5, so km2cm writes 5E09, km2ha 50 and km2mu 750.
            case R.id.et_acreage_m: {
                double km = m2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 1E10 cm² gives km = 1, so the m² field shows 1E06 and the hectare field
            // 100.
            case R.id.et_acreage_cm: {
                double km = cm2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 3E12 mm² gives km = 3, so the hectare field shows 300 and the mu field
            // 4500.
            case R.id.et_acreage_mm: {
                double km = mm2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 250 ha gives km = 2.5, so the mu field shows 3750 and the acre field
            // 617.7635.
            case R.id.et_acreage_ha: {
                double km = ha2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 15 mu gives km = 0.01, so the m² field shows 10000 and the hectare field 1.
            case R.id.et_acreage_mu: {
                double km = mu2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 1.55E09 in² gives km = 1, so the ft² field shows 1.0764E07 as formatted by
            // ConversionUtils.
            case R.id.et_acreage_in: {
                double km = in2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 10764 ft² gives km = 0.001, so the m² field shows 1000 and the hectare
            // field 0.1.
            case R.id.et_acreage_ft: {
                double km = ft2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 1.196E06 yd² gives km = 1, so the acre field shows 247.1054.
            case R.id.et_acreage_yd: {
                double km = yd2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 1 mile² gives km ≈ 2.58999, so the hectare field shows about 259 and the
            // acre field about 640.
            case R.id.et_acreage_mile: {
                double km = mile2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 247.1054 acres gives km = 1, so the ping field shows 302500.
            case R.id.et_acreage_acre: {
                double km = acre2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreagePing.setText(ConversionUtils.formatText(km2ping(km), ConversionActivity.currentPrecision));
                break;
            }
            // Example: 3025 ping gives km = 0.01, so the hectare field shows 1 and the mu field
            // 15.
            case R.id.et_acreage_ping: {
                double km = ping2km(change);
                etAcreageKm.setText(ConversionUtils.formatText(km, ConversionActivity.currentPrecision));
                etAcreageM.setText(ConversionUtils.formatText(km2m(km), ConversionActivity.currentPrecision));
                etAcreageCm.setText(ConversionUtils.formatText(km2cm(km), ConversionActivity.currentPrecision));
                etAcreageMm.setText(ConversionUtils.formatText(km2mm(km), ConversionActivity.currentPrecision));
                etAcreageHa.setText(ConversionUtils.formatText(km2ha(km), ConversionActivity.currentPrecision));
                etAcreageMu.setText(ConversionUtils.formatText(km2mu(km), ConversionActivity.currentPrecision));
                etAcreageIn.setText(ConversionUtils.formatText(km2in(km), ConversionActivity.currentPrecision));
                etAcreageFt.setText(ConversionUtils.formatText(km2ft(km), ConversionActivity.currentPrecision));
                etAcreageYd.setText(ConversionUtils.formatText(km2yd(km), ConversionActivity.currentPrecision));
                etAcreageMile.setText(ConversionUtils.formatText(km2mile(km), ConversionActivity.currentPrecision));
                etAcreageAcre.setText(ConversionUtils.formatText(km2acre(km), ConversionActivity.currentPrecision));
                break;
            }
        }
    }

    /**
     * Each x2km helper divides by the same factor that its km2x partner multiplies by, so a value
     * converted out and back returns to its start apart from floating-point and formatting
     * rounding. The divisions go through ConversionUtils.divide, while the km2x side uses plain
     * multiplication.
     */
    private double m2km(double m) {
        // 1 km² is 1E06 m², since one km is 1000 m and the area factor is squared.
        return ConversionUtils.divide(m, 1E06);
    }

    private double cm2km(double cm) {
        // 1 km² is 1E10 cm² (1E05 cm per km, squared).
        return ConversionUtils.divide(cm, 1E10);
    }

    private double mm2km(double mm) {
        // 1 km² is 1E12 mm² (1E06 mm per km, squared).
        return ConversionUtils.divide(mm, 1E12);
    }

    private double ha2km(double ha) {
        // 1 km² is 100 ha, so 250 ha gives 2.5.
        return ConversionUtils.divide(ha, 100.0);
    }

    private double mu2km(double mu) {
        // Uses 1500 mu per km², the same factor km2mu multiplies by.
        return ConversionUtils.divide(mu, 1500.0);
    }

    private double in2km(double in) {
        // Uses 1.55E09 in² per km², a rounded factor matching km2in.
        return ConversionUtils.divide(in, 1.55E09);
    }

    private double ft2km(double ft) {
        // Uses 1.0764E07 ft² per km², rounded to five significant figures and matching km2ft.
        return ConversionUtils.divide(ft, 1.0764E07);
    }

    private double yd2km(double yd) {
        // Uses 1.196E06 yd² per km², matching km2yd.
        return ConversionUtils.divide(yd, 1.196E06);
    }

    private double acre2km(double acre) {
        // Uses 247.1054 acres per km², matching km2acre.
        return ConversionUtils.divide(acre, 247.1054);
    }

    private double ping2km(double ping) {

        // Uses 302500 ping per km², matching km2ping; 302500 ping gives exactly 1.
        return ConversionUtils.divide(ping, 302500.0);
    }

    private double km2m(double km) {
        // Multipliers below mirror the divisors above; changing a factor means changing both sides
        // or round trips drift.
        return km * 1E06;
    }

    private double km2cm(double km) {
        return km * 1E10;
    }

    private double km2mm(double km) {
        // km² to mm² multiplies by 1E12, so outputs get very large for modest inputs and rely on
        // formatText to render them.
        return km * 1E12;
    }

    private double km2ha(double km) {
        return km * 100.0;
    }

    private double km2mu(double km) {
        // 0.01 km² times 1500 gives 15 mu.
        return km * 1500.0;
    }

    private double km2in(double km) {
        return km * 1.55E09;
    }

    private double km2ft(double km) {
        return km * 1.0764E07;
    }

    private double km2yd(double km) {
        return km * 1.196E06;
    }

    private double km2mile(double km) {
        // Square miles per km²; this factor and the one in mile2km multiply to roughly 1, so mile²
        // to km² and back returns close to the input.
        return km * 0.3861021585;
    }

    private double mile2km(double mile) {
        // km² per square mile, applied by multiplication instead of dividing by the km2mile
        // factor; 1 mile² gives about 2.59 km².
        return mile * 2.5899881106207285;
    }

    private double km2acre(double km) {
        // 2.5 km² times 247.1054 gives 617.7635 acres.
        return km * 247.1054;
    }

    private double km2ping(double km) {
        // 0.01 km² times 302500 gives 3025 ping.
        return km * 302500.0;
    }

    /**
     * Replaces eight unit labels with spans so the trailing "2" renders as a half-size
     * superscript; the span start is the index of that digit and the end is one past it.
     */
    private void initTextView() {
        SpannableString spannableString = new SpannableString("km2");
        // For "km2" the digit sits at index 2, so the span runs from 2 to 3; the exclusive end
        // keeps the span off any text appended later.
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Shrinks the superscript digit to half the label's text size so it reads as an exponent
        // rather than a full-size character.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageKm.setText(spannableString);
        spannableString = new SpannableString("m2");
        // "m2" is one character shorter, so the digit sits at index 1 and the span runs from 1 to
        // 2.
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageM.setText(spannableString);
        spannableString = new SpannableString("cm2");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageCm.setText(spannableString);
        spannableString = new SpannableString("mm2");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageMm.setText(spannableString);
        spannableString = new SpannableString("in2");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageIn.setText(spannableString);
        spannableString = new SpannableString("ft2");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageFt.setText(spannableString);
        spannableString = new SpannableString("yd2");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageYd.setText(spannableString);
        spannableString = new SpannableString("mile2");
        // "mile2" has the digit at index 4, so the span runs from 4 to 5.
        spannableString.setSpan(new SuperscriptSpan(), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAcreageMile.setText(spannableString);
    }

    /**
     * Tears down in the reverse sense of onCreateView: bindings are released and the EventBus
     * subscription removed, so no PrecisionEvent reaches onPrecisionChange after the views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, so any later onPrecisionChange would
        // touch released views; the unregister on the next line is what prevents that.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
