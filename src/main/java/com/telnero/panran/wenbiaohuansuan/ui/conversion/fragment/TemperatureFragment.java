/*
 * Keeps five EditText fields showing one temperature on different scales. The field that last
 * reported a focus change is the source: its watcher parses the text, and conversion() turns the
 * value into kelvin and writes the other four scales with ConversionActivity.currentPrecision. A
 * PrecisionEvent from EventBus reruns the conversion so the digits follow a new precision. Views
 * are bound and EventBus is registered in onCreateView, and both are undone in onDestroyView.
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

public class TemperatureFragment extends Fragment {
    @BindView(R.id.et_temp_c)
    EditText etTempC;
    @BindView(R.id.et_temp_k)
    EditText etTempK;
    @BindView(R.id.et_temp_f)
    EditText etTempF;
    @BindView(R.id.et_temp_ra)
    EditText etTempRa;
    @BindView(R.id.et_temp_re)
    EditText etTempRe;

    Unbinder unbinder;

    /**
     * Source field for conversion(); it starts as etTempC so onPrecisionChange has a source before
     * any focus change.
     */
    private EditText currentFouce;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.frag_conversion_temperature,container,false);
        // Must run before etTempC is read and listeners are attached, since the fields are null
        // until bound.
        unbinder = ButterKnife.bind(this,root);
        currentFouce = etTempC;
        initListener();
        // Registered after currentFouce is set, because onPrecisionChange reads it.
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * Reruns conversion from the focused field's text so the other four fields are rewritten with
     * the new precision; a lone minus skips the rerun.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event){
        String text = currentFouce.getText().toString().trim();
        if (TextUtils.equals("-", text)) return;
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    private void initListener(){
        etTempC.setOnFocusChangeListener(mFocusChangeListener);
        etTempK.setOnFocusChangeListener(mFocusChangeListener);
        etTempF.setOnFocusChangeListener(mFocusChangeListener);
        etTempRa.setOnFocusChangeListener(mFocusChangeListener);
        etTempRe.setOnFocusChangeListener(mFocusChangeListener);

        etTempC.addTextChangedListener(new MyTextWatcher(etTempC) {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field converts. setText on the other fields fires their
                // watchers too, but they fail this check, which prevents a feedback loop.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();

                    // A lone minus is kept as the start of a negative value; the other fields keep
                    // their last values until a number follows.
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);// 如果输入框为空，则认为默认为0
                        conversion(i);
                    }
                }

            }});
        // The watchers for etTempK, etTempF, etTempRa and etTempRe repeat these steps for their
        // own fields.
        etTempK.addTextChangedListener(new MyTextWatcher(etTempK) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }
                }
            }});
        etTempF.addTextChangedListener(new MyTextWatcher(etTempF) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }
                }
            }});
        etTempRa.addTextChangedListener(new MyTextWatcher(etTempRa) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }
                    }
            }});
        etTempRe.addTextChangedListener(new MyTextWatcher(etTempRe) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String text = s.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        double i = TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text);
                        conversion(i);
                    }
                    }
            }});
    }

    /**
     * Converts the source value to kelvin k, then derives every other scale from k, writing only
     * the four non-source fields. Example: 212 in etTempF gives k = (212 + 459.67) × 5/9 = 373.15.
     * etTempC then shows 100, etTempK 373.15, etTempRa 671.67 and etTempRe 80.
     */
    private void conversion(double value){
        double k = 0;
        switch (currentFouce.getId()){
            case R.id.et_temp_c:
                k = c2k(value);
                etTempK.setText(ConversionUtils.formatText(k,ConversionActivity.currentPrecision));
                etTempF.setText(ConversionUtils.formatText(k2f(k),ConversionActivity.currentPrecision));
                etTempRa.setText(ConversionUtils.formatText(k2ra(k),ConversionActivity.currentPrecision));
                etTempRe.setText(ConversionUtils.formatText(k2re(k),ConversionActivity.currentPrecision));
                break;
            case R.id.et_temp_k:
                // The input is already kelvin.
                k = value;
                etTempC.setText(ConversionUtils.formatText(k2c(k),ConversionActivity.currentPrecision));
                etTempF.setText(ConversionUtils.formatText(k2f(k),ConversionActivity.currentPrecision));
                etTempRa.setText(ConversionUtils.formatText(k2ra(k),ConversionActivity.currentPrecision));
                etTempRe.setText(ConversionUtils.formatText(k2re(k),ConversionActivity.currentPrecision));
                break;
            case R.id.et_temp_f:
                k = f2k(value);
                etTempC.setText(ConversionUtils.formatText(k2c(k),ConversionActivity.currentPrecision));
                etTempK.setText(ConversionUtils.formatText(k,ConversionActivity.currentPrecision));
                etTempRa.setText(ConversionUtils.formatText(k2ra(k),ConversionActivity.currentPrecision));
                etTempRe.setText(ConversionUtils.formatText(k2re(k),ConversionActivity.currentPrecision));
                break;
            case R.id.et_temp_ra:
                k = ra2k(value);
                etTempC.setText(ConversionUtils.formatText(k2c(k),ConversionActivity.currentPrecision));
                etTempK.setText(ConversionUtils.formatText(k,ConversionActivity.currentPrecision));
                etTempF.setText(ConversionUtils.formatText(k2f(k),ConversionActivity.currentPrecision));
                etTempRe.setText(ConversionUtils.formatText(k2re(k),ConversionActivity.currentPrecision));
                break;
            case R.id.et_temp_re:
                k = re2k(value);
                etTempC.setText(ConversionUtils.formatText(k2c(k),ConversionActivity.currentPrecision));
                etTempK.setText(ConversionUtils.formatText(k,ConversionActivity.currentPrecision));
                etTempF.setText(ConversionUtils.formatText(k2f(k),ConversionActivity.currentPrecision));
                etTempRa.setText(ConversionUtils.formatText(k2ra(k),ConversionActivity.currentPrecision));
                break;

            // An unmatched id writes nothing.
            default:

        }
    }

    /**
     * 100 becomes 373.15. This method and f2k are static because they use no fragment state.
     */
    public static double c2k(double value){
        return value + 273.15;
    }

    private double k2c(double value){
        return value - 273.15;
    }

    /**
     * Scales by 9/5, then subtracts the offset: 273.15 becomes 491.67 − 459.67 = 32.
     */
    private double k2f(double value){
        return value * ConversionUtils.divide(9.0,5.0) - 459.67;
    }

    /**
     * Reverses k2f by adding the offset before scaling by 5/9: 32 gives 491.67 × 5/9 = 273.15.
     */
    public static double f2k(double value){
        return (value+459.67) * ConversionUtils.divide(5.0,9.0);
    }

    /**
     * Uses the same 9/5 scaling as k2f but with no offset, so 0 stays 0 and 373.15 becomes 671.67.
     */
    private double k2ra(double value){
        return value * ConversionUtils.divide(9.0,5.0);
    }

    /**
     * Undoes k2ra: 671.67 × 5/9 = 373.15.
     */
    private double ra2k(double value){
        return value * ConversionUtils.divide(5.0,9.0);
    }

    /**
     * Shifts by 273.15 before scaling by 4/5: 373.15 gives 100 × 4/5 = 80.
     */
    private double k2re(double value){
        return (value - 273.15) * ConversionUtils.divide(4.0,5.0);
    }

    /**
     * re2k undoes k2re: k2re(re2k(x)) = x × 5/4 × 4/5 = x.
     */
    private double re2k(double value){
        // 80 gives 100 + 273.15 = 373.15.
        return value * ConversionUtils.divide(5.0,4.0) + 273.15;
    }


    /**
     * Stores the view on every focus change, gained or lost, and is shared by all five fields.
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
        // Unregistering keeps PrecisionEvent from reaching conversion() after unbind has nulled
        // the fields; onCreateView binds and registers again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
