/*
 * Keeps six unit fields in step. Whatever is typed into the focused field is parsed and converted
 * to W/(cm2·K) as a common pivot. It is then converted out, formatted to the activity's current
 * precision and written into the other five fields. A shared focus listener records which field is
 * the source, and each text watcher acts only for that field, so the values written into the other
 * fields do not start new conversions. A precision event reruns the same conversion from the
 * focused field's text. View binding must run before the labels and listeners are set up, and the
 * bindings and the event subscription are released together when the view is destroyed.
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
 * <p>Description:导热系数换算</p>
 */

public class HeatTransferFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; calling unbind on it in onDestroyView
     * sets the bound view fields back to null.
     */
    Unbinder unbinder;
    /**
     * 当前焦点
     */
    private EditText currentFouce;
    /**
     * Each unit has an editable value field and a label field. They are not private because the
     * binding class in this package assigns them directly.
     */
    @BindView(R.id.et_heat_wmk)
    EditText etHeatWmk;
    @BindView(R.id.tv_heat_wmk)
    TextView tvHeatWmk;
    @BindView(R.id.et_heat_wcmk)
    EditText etHeatWcmk;
    @BindView(R.id.tv_heat_wcmk)
    TextView tvHeatWcmk;
    @BindView(R.id.et_heat_kcalms)
    EditText etHeatKcalms;
    @BindView(R.id.tv_heat_kcalms)
    TextView tvHeatKcalms;
    @BindView(R.id.et_heat_kcalmh)
    EditText etHeatKcalmh;
    @BindView(R.id.tv_heat_kcalmh)
    TextView tvHeatKcalmh;
    @BindView(R.id.et_heat_btufts)
    EditText etHeatBtufts;
    @BindView(R.id.tv_heat_btufts)
    TextView tvHeatBtufts;
    @BindView(R.id.et_heat_btufth)
    EditText etHeatBtufth;
    @BindView(R.id.tv_heat_btufth)
    TextView tvHeatBtufth;

    /**
     * Binding comes first because initTextView and initListener dereference the bound fields. The
     * default focus lets a precision event, or an edit to etHeatWmk, convert before any focus
     * callback has fired.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversion_heat_transfer, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化一个默认焦点
        currentFouce = etHeatWmk;
        initTextView();
        initListener();
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // and its bindings exist.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs on the main thread because it writes to the fields. It reparses the focused field, with
     * empty text counting as 0, so the other five fields are rewritten at the new
     * ConversionActivity.currentPrecision while the typed value is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        String text = currentFouce.getText().toString().trim();
        conversion(TextUtils.isEmpty(text) ? 0 : NumberUtils.safeValueOfDouble(text));
    }

    /**
     * 监听值的变化
     */
    private void initListener() {
        // All six fields share one focus listener, and that listener decides which field is the
        // source for conversion().
        etHeatWmk.setOnFocusChangeListener(mFocusChangeListener);
        etHeatWcmk.setOnFocusChangeListener(mFocusChangeListener);
        etHeatKcalms.setOnFocusChangeListener(mFocusChangeListener);
        etHeatKcalmh.setOnFocusChangeListener(mFocusChangeListener);
        etHeatBtufts.setOnFocusChangeListener(mFocusChangeListener);
        etHeatBtufth.setOnFocusChangeListener(mFocusChangeListener);

        // The six watchers below are identical except for the field each is built with.
        etHeatWmk.addTextChangedListener(new MyTextWatcher(etHeatWmk) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the focused field drives a conversion. conversion() then sets the text of
                // the other five fields, and their watchers stop at this check, which keeps the
                // updates from feeding back into each other.
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    // A lone minus sign is not yet a number, so it is wiped instead of converted.
                    // If the wiped view is the focused field, its watcher runs again with empty
                    // text and converts 0, which fills the other fields with 0 at the current
                    // precision.
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etHeatWcmk.addTextChangedListener(new MyTextWatcher(etHeatWcmk) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etHeatKcalms.addTextChangedListener(new MyTextWatcher(etHeatKcalms) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etHeatKcalmh.addTextChangedListener(new MyTextWatcher(etHeatKcalmh) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etHeatBtufts.addTextChangedListener(new MyTextWatcher(etHeatBtufts) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });

        etHeatBtufth.addTextChangedListener(new MyTextWatcher(etHeatBtufth) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (currentFouce != null && currentFouce.getId() == getView().getId()) {

                    String text = editable.toString().trim();
                    if (!TextUtils.equals("-", text)) {
                        boolean vad = TextUtils.isEmpty(text);
                        conversion(vad ? 0 : NumberUtils.safeValueOfDouble(text));
                    } else {
                        getView().setText("");
                    }
                }
            }
        });


    }

    /**
     * Converts num, read from the focused field, into W/(cm2·K) and fans out from there to every
     * other field. Example: typing 8598 into etHeatKcalmh gives tmp = 8598 / 8598 = 1. etHeatWmk
     * then gets 10000, etHeatWcmk 1, etHeatKcalms 2.3885, etHeatBtufts 0.48919 and etHeatBtufth
     * 1761, each formatted to ConversionActivity.currentPrecision.
     */
    private void conversion(double num) {
        //先把传进来的数据转换为 W/(cm2·K)
        double tmp = 0;
        switch (currentFouce.getId()) {
            case R.id.et_heat_wmk:
                tmp = wmk2wcmk(num);
                break;
            case R.id.et_heat_wcmk:
                tmp = num;
                break;
            case R.id.et_heat_kcalms:
                tmp = kcalms2wcmk(num);
                break;
            case R.id.et_heat_kcalmh:
                tmp = kcalmh2wcmk(num);
                break;
            case R.id.et_heat_btufts:
                tmp = btufts2wcmk(num);
                break;
            case R.id.et_heat_btufth:
                tmp = btufth2wcmk(num);
                break;
            // An id matching none of the cases leaves tmp at 0, so each other field would show 0.
            default:
                break;
        }
        // Each write is guarded by the focus id, because writing into the focused field would
        // replace what the user typed with a reformatted value.
        if (currentFouce.getId() != R.id.et_heat_wmk) {
            etHeatWmk.setText(ConversionUtils.formatText(wcmk2wmk(tmp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_heat_wcmk) {
            etHeatWcmk.setText(ConversionUtils.formatText(tmp, ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_heat_kcalms) {
            etHeatKcalms.setText(ConversionUtils.formatText(wcmk2kcalms(tmp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_heat_kcalmh) {
            etHeatKcalmh.setText(ConversionUtils.formatText(wcmk2kcalmh(tmp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_heat_btufts) {
            etHeatBtufts.setText(ConversionUtils.formatText(wcmk2btufts(tmp), ConversionActivity.currentPrecision));
        }
        if (currentFouce.getId() != R.id.et_heat_btufth) {
            etHeatBtufth.setText(ConversionUtils.formatText(wcmk2btufth(tmp), ConversionActivity.currentPrecision));
        }


    }

    /**
     * Records the field whose focus changed on both gain and loss, since hasFocus is not checked,
     * so currentFouce is whichever field reported last.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //记录当前焦点
            currentFouce = (EditText) v;
        }
    };

    /**
     * wmk转wcmk
     */
    private double wmk2wcmk(double num) {
        // 1 W/(m2·K) becomes 10000 times smaller here, 0.0001 W/(cm2·K). wcmk2wmk multiplies by
        // the same 10000 to go back.
        double ret = 10000;

        return ConversionUtils.divide(num, ret);
    }

    /**
     * wcmk转wmk
     */
    private double wcmk2wmk(double num) {
        double ret = 10000;

        return num * ret;
    }


    /**
     * wcmk转kcalms
     */
    private double wcmk2kcalms(double num) {
        // Each to/from pair uses one factor, multiplying out of W/(cm2·K) and dividing back in
        // through ConversionUtils.divide. A factor changed in one method of a pair must change in
        // its partner too, or a round trip stops returning the input.
        double ret = 2.38850;

        return num * ret;
    }

    /**
     * kcalms转wcmk
     */
    private double kcalms2wcmk(double num) {
        double ret = 2.38850;

        return ConversionUtils.divide(num, ret);
    }

    /**
     * wcmk转kcalmh
     */
    private double wcmk2kcalmh(double num) {
        // 1 W/(cm2·K) shows as 8598 in etHeatKcalmh, matching kcalmh2wcmk dividing 8598 back to 1.
        double ret = 8598;

        return num * ret;
    }

    /**
     * kcalmh转wcmk
     */
    private double kcalmh2wcmk(double num) {
        double ret = 8598;

        return ConversionUtils.divide(num, ret);
    }

    /**
     * wcmk转btufts
     */
    private double wcmk2btufts(double num) {
        // 1 W/(cm2·K) becomes 0.48919 here, and btufts2wcmk turns 0.48919 back into about 1.
        double ret = 0.4891899999999999;

        return num * ret;
    }

    /**
     * btufts转wcmk
     */
    private double btufts2wcmk(double num) {
        double ret = 0.4891899999999999;

        return ConversionUtils.divide(num, ret);
    }

    /**
     * wcmk转btufth
     */
    private double wcmk2btufth(double num) {
        // Worked case: 1761 typed into etHeatBtufth gives tmp 1 through btufth2wcmk, and wcmk2wmk
        // then shows 10000 in etHeatWmk.
        double ret = 1761;

        return num * ret;
    }

    /**
     * btufth转wcmk
     */
    private double btufth2wcmk(double num) {
        double ret = 1761;

        return ConversionUtils.divide(num, ret);
    }


    /**
     * 初始化TextView
     */
    private void initTextView() {
        // The span range [4, 5) covers only the '2' in 'W/(m2·K)' (W=0, /=1, (=2, m=3, 2=4). That
        // character is raised and drawn at half size, and editing a label string means recomputing
        // its index pair.
        SpannableString tv_wmk = new SpannableString("W/(m2·K)");
//        上标
        tv_wmk.setSpan(new SuperscriptSpan(), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_wmk.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatWmk.setText(tv_wmk);

        // The '2' sits at index 5 here because 'cm' is one character longer than 'm'.
        SpannableString tv_wcmk = new SpannableString("W/(cm2·K)");
//        上标
        tv_wcmk.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_wcmk.setSpan(new RelativeSizeSpan(0.5f), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatWcmk.setText(tv_wcmk);

        // In 'kcal/(m2·s·℃)' the '2' is at index 7, and the per-hour label below keeps the same
        // layout and indices.
        SpannableString tv_kcalms = new SpannableString("kcal/(m2·s·℃)");
//        上标
        tv_kcalms.setSpan(new SuperscriptSpan(), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_kcalms.setSpan(new RelativeSizeSpan(0.5f), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatKcalms.setText(tv_kcalms);


        SpannableString tv_kcalmh = new SpannableString("kcal/(m2·h·℃)");
//        上标
        tv_kcalmh.setSpan(new SuperscriptSpan(), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_kcalmh.setSpan(new RelativeSizeSpan(0.5f), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatKcalmh.setText(tv_kcalmh);

        // 'Btu/(' is one character shorter than 'kcal/(' but 'ft' is one longer than 'm', so the
        // '2' again lands at index 7.
        SpannableString tv_btufts = new SpannableString("Btu/(ft2·s·℉)");
//        上标
        tv_btufts.setSpan(new SuperscriptSpan(), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_btufts.setSpan(new RelativeSizeSpan(0.5f), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatBtufts.setText(tv_btufts);

        SpannableString tv_btufth = new SpannableString("Btu/(ft2·h·℉)");
//        上标
        tv_btufth.setSpan(new SuperscriptSpan(), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
//        字体变小
        tv_btufth.setSpan(new RelativeSizeSpan(0.5f), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHeatBtufth.setText(tv_btufth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Without this, a later precision event would run conversion() against the fields that
        // unbind has just set to null.
        EventBus.getDefault().unregister(this);
    }
}
