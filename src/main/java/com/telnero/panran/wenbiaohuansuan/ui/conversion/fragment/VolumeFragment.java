/*
 * Keeps fourteen editable volume fields in agreement. The source is whichever field last reported
 * a focus change. Typing in it converts the value to cubic metres and writes every other field
 * from that. A shared focus listener records the source in currentFouce, and one text watcher per
 * field acts only when its field is that source. conversion picks the source's case and writes the
 * other thirteen fields, each formatted with the activity-wide precision, and a precision event
 * re-runs it from the source's current text. Views and the event-bus subscription are set up in
 * onCreateView and released in onDestroyView.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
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
 * Volume page of the converter. Its fields are bound by ButterKnife, so they are only usable
 * between the bind in onCreateView and the unbind in onDestroyView.
 */
public class VolumeFragment extends Fragment {
    /**
     * Label views exist only for the seven cubic units. initTextView sets their text so the
     * trailing 3 is raised and smaller.
     */
    @BindView(R.id.tv_volume_m)
    TextView tvVolumeM;
    @BindView(R.id.tv_volume_dm)
    TextView tvVolumeDm;
    @BindView(R.id.tv_volume_cm)
    TextView tvVolumeCm;
    @BindView(R.id.tv_volume_mm)
    TextView tvVolumeMm;
    @BindView(R.id.tv_volume_in)
    TextView tvVolumeIn;
    @BindView(R.id.tv_volume_ft)
    TextView tvVolumeFt;
    @BindView(R.id.tv_volume_yd)
    TextView tvVolumeYd;
    /**
     * Input fields, one per unit. Each gets the shared focus listener and its own watcher, and
     * conversion writes into every one of them except the current source.
     */
    @BindView(R.id.et_volume_m)
    EditText etVolumeM;
    @BindView(R.id.et_volume_dm)
    EditText etVolumeDm;
    @BindView(R.id.et_volume_cm)
    EditText etVolumeCm;
    @BindView(R.id.et_volume_mm)
    EditText etVolumeMm;
    /**
     * Kilolitre field. Both m2kl and kl2m return their argument unchanged, so this field shows the
     * same number as the cubic-metre field.
     */
    @BindView(R.id.et_volume_kl)
    EditText etVolumeKl;
    @BindView(R.id.et_volume_l)
    EditText etVolumeL;
    @BindView(R.id.et_volume_ml)
    EditText etVolumeMl;
    @BindView(R.id.et_volume_in)
    EditText etVolumeIn;
    @BindView(R.id.et_volume_ft)
    EditText etVolumeFt;
    @BindView(R.id.et_volume_yd)
    EditText etVolumeYd;
    @BindView(R.id.et_volume_ukgal)
    EditText etVolumeUkgal;
    @BindView(R.id.et_volume_usgal)
    EditText etVolumeUsgal;
    @BindView(R.id.et_volume_ukbbl)
    EditText etVolumeUkbbl;
    @BindView(R.id.et_volume_usbbl)
    EditText etVolumeUsbbl;
    /**
     * Held from the bind in onCreateView until onDestroyView, where it releases the bound views.
     */
    Unbinder unbinder;

    /**
     * Field whose text is the conversion source. Its id selects the case in conversion and decides
     * which watcher may act. It starts as the cubic-metre field, so a precision event that arrives
     * before any focus change still has a source.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment framework, which adds
        // it to the container itself.
        View view = inflater.inflate(R.layout.frag_conversion_volume, container, false);
        // Must come before every later step here, since they all read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Set before listeners are attached, so neither the watchers nor onPrecisionChange start
        // out with a null source.
        currentFouce = etVolumeM;
        // Replaces the plain labels of the cubic units with superscript spans.
        initTextView();
        // Wires focus tracking and the watchers that drive conversion.
        initListener();
        // Registered last, after the fields exist, so a delivered PrecisionEvent can read
        // currentFouce. It is paired with the unregister in onDestroyView, which matters because
        // EventBus refuses to register the same subscriber twice when the view is rebuilt.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread, as setText needs. Converts the source's text again so every other
     * field is reformatted with the new ConversionActivity.currentPrecision; the source field
     * keeps the text as typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String s = currentFouce.getText().toString().trim();
        // Empty source text counts as 0. For example, if the source is the m3 field holding "2", a
        // precision change rewrites litres from 2 as 2000 in the new format.
        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
    }

    /**
     * One instance is shared by all fourteen fields. The boolean is not read, so currentFouce is
     * assigned whether the view gains or loses focus, and whichever callback runs last decides the
     * source.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            currentFouce = (EditText) view;
        }
    };

    /**
     * Attaches the focus listener to every field, then one watcher to each. All watchers share one
     * body and act only when their own field is currentFouce. That guard stops conversion from
     * feeding back: its setText calls fire the other fields' watchers, which return at once
     * because their ids differ from the source's. conversion also never writes into the source
     * field itself.
     */
    private void initListener() {
        etVolumeM.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeDm.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeCm.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeMm.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeKl.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeL.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeMl.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeIn.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeFt.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeYd.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeUkgal.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeUsgal.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeUkbbl.setOnFocusChangeListener(mFocusChangeListener);
        etVolumeUsbbl.setOnFocusChangeListener(mFocusChangeListener);

        // Cubic-metre watcher. Its steps are the same in every watcher; only the bound field
        // differs. getView() is MyTextWatcher's accessor for that field, since its result accepts
        // setText.
        etVolumeM.addTextChangedListener(new MyTextWatcher(etVolumeM) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Does nothing while no source is recorded.
                if (currentFouce != null) {
                    // Compares ids, not references. Fields being written by conversion fail this
                    // test, which ends the cascade of watcher calls.
                    if (currentFouce.getId() == getView().getId()) {
                        // Trimming keeps surrounding spaces from defeating the lone-minus test or
                        // reaching the parser.
                        String s = editable.toString().trim();
                        // A lone "-" is a negative number still being typed and has no value to
                        // convert.
                        if (!TextUtils.equals("-", s)) {
                            // Stays 0 for empty text, so deleting the source's whole value sets
                            // every other field to a formatted zero.
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                // NumberUtils.safeValueOfDouble parses the text; its result for
                                // text it cannot parse is decided inside that method.
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            // For example, typing "2" here gives input 2.0. conversion then writes
                            // 2000 into litres and 70.6293334 (before formatting) into cubic feet.
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-decimetre watcher with the same steps. With this field as source, conversion first
        // divides by 1000, so "3" becomes 0.003 m3.
        etVolumeDm.addTextChangedListener(new MyTextWatcher(etVolumeDm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-centimetre watcher. Entering "250" gives 0.00025 m3 and so 0.25 litres.
        etVolumeCm.addTextChangedListener(new MyTextWatcher(etVolumeCm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-millimetre watcher. Input is divided by 1,000,000,000, so small entries give tiny
        // cubic-metre values whose visible digits depend on the current precision.
        etVolumeMm.addTextChangedListener(new MyTextWatcher(etVolumeMm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Kilolitre watcher. kl2m is the identity, so the cubic-metre field ends up showing the
        // number typed here.
        etVolumeKl.addTextChangedListener(new MyTextWatcher(etVolumeKl) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Litre watcher. 1 L passes through l2m to 0.001 m3, which becomes 1 dm3 and 1000 mL.
        etVolumeL.addTextChangedListener(new MyTextWatcher(etVolumeL) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Millilitre watcher. It shares the factor 1,000,000 with cubic centimetres, so the
        // cubic-centimetre field mirrors this value up to rounding.
        etVolumeMl.addTextChangedListener(new MyTextWatcher(etVolumeMl) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-inch watcher. Entering 1728 gives about 0.0283168 m3, which then shows as 1 ft3.
        etVolumeIn.addTextChangedListener(new MyTextWatcher(etVolumeIn) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-foot watcher. Entering 1 gives about 0.0283168 m3, which shows as 1728 in3 and
        // about 28.3168 L.
        etVolumeFt.addTextChangedListener(new MyTextWatcher(etVolumeFt) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // Cubic-yard watcher. Entering 1 gives about 0.764555 m3, which shows as 27 ft3.
        etVolumeYd.addTextChangedListener(new MyTextWatcher(etVolumeYd) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // UK gallon watcher. Entering 1 gives about 0.00454609 m3, which shows as 4.54609 L.
        etVolumeUkgal.addTextChangedListener(new MyTextWatcher(etVolumeUkgal) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // US gallon watcher. Entering 1 gives about 0.00378541 m3, which shows as 3.78541 L and
        // about 0.832674 UK gallons.
        etVolumeUsgal.addTextChangedListener(new MyTextWatcher(etVolumeUsgal) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // ukbbl watcher. Entering 1 becomes 1 / 6.2848, about 0.159114 m3, which shows as about
        // 159.11 L.
        etVolumeUkbbl.addTextChangedListener(new MyTextWatcher(etVolumeUkbbl) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

        // usbbl watcher. Entering 1 gives about 0.158988 m3, which shows as about 42.0 US gallons,
        // because 264.17205 / 6.2898 is close to 42.
        etVolumeUsbbl.addTextChangedListener(new MyTextWatcher(etVolumeUsbbl) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null) {
                    if (currentFouce.getId() == getView().getId()) {
                        String s = editable.toString().trim();
                        if (!TextUtils.equals("-", s)) {
                            double input = 0;
                            if (!TextUtils.isEmpty(s)) {
                                input = NumberUtils.safeValueOfDouble(s);
                            }
                            conversion(input);
                        } else {
                            // 只输入个负号时，清空输入框以便重新输入
                            getView().setText("");
                        }
                    }
                }
            }
        });

    }

    /**
     * 开始转换
     */
    private void conversion(double input) {
        // 先换算成立方米，再从立方米换算到其他单位
        switch (currentFouce.getId()) {
            // conversion is reached from the source's watcher or from onPrecisionChange and
            // switches on currentFouce's id; an id with no case writes nothing. Each case turns
            // input into cubic metres once, then writes each other field an m2 product. That
            // product is formatted by ConversionUtils.formatText with
            // ConversionActivity.currentPrecision, which is read again on every call. Here input
            // is already in cubic metres: 2 gives 2000 dm3, 2000 L and 2 kL.
            case R.id.et_volume_m:
                // Each setText fires that field's watcher, which stops at the id test because the
                // source is still etVolumeM.
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            case R.id.et_volume_dm:
                // input is replaced by its cubic-metre value, and every line below uses it,
                // including the m3 field. For example, 2500 dm3 becomes 2.5 m3, then 2,500,000 cm3
                // and 2500 L.
                input = dm2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 1000 cm3 becomes 0.001 m3 through cm2m, then 1 dm3, 1 L and 1,000,000 mm3.
            case R.id.et_volume_cm:
                input = cm2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 1,000,000,000 mm3 becomes 1 m3 and then 1000 L. The mm field is left alone because
            // it is the source.
            case R.id.et_volume_mm:
                input = mm2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 3 kL stays 3 m3 through kl2m, then becomes 3000 L and 3000 dm3.
            case R.id.et_volume_kl:
                input = kl2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 1 L becomes 0.001 m3, then 1 dm3, 1000 mL and about 0.264172 US gallons.
            case R.id.et_volume_l:
                input = l2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 500 mL becomes 0.0005 m3, then 0.5 L and 500 cm3.
            case R.id.et_volume_ml:
                input = ml2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 1728 in3 becomes 1728 / 61023.7440947, about 0.0283168 m3, then 1 ft3, because
            // 61023.7440947 / 35.3146667 is 1728.
            case R.id.et_volume_in:
                input = in2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;

            // 1 ft3 becomes about 0.0283168 m3, then about 28.3168 L and 1728 in3.
            case R.id.et_volume_ft:
                input = ft2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 1 yd3 becomes about 0.764555 m3, then 27 ft3 and about 764.555 L.
            case R.id.et_volume_yd:
                input = yd2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 1 UK gallon becomes about 0.00454609 m3, then about 1.20095 US gallons (264.17205 /
            // 219.969248).
            case R.id.et_volume_ukgal:
                input = ukgal2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 1 US gallon becomes about 0.00378541 m3, then about 231 in3 (61023.7440947 /
            // 264.17205).
            case R.id.et_volume_usgal:
                input = usgal2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 1 ukbbl becomes about 0.159114 m3, then about 1.0008 in the usbbl field (6.2898 /
            // 6.2848).
            case R.id.et_volume_ukbbl:
                input = ukbbl2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUsbbl.setText(ConversionUtils.formatText(m2usbbl(input), ConversionActivity.currentPrecision));
                break;
            // 1 usbbl becomes about 0.158988 m3, then about 158.988 L. As in every case but the m3
            // one, the m3 field is written first, with the converted input.
            case R.id.et_volume_usbbl:
                input = usbbl2m(input);
                etVolumeM.setText(ConversionUtils.formatText(input, ConversionActivity.currentPrecision));
                etVolumeDm.setText(ConversionUtils.formatText(m2dm(input), ConversionActivity.currentPrecision));
                etVolumeCm.setText(ConversionUtils.formatText(m2cm(input), ConversionActivity.currentPrecision));
                etVolumeMm.setText(ConversionUtils.formatText(m2mm(input), ConversionActivity.currentPrecision));
                etVolumeKl.setText(ConversionUtils.formatText(m2kl(input), ConversionActivity.currentPrecision));
                etVolumeL.setText(ConversionUtils.formatText(m2l(input), ConversionActivity.currentPrecision));
                etVolumeMl.setText(ConversionUtils.formatText(m2ml(input), ConversionActivity.currentPrecision));
                etVolumeIn.setText(ConversionUtils.formatText(m2in(input), ConversionActivity.currentPrecision));
                etVolumeFt.setText(ConversionUtils.formatText(m2ft(input), ConversionActivity.currentPrecision));
                etVolumeYd.setText(ConversionUtils.formatText(m2yd(input), ConversionActivity.currentPrecision));
                etVolumeUkgal.setText(ConversionUtils.formatText(m2ukgal(input), ConversionActivity.currentPrecision));
                etVolumeUsgal.setText(ConversionUtils.formatText(m2usgal(input), ConversionActivity.currentPrecision));
                etVolumeUkbbl.setText(ConversionUtils.formatText(m2ukbbl(input), ConversionActivity.currentPrecision));
                break;
        }
    }

    /**
     * 100 cm per metre, cubed, gives 1,000,000 cm3 per m3; cm2m divides by the same figure.
     */
    private double m2cm(double input) {
        return input * 1000000;
    }

    /**
     * 10 dm per metre, cubed, gives 1000. This equals m2l because a litre is a cubic decimetre.
     */
    private double m2dm(double input) {
        return input * 1000;
    }

    /**
     * Cubic-foot multiplier. ft2m divides by the identical literal, so changing one without the
     * other breaks round trips between fields.
     */
    private double m2ft(double input) {
        return input * 35.3146667;
    }

    /**
     * Cubic-inch multiplier. It is 1728 times the cubic-foot one, which keeps the in3 and ft3
     * fields consistent.
     */
    private double m2in(double input) {
        return input * 61023.7440947;
    }

    /**
     * Identity, because one kilolitre equals one cubic metre.
     */
    private double m2kl(double input) {
        return input;
    }

    /**
     * 1000 litres per cubic metre; l2m undoes it.
     */
    private double m2l(double input) {
        return input * 1000;
    }

    /**
     * Same factor as m2cm, since a millilitre is a cubic centimetre.
     */
    private double m2ml(double input) {
        return input * 1000000;
    }

    /**
     * 1000 mm per metre, cubed. The int literal 1000000000 fits in int and is promoted to double
     * for the product.
     */
    private double m2mm(double input) {
        return input * 1000000000;
    }

    /**
     * Multiplier for the ukbbl field; 2 m3 gives 12.5696. ukbbl2m divides by the same literal.
     */
    private double m2ukbbl(double input) {
        return input * 6.2848;
    }

    /**
     * UK gallon multiplier; 1 m3 gives 219.969248 UK gallons.
     */
    private double m2ukgal(double input) {
        return input * 219.969248;
    }

    /**
     * Multiplier for the usbbl field; it is about one forty-second of the US gallon multiplier.
     */
    private double m2usbbl(double input) {
        return input * 6.2898;
    }

    /**
     * US gallon multiplier; usgal2m divides by the same literal.
     */
    private double m2usgal(double input) {
        return input * 264.17205;
    }

    /**
     * Cubic-yard multiplier, 27 times smaller than the cubic-foot one, because a yard is three
     * feet.
     */
    private double m2yd(double input) {
        return input * 1.30795062;
    }

    /**
     * Each inverse goes through ConversionUtils.divide with the same factor as its m2 partner; how
     * that division rounds is decided there. For example, 1,000,000 gives 1.
     */
    private double cm2m(double input) {
        return ConversionUtils.divide(input, 1000000);
    }

    /**
     * The parameter is named output but holds the value being converted; 2500 gives 2.5.
     */
    private double dm2m(double output) {
        return ConversionUtils.divide(output, 1000);
    }

    /**
     * 35.3146667 cubic feet give 1 m3.
     */
    private double ft2m(double input) {
        return ConversionUtils.divide(input, 35.3146667);
    }

    /**
     * 61023.7440947 cubic inches give 1 m3.
     */
    private double in2m(double input) {
        return ConversionUtils.divide(input, 61023.7440947);
    }

    /**
     * Identity counterpart of m2kl.
     */
    private double kl2m(double input) {
        return input;
    }

    /**
     * 1000 litres give 1 m3.
     */
    private double l2m(double input) {
        return ConversionUtils.divide(input, 1000);
    }

    /**
     * Same divisor as cm2m; 500 mL gives 0.0005 m3.
     */
    private double ml2m(double input) {
        return ConversionUtils.divide(input, 1000000);
    }

    /**
     * 1,000,000,000 mm3 give 1 m3; the divisor is an int literal that fits in int.
     */
    private double mm2m(double input) {
        return ConversionUtils.divide(input, 1000000000);
    }

    /**
     * 6.2848 in the ukbbl field gives 1 m3.
     */
    private double ukbbl2m(double input) {
        return ConversionUtils.divide(input, 6.2848);
    }

    /**
     * 219.969248 UK gallons give 1 m3.
     */
    private double ukgal2m(double input) {
        return ConversionUtils.divide(input, 219.969248);
    }

    /**
     * 6.2898 in the usbbl field gives 1 m3.
     */
    private double usbbl2m(double input) {
        return ConversionUtils.divide(input, 6.2898);
    }

    /**
     * 264.17205 US gallons give 1 m3.
     */
    private double usgal2m(double input) {
        return ConversionUtils.divide(input, 264.17205);
    }

    /**
     * 1.30795062 cubic yards give 1 m3.
     */
    private double yd2m(double input) {
        return ConversionUtils.divide(input, 1.30795062);
    }

    /**
     * Builds the seven cubic-unit labels as spans, so the trailing "3" is raised and drawn at half
     * size. Start and end index that "3": 1 to 2 in "m3", and 2 to 3 in each three-letter unit. A
     * new label needs indices matching its own text.
     */
    private void initTextView() {
        SpannableString spannableString = new SpannableString("m3");
        // The INCLUSIVE_EXCLUSIVE flag only affects text inserted at the span's edges later; these
        // labels are set once and not edited.
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Halves the size of the raised digit so it reads as an exponent.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeM.setText(spannableString);

        // A new SpannableString is built for each label rather than editing the one already passed
        // to tvVolumeM.
        spannableString = new SpannableString("dm3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeDm.setText(spannableString);

        spannableString = new SpannableString("cm3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeCm.setText(spannableString);

        spannableString = new SpannableString("mm3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeMm.setText(spannableString);

        spannableString = new SpannableString("in3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeIn.setText(spannableString);

        spannableString = new SpannableString("ft3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeFt.setText(spannableString);

        spannableString = new SpannableString("yd3");
        spannableString.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvVolumeYd.setText(spannableString);
    }

    /**
     * Undoes onCreateView's setup after super. Once unregistered, no PrecisionEvent reaches
     * onPrecisionChange, which would otherwise read currentFouce, a field of the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be touched after this line.
        unbinder.unbind();
        // Pairs with the register call, so a rebuilt view can register again without EventBus
        // refusing a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }
}
