/*
 * Runs a dynamic viscosity converter screen whose sixteen unit fields stay in step with each
 * other. Focus listeners record which field the user is in. Each field's text watcher acts only
 * when its field is the recorded one: it parses the text and passes the number to conversion.
 * conversion turns the number into pascal-seconds, then writes every other field from that value
 * at the precision in ConversionActivity.currentPrecision. A PrecisionEvent reruns the same
 * conversion from the recorded field; the view binding and the EventBus subscription made in
 * onCreateView are released in onDestroyView.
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

public class DynamicViscosityFragment extends Fragment {
    /**
     * The field that conversion treats as the source. Its own text is never overwritten, and its
     * watcher is the only one allowed to start a conversion. It starts as the Pa·s field and then
     * follows focus changes.
     */
    private EditText currentFouce;

    /**
     * Sixteen input fields, one per unit, bound by ButterKnife in onCreateView. Their view ids
     * drive the switch in conversion, so a new field needs a case there, a write-back block, a
     * focus listener and a text watcher.
     */
    @BindView(R.id.et_dynamic_pas)
    EditText etDynamicPas;
    @BindView(R.id.et_dynamic_mpas)
    EditText etDynamicMpas;
    @BindView(R.id.et_dynamic_p)
    EditText etDynamicP;
    @BindView(R.id.et_dynamic_cp)
    EditText etDynamicCp;
    @BindView(R.id.et_dynamic_kgms)
    EditText etDynamicKgms;
    @BindView(R.id.et_dynamic_kgmh)
    EditText etDynamicKgmh;
    @BindView(R.id.et_dynamic_kgfsm)
    EditText etDynamicKgfsm;
    @BindView(R.id.et_dynamic_dynsm)
    EditText etDynamicDynsm;
    @BindView(R.id.et_dynamic_pdlsft)
    EditText etDynamicPdlsft;
    @BindView(R.id.et_dynamic_lbfsft)
    EditText etDynamicLbfsft;
    @BindView(R.id.et_dynamic_lbfhft)
    EditText etDynamicLbfhft;
    @BindView(R.id.et_dynamic_reyn)
    EditText etDynamicReyn;
    @BindView(R.id.et_dynamic_lbfsin)
    EditText etDynamicLbfsin;
    @BindView(R.id.et_dynamic_lbfts)
    EditText etDynamicLbfts;
    @BindView(R.id.et_dynamic_lbfth)
    EditText etDynamicLbfth;
    @BindView(R.id.et_dynamic_slugfts)
    EditText etDynamicSlugfts;


    /**
     * Labels whose units carry a squared exponent; initTextView gives them formatted text.
     */
    @BindView(R.id.tv_dynamic_kgfsm)
    TextView tvDynamicKgfsm;
    @BindView(R.id.tv_dynamic_dynsm)
    TextView tvDynamicDynsm;
    @BindView(R.id.tv_dynamic_pdlsft)
    TextView tvDynamicPdlsft;
    @BindView(R.id.tv_dynamic_lbfsft)
    TextView tvDynamicLbfsft;
    @BindView(R.id.tv_dynamic_lbfhft)
    TextView tvDynamicLbfhft;
    @BindView(R.id.tv_dynamic_lbfsin)
    TextView tvDynamicLbfsin;
    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * One listener is shared by all sixteen fields, so the recorded source is whichever field last
     * reported a focus change.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The view is stored whether it gained or lost focus. The cast holds because the
            // listener is only attached to EditText fields in initListener.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_conversion_dynamic_viscosity, container, false);
        // Binding must come first: initTextView and initListener both use the bound views and
        // would hit null fields otherwise.
        unbinder = ButterKnife.bind(this, view);
        // Gives the precision handler and conversion a source before the user has touched any
        // field, so currentFouce is not null there.
        currentFouce = etDynamicPas;
        initTextView();
        initListener();
        // Registration happens on every view creation. onDestroyView must unregister each time,
        // because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread because conversion writes into views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Re-reads the source field instead of caching the last number, so the other fields are
        // rebuilt from exactly what the user sees.
        String number = currentFouce.getText().toString().trim();
        // An empty source counts as 0. Every other field is then rewritten with the new precision
        // while the source keeps its text.
        conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
    }

    /**
     * Attaches the shared focus listener, then one watcher per field. All sixteen watchers have
     * the same body, so a change to their logic must be made in each.
     */
    private void initListener() {
        etDynamicPas.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicMpas.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicP.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicCp.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicKgms.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicKgmh.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicKgfsm.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicDynsm.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicPdlsft.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicLbfsft.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicLbfhft.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicReyn.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicLbfsin.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicLbfts.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicLbfth.setOnFocusChangeListener(mFocusChangeListener);
        etDynamicSlugfts.setOnFocusChangeListener(mFocusChangeListener);

        // Inside this anonymous subclass, getView() resolves to the watcher's own method, not the
        // fragment's. It is called on the watcher built with this field, and it supplies getId and
        // setText.
        etDynamicPas.addTextChangedListener(new MyTextWatcher(etDynamicPas) {
            @Override
            public void afterTextChanged(Editable s) {
                // Null can only appear if currentFouce was cleared; this check keeps getId from
                // failing.
                if (currentFouce == null) return;
                // Stops feedback. When conversion calls setText on the other fields, their
                // watchers fire, see that they are not the source and return. Without this, each
                // write would start another full conversion.
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                // A lone minus sign is what a user types before a negative number. It is not
                // passed to the parser here.
                if (!TextUtils.equals("-", number)) {
                    // Empty text maps to 0, so clearing the source shows 0 in every other field.
                    // Other text goes through NumberUtils.safeValueOfDouble.
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    // Clears the lone "-". The resulting empty text fires this watcher again,
                    // which then converts 0.
                    getView().setText("");
                }
            }
        });
        // Same guard, parse and clear steps as the Pa·s watcher, keyed to the mPa·s field.
        etDynamicMpas.addTextChangedListener(new MyTextWatcher(etDynamicMpas) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });

        // Same body as above. The id check against currentFouce is what separates these sixteen
        // otherwise identical watchers.
        etDynamicP.addTextChangedListener(new MyTextWatcher(etDynamicP) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicCp.addTextChangedListener(new MyTextWatcher(etDynamicCp) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });

        etDynamicKgms.addTextChangedListener(new MyTextWatcher(etDynamicKgms) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicKgmh.addTextChangedListener(new MyTextWatcher(etDynamicKgmh) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicKgfsm.addTextChangedListener(new MyTextWatcher(etDynamicKgfsm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicDynsm.addTextChangedListener(new MyTextWatcher(etDynamicDynsm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicPdlsft.addTextChangedListener(new MyTextWatcher(etDynamicPdlsft) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicLbfsft.addTextChangedListener(new MyTextWatcher(etDynamicLbfsft) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicLbfhft.addTextChangedListener(new MyTextWatcher(etDynamicLbfhft) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        // Same body as the other watchers, keyed to the reyn field.
        etDynamicReyn.addTextChangedListener(new MyTextWatcher(etDynamicReyn) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicLbfsin.addTextChangedListener(new MyTextWatcher(etDynamicLbfsin) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicLbfts.addTextChangedListener(new MyTextWatcher(etDynamicLbfts) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        etDynamicLbfth.addTextChangedListener(new MyTextWatcher(etDynamicLbfth) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
        // The last of the sixteen watchers; same guard, parse and clear steps as the first.
        etDynamicSlugfts.addTextChangedListener(new MyTextWatcher(etDynamicSlugfts) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null) return;
                if (currentFouce.getId() != getView().getId()) return;
                String number = s.toString().trim();
                if (!TextUtils.equals("-", number)) {
                    conversion(TextUtils.isEmpty(number) ? 0 : NumberUtils.safeValueOfDouble(number));
                } else {
                    getView().setText("");
                }
            }
        });
    }

    /**
     * Uses pascal-seconds as a hub. The switch turns the source value into Pa·s, then each block
     * writes one other field from that Pa·s value. For example, 1500 typed in mPa·s gives pas =
     * 1.5. P then shows 15, cP shows 1500, kg/(m·s) shows 1.5 and kg/(m·h) shows 5400, each passed
     * through ConversionUtils.formatText at the current precision.
     */
    private void conversion(double yuan) {
        // Stays 0 if the source id matches no case, so every other field then shows 0.
        double pas = 0;
        // Each case applies the inverse of the matching pas2* factor. A value converted in and
        // back out returns to itself, apart from rounding.
        switch (currentFouce.getId()) {
            case R.id.et_dynamic_pas://帕斯卡秒
                pas = yuan;
                break;
            case R.id.et_dynamic_mpas://毫帕斯卡秒
                pas = mpas2pas(yuan);
                break;
            case R.id.et_dynamic_p://泊
                pas = p2pas(yuan);
                break;
            case R.id.et_dynamic_cp://厘泊
                pas = cp2pas(yuan);
                break;
            case R.id.et_dynamic_kgms://千克每米秒
                pas = kgms2pas(yuan);
                break;
            case R.id.et_dynamic_kgmh://千克每米小时
                pas = kgmh2pas(yuan);
                break;
            case R.id.et_dynamic_kgfsm://千克力秒每平方米
                pas = kgfsm2pas(yuan);
                break;
            case R.id.et_dynamic_dynsm://达因秒每平方厘米
                pas = dynsm2pas(yuan);
                break;
            case R.id.et_dynamic_pdlsft://磅达秒每平方英尺
                pas = pdlsft2pas(yuan);
                break;
            case R.id.et_dynamic_lbfsft://磅力秒每平方英尺
                pas = lbfsft2pas(yuan);
                break;
            case R.id.et_dynamic_lbfhft://磅力小时每平方英尺
                pas = lbfhft2pas(yuan);
                break;
            case R.id.et_dynamic_reyn://雷恩
                pas = reyn2pas(yuan);
                break;
            case R.id.et_dynamic_lbfsin://磅力秒每平方英寸
                pas = lbfsin2pas(yuan);
                break;
            case R.id.et_dynamic_lbfts:
                pas = lbfts2pas(yuan);
                break;
            case R.id.et_dynamic_lbfth:
                pas = lbfth2pas(yuan);
                break;
            case R.id.et_dynamic_slugfts:
                pas = slugfts2pas(yuan);
                break;
        }
        // Every block skips the source field. Rewriting it would replace what the user is typing
        // with a rounded value and move the cursor.
        if (currentFouce.getId() != R.id.et_dynamic_pas) {
            // Writing each field fires its watcher. The watcher returns at its id check because
            // this field is not currentFouce.
            etDynamicPas.setText(ConversionUtils.formatText(pas, ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_mpas) {
            etDynamicMpas.setText(ConversionUtils.formatText(pas2mpas(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_p) {
            etDynamicP.setText(ConversionUtils.formatText(pas2p(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_cp) {
            etDynamicCp.setText(ConversionUtils.formatText(pas2cp(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_kgms) {
            etDynamicKgms.setText(ConversionUtils.formatText(pas2kgms(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_kgmh) {
            etDynamicKgmh.setText(ConversionUtils.formatText(pas2kgmh(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_kgfsm) {
            etDynamicKgfsm.setText(ConversionUtils.formatText(pas2kgfsm(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_dynsm) {
            etDynamicDynsm.setText(ConversionUtils.formatText(pas2dynsm(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_pdlsft) {
            etDynamicPdlsft.setText(ConversionUtils.formatText(pas2pdlsft(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_lbfsft) {
            etDynamicLbfsft.setText(ConversionUtils.formatText(pas2lbfsft(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_lbfhft) {
            etDynamicLbfhft.setText(ConversionUtils.formatText(pas2lbfhft(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_reyn) {
            etDynamicReyn.setText(ConversionUtils.formatText(pas2reyn(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_lbfsin) {
            etDynamicLbfsin.setText(ConversionUtils.formatText(pas2lbfsin(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_lbfts) {
            etDynamicLbfts.setText(ConversionUtils.formatText(pas2lbfts(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_lbfth) {
            etDynamicLbfth.setText(ConversionUtils.formatText(pas2lbfth(pas), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_dynamic_slugfts) {
            etDynamicSlugfts.setText(ConversionUtils.formatText(pas2slugfts(pas), ConversionActivity.currentPrecision));
        }
    }

    /**
     * Each pas2* method multiplies by a fixed factor per Pa·s, and the matching *2pas method
     * divides by the same number. A changed factor must be changed in both places.
     */
    private double pas2mpas(double pas) {
        return pas * 1000;
    }

    private double pas2p(double pas) {
        return pas * 10;
    }

    /**
     * Same factor as mPa·s, so the mPa·s and cP fields always show the same value.
     */
    private double pas2cp(double pas) {
        return pas * 1000;
    }


    /**
     * Factor 1: the kg/(m·s) field always equals the Pa·s field.
     */
    private double pas2kgms(double pas) {
        return pas;
    }

    /**
     * 3600 per Pa·s. For example, 0.5 Pa·s shows 1800 here.
     */
    private double pas2kgmh(double pas) {
        return pas * 3600;
    }

    /**
     * 0.101972 per Pa·s. For example, 10 Pa·s shows 1.01972.
     */
    private double pas2kgfsm(double pas) {
        return pas * 0.101972;
    }

    /**
     * Same factor 10 as P, so the dyn·s/cm² and P fields always match.
     */
    private double pas2dynsm(double pas) {
        return pas * 10;
    }

    private double pas2pdlsft(double pas) {
        return pas * 0.671971;
    }

    /**
     * Same factor as pas2slugfts, so these two fields always show the same number.
     */
    private double pas2lbfsft(double pas) {
        return pas * 0.0208854;
    }

    /**
     * This factor equals the lbf·s/ft² factor divided by 3600: 0.0208854 / 3600 ≈ 0.00000580151.
     * Most inputs therefore round to 0 at low precision.
     */
    private double pas2lbfhft(double pas) {
        return pas * 0.00000580151;
    }

    /**
     * Shares 0.000145038 with pas2lbfsin, so the reyn and lbf·s/in² fields always agree.
     */
    private double pas2reyn(double pas) {
        return pas * 0.000145038;
    }

    private double pas2lbfsin(double pas) {
        return pas * 0.000145038;
    }

    /**
     * 0.67197 per Pa·s. For example, 2 Pa·s shows 1.34394.
     */
    private double pas2lbfts(double pas) {
        return pas * 0.67197;
    }

    /**
     * 2419.0883 per Pa·s, so 1 Pa·s fills this field with 2419.0883 before formatting.
     */
    private double pas2lbfth(double pas) {
        return pas * 2419.0883;
    }

    private double pas2slugfts(double pas) {
        return pas * 0.0208854;
    }


    /**
     * Divides through ConversionUtils.divide rather than with plain division. Each *2pas divisor
     * is a nonzero constant, so no call here divides by zero.
     */
    private double mpas2pas(double a) {
        return ConversionUtils.divide(a, 1000.0);
    }

    private double p2pas(double a) {
        return ConversionUtils.divide(a, 10.0);
    }

    private double cp2pas(double a) {
        return ConversionUtils.divide(a, 1000.0);
    }

    /**
     * Identity, mirroring pas2kgms.
     */
    private double kgms2pas(double a) {
        return a;
    }

    /**
     * For example, 7200 kg/(m·h) gives 2 Pa·s.
     */
    private double kgmh2pas(double a) {
        return ConversionUtils.divide(a, 3600.0);
    }

    /**
     * For example, 1.01972 kgf·s/m² gives 10 Pa·s.
     */
    private double kgfsm2pas(double a) {
        return ConversionUtils.divide(a, 0.101972);
    }

    private double dynsm2pas(double a) {
        return ConversionUtils.divide(a, 10.0);
    }

    private double pdlsft2pas(double a) {
        return ConversionUtils.divide(a, 0.671971);
    }

    private double lbfsft2pas(double a) {
        return ConversionUtils.divide(a, 0.0208854);
    }

    /**
     * Dividing by this small factor makes Pa·s large. For example, 1 gives about 172369, which
     * then spreads to every other field.
     */
    private double lbfhft2pas(double a) {
        return ConversionUtils.divide(a, 0.00000580151);
    }

    /**
     * Same divisor as lbfsin2pas, so equal inputs in either field give the same Pa·s.
     */
    private double reyn2pas(double a) {
        return ConversionUtils.divide(a, 0.000145038);
    }

    private double lbfsin2pas(double a) {
        return ConversionUtils.divide(a, 0.000145038);
    }

    private double lbfts2pas(double a) {
        return ConversionUtils.divide(a, 0.67197);
    }

    /**
     * For example, 2419.0883 here gives 1 Pa·s.
     */
    private double lbfth2pas(double a) {
        return ConversionUtils.divide(a, 2419.0883);
    }

    /**
     * Same divisor as lbfsft2pas.
     */
    private double slugfts2pas(double a) {
        return ConversionUtils.divide(a, 0.0208854);
    }

    /**
     * Builds the unit labels for squared units by styling the final digit of each label. Only the
     * start and end offsets differ between labels, and they must match each label's length.
     */
    private void initTextView() {
        // "kgf·s/m2" has eight characters, so its final "2" is at index 7 and the span covers 7 to
        // 8.
        SpannableString spannableString = new SpannableString("kgf·s/m2");
        // Raises the exponent digit; the next span halves its size. Both cover exactly that one
        // character.
        spannableString.setSpan(new SuperscriptSpan(), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicKgfsm.setText(spannableString);

        // "dyn·s/cm2" and the four labels after it have nine characters each, so their spans cover
        // 8 to 9.
        spannableString = new SpannableString("dyn·s/cm2");
        spannableString.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicDynsm.setText(spannableString);

        spannableString = new SpannableString("pdl·s/ft2");
        spannableString.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicPdlsft.setText(spannableString);

        spannableString = new SpannableString("lbf·s/ft2");
        spannableString.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicLbfsft.setText(spannableString);

        spannableString = new SpannableString("lbf·h/ft2");
        spannableString.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicLbfhft.setText(spannableString);

        spannableString = new SpannableString("lbf·s/in2");
        spannableString.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDynamicLbfsin.setText(spannableString);
    }

    /**
     * Undoes onCreateView: it releases the bound views and stops precision events reaching a
     * fragment that has no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields no longer point at live views, so nothing may call
        // conversion after this point.
        unbinder.unbind();
        // Pairs with the register in onCreateView, so recreating the view can register again
        // without error.
        EventBus.getDefault().unregister(this);
    }
}
