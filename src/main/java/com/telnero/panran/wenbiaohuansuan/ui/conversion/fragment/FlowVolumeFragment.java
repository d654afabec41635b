/*
 * Shows ten volumetric-flow fields and keeps them in step: a number typed into one field is
 * converted to every other unit and written into the other nine. Focus listeners record the field
 * being edited in currentFouce. Each field's text watcher only acts when its field is that one, so
 * the values that conversion writes do not start further conversions. conversion routes every
 * input through cubic metres per second: a *2ms method turns the source value into m³/s, the ms2*
 * methods fan it out, and each result is formatted with ConversionActivity.currentPrecision. A
 * PrecisionEvent on the EventBus reruns the conversion from the focused field, and both the view
 * binding and the EventBus registration start in onCreateView and end in onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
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
 * 流体流量
 */
public class FlowVolumeFragment extends Fragment {

    /**
     * Ten input fields, one per flow unit, each serving as both source and target. Typing into a
     * field updates the others only if its id matches a case in conversion.
     */
    @BindView(R.id.et_flow_fth)
    EditText etFlowFth;
    @BindView(R.id.et_flow_ftmin)
    EditText etFlowFtmin;
    @BindView(R.id.et_flow_mh)
    EditText etFlowMh;
    @BindView(R.id.et_flow_mmin)
    EditText etFlowMmin;
    @BindView(R.id.et_flow_ms)
    EditText etFlowMs;
    @BindView(R.id.et_flow_lmin)
    EditText etFlowLmin;
    @BindView(R.id.et_flow_ls)
    EditText etFlowLs;
    @BindView(R.id.et_flow_ukgals)
    EditText etFlowUkgals;
    @BindView(R.id.et_flow_usgals)
    EditText etFlowUsgals;
    @BindView(R.id.et_flow_usbbls)
    EditText etFlowUsbbls;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * Unit labels for the five units written with a cube; initTextView gives them superscripted
     * text, and the other units' labels get no code here.
     */
    @BindView(R.id.tv_flow_ms)
    TextView tvFlowMs;
    @BindView(R.id.tv_flow_mmin)
    TextView tvFlowMmin;
    @BindView(R.id.tv_flow_mh)
    TextView tvFlowMh;
    @BindView(R.id.tv_flow_ftmin)
    TextView tvFlowFtmin;
    @BindView(R.id.tv_flow_fth)
    TextView tvFlowFth;

    /**
     * The field the user is editing and the source for conversion. It starts as etFlowMs, so a
     * precision change before any focus change still has a field to read. The text watchers
     * compare against it to tell user typing from text written by conversion.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_flow_volume, container, false);
        // Binding must come first, because currentFouce, initTextView and initListener all use
        // annotated fields that are null until bind runs.
        unbinder = ButterKnife.bind(this, view);
        currentFouce = etFlowMs;
        initTextView();
        initListener();
        // Registered last, once every field and listener exists, since onPrecisionChange reads
        // currentFouce and writes all fields; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because it writes to the EditTexts. Empty focused text counts
     * as 0, and conversion then rewrites the other nine fields with the current
     * ConversionActivity.currentPrecision. The focused field itself is left as typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String strValue = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(strValue) ? 0d : NumberUtils.safeValueOfDouble(strValue));
    }

    /**
     * Shared by all ten fields. It sets currentFouce whether focus is gained or lost, so the field
     * that reports last wins. The cast holds because initListener only attaches it to EditTexts.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //当前用户输入框
            currentFouce = (EditText) v;
        }
    };

    /**
     * Wires each of the ten fields twice: to the shared focus listener and to its own text
     * watcher. The watchers are identical except for the field they are built with.
     */
    private void initListener() {
        etFlowMs.setOnFocusChangeListener(mFocusChangeListener);
        etFlowMmin.setOnFocusChangeListener(mFocusChangeListener);
        etFlowMh.setOnFocusChangeListener(mFocusChangeListener);
        etFlowLs.setOnFocusChangeListener(mFocusChangeListener);
        etFlowLmin.setOnFocusChangeListener(mFocusChangeListener);
        etFlowFtmin.setOnFocusChangeListener(mFocusChangeListener);
        etFlowFth.setOnFocusChangeListener(mFocusChangeListener);
        etFlowUsbbls.setOnFocusChangeListener(mFocusChangeListener);
        etFlowUsgals.setOnFocusChangeListener(mFocusChangeListener);
        etFlowUkgals.setOnFocusChangeListener(mFocusChangeListener);

        // Reused variable: each watcher is attached before the next is assigned, so reassigning it
        // leaves the earlier ones attached.
        MyTextWatcher changedListener;

        // Watcher for m³/s. Inside the anonymous subclass, getView() resolves to MyTextWatcher's
        // method, since Fragment.getView() returns a View without setText. The id check means only
        // the focused field converts. When conversion writes into the other nine fields their
        // watchers fire too, but their ids differ from currentFouce's, so they stop instead of
        // converting back.
        changedListener = new MyTextWatcher(etFlowMs) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    // A lone minus sign is not yet a number. Clearing it fires this watcher again
                    // with empty text, which converts as 0, so typing '-' into the focused field
                    // resets the other nine fields to a formatted zero.
                    if (!TextUtils.equals("-", intervalStr)) {
                        // Empty text, as after deleting every digit, counts as 0 so the other
                        // fields do not keep stale values.
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }
            }
        };

        etFlowMs.addTextChangedListener(changedListener);

        // Watcher for m³/min, with the same checks; conversion turns its value into m³/s with
        // mmin2ms before filling the rest.
        changedListener = new MyTextWatcher(etFlowMmin) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowMmin.addTextChangedListener(changedListener);

        // Watcher for m³/h; conversion sends its value through mh2ms.
        changedListener = new MyTextWatcher(etFlowMh) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowMh.addTextChangedListener(changedListener);

        // Watcher for L/s; conversion sends its value through ls2ms.
        changedListener = new MyTextWatcher(etFlowLs) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowLs.addTextChangedListener(changedListener);

        // Watcher for L/min; conversion sends its value through lmin2ms.
        changedListener = new MyTextWatcher(etFlowLmin) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowLmin.addTextChangedListener(changedListener);

        // Watcher for ft³/min; conversion sends its value through ftmin2ms.
        changedListener = new MyTextWatcher(etFlowFtmin) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowFtmin.addTextChangedListener(changedListener);

        // Watcher for ft³/h; conversion sends its value through fth2ms.
        changedListener = new MyTextWatcher(etFlowFth) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowFth.addTextChangedListener(changedListener);

        // Watcher for the US barrel field; conversion sends its value through usbbls2ms.
        changedListener = new MyTextWatcher(etFlowUsbbls) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowUsbbls.addTextChangedListener(changedListener);

        // Watcher for the US gallon field; conversion sends its value through usgals2ms.
        changedListener = new MyTextWatcher(etFlowUsgals) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowUsgals.addTextChangedListener(changedListener);

        // Watcher for the UK gallon field, the last one wired. A new unit needs a watcher here, a
        // focus listener above and a case in conversion.
        changedListener = new MyTextWatcher(etFlowUkgals) {
            @Override
            public void afterTextChanged(Editable s) {
                String intervalStr = s.toString().trim();
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    if (!TextUtils.equals("-", intervalStr)) {
                        double interval = TextUtils.isEmpty(intervalStr) ? 0d : NumberUtils.safeValueOfDouble(intervalStr);
                        conversion(interval);
                    } else {
                        getView().setText("");
                    }
                }

            }
        };

        etFlowUkgals.addTextChangedListener(changedListener);

    }

    /**
     * @param doubleValue 根据输入框的不同转换不同的值
     */
    private void conversion(double doubleValue) {
        // Picks the source unit by the focused field's id. Each case writes the nine other fields
        // but never the source, so the user's text stays as typed, and an id with no case leaves
        // all fields unchanged.
        switch (currentFouce.getId()) {
            // m³/s is the pivot unit, so its value goes straight to the ms2* methods. Example: 2
            // m³/s gives 120 m³/min, 7200 m³/h, 2000 L/s and 120000 L/min before formatting.
            case R.id.et_flow_ms:
                // formatText receives the raw result and the static
                // ConversionActivity.currentPrecision, read on every call, so a PrecisionEvent
                // takes effect on the next conversion.
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                // The two cubic-foot fields use separate factors, 2118.8797 and 127133.0. So 1
                // m³/s shows 2118.8797 ft³/min and 127133 ft³/h, and neither field is derived from
                // the other.
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_mmin:
                // Every case except m³/s first overwrites doubleValue with the m³/s value and
                // writes it to etFlowMs. The remaining fields are then derived from that value, so
                // all outputs share one pivot instead of pairwise factors.
                doubleValue = mmin2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_mh:
                doubleValue = mh2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_ls:
                doubleValue = ls2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_lmin:
                doubleValue = lmin2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_ftmin:
                doubleValue = ftmin2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_fth:
                doubleValue = fth2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            // The barrel and gallon cases follow the same pivot pattern. Their factors live only
            // in the paired ms2* and *2ms methods, so changing a factor means editing both methods
            // of the pair.
            case R.id.et_flow_usbbls:
                doubleValue = usbbls2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_usgals:
                doubleValue = usgals2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUkgals.setText(ConversionUtils.formatText(ms2ukgals(doubleValue), ConversionActivity.currentPrecision));
                break;
            case R.id.et_flow_ukgals:
                doubleValue = ukgals2ms(doubleValue);
                etFlowMs.setText(ConversionUtils.formatText(doubleValue, ConversionActivity.currentPrecision));
                etFlowMmin.setText(ConversionUtils.formatText(ms2mmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowMh.setText(ConversionUtils.formatText(ms2mh(doubleValue), ConversionActivity.currentPrecision));
                etFlowLs.setText(ConversionUtils.formatText(ms2ls(doubleValue), ConversionActivity.currentPrecision));
                etFlowLmin.setText(ConversionUtils.formatText(ms2lmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFtmin.setText(ConversionUtils.formatText(ms2ftmin(doubleValue), ConversionActivity.currentPrecision));
                etFlowFth.setText(ConversionUtils.formatText(ms2fth(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsbbls.setText(ConversionUtils.formatText(ms2usbbls(doubleValue), ConversionActivity.currentPrecision));
                etFlowUsgals.setText(ConversionUtils.formatText(ms2usgals(doubleValue), ConversionActivity.currentPrecision));
                break;
        }
    }


    //------------------从 m³/s 转换到其他单位------------------

    private double ms2mmin(double ms) {
        // Each forward factor multiplies m³/s into the target unit and is also the divisor of the
        // matching *2ms method below.
        return ms * 60;
    }

    private double ms2mh(double ms) {
        return ms * 3600;
    }

    private double ms2ls(double ms) {
        return ms * 1000;
    }

    private double ms2lmin(double ms) {
        // 60 seconds per minute times 1000 litres per cubic metre: 0.5 m³/s gives 30000 L/min.
        return ms * 60 * 1000;
    }

    private double ms2ftmin(double ms) {
        return ms * 2118.8797;
    }

    private double ms2fth(double ms) {
        return ms * 127133.0;
    }

    private double ms2usbbls(double ms) {
        // 1 m³/s yields 6.28994 in the barrel field, so 10 m³/s gives 62.8994.
        return ms * 6.28994;
    }

    private double ms2usgals(double ms) {
        // Example: 0.5 m³/s gives 132.08601262 in the US gallon field.
        return ms * 264.17202524;
    }

    private double ms2ukgals(double ms) {
        // Example: 2 m³/s gives 439.9384966 in the UK gallon field.
        return ms * 219.9692483;
    }

    //------------------从其他单位转换到 m³/s------------------
    //m³/min 转 m³/s
    private double mmin2ms(double mmin) {
        // The inverse methods pass the value and the forward factor to ConversionUtils.divide
        // instead of multiplying by a reciprocal. Every divisor is a non-zero constant.
        return ConversionUtils.divide(mmin, 60);
    }

    //m³/h 转 m³/s
    private double mh2ms(double mh) {
        return ConversionUtils.divide(mh, 3600);
    }

    //L/s 转 m³/s
    private double ls2ms(double ls) {
        return ConversionUtils.divide(ls, 1000);
    }

    //L/min 转 m³/s
    private double lmin2ms(double lmin) {
        // 60 * 1000 is int arithmetic giving 60000, far inside int range, before it is passed as
        // the divisor.
        return ConversionUtils.divide(lmin, 60 * 1000);
    }

    //ft³/min 转 m³/s
    private double ftmin2ms(double ftmin) {
        // This divisor must equal the factor in ms2ftmin, so a value typed in ft³/min and one
        // shown there use the same number.
        return ConversionUtils.divide(ftmin, 2118.8797);
    }

    //ft³/h 转 m³/s
    private double fth2ms(double fth) {
        return ConversionUtils.divide(fth, 127133.0);
    }

    //美制桶 转 m³/s
    private double usbbls2ms(double usbbls) {
        return ConversionUtils.divide(usbbls, 6.28994);
    }

    //美加仑 转 m³/s
    private double usgals2ms(double usgals) {
        return ConversionUtils.divide(usgals, 264.17202524);
    }

    //英加仑 转 m³/s
    private double ukgals2ms(double ukgals) {
        return ConversionUtils.divide(ukgals, 219.9692483);
    }


    /**
     * 设置上标
     */
    private void initTextView() {
        // Span 1 to 2 covers only the '3' in 'm3/s', so just that digit is raised and drawn at
        // half size, reading as a cube sign.
        SpannableString mS = new SpannableString("m3/s");
        mS.setSpan(new SuperscriptSpan(), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mS.setSpan(new RelativeSizeSpan(0.5f), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFlowMs.setText(mS);

        SpannableString mMin = new SpannableString("m3/min");
        mMin.setSpan(new SuperscriptSpan(), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mMin.setSpan(new RelativeSizeSpan(0.5f), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFlowMmin.setText(mMin);

        SpannableString mH = new SpannableString("m3/h");
        mH.setSpan(new SuperscriptSpan(), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mH.setSpan(new RelativeSizeSpan(0.5f), 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFlowMh.setText(mH);

        // With the two-letter 'ft' prefix the digit sits at index 2, so both spans move to 2..3.
        SpannableString ftMin = new SpannableString("ft3/min");
        ftMin.setSpan(new SuperscriptSpan(), 2, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ftMin.setSpan(new RelativeSizeSpan(0.5f), 2, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFlowFtmin.setText(ftMin);

        SpannableString ftH = new SpannableString("ft3/h");
        ftH.setSpan(new SuperscriptSpan(), 2, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ftH.setSpan(new RelativeSizeSpan(0.5f), 2, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFlowFth.setText(ftH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the field references. Unregistering, paired with the register in
        // onCreateView, stops PrecisionEvents from reaching onPrecisionChange once the fields are
        // gone, and a view created later registers again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
