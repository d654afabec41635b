/*
 * Keeps twelve length fields in step: the field recorded as the source is parsed, converted to
 * kilometres, and every other field is rewritten from that kilometre value, formatted with the
 * precision shared through ConversionActivity.currentPrecision. A focus listener records the
 * source in currentFouce, each field's text watcher acts only when its own field is that source,
 * and conversion() does the fan-out. A PrecisionEvent, handled on the main thread, re-runs the
 * same conversion from the source's current text so the shown values pick up a new precision.
 * Binding, the default source, the listeners and the EventBus subscription are set up in
 * onCreateView and undone in onDestroyView.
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
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.MyTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionActivity.currentPrecision;

/**
 * All conversions pivot through kilometres, so adding a unit takes a bound field, a to-km helper,
 * a km-to helper, a watcher, a case in conversion() and a write of the new field in every other
 * case.
 */
public class LengthFragment extends Fragment {

    /**
     * One bound field per unit; the same view ids are the case labels in conversion(), so a field
     * only works as a source if its id has a case there.
     */
    @BindView(R.id.et_length_km)
    EditText etLengthKm;
    @BindView(R.id.et_length_m)
    EditText etLengthM;
    @BindView(R.id.et_length_dm)
    EditText etLengthDm;
    @BindView(R.id.et_length_cm)
    EditText etLengthCm;
    @BindView(R.id.et_length_mm)
    EditText etLengthMm;
    @BindView(R.id.et_length_um)
    EditText etLengthUm;
    @BindView(R.id.et_length_chi)
    EditText etLengthChi;
    @BindView(R.id.et_length_in)
    EditText etLengthIn;
    @BindView(R.id.et_length_ft)
    EditText etLengthFt;
    @BindView(R.id.et_length_yd)
    EditText etLengthYd;
    @BindView(R.id.et_length_mile)
    EditText etLengthMile;
    @BindView(R.id.et_length_nmile)
    EditText etLengthNmile;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The field whose text is the conversion source; conversion() picks its case from this field's
     * id, and each watcher compares against it so text written into the other fields does not
     * start conversions of their own. It is not null once onCreateView has run, because it starts
     * at the km field.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment returns it
        // and the framework attaches it.
        View view = inflater.inflate(R.layout.frag_conversion_length, container, false);
        // Binding must come first, since the bound fields stay null until it returns and the next
        // two lines use them.
        unbinder = ButterKnife.bind(this, view);
        // Default source, so a precision event that arrives before the user focuses any field
        // converts from the km text.
        currentFouce = etLengthKm;
        initListener();
        // Registered once per created view and unregistered in onDestroyView, so the two calls
        // stay paired each time the view is rebuilt.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread because it writes to views. The event's content is not read; the
     * handler relies on currentPrecision having already changed and re-converts from the source's
     * text so every other field is reformatted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        //收到精度改变事件后刷新
        String input = currentFouce.getText().toString().trim();
        // Empty source text converts as 0, which fills every other field with a formatted zero;
        // otherwise parsing is left to NumberUtils.safeValueOfDouble.
        double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
        conversion(value);
    }

    /**
     * hasFocus is ignored, so a field is recorded both when it gains and when it loses focus, and
     * whichever callback runs last decides the source. The cast holds because this listener is
     * attached only to the twelve EditText fields below.
     */
    private View.OnFocusChangeListener mFocusChangeListener = (view, hasFocus) -> currentFouce = (EditText) view;


    /**
     * 实现 输入监听
     */
    private void initListener() {
        // One shared listener instance serves all twelve fields.
        etLengthKm.setOnFocusChangeListener(mFocusChangeListener);
        etLengthM.setOnFocusChangeListener(mFocusChangeListener);
        etLengthDm.setOnFocusChangeListener(mFocusChangeListener);
        etLengthCm.setOnFocusChangeListener(mFocusChangeListener);
        etLengthMm.setOnFocusChangeListener(mFocusChangeListener);
        etLengthUm.setOnFocusChangeListener(mFocusChangeListener);
        etLengthChi.setOnFocusChangeListener(mFocusChangeListener);
        etLengthIn.setOnFocusChangeListener(mFocusChangeListener);
        etLengthFt.setOnFocusChangeListener(mFocusChangeListener);
        etLengthYd.setOnFocusChangeListener(mFocusChangeListener);
        etLengthMile.setOnFocusChangeListener(mFocusChangeListener);
        etLengthNmile.setOnFocusChangeListener(mFocusChangeListener);

        // Every watcher below follows this pattern: a text change converts only when the watcher's
        // own view has the source's id. Without that check, each setText in conversion() would
        // fire the target field's watcher, which would start a second conversion from that field
        // while the first is still writing.
        etLengthKm.addTextChangedListener(new MyTextWatcher(etLengthKm) {
            @Override
            public void afterTextChanged(Editable editable) {
                // currentFouce is assigned before initListener runs, so the null check only
                // matters if that order in onCreateView changes.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    // A lone minus sign is not converted but cleared; because this field is still
                    // the source, the cleared text re-enters this watcher as empty, converts as 0
                    // and zeroes the other fields.
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        // Example: typing 2 here gives v = 2, and conversion() writes 2 * 1000 =
                        // 2000 into the m field and 2 * 3280.839895 = 6561.67979 into the ft
                        // field, each before formatting.
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Same flow for the m field; its case in conversion() first turns the metre value into
        // kilometres.
        etLengthM.addTextChangedListener(new MyTextWatcher(etLengthM) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        // Same flow; the dm case divides by 10000 to reach the kilometre pivot.
        etLengthDm.addTextChangedListener(new MyTextWatcher(etLengthDm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }

                }
            }
        });
        // Same flow; the cm case divides by 100000 to reach the kilometre pivot.
        etLengthCm.addTextChangedListener(new MyTextWatcher(etLengthCm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
        etLengthMm.addTextChangedListener(new MyTextWatcher(etLengthMm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Same flow; the um case divides by 1000000000, so small inputs give very small kilometre
        // values before they are scaled back up.
        etLengthUm.addTextChangedListener(new MyTextWatcher(etLengthUm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Same flow for the chi field, whose case pivots through chi2km.
        etLengthChi.addTextChangedListener(new MyTextWatcher(etLengthChi) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etLengthIn.addTextChangedListener(new MyTextWatcher(etLengthIn) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etLengthFt.addTextChangedListener(new MyTextWatcher(etLengthFt) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etLengthYd.addTextChangedListener(new MyTextWatcher(etLengthYd) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Same flow; the mile case multiplies instead of dividing to reach kilometres.
        etLengthMile.addTextChangedListener(new MyTextWatcher(etLengthMile) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });


        // Same flow for the last field; all twelve fields now have a watcher and share the focus
        // listener.
        etLengthNmile.addTextChangedListener(new MyTextWatcher(etLengthNmile) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String input = editable.toString().trim();
                    if (!TextUtils.equals("-", input)) {
                        double v = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                        conversion(v);
                    } else {
                        getView().setText("");
                    }
                }
            }
        });
    }

    /**
     * 根据 传过来的值和输入框,判断根据什么规则换算单位
     *
     * @param inFromOtherUnit :输入的内容
     */
    private void conversion(double inFromOtherUnit) {
        // The case is chosen by the source field's id, not by which caller ran, which lets
        // onPrecisionChange reuse this method. Each case writes the other eleven fields and skips
        // the source; writing the source would replace what the user is typing and, since the
        // source passes the watcher check, re-enter this method with no end.
        switch (currentFouce.getId()) {
            // The input is already in kilometres, so it goes straight to the km-to helpers.
            // Example: input 2 gives 2000 m, 6561.67979 ft and 2 * 0.621371 = 1.242742 mile, each
            // then formatted with currentPrecision.
            case R.id.et_length_km:
                // currentPrecision is read on every write, so the first conversion after a
                // precision change already uses the new value.
                etLengthM.setText(ConversionUtils.formatText(km2m(inFromOtherUnit), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(inFromOtherUnit), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(inFromOtherUnit), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(inFromOtherUnit), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(inFromOtherUnit), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(inFromOtherUnit), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(inFromOtherUnit), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(inFromOtherUnit), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(inFromOtherUnit), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(inFromOtherUnit), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(inFromOtherUnit), currentPrecision));
                break;
            case R.id.et_length_m:
                // Every other case converts to kilometres once and feeds that single value to each
                // km-to helper, so a source unit needs just one helper of its own.
                double m2km = m2km(inFromOtherUnit);
                // The km field shows the pivot value itself, formatted like the rest.
                etLengthKm.setText(ConversionUtils.formatText(m2km, currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(m2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(m2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(m2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(m2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(m2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(m2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(m2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(m2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(m2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(m2km), currentPrecision));

                break;
            case R.id.et_length_dm:
                double dm2km = dm2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(dm2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(dm2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(dm2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(dm2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(dm2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(dm2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(dm2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(dm2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(dm2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(dm2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(dm2km), currentPrecision));
                break;
            case R.id.et_length_cm:
                double cm2km = cm2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(cm2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(cm2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(cm2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(cm2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(cm2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(cm2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(cm2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(cm2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(cm2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(cm2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(cm2km), currentPrecision));
                break;
            case R.id.et_length_mm:
                double mm2km = mm2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(mm2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(mm2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(mm2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(mm2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(mm2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(mm2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(mm2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(mm2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(mm2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(mm2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(mm2km), currentPrecision));
                break;
            case R.id.et_length_um:
                double um2km = um2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(um2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(um2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(um2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(um2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(um2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(um2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(um2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(um2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(um2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(um2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(um2km), currentPrecision));
                break;
            // The chi value pivots through chi2km, which uses the same 3000 factor that km2chi
            // multiplies by.
            case R.id.et_length_chi:
                double chi2km = chi2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(chi2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(chi2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(chi2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(chi2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(chi2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(chi2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(chi2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(chi2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(chi2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(chi2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(chi2km), currentPrecision));
                break;
            case R.id.et_length_in:
                double in2km = in2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(in2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(in2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(in2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(in2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(in2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(in2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(in2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(in2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(in2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(in2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(in2km), currentPrecision));
                break;
            case R.id.et_length_ft:
                double ft2km = ft2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(ft2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(ft2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(ft2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(ft2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(ft2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(ft2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(ft2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(ft2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(ft2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(ft2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(ft2km), currentPrecision));
                break;
            case R.id.et_length_yd:
                double yd2km = yd2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(yd2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(yd2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(yd2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(yd2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(yd2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(yd2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(yd2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(yd2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(yd2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(yd2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(yd2km), currentPrecision));
                break;
            // A mile value is multiplied by the reciprocal of km2mile's factor, so 1 mile pivots
            // to 1.6093444978925633 km and fans out from there.
            case R.id.et_length_mile:
                double mile2km = mile2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(mile2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(mile2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(mile2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(mile2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(mile2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(mile2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(mile2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(mile2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(mile2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(mile2km), currentPrecision));
                etLengthNmile.setText(ConversionUtils.formatText(km2nmile(mile2km), currentPrecision));
                break;
            // A nautical-mile value pivots through nmile2km; the mile field is written here
            // because this case skips only the nmile field.
            case R.id.et_length_nmile:
                double nmile2km = nmile2km(inFromOtherUnit);
                etLengthKm.setText(ConversionUtils.formatText(nmile2km, currentPrecision));
                etLengthM.setText(ConversionUtils.formatText(km2m(nmile2km), currentPrecision));
                etLengthDm.setText(ConversionUtils.formatText(km2dm(nmile2km), currentPrecision));
                etLengthCm.setText(ConversionUtils.formatText(km2cm(nmile2km), currentPrecision));
                etLengthMm.setText(ConversionUtils.formatText(km2mm(nmile2km), currentPrecision));
                etLengthUm.setText(ConversionUtils.formatText(km2um(nmile2km), currentPrecision));
                etLengthChi.setText(ConversionUtils.formatText(km2chi(nmile2km), currentPrecision));
                etLengthIn.setText(ConversionUtils.formatText(km2in(nmile2km), currentPrecision));
                etLengthFt.setText(ConversionUtils.formatText(km2ft(nmile2km), currentPrecision));
                etLengthYd.setText(ConversionUtils.formatText(km2yd(nmile2km), currentPrecision));
                etLengthMile.setText(ConversionUtils.formatText(km2mile(nmile2km), currentPrecision));
                break;
            // An id that matches no case leaves every field untouched.
            default:
                break;
        }
    }

    /**
     * 其他单位 转成千米
     *
     * @param a 某一其他类型的值
     */
    private double m2km(double a) {
        // Each divisor here equals the multiplier in the matching km-to helper below; keeping each
        // pair equal lets a value convert to kilometres and back by one constant.
        return ConversionUtils.divide(a, 1000.0);
    }

    private double dm2km(double a) {
        // 10000 per kilometre, the factor km2dm multiplies by.
        return ConversionUtils.divide(a, 10000.0);
    }

    private double cm2km(double a) {
        // 100000 per kilometre, the factor km2cm multiplies by.
        return ConversionUtils.divide(a, 100000.0);
    }

    private double mm2km(double a) {
        return ConversionUtils.divide(a, 1000000.0);
    }

    private double um2km(double a) {
        // 1000000000 per kilometre, written as a double literal to match km2um.
        return ConversionUtils.divide(a, 1000000000.0);
    }

    private double chi2km(double a) {
        // 3000 per kilometre, the same factor km2chi uses.
        return ConversionUtils.divide(a, 3000.0);
    }

    private double in2km(double a) {
        // Same decimal constant as km2in, so an inch value divides here and multiplies there by
        // one number.
        return ConversionUtils.divide(a, 39370.07874);
    }

    private double ft2km(double a) {
        // Same constant as km2ft; example: 3280.839895 ft gives 1 km.
        return ConversionUtils.divide(a, 3280.839895);
    }

    private double yd2km(double a) {
        // Same constant as km2yd; example: 1093.613298 yd gives 1 km.
        return ConversionUtils.divide(a, 1093.613298);
    }

    private double mile2km(double a) {
        // Multiplies rather than calling ConversionUtils.divide; 1.6093444978925633 is the
        // reciprocal of km2mile's 0.621371 to the digits given, so a mile value and its kilometre
        // pivot agree.
        return a * 1.6093444978925633;
    }

    private double nmile2km(double a) {
        // Same approach: 1.8520000118528 is the reciprocal of km2nmile's 0.5399568, since
        // 0.5399568 * 1.852 comes to 0.9999999936.
        return a * 1.8520000118528;
    }


    @Override
    public void onDestroyView() {
        // Undoes onCreateView: unbind releases the bound fields, and the next onCreateView binds
        // them again.
        super.onDestroyView();
        unbinder.unbind();
        // Needed before the next onCreateView registers this fragment again, since EventBus
        // rejects a subscriber that is already registered; it also stops precision events from
        // reaching the fragment while it has no view.
        EventBus.getDefault().unregister(this);
    }

    //千米转其他单位
    private double km2m(double a) {
        // The km-to helpers multiply by plain factors, and conversion() passes each product to
        // ConversionUtils.formatText.
        return a * 1000;
    }

    private double km2dm(double a) {
        // Example: 0.5 km gives 5000 dm.
        return a * 10000;
    }

    private double km2cm(double a) {
        return a * 100000;
    }

    private double km2mm(double a) {
        // Example: 0.002 km gives 2000 mm.
        return a * 1000000;
    }

    private double km2um(double a) {
        // 1000000000 fits in an int, and because a is a double the product is computed in double,
        // so large kilometre values do not wrap.
        return a * 1000000000;
    }

    //千米转英制
    private double km2chi(double a) {
        // 3000 per kilometre, the inverse of chi2km's divisor.
        return a * 3000;
    }

    private double km2in(double a) {
        // Example: 1 km gives 39370.07874 in, and in2km divides by the same constant.
        return a * 39370.07874;
    }

    private double km2ft(double a) {
        // Example: 2 km gives 6561.67979 ft.
        return a * 3280.839895;
    }

    private double km2yd(double a) {
        // Example: 1 km gives 1093.613298 yd, and yd2km divides by the same constant.
        return a * 1093.613298;
    }

    //千米转日常
    private double km2mile(double a) {
        // Example: 10 km gives 6.21371 mile; mile2km multiplies by this factor's reciprocal.
        return a * 0.621371;
    }

    private double km2nmile(double a) {
        // Example: 1.852 km gives 0.9999999936 nmile, which formats as 1 at any small precision;
        // nmile2km multiplies by this factor's reciprocal.
        return a * 0.5399568;
    }

}
