/*
 * Power unit converter screen with twelve EditTexts, one per unit, all converted through
 * kilowatts. The focus listener records which field is the source in currentFouce. Each field's
 * text watcher acts only when its own field is that source, parses the text and calls conversion.
 * conversion turns the number into kW and rewrites the other eleven fields at the precision held
 * in ConversionActivity. A PrecisionEvent from EventBus re-runs the same conversion from the
 * source field's text. Views are bound and listeners attached in onCreateView, and both are
 * released in onDestroyView.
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

public class EfficiencyFragment extends Fragment {

    /**
     * These twelve EditTexts are assigned by ButterKnife.bind in onCreateView and set back to null
     * on unbind, so they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.et_efficiency_mw)
    EditText etEfficiencyMw;
    @BindView(R.id.et_efficiency_w)
    EditText etEfficiencyW;
    @BindView(R.id.et_efficiency_kw)
    EditText etEfficiencyKw;
    @BindView(R.id.et_efficiency_mw2)
    EditText etEfficiencyMw2;
    @BindView(R.id.et_efficiency_kgfms)
    EditText etEfficiencyKgfms;
    @BindView(R.id.et_efficiency_hp)
    EditText etEfficiencyHp;
    @BindView(R.id.et_efficiency_ftlbfs)
    EditText etEfficiencyFtlbfs;
    @BindView(R.id.et_efficiency_ukhp)
    EditText etEfficiencyUkhp;
    @BindView(R.id.et_efficiency_cals)
    EditText etEfficiencyCals;
    @BindView(R.id.et_efficiency_kcalh)
    EditText etEfficiencyKcalh;
    @BindView(R.id.et_efficiency_btuh)
    EditText etEfficiencyBtuh;
    @BindView(R.id.et_efficiency_ergs)
    EditText etEfficiencyErgs;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound fields.
     */
    Unbinder unbinder;


    /**
     * The field whose text is treated as the input. The watchers compare against it, and
     * conversion uses its id to choose the formula and to skip rewriting it.
     */
    private EditText currentFouce;

    /**
     * One listener instance is shared by all twelve fields.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // hasFocus is ignored, so the field is recorded both when it gains and when it loses
            // focus, and whichever callback runs last wins.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain all twelve ids, because the binding requires each of them.
        View view = inflater.inflate(R.layout.frag_conversion_efficiency, container, false);

        // Binding must happen before the next two lines, which read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Sets a default source so that a precision change or a conversion before any focus event
        // has a non-null field that matches a case in conversion.
        currentFouce = etEfficiencyMw;
        initListener();

        // Registered only after binding, because onPrecisionChange reads currentFouce and writes
        // the bound fields.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * EventBus 监听到精度变化，手动触发一次转换。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Re-reads the source field instead of keeping a cached number, so the new precision is
        // applied to whatever is typed now. If the field is empty, every other field is rewritten
        // as a formatted zero.
        String value = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value));
    }

    /**
     * 绑定事件监听如 焦点改变,文字改变
     */
    private void initListener() {
        // 设置焦点变化监听器
        etEfficiencyMw.setOnFocusChangeListener(mFocusChangeListener);
        // Every field gets the same focus listener, so moving focus to any field makes it the
        // conversion source.
        etEfficiencyW.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyKw.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyMw2.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyKgfms.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyHp.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyFtlbfs.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyUkhp.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyCals.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyKcalh.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyBtuh.setOnFocusChangeListener(mFocusChangeListener);
        etEfficiencyErgs.setOnFocusChangeListener(mFocusChangeListener);


        // This watcher pattern repeats for every field. It converts only when the edited field is
        // the focused source. That guard is what stops the setText calls made inside conversion
        // from triggering further conversions in the other fields' watchers.
        etEfficiencyMw.addTextChangedListener(new MyTextWatcher(etEfficiencyMw) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    // Ignores text changes that conversion itself makes to non-source fields.
                    return;
                }

                String value = s.toString().trim();

                // A lone minus sign cannot be parsed, so the field is cleared. The clear fires
                // this watcher again with empty text, which converts 0.0 into the other fields.
                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                // Empty text counts as zero. Any other text goes to NumberUtils.safeValueOfDouble.
                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        // The watts field uses the same guard, minus-sign clearing and empty-as-zero parsing as
        // the milliwatt watcher.
        etEfficiencyW.addTextChangedListener(new MyTextWatcher(etEfficiencyW) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyKw.addTextChangedListener(new MyTextWatcher(etEfficiencyKw) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        // In the mw2 field, conversion divides by 0.001, so typing 2 gives 2000 kW.
        etEfficiencyMw2.addTextChangedListener(new MyTextWatcher(etEfficiencyMw2) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyKgfms.addTextChangedListener(new MyTextWatcher(etEfficiencyKgfms) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        // In the hp field, the input is divided by 1.35962 to get kW.
        etEfficiencyHp.addTextChangedListener(new MyTextWatcher(etEfficiencyHp) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyFtlbfs.addTextChangedListener(new MyTextWatcher(etEfficiencyFtlbfs) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyUkhp.addTextChangedListener(new MyTextWatcher(etEfficiencyUkhp) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyCals.addTextChangedListener(new MyTextWatcher(etEfficiencyCals) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyKcalh.addTextChangedListener(new MyTextWatcher(etEfficiencyKcalh) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        etEfficiencyBtuh.addTextChangedListener(new MyTextWatcher(etEfficiencyBtuh) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

        // The ergs field uses the largest factor, so typing 1 gives 1e-10 kW before the other
        // fields are rewritten.
        etEfficiencyErgs.addTextChangedListener(new MyTextWatcher(etEfficiencyErgs) {
            @Override
            public void afterTextChanged(Editable s) {
                // 判断focus状态，只处理当前焦点所在输入框
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }

                String value = s.toString().trim();

                if (TextUtils.equals("-", value)) {
                    getView().setText("");
                    return;
                }

                double num = TextUtils.isEmpty(value) ? 0.0 : NumberUtils.safeValueOfDouble(value);
                conversion(num);
            }
        });

    }

    /**
     * 根据用户输入进行转换
     *
     * @param num 用户当前文本框输入数字
     */
    private void conversion(double num) {
        // Every case sets currentValue to the input expressed in kW. For example, typing 2 in the
        // hp field gives 2 / 1.35962 ≈ 1.4710 kW. The W field then shows ≈ 1471.0 and the ukhp
        // field shows ≈ 1.4710 × 1.34102 ≈ 1.9727, each formatted at the current precision.
        double currentValue; // 以输入数字作为初始换算基础 后面的公式将会把它转成 KW

        // Switches on the source field's id, so currentFouce must be non-null here. Both callers
        // rely on the default set in onCreateView.
        switch (currentFouce.getId()) {
            case R.id.et_efficiency_btuh:
                //btu/h转换为kW
                currentValue = btuh2kw(num);
                break;
            case R.id.et_efficiency_cals:
                //cal/s转换为kW
                currentValue = cals2kw(num);
                break;
            case R.id.et_efficiency_ergs:
                //爾格/秒转换為瓩
                currentValue = ergs2kw(num);
                break;
            case R.id.et_efficiency_ftlbfs:
                //呎磅/秒（ft·lbf/s）转换为kW
                currentValue = ftlbfs2kw(num);
                break;
            case R.id.et_efficiency_hp:
                //metric 匹转换为kW
                currentValue = hp2kw(num);
                break;
            case R.id.et_efficiency_kcalh:
                //kcal/h转换为kW
                currentValue = kcalh2kw(num);
                break;
            case R.id.et_efficiency_kgfms:
                //千克力米/秒 (kgf·m/s)转换为千瓦 (kW)
                currentValue = kgfms2kw(num);
                break;
            case R.id.et_efficiency_kw:
                // The kW field needs no factor because kW is the common base unit.
                currentValue = num;
                break;
            case R.id.et_efficiency_mw:
                //毫瓦转换为千瓦
                currentValue = mw2kw(num);
                break;
            case R.id.et_efficiency_mw2:
                //兆瓦转换為千瓦
                currentValue = mw22kw(num);
                break;
            case R.id.et_efficiency_ukhp:
                //英制马力(U.K. horsepower)转换为瓩
                currentValue = ukhp2kw(num);
                break;
            case R.id.et_efficiency_w:
                //瓦转换为千瓦
                currentValue = w2kw(num);
                break;
            default:
                // If the source is none of the twelve ids, every other field is rewritten as zero.
                currentValue = 0.0;
                break;
        }

        // 经过上面的转换后，currentValue已经变成了 KW 单位对应数字，现在正常进行转换即可。
        if (currentFouce.getId() != R.id.et_efficiency_mw) {
            // Each output is written only when that field is not the source. Writing the source
            // would fire its own watcher, which passes the focus guard and would call conversion
            // again on every setText. Skipping it also leaves the user's typed text and cursor
            // untouched.
            etEfficiencyMw.setText(ConversionUtils.formatText(kw2mw(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_w) {
            etEfficiencyW.setText(ConversionUtils.formatText(kw2w(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_kw) {
            // kW is written as-is, without a conversion call.
            etEfficiencyKw.setText(ConversionUtils.formatText(currentValue, ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_mw2) {
            etEfficiencyMw2.setText(ConversionUtils.formatText(kw2mw2(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_kgfms) {
            etEfficiencyKgfms.setText(ConversionUtils.formatText(kw2kgfms(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_hp) {
            etEfficiencyHp.setText(ConversionUtils.formatText(kw2hp(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_ftlbfs) {
            etEfficiencyFtlbfs.setText(ConversionUtils.formatText(kw2ftlbfs(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_ukhp) {
            etEfficiencyUkhp.setText(ConversionUtils.formatText(kw2ukhp(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_cals) {
            etEfficiencyCals.setText(ConversionUtils.formatText(kw2cals(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_kcalh) {
            etEfficiencyKcalh.setText(ConversionUtils.formatText(kw2kcalh(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_btuh) {
            // The precision is read from ConversionActivity's static currentPrecision each time,
            // so a PrecisionEvent only needs to re-run this method.
            etEfficiencyBtuh.setText(ConversionUtils.formatText(kw2btuh(currentValue), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_efficiency_ergs) {
            etEfficiencyErgs.setText(ConversionUtils.formatText(kw2ergs(currentValue), ConversionActivity.currentPrecision));
        }
    }

    /*================================ KW 转换公式 =======================================*/
    private double kw2btuh(double currentValue) {
        // Each kw2X method multiplies by one factor, and the matching X2kw method below divides by
        // the same factor, so the pairs are inverses. For example, 1 kW becomes 3412.14 in the
        // BTU/h field.
        return currentValue * 3412.14;
    }

    private double kw2cals(double currentValue) {
        return currentValue * 238.846;
    }

    private double kw2ergs(double currentValue) {
        // 1 W equals 1e7 erg/s, so 1 kW equals 1e10 erg/s.
        return currentValue * 10000000000.0;
    }

    private double kw2ftlbfs(double currentValue) {
        return currentValue * 737.562;
    }

    private double kw2hp(double currentValue) {
        return currentValue * 1.35962;
    }

    private double kw2kcalh(double currentValue) {
        return currentValue * 859.845;
    }

    private double kw2kgfms(double currentValue) {
        return currentValue * 101.972;
    }

    private double kw2mw(double currentValue) {
        // This is the milliwatt field: 1 kW equals 1,000,000 mW.
        return currentValue * 1000000.0;
    }

    private double kw2mw2(double currentValue) {
        // This is the megawatt field: 1 kW equals 0.001 MW.
        return currentValue * 0.001;
    }

    private double kw2ukhp(double currentValue) {
        return currentValue * 1.34102;
    }

    private double kw2w(double currentValue) {
        return currentValue * 1000.0;
    }
    /************************* KW 转换公式 ************************/

    /*================================= 转 换 为 KW =====================================*/

    private double mw2kw(double num) {
        // These methods reverse the factors above through ConversionUtils.divide. For example,
        // 3000 mW / 1,000,000 = 0.003 kW.
        return ConversionUtils.divide(num, 1000000.0);
    }

    private double w2kw(double num) {
        return ConversionUtils.divide(num, 1000.0);
    }

    private double mw22kw(double num) {
        // Dividing by 0.001 is the inverse of kw2mw2. For example, 2 becomes 2000 kW.
        return ConversionUtils.divide(num, 0.001);
    }

    private double kgfms2kw(double num) {
        return ConversionUtils.divide(num, 101.972);
    }

    private double hp2kw(double num) {
        return ConversionUtils.divide(num, 1.35962);
    }

    private double ftlbfs2kw(double num) {
        return ConversionUtils.divide(num, 737.562);
    }

    private double ukhp2kw(double num) {
        return ConversionUtils.divide(num, 1.34102);
    }

    private double cals2kw(double num) {
        return ConversionUtils.divide(num, 238.846);
    }

    private double kcalh2kw(double num) {
        return ConversionUtils.divide(num, 859.845);
    }

    private double btuh2kw(double num) {
        // Inverse of kw2btuh. For example, 3412.14 in the BTU/h field gives 1 kW.
        return ConversionUtils.divide(num, 3412.14);
    }

    private double ergs2kw(double num) {
        return ConversionUtils.divide(num, 10000000000.0);
    }
    /************************** 转 换 为 KW *****************************/

    /*=========================== 其 他 方 法 ============================*/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all twelve bound fields, so no conversion may run after this point.
        unbinder.unbind();

        // Unregistering stops onPrecisionChange from writing to the now-null fields.
        EventBus.getDefault().unregister(this);
    }
    /************************ 其 他 方 法 **************************/
}
