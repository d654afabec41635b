/*
 * Keeps fourteen speed fields in step: whichever field has focus is the source, its text is
 * parsed, brought to metres per second by the matching xx2ms helper, and every other field is
 * rewritten from that base value through the ms2xx helpers, formatted with the precision held in
 * ConversionActivity.currentPrecision. A shared focus listener records the source field in
 * currentFouce, and each text watcher reacts only while its own field is that source, so the
 * setText calls made on the other fields do not start new conversions. A PrecisionEvent from
 * EventBus reruns the conversion from the source field's current text. Views are bound and the
 * EventBus subscription is made in onCreateView, and both are released in onDestroyView.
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

public class SpeedFragment extends Fragment {
    /**
     * Each field is filled by ButterKnife from the layout id in its annotation, so the fields stay
     * package-private and null outside the bind/unbind window.
     */
    @BindView(R.id.et_speed_ms)
    EditText etSpeedMs;
    @BindView(R.id.et_speed_mmin)
    EditText etSpeedMmin;
    @BindView(R.id.et_speed_mh)
    EditText etSpeedMh;
    @BindView(R.id.et_speed_kmh)
    EditText etSpeedKmh;
    @BindView(R.id.et_speed_ins)
    EditText etSpeedIns;
    @BindView(R.id.et_speed_inh)
    EditText etSpeedInh;
    @BindView(R.id.et_speed_fts)
    EditText etSpeedFts;
    @BindView(R.id.et_speed_ftmin)
    EditText etSpeedFtmin;
    @BindView(R.id.et_speed_yds)
    EditText etSpeedYds;
    @BindView(R.id.et_speed_ydh)
    EditText etSpeedYdh;
    @BindView(R.id.et_speed_mileh)
    EditText etSpeedMileh;
    @BindView(R.id.et_speed_nmileh)
    EditText etSpeedNmileh;
    @BindView(R.id.et_speed_kn)
    EditText etSpeedKn;
    @BindView(R.id.et_speed_ukknot)
    EditText etSpeedUkknot;
    /**
     * Returned by ButterKnife.bind in onCreateView and used exactly once in onDestroyView; calling
     * unbind a second time throws.
     */
    Unbinder unbinder;

    /**
     * The field whose id picks the source unit in conversion() and which is skipped when results
     * are written out; it starts as the m/s field so a precision change before any focus event
     * converts from that field.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold an EditText for every @BindView id, or the bind on the next line
        // fails.
        View view = inflater.inflate(R.layout.frag_conversion_speed, container, false);
        // Binding must come before the next two steps, because both read the bound EditText
        // fields.
        unbinder = ButterKnife.bind(this, view);

        currentFouce = etSpeedMs;
        initListener();
        // Must be matched by the unregister in onDestroyView; EventBus refuses a second register
        // of the same subscriber while the first is still active.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread so it can touch the views; empty text counts as 0, so a cleared
     * source field makes every other field show zero at the new precision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String s = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
    }

    private void initListener() {
        // One listener instance serves all fourteen fields; its cast to EditText holds because
        // only these EditTexts register it.
        etSpeedMs.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedMmin.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedMh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedKmh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedIns.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedInh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedFts.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedFtmin.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedYds.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedYdh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedMileh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedNmileh.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedKn.setOnFocusChangeListener(mFocusChangeListener);
        etSpeedUkknot.setOnFocusChangeListener(mFocusChangeListener);

        // Every watcher in this method follows the same pattern and differs only in the field it
        // is built with.
        etSpeedMs.addTextChangedListener(new MyTextWatcher(etSpeedMs) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the focused field may drive a conversion; conversion() writes into the
                // other fields with setText, their watchers fire, fail this test and return, which
                // stops the writes from bouncing back and forth.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    /**输入仅为“-”号时，清空输入框*/
                    if (!TextUtils.equals("-", s)) {
                        // Empty text becomes 0 instead of being parsed; "12" becomes 12.0 and is
                        // treated as metres per second here.
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        // Clearing the field fires this watcher again with an empty string while
                        // the field still has focus, so "-" ends with conversion(0) and all other
                        // fields showing zero.
                        getView().setText("");
                    }
                }
            }
        });

        // Metres per minute source; the m/s watcher's rules apply unchanged.
        etSpeedMmin.addTextChangedListener(new MyTextWatcher(etSpeedMmin) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedMh.addTextChangedListener(new MyTextWatcher(etSpeedMh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedKmh.addTextChangedListener(new MyTextWatcher(etSpeedKmh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedIns.addTextChangedListener(new MyTextWatcher(etSpeedIns) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Inches per hour source; same guard, "-" handling and empty-as-zero rule as the other
        // watchers.
        etSpeedInh.addTextChangedListener(new MyTextWatcher(etSpeedInh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedFts.addTextChangedListener(new MyTextWatcher(etSpeedFts) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedFtmin.addTextChangedListener(new MyTextWatcher(etSpeedFtmin) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedYds.addTextChangedListener(new MyTextWatcher(etSpeedYds) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Yards per hour source; same rules as the other watchers.
        etSpeedYdh.addTextChangedListener(new MyTextWatcher(etSpeedYdh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedMileh.addTextChangedListener(new MyTextWatcher(etSpeedMileh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etSpeedNmileh.addTextChangedListener(new MyTextWatcher(etSpeedNmileh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // Knots source; kn2ms uses the same divisor as nmileh2ms, so typing here makes the
        // nautical-miles-per-hour field show the same number.
        etSpeedKn.addTextChangedListener(new MyTextWatcher(etSpeedKn) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        // UK knots source, the last of the fourteen watchers; it follows the same pattern.
        etSpeedUkknot.addTextChangedListener(new MyTextWatcher(etSpeedUkknot) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {
                    String s = editable.toString().trim();
                    if (!TextUtils.equals("-", s)) {
                        conversion(TextUtils.isEmpty(s) ? 0 : NumberUtils.safeValueOfDouble(s));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

    }

    /**
     * The focus flag b is ignored, so a field is recorded both when it gains and when it loses
     * focus; whichever callback runs last decides the source field.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            currentFouce = (EditText) view;
        }
    };

    /**
     * Works in two stages: the switch rewrites value into metres per second according to the
     * focused field, then each non-focused field gets the base value run through its ms2xx helper
     * and formatted. Example: the km/h field holds 36, kmh2ms gives 36 / 3.6 = 10 m/s, then m/min
     * is 10 * 60 = 600, ft/s is 32.8084 and knots 19.4384449, before formatting.
     */
    private void conversion(double value) {
        switch (currentFouce.getId()) {
            // Metres per second is already the base unit, so the value passes through unchanged.
            case R.id.et_speed_ms:
                break;
            case R.id.et_speed_mmin:
                value = mmin2ms(value);
                break;
            case R.id.et_speed_mh:
                value = mh2ms(value);
                break;
            case R.id.et_speed_kmh:
                value = kmh2ms(value);
                break;
            case R.id.et_speed_ins:
                value = ins2ms(value);
                break;
            case R.id.et_speed_inh:
                value = inh2ms(value);
                break;
            case R.id.et_speed_fts:
                value = fts2ms(value);
                break;
            case R.id.et_speed_ftmin:
                value = ftmin2ms(value);
                break;
            case R.id.et_speed_yds:
                value = yds2ms(value);
                break;
            case R.id.et_speed_ydh:
                value = ydh2ms(value);
                break;
            case R.id.et_speed_mileh:
                value = mileh2ms(value);
                break;
            case R.id.et_speed_nmileh:
                value = nmileh2ms(value);
                break;
            case R.id.et_speed_kn:
                value = kn2ms(value);
                break;
            case R.id.et_speed_ukknot:
                value = ukknot2ms(value);
                break;
            // A focused view with none of these ids makes every written field show zero.
            default:
                value = 0;
        }

        // The focused field is never rewritten, so the text and cursor the user is editing stay as
        // typed; each check below repeats this for its own field.
        if (currentFouce.getId() != R.id.et_speed_ms) {
            // The precision is read from ConversionActivity at call time, which is why
            // onPrecisionChange can reformat every field just by calling this method again.
            etSpeedMs.setText(ConversionUtils.formatText(value, ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_mmin) {
            etSpeedMmin.setText(ConversionUtils.formatText(ms2mmin(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_mh) {
            etSpeedMh.setText(ConversionUtils.formatText(ms2mh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_kmh) {
            etSpeedKmh.setText(ConversionUtils.formatText(ms2kmh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_ins) {
            etSpeedIns.setText(ConversionUtils.formatText(ms2ins(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_inh) {
            etSpeedInh.setText(ConversionUtils.formatText(ms2inh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_fts) {
            etSpeedFts.setText(ConversionUtils.formatText(ms2fts(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_ftmin) {
            etSpeedFtmin.setText(ConversionUtils.formatText(ms2ftmin(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_yds) {
            etSpeedYds.setText(ConversionUtils.formatText(ms2yds(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_ydh) {
            etSpeedYdh.setText(ConversionUtils.formatText(ms2ydh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_mileh) {
            etSpeedMileh.setText(ConversionUtils.formatText(ms2mileh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_nmileh) {
            etSpeedNmileh.setText(ConversionUtils.formatText(ms2nmileh(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_kn) {
            etSpeedKn.setText(ConversionUtils.formatText(ms2kn(value), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_speed_ukknot) {
            etSpeedUkknot.setText(ConversionUtils.formatText(ms2ukknot(value), ConversionActivity.currentPrecision));
        }
    }

    /**
     * 米/分 - 米/秒
     *
     * @param mmin
     * @return
     */
    private double mmin2ms(double mmin) {
        // Each xx2ms helper divides by the same factor its ms2xx partner multiplies by, so a value
        // converted to m/s and back returns close to the input. Here 120 m/min gives 2 m/s.
        return ConversionUtils.divide(mmin, 60);
    }

    /**
     * 米/小时 - 米/秒
     *
     * @param mh
     * @return
     */
    private double mh2ms(double mh) {
        return ConversionUtils.divide(mh, 3600);
    }

    /**
     * 千米/小时 - 米/秒
     *
     * @param kmh
     * @return
     */
    private double kmh2ms(double kmh) {
        return ConversionUtils.divide(kmh, 3.6);
    }

    /**
     * 英寸/秒 - 米/秒
     *
     * @param ins
     * @return
     */
    private double ins2ms(double ins) {
        return ConversionUtils.divide(ins, 39.3701);
    }

    /**
     * 英寸/小时 - 米/秒
     *
     * @param inh
     * @return
     */
    private double inh2ms(double inh) {
        // The divisor is the inches-per-second factor times 3600: 39.3701 * 3600 = 141732.36.
        return ConversionUtils.divide(inh, 141732.36);
    }

    /**
     * 英尺/秒 - 米/秒
     *
     * @param fts
     * @return
     */
    private double fts2ms(double fts) {
        return ConversionUtils.divide(fts, 3.28084);
    }

    /**
     * 英尺/分钟 - 米/秒
     *
     * @param ftmin
     * @return
     */
    private double ftmin2ms(double ftmin) {
        // The divisor is the feet-per-second factor times 60: 3.28084 * 60 = 196.8504.
        return ConversionUtils.divide(ftmin, 196.8504);
    }

    /**
     * 码/秒 - 米/秒
     *
     * @param yds
     * @return
     */
    private double yds2ms(double yds) {
        return ConversionUtils.divide(yds, 1.0936);
    }

    /**
     * 码/小时 - 米/秒
     *
     * @param ydh
     * @return
     */
    private double ydh2ms(double ydh) {
        // 3937.007874 yd/h comes out as 1 m/s.
        return ConversionUtils.divide(ydh, 3937.007874);
    }

    /**
     * 英里/小时 - 米/秒
     *
     * @param mileh
     * @return
     */
    private double mileh2ms(double mileh) {
        return ConversionUtils.divide(mileh, 2.23694);
    }

    /**
     * 海里/小时 - 米/秒
     *
     * @param nmileh
     * @return
     */
    private double nmileh2ms(double nmileh) {
        // Same divisor as kn2ms, so an equal number of nautical miles per hour and knots gives the
        // same m/s value.
        return ConversionUtils.divide(nmileh, 1.94384449);
    }

    /**
     * 节 - 米/秒
     *
     * @param kn
     * @return
     */
    private double kn2ms(double kn) {
        return ConversionUtils.divide(kn, 1.94384449);
    }

    /**
     * 英制节 - 米/秒
     *
     * @param ukknot
     * @return
     */
    private double ukknot2ms(double ukknot) {
        // This factor is slightly below the knot factor, so 1 m/s shows about 1.9426 here against
        // about 1.9438 knots.
        return ConversionUtils.divide(ukknot, 1.9426038);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound EditText fields are null, so any later conversion() call would
        // fail; that is why the EventBus subscription is dropped in the same callback.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 米/秒 - 米/分
     *
     * @param ms
     * @return
     */
    private double ms2mmin(double ms) {
        // Sixty seconds per minute: 2 m/s becomes 120 m/min.
        return ms * 60;
    }

    /**
     * 米/秒 - 米/小时
     *
     * @param ms
     * @return
     */
    private double ms2mh(double ms) {
        // 3600 seconds per hour: 2 m/s becomes 7200 m/h.
        return ms * 3600;
    }

    /**
     * 米/秒 - 千米/小时
     *
     * @param ms
     * @return
     */
    private double ms2kmh(double ms) {
        // 3600 s per hour divided by 1000 m per km gives 3.6: 10 m/s becomes 36 km/h.
        return ms * 3.6;
    }

    /**
     * 米/秒 - 英寸/秒
     *
     * @param ms
     * @return
     */
    private double ms2ins(double ms) {
        return ms * 39.3701;
    }

    /**
     * 米/秒 - 英寸/小时
     *
     * @param ms
     * @return
     */
    private double ms2inh(double ms) {
        // Equal to the inches-per-second factor times 3600, matching inh2ms.
        return ms * 141732.36;
    }

    /**
     * 米/秒 - 英尺/秒
     *
     * @param ms
     * @return
     */
    private double ms2fts(double ms) {
        return ms * 3.28084;
    }

    /**
     * 米/秒 - 英尺/分钟
     *
     * @param ms
     * @return
     */
    private double ms2ftmin(double ms) {
        // Equal to the feet-per-second factor times 60, matching ftmin2ms.
        return ms * 196.8504;
    }

    /**
     * 米/秒 - 码/秒
     *
     * @param ms
     * @return
     */
    private double ms2yds(double ms) {
        return ms * 1.0936;
    }

    /**
     * 米/秒 - 码/小时
     *
     * @param ms
     * @return
     */
    private double ms2ydh(double ms) {
        // The multiplier matches ydh2ms's divisor, so the yard-per-hour round trip returns the
        // input.
        return ms * 3937.007874;
    }

    /**
     * 米/秒 - 英里/小时
     *
     * @param ms
     * @return
     */
    private double ms2mileh(double ms) {
        return ms * 2.23694;
    }

    /**
     * 米/秒 - 海里/小时
     *
     * @param ms
     * @return
     */
    private double ms2nmileh(double ms) {
        return ms * 1.94384449;
    }

    /**
     * 米/秒 - 节
     *
     * @param ms
     * @return
     */
    private double ms2kn(double ms) {
        // Same factor as ms2nmileh, so the knots and nautical-miles-per-hour fields always show
        // the same value.
        return ms * 1.94384449;
    }

    /**
     * 米/秒 - 英制节
     *
     * @param ms
     * @return
     */
    private double ms2ukknot(double ms) {
        // Matches the divisor in ukknot2ms: 1 m/s becomes 1.9426038 UK knots.
        return ms * 1.9426038;
    }
}
