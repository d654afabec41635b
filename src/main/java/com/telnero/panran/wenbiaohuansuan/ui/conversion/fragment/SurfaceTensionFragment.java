/*
 * Keeps six EditText fields showing one surface tension value in different units. The field that
 * last reported a focus change is the source: its text watcher parses the input, and conversion()
 * turns it into the kgm unit. conversion() then writes that value, scaled by a fixed factor per
 * unit and formatted with ConversionActivity.currentPrecision, into the other five fields. A
 * PrecisionEvent from EventBus reruns the same path so the shown digits follow a new precision.
 * Bound views and the EventBus registration both exist only between onCreateView and
 * onDestroyView.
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

public class SurfaceTensionFragment extends Fragment {
    @BindView(R.id.et_surface_kgm)
    EditText etSurfaceKgm;
    @BindView(R.id.et_surface_gcm)
    EditText etSurfaceGcm;
    @BindView(R.id.et_surface_nm)
    EditText etSurfaceNm;
    @BindView(R.id.et_surface_mnm)
    EditText etSurfaceMnm;
    @BindView(R.id.et_surface_dyncm)
    EditText etSurfaceDyncm;
    @BindView(R.id.et_surface_lbft)
    EditText etSurfaceLbft;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the six fields
     * above.
     */
    Unbinder unbinder;

    /**
     * The field treated as the user's input: conversion() reads its id to pick the source unit and
     * never writes to it.
     */
    private EditText currentFouce;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.frag_conversion_surface_tension,container,false);
        // Binding must come first, because the next line and initListener read the bound fields,
        // which are null until then.
        unbinder = ButterKnife.bind(this,root);
        // Gives onPrecisionChange a source before the user has focused any field.
        currentFouce = etSurfaceKgm;
        initListener();
        // Registered only after currentFouce is set, because onPrecisionChange dereferences it.
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * Runs on the main thread because it writes to views. It re-parses the focused field's text,
     * treating empty as 0, and reformats the other five fields with the new precision. A lone
     * minus leaves every field as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event){
        String text = currentFouce.getText().toString().trim();
        if (TextUtils.equals("-", text)) return;
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * One focus listener serves all six fields; each field gets its own watcher.
     */
    private void initListener(){
        etSurfaceKgm.setOnFocusChangeListener(mFocusChangeListener);
        etSurfaceGcm.setOnFocusChangeListener(mFocusChangeListener);
        etSurfaceNm.setOnFocusChangeListener(mFocusChangeListener);
        etSurfaceMnm.setOnFocusChangeListener(mFocusChangeListener);
        etSurfaceDyncm.setOnFocusChangeListener(mFocusChangeListener);
        etSurfaceLbft.setOnFocusChangeListener(mFocusChangeListener);

        etSurfaceKgm.addTextChangedListener(new MyTextWatcher(etSurfaceKgm) {
            @Override
            public void afterTextChanged(Editable s) {
                // Only edits in the focused field convert. conversion() calls setText on the other
                // five fields, which fires their watchers too, but those fail this id check, so
                // one edit causes one conversion instead of a loop.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)){
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        // A lone minus is not parsed but cleared; clearing fires this watcher
                        // again with empty text, which converts 0.
                        getView().setText("");
                    }
                }

            }});
        // The gcm, nm, mnm, dyncm and lbft watchers repeat the kgm watcher's steps, each bound to
        // its own field.
        etSurfaceGcm.addTextChangedListener(new MyTextWatcher(etSurfaceGcm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        getView().setText("");
                    }
                }
            }});
        etSurfaceNm.addTextChangedListener(new MyTextWatcher(etSurfaceNm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        getView().setText("");
                    }
                }
            }});
        etSurfaceMnm.addTextChangedListener(new MyTextWatcher(etSurfaceMnm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        getView().setText("");
                    }
                }
            }});
        etSurfaceDyncm.addTextChangedListener(new MyTextWatcher(etSurfaceDyncm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        getView().setText("");
                    }
                    }
            }});
        etSurfaceLbft.addTextChangedListener(new MyTextWatcher(etSurfaceLbft) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }else{
                        getView().setText("");
                    }
                }
            }});
    }

    /**
     * First the switch brings the input into the kgm unit, then each other field gets kgm times
     * its factor. Example: 2 typed in the gcm field gives 0.2 kgm. The nm field then shows
     * 1.96133, mnm and dyncm 1961.33, and lbft 0.1343938, each before formatting to
     * currentPrecision.
     */
    private void conversion(double value){
        switch (currentFouce.getId()){
            // Input already in kgm needs no change.
            case R.id.et_surface_kgm:

                break;
            case R.id.et_surface_gcm:
                value = gcm2kgm(value);
                break;
            case R.id.et_surface_nm:
                value = nm2kgm(value);
                break;
            case R.id.et_surface_mnm:
                value = mnm2kgm(value);
                break;
            case R.id.et_surface_dyncm:
                value = dyncm2kgm(value);
                break;
            case R.id.et_surface_lbft:
                value = lbft2kgm(value);
                break;
            // An unmatched id writes 0 into all six fields, since none is then skipped below.
            default:
                value = 0;

        }

        // Each field is skipped when it is the source, so the text being typed is not overwritten.
        if (currentFouce.getId() != R.id.et_surface_kgm)
            etSurfaceKgm.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_surface_gcm)
            etSurfaceGcm.setText(ConversionUtils.formatText(kgm2gcm(value),ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_surface_nm)
            etSurfaceNm.setText(ConversionUtils.formatText(kgm2nm(value),ConversionActivity.currentPrecision));

        if (currentFouce.getId() != R.id.et_surface_mnm)
            etSurfaceMnm.setText(ConversionUtils.formatText(kgm2mnm(value),ConversionActivity.currentPrecision));
        if (currentFouce.getId() != R.id.et_surface_dyncm)
            etSurfaceDyncm.setText(ConversionUtils.formatText(kgm2dyncm(value),ConversionActivity.currentPrecision));

        if (currentFouce.getId() != R.id.et_surface_lbft)
            etSurfaceLbft.setText(ConversionUtils.formatText(kgm2lbft(value),ConversionActivity.currentPrecision));

    }

    /**
     * Each unit has a to-kgm method that divides by a factor and a from-kgm method that multiplies
     * by the same factor. With 10 here, 5 gcm is 0.5 kgm and back to 5 gcm.
     */
    private double gcm2kgm(double value){
        double g = 10.0;
        return ConversionUtils.divide(value,g);
    }

    private double kgm2gcm(double value){
        double g = 10.0;
        return value * g;
    }

    private double nm2kgm(double value){
        double g = 9.80665;
        return ConversionUtils.divide(value,g);
    }

    private double kgm2nm(double value){
        double g = 9.80665;
        return value * g;
    }


    /**
     * mnm and dyncm share the factor 9806.65, so 1 kgm shows 9806.65 in both fields.
     */
    private double mnm2kgm(double value){
        double g = 9806.65;
        return ConversionUtils.divide(value,g);
    }

    private double kgm2mnm(double value){
        double g = 9806.65;
        return value * g;
    }


    private double dyncm2kgm(double value){
        double g = 9806.65;
        return ConversionUtils.divide(value,g);
    }

    private double kgm2dyncm(double value){
        double g = 9806.65;
        return value * g;
    }

    /**
     * With a factor below 1, 1 kgm shows 0.671969 lbft, and 1 lbft becomes about 1.488 kgm.
     */
    private double lbft2kgm(double value){
        double g = 0.671969;
        return ConversionUtils.divide(value,g);
    }

    private double kgm2lbft(double value){
        double g = 0.671969;
        return value * g;
    }

    /**
     * Stores the view on every focus change, gained or lost. It is created with the fragment, so
     * it already exists when initListener attaches it.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            currentFouce = (EditText) v;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops PrecisionEvent delivery to onPrecisionChange, which would otherwise
        // write to fields that unbind has just nulled. The next onCreateView binds and registers
        // again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
