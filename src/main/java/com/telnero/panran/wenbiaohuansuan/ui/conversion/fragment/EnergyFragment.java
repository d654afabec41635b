/*
 * Keeps sixteen energy input boxes in step, so that typing in one box rewrites the other fifteen.
 * Each box's text watcher reacts only when its box is the one recorded as focused. The number goes
 * to conversion, which turns it into the kJ box's unit with a per-box divisor, then multiplies
 * that value back out to every other box and formats it at the precision held in
 * ConversionActivity.currentPrecision. A precision change arrives as an EventBus PrecisionEvent
 * and re-runs the same conversion from the focused box's current text. The focus field is shared
 * by the focus listener, all sixteen watchers, conversion and the event handler.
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
 * Every unit box is bound by ButterKnife in onCreateView. Each one has a pair of private helpers
 * built on one factor f, where the box's value equals the kJ value times f: the "X2kj" helper
 * divides by f and the "kj2X" helper multiplies by f.
 */
public class EnergyFragment extends Fragment {

    @BindView(R.id.et_energy_j)
    EditText etEnergyJ;
    @BindView(R.id.et_energy_mj)
    EditText etEnergyMj;
    @BindView(R.id.et_energy_kj)
    EditText etEnergyKj;
    @BindView(R.id.et_energy_mj2)
    EditText etEnergyMj2;
    @BindView(R.id.et_energy_nm)
    EditText etEnergyNm;
    @BindView(R.id.et_energy_kwh)
    EditText etEnergyKwh;
    @BindView(R.id.et_energy_ws)
    EditText etEnergyWs;
    @BindView(R.id.et_energy_kgfm)
    EditText etEnergyKgfm;
    @BindView(R.id.et_energy_latm)
    EditText etEnergyLatm;
    @BindView(R.id.et_energy_cal)
    EditText etEnergyCal;
    @BindView(R.id.et_energy_kcal)
    EditText etEnergyKcal;
    @BindView(R.id.et_energy_hph)
    EditText etEnergyHph;
    @BindView(R.id.et_energy_ukhph)
    EditText etEnergyUkhph;
    @BindView(R.id.et_energy_ftlbf)
    EditText etEnergyFtlbf;
    @BindView(R.id.et_energy_btu)
    EditText etEnergyBtu;
    @BindView(R.id.et_energy_erg)
    EditText etEnergyErg;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound EditText
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Holds the box that drives conversion. Every text watcher compares its own box against it,
     * and conversion reads its id to choose both the input formula and the one box it leaves
     * untouched. It starts as the J box and is replaced on each focus event.
     */
    private EditText currentFouce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_energy, container, false);
        // Binding has to happen before the next lines, because both the focus default and
        // initListener use the bound EditText fields.
        unbinder = ButterKnife.bind(this, view);
        // Gives conversion and onPrecisionChange a source box before the user focuses anything.
        // Without it, a precision event arriving first would call getId on null.
        currentFouce = etEnergyJ;
        initListener();
        // Registration is paired with the unregister call in onDestroyView. A second onCreateView
        // without that call in between would register this object twice.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread because it ends in setText on views. Re-running conversion from the
     * focused box's text makes every other box reformat at the newly set precision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent precisionEvent) {
        String etString = currentFouce.getText().toString().trim();
        // An empty box counts as 0, so every other box is rewritten with a formatted 0. Non-empty
        // text is parsed with NumberUtils.safeValueOfDouble.
        conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
    }


    /**
     * One listener shared by all sixteen boxes.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The box is recorded whether hasFocus is true or false, so the field holds whichever
            // box reported a focus change last.
            currentFouce = (EditText) v;
        }
    };

    /**
     * Two setup passes: sixteen focus listeners, then sixteen text watchers that differ only in
     * the box they wrap.
     */
    private void initListener() {
        //注册焦点切换监听
        etEnergyJ.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyMj.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyKj.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyMj2.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyNm.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyKwh.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyWs.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyKgfm.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyLatm.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyCal.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyKcal.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyHph.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyUkhph.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyFtlbf.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyBtu.setOnFocusChangeListener(mFocusChangeListener);
        etEnergyErg.setOnFocusChangeListener(mFocusChangeListener);

        //输入变化时只由当前焦点框驱动换算
        etEnergyJ.addTextChangedListener(new MyTextWatcher(etEnergyJ) {
            @Override
            public void afterTextChanged(Editable editable) {
                // This guard is what stops a feedback loop. conversion calls setText on the
                // fifteen non-focused boxes, which fires their watchers; those watchers return
                // here because their id is not the focused id. Only the box being typed in starts
                // a conversion.
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                // Trimmed text: "" becomes 0, a lone "-" is handled below, and anything else goes
                // through safeValueOfDouble.
                String etString = editable.toString().trim();
                // A lone "-" is removed instead of parsed. Clearing the box fires this same
                // watcher again with "", and since the box is still focused that call runs
                // conversion(0), so the other boxes show 0.
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        // Same logic as the J watcher, applied to its own box. The remaining watchers below repeat
        // it box by box.
        etEnergyMj.addTextChangedListener(new MyTextWatcher(etEnergyMj) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyKj.addTextChangedListener(new MyTextWatcher(etEnergyKj) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyMj2.addTextChangedListener(new MyTextWatcher(etEnergyMj2) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyNm.addTextChangedListener(new MyTextWatcher(etEnergyNm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyKwh.addTextChangedListener(new MyTextWatcher(etEnergyKwh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyWs.addTextChangedListener(new MyTextWatcher(etEnergyWs) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyKgfm.addTextChangedListener(new MyTextWatcher(etEnergyKgfm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyLatm.addTextChangedListener(new MyTextWatcher(etEnergyLatm) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyCal.addTextChangedListener(new MyTextWatcher(etEnergyCal) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyKcal.addTextChangedListener(new MyTextWatcher(etEnergyKcal) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyHph.addTextChangedListener(new MyTextWatcher(etEnergyHph) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyUkhph.addTextChangedListener(new MyTextWatcher(etEnergyUkhph) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyFtlbf.addTextChangedListener(new MyTextWatcher(etEnergyFtlbf) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyBtu.addTextChangedListener(new MyTextWatcher(etEnergyBtu) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
        etEnergyErg.addTextChangedListener(new MyTextWatcher(etEnergyErg) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce == null || currentFouce.getId() != getView().getId())
                    return;
                String etString = editable.toString().trim();
                if (!TextUtils.equals("-", etString))
                    conversion(TextUtils.isEmpty(etString) ? 0 : NumberUtils.safeValueOfDouble(etString));
                else
                    getView().setText("");
            }
        });
    }

    /**
     * Converts num from the focused box's unit into the kJ box's unit, then writes every other box
     * from that kJ value. Example: typing 2 in the kJ box gives temp = 2. The J box is then set to
     * 2 × 1000 = 2000, and the kwh box to 2 × 0.000277778 = 0.000555556, before formatting. Each
     * of those setText calls is ignored by that box's watcher.
     */
    private void conversion(double num) {
        // Stays 0 if the focused id matches no case, in which case every other box is written from
        // 0.
        double temp = 0;
        switch (currentFouce.getId()) {
            case R.id.et_energy_j://焦耳
                temp = j2kj(num);
                break;
            case R.id.et_energy_mj:
                temp = mj2kj(num);
                break;
            case R.id.et_energy_kj:
                // The kJ box is the common base, so its number is used unchanged.
                temp = num;
                break;
            case R.id.et_energy_mj2:
                temp = mj22kj(num);
                break;
            case R.id.et_energy_nm:
                temp = nm2kj(num);
                break;
            case R.id.et_energy_kwh:
                temp = kwh2kj(num);
                break;
            case R.id.et_energy_ws:
                temp = ws2kj(num);
                break;
            case R.id.et_energy_kgfm:
                temp = kgfm2kj(num);
                break;
            case R.id.et_energy_latm:
                temp = latm2kj(num);
                break;
            case R.id.et_energy_cal:
                temp = cal2kj(num);
                break;
            case R.id.et_energy_kcal:
                temp = kcal2kj(num);
                break;
            case R.id.et_energy_hph:
                temp = hph2kj(num);
                break;
            case R.id.et_energy_ukhph:
                temp = ukhph2kj(num);
                break;
            case R.id.et_energy_ftlbf:
                temp = ftlbf2kj(num);
                break;
            case R.id.et_energy_btu:
                temp = btu2kj(num);
                break;
            case R.id.et_energy_erg:
                temp = erg2kj(num);
                break;
        }
        // Each branch skips the focused box. Rewriting the text the user is typing would reformat
        // it, and it would also fire that box's watcher, which passes the guard and would start
        // conversion again.
        if (currentFouce.getId() != R.id.et_energy_j) {
            etEnergyJ.setText(ConversionUtils.formatText(kj2j(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_mj) {
            etEnergyMj.setText(ConversionUtils.formatText(kj2mj(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_kj) {
            // The kJ box is written from temp itself, so its precision is limited only by
            // formatText.
            etEnergyKj.setText(ConversionUtils.formatText(temp, ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_mj2) {
            etEnergyMj2.setText(ConversionUtils.formatText(kj2mj2(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_nm) {
            etEnergyNm.setText(ConversionUtils.formatText(kj2nm(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_kwh) {
            // Each box is given kj2X(temp) formatted at the current precision, so a value that has
            // passed through a divide and a multiply shows only the digits that precision keeps.
            etEnergyKwh.setText(ConversionUtils.formatText(kj2kwh(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_ws) {
            etEnergyWs.setText(ConversionUtils.formatText(kj2ws(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_kgfm) {
            etEnergyKgfm.setText(ConversionUtils.formatText(kj2kgfm(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_latm) {
            etEnergyLatm.setText(ConversionUtils.formatText(kj2latm(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_cal) {
            etEnergyCal.setText(ConversionUtils.formatText(kj2cal(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_kcal) {
            etEnergyKcal.setText(ConversionUtils.formatText(kj2kcal(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_hph) {
            etEnergyHph.setText(ConversionUtils.formatText(kj2hph(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_ukhph) {
            etEnergyUkhph.setText(ConversionUtils.formatText(kj2ukhph(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_ftlbf) {
            etEnergyFtlbf.setText(ConversionUtils.formatText(kj2ftlbf(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_btu) {
            etEnergyBtu.setText(ConversionUtils.formatText(kj2btu(temp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_energy_erg) {
            etEnergyErg.setText(ConversionUtils.formatText(kj2erg(temp), ConversionActivity.currentPrecision));
        }
    }

    /**
     * Undoes the two registrations made in onCreateView. Unbinding drops the EditText references,
     * and unregistering stops onPrecisionChange from running against views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * J value → kJ through ConversionUtils.divide with factor 1000. kj2j below is its inverse.
     */
    private double j2kj(double j) {
        return ConversionUtils.divide(j, 1000);
    }

    /**
     * Example: 0.5 kJ → 500 in the J box.
     */
    private double kj2j(double kj) {
        return kj * 1000;
    }

    /**
     * Factor 1000000: the kJ value is this box's value divided by 1000000.
     */
    private double mj2kj(double mj) {
        return ConversionUtils.divide(mj, 1000000);
    }

    /**
     * Example: 0.002 kJ → 2000 in the mj box.
     */
    private double kj2mj(double kj) {
        return kj * 1000000;
    }

    /**
     * Factor 0.001: dividing by 0.001 gives a kJ value 1000 times the box's value, so 3 becomes
     * 3000.
     */
    private double mj22kj(double mj) {
        return ConversionUtils.divide(mj, 0.001);
    }

    /**
     * Example: 5000 kJ → 5 in the mj2 box.
     */
    private double kj2mj2(double kj) {
        return kj * 0.001;
    }

    /**
     * Factor 1000, the same factor used by the J and ws boxes.
     */
    private double nm2kj(double nm) {
        return ConversionUtils.divide(nm, 1000);
    }

    /**
     * Example: 1.5 kJ → 1500 in the nm box.
     */
    private double kj2nm(double kj) {
        return kj * 1000;
    }

    /**
     * Factor 0.000277778. Entering 1 gives 1 / 0.000277778 ≈ 3599.997 kJ, and formatText decides
     * how many of those digits the other boxes show.
     */
    private double kwh2kj(double kwh) {
        return ConversionUtils.divide(kwh, 0.000277778);
    }

    /**
     * Example: 3600 kJ × 0.000277778 = 1.0000008 before formatting.
     */
    private double kj2kwh(double kj) {
        return kj * 0.000277778;
    }

    /**
     * Factor 1000, identical to j2kj.
     */
    private double ws2kj(double ws) {
        return ConversionUtils.divide(ws, 1000);
    }

    /**
     * Example: 0.25 kJ → 250 in the ws box.
     */
    private double kj2ws(double kj) {
        return kj * 1000;
    }

    /**
     * Factor 101.972: entering 101.972 gives 1 kJ.
     */
    private double kgfm2kj(double kgfm) {
        return ConversionUtils.divide(kgfm, 101.972);
    }

    /**
     * Example: 2 kJ → 203.944 in the kgfm box.
     */
    private double kj2kgfm(double kj) {
        return kj * 101.972;
    }

    /**
     * Factor 9.86923: entering 9.86923 gives 1 kJ.
     */
    private double latm2kj(double latm) {
        return ConversionUtils.divide(latm, 9.86923);
    }

    /**
     * Example: 10 kJ → 98.6923 in the latm box.
     */
    private double kj2latm(double kj) {
        return kj * 9.86923;
    }

    /**
     * Factor 238.846: entering 238.846 gives 1 kJ.
     */
    private double cal2kj(double cal) {
        return ConversionUtils.divide(cal, 238.846);
    }

    /**
     * Example: 0.5 kJ → 119.423 in the cal box.
     */
    private double kj2cal(double kj) {
        return kj * 238.846;
    }

    /**
     * Factor 0.238846, one thousandth of the cal factor, so a given kJ value shows a number 1000
     * times smaller here than in the cal box.
     */
    private double kcal2kj(double kcal) {
        return ConversionUtils.divide(kcal, 0.238846);
    }

    /**
     * Example: 1 kJ → 0.238846 in the kcal box.
     */
    private double kj2kcal(double kj) {
        return kj * 0.238846;
    }

    /**
     * Factor 0.000377672: a small factor, so a small entry such as 1 becomes a large kJ value of
     * about 2647.8.
     */
    private double hph2kj(double hph) {
        return ConversionUtils.divide(hph, 0.000377672);
    }

    /**
     * Example: 1000 kJ → 0.377672 in the hph box.
     */
    private double kj2hph(double kj) {
        return kj * 0.000377672;
    }

    /**
     * Factor 0.000372506, close to but different from the hph factor, so the two boxes show
     * slightly different numbers for one kJ value.
     */
    private double ukhph2kj(double ukhph) {
        return ConversionUtils.divide(ukhph, 0.000372506);
    }

    /**
     * Example: 1000 kJ → 0.372506 in the ukhph box.
     */
    private double kj2ukhph(double kj) {
        return kj * 0.000372506;
    }

    /**
     * Factor 737.562: entering 737.562 gives 1 kJ.
     */
    private double ftlbf2kj(double ftlbf) {
        return ConversionUtils.divide(ftlbf, 737.562);
    }

    /**
     * Example: 2 kJ → 1475.124 in the ftlbf box.
     */
    private double kj2ftlbf(double kj) {
        return kj * 737.562;
    }

    /**
     * Factor 0.947817: entering 0.947817 gives 1 kJ.
     */
    private double btu2kj(double btu) {
        return ConversionUtils.divide(btu, 0.947817);
    }

    /**
     * Example: 100 kJ → 94.7817 in the btu box.
     */
    private double kj2btu(double kj) {
        return kj * 0.947817;
    }

    /**
     * Factor 10000000000 (1e10), written as a double literal; without the d suffix this literal
     * would not compile, because it is too large for an int.
     */
    private double erg2kj(double erg) {
        return ConversionUtils.divide(erg, 10000000000d);
    }

    /**
     * Example: 0.001 kJ → 10000000 in the erg box. Values here grow ten orders of magnitude larger
     * than in the kJ box, so formatText receives the largest numbers of any box.
     */
    private double kj2erg(double kj) {
        return kj * 10000000000d;
    }
}
