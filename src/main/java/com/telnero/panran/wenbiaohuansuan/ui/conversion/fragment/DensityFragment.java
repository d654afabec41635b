/*
 * Keeps twelve density input fields in step with each other. Whichever field has focus is the
 * source: its text is parsed into a number, converted to t/m3 as a common base, and every other
 * field is rewritten from that base using the shared precision. The focus listener records the
 * source field in currentFouce, each text watcher calls conversion only for that field, and
 * conversion picks its branch from that same field's id, so all three must agree on which view is
 * current. A PrecisionEvent from EventBus reruns the conversion on the current field's text. The
 * views are bound and the bus subscription made in onCreateView, and both are released in
 * onDestroyView.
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
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.MyTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionActivity.currentPrecision;

/**
 * 密度单位转换
 */
public class DensityFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields. Each et... field takes input in one
     * unit. Each tv... field is a unit label that initTextView fills with a superscripted
     * exponent. After onDestroyView unbinds them, none of them may be touched.
     */
    @BindView(R.id.et_density_tm)
    EditText etDensityTm;
    @BindView(R.id.et_density_kgm)
    EditText etDensityKgm;
    @BindView(R.id.et_density_kgl)
    EditText etDensityKgl;
    @BindView(R.id.et_density_gm)
    EditText etDensityGm;
    @BindView(R.id.et_density_gcm)
    EditText etDensityGcm;
    /**
     * The label for the kgf·s2/m4 unit, which carries two exponents rather than one.
     */
    @BindView(R.id.tv_density_kgfsm)
    TextView tvDensityKgfsm;
    @BindView(R.id.et_density_gml)
    EditText etDensityGml;
    @BindView(R.id.tv_density_kgm)
    TextView tvDensityKgm;
    @BindView(R.id.tv_density_gm)
    TextView tvDensityGm;
    @BindView(R.id.tv_density_gcm)
    TextView tvDensityGcm;
    @BindView(R.id.et_density_lbin)
    EditText etDensityLbin;
    @BindView(R.id.tv_density_lbin)
    TextView tvDensityLbin;
    @BindView(R.id.et_density_lbft)
    EditText etDensityLbft;
    @BindView(R.id.tv_density_lbft)
    TextView tvDensityLbft;
    @BindView(R.id.et_density_uktonyd)
    EditText etDensityUktonyd;
    @BindView(R.id.et_density_lbukgal)
    EditText etDensityLbukgal;
    @BindView(R.id.et_density_lbusgal)
    EditText etDensityLbusgal;
    @BindView(R.id.et_density_kgfsm)
    EditText etDensityKgfsm;
    @BindView(R.id.tv_density_uktonyd)
    TextView tvDensityUktonyd;
    @BindView(R.id.tv_density_tm)
    TextView tvDensityTm;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the bound views
     * through unbind.
     */
    Unbinder unbinder;

    /**
     * The field treated as the source of the current value. conversion reads its id to know which
     * unit the number is in, and every watcher compares against it. It starts as etDensityTm in
     * onCreateView, so a precision change before any focus change converts from the t/m3 field.
     */
    private EditText currentFouce;

    /**
     * One listener shared by all twelve input fields, attached in initListener. hasFocus is not
     * read, so the view is recorded on losing focus as well as on gaining it. currentFouce ends up
     * as the view whose callback ran last.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because initListener attaches this listener only to EditText fields.
            currentFouce = (EditText) v;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.frag_conversion_density, container, false);
        // Binding must come first, because every line below reads the bound fields.
        unbinder = ButterKnife.bind(this, root);
        // Sets a default source before any watcher or the precision subscriber can read
        // currentFouce; both dereference it without a further check in conversion.
        currentFouce = etDensityTm;
        initTextView();
        // Listeners are added only after binding, so every field they touch already exists.
        initListener();
        // Registering comes last, once the views and currentFouce are ready, because
        // onPrecisionChange reads both of them. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * 实时精确度更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event) {
        // Rereads the focused field's own text rather than a stored number, so the new precision
        // is applied to what was typed. The focused field is not rewritten, because no branch of
        // conversion writes its source field.
        String input = currentFouce.getText().toString().trim();
        // Empty text counts as 0, so a precision change while the source is blank fills the other
        // eleven fields with zero at the new precision.
        conversion(TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input));
    }

    /**
     * Wires every input field twice: the shared focus listener decides which field is the source,
     * and a per-field watcher converts from it. The twelve watcher bodies are identical apart from
     * the field they wrap, so a change to one belongs in all of them.
     */
    private void initListener() {
        etDensityTm.setOnFocusChangeListener(mFocusChangeListener);
        etDensityKgm.setOnFocusChangeListener(mFocusChangeListener);
        etDensityKgl.setOnFocusChangeListener(mFocusChangeListener);
        etDensityGm.setOnFocusChangeListener(mFocusChangeListener);
        etDensityGcm.setOnFocusChangeListener(mFocusChangeListener);
        etDensityGml.setOnFocusChangeListener(mFocusChangeListener);
        etDensityLbin.setOnFocusChangeListener(mFocusChangeListener);
        etDensityLbft.setOnFocusChangeListener(mFocusChangeListener);
        etDensityUktonyd.setOnFocusChangeListener(mFocusChangeListener);
        etDensityLbukgal.setOnFocusChangeListener(mFocusChangeListener);
        etDensityLbusgal.setOnFocusChangeListener(mFocusChangeListener);
        etDensityKgfsm.setOnFocusChangeListener(mFocusChangeListener);

        // Example: typing 1.5 here gives value 1.5, and conversion takes the t/m3 branch. It
        // writes 1500 into kg/m3, 1.5 into kg/L, g/cm3 and g/mL, and 1500000 into g/m3, each
        // formatted with currentPrecision.
        etDensityTm.addTextChangedListener(new MyTextWatcher(etDensityTm) {
            @Override
            public void afterTextChanged(Editable s) {
                // This guard stops a cascade. conversion calls setText on the other fields, which
                // fires their watchers, but those fields are not currentFouce and so they return
                // here. Without it, each rewritten field would convert again from its own rounded
                // text and overwrite the rest. A null currentFouce is skipped as well.
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                // Trimmed so that surrounding spaces neither block the check for a lone minus sign
                // nor reach the parser.
                String input = s.toString().trim();

                // A lone minus sign is a sign with no digits yet and cannot be converted. The else
                // branch wipes it instead. setText("") fires this watcher again with empty text,
                // and that second pass converts 0 into the other fields.
                if (!TextUtils.equals("-", input)) {
                    // Empty text converts as 0, so clearing the field resets the others; any other
                    // text goes through NumberUtils.safeValueOfDouble.
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 2 kg/m3 is divided by 1000 to 0.002 t/m3. That writes 0.002 into t/m3, kg/L,
        // g/cm3 and g/mL, and 2000 into g/m3.
        etDensityKgm.addTextChangedListener(new MyTextWatcher(etDensityKgm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // kg/L maps one-for-one onto t/m3, so typing 3 here writes 3 into t/m3 and 3000 into
        // kg/m3.
        etDensityKgl.addTextChangedListener(new MyTextWatcher(etDensityKgl) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 500000 g/m3 is divided by 1000000 in gm2tm to 0.5 t/m3, which then shows as 500
        // kg/m3.
        etDensityGm.addTextChangedListener(new MyTextWatcher(etDensityGm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // g/cm3 maps onto t/m3 with factor 1, so 7.8 here becomes 7.8 t/m3 and 7800 kg/m3.
        etDensityGcm.addTextChangedListener(new MyTextWatcher(etDensityGcm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Like g/cm3, g/mL passes through gml2tm unchanged. Only the kg/m3, g/m3 and non-metric
        // fields show numbers that differ from the input.
        etDensityGml.addTextChangedListener(new MyTextWatcher(etDensityGml) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 1 lb/in3 becomes about 27.68 t/m3 through lbin2tm, and from that about 1728
        // lb/ft3 through tm2lbft.
        etDensityLbin.addTextChangedListener(new MyTextWatcher(etDensityLbin) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 1 lb/ft3 is divided by 62.428 to about 0.016018 t/m3, which shows as about
        // 16.018 kg/m3.
        etDensityLbft.addTextChangedListener(new MyTextWatcher(etDensityLbft) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 1 UKton/yd3 becomes about 1.3289 t/m3, the reciprocal of the 0.75248 factor
        // used in tm2uktonyd.
        etDensityUktonyd.addTextChangedListener(new MyTextWatcher(etDensityUktonyd) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 10.0224 lb per UK gallon maps back to 1 t/m3, which then shows as 8.3454 in the
        // US gallon field.
        etDensityLbukgal.addTextChangedListener(new MyTextWatcher(etDensityLbukgal) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 8.3454 lb per US gallon maps to 1 t/m3, and from there the UK gallon field
        // shows 10.0224.
        etDensityLbusgal.addTextChangedListener(new MyTextWatcher(etDensityLbusgal) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });
        // Example: 203.944 here is divided by the factor near 101.972 to about 2 t/m3, which shows
        // as about 2000 kg/m3.
        etDensityKgfsm.addTextChangedListener(new MyTextWatcher(etDensityKgfsm) {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentFouce == null || currentFouce.getId() != getView().getId()) {
                    return;
                }
                String input = s.toString().trim();

                if (!TextUtils.equals("-", input)) {
                    double value = TextUtils.isEmpty(input) ? 0 : NumberUtils.safeValueOfDouble(input);
                    conversion(value);
                } else {
                    getView().setText("");
                }
            }
        });

    }

    /**
     * Works in two steps. First, the matching xx2tm method brings the source value to t/m3. Then
     * every other field is written from that base with a tm2xx method and
     * ConversionUtils.formatText at currentPrecision. Routing through one base means each unit
     * needs only a to-base and a from-base function, not one per pair. Each branch writes the
     * other eleven fields and never the source. Precondition: currentFouce is non-null.
     */
    private void conversion(double value) {
        // The branch follows currentFouce, not the watcher that called. The guard in each watcher
        // makes the two the same field, and onPrecisionChange relies on the same field choice.
        switch (currentFouce.getId()) {
            // t/m3 is the base itself, so the value needs no first conversion and is passed
            // straight to each tm2xx method.
            case R.id.et_density_tm:
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_kgm:
                // value is replaced by its t/m3 equivalent first. The t/m3 field is written with
                // it directly, and every line below converts from that base, not from kg/m3. The
                // later branches follow the same pattern with their own xx2tm method.
                value = kgm2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_kgl:
                value = kgl2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_gm:
                value = gm2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_gcm:
                value = gcm2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_gml:
                value = gml2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_lbin:
                value = lbin2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_lbft:
                value = lbft2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_uktonyd:
                value = uktonyd2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_lbukgal:
                value = lbukgal2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_lbusgal:
                value = lbusgal2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityKgfsm.setText(ConversionUtils.formatText(tm2kgfsm(value), currentPrecision));
                break;
            case R.id.et_density_kgfsm:
                value = kgfsm2tm(value);
                etDensityTm.setText(ConversionUtils.formatText(value, currentPrecision));
                etDensityKgm.setText(ConversionUtils.formatText(tm2kgm(value), currentPrecision));
                etDensityKgl.setText(ConversionUtils.formatText(tm2kgl(value), currentPrecision));
                etDensityGm.setText(ConversionUtils.formatText(tm2gm(value), currentPrecision));
                etDensityGcm.setText(ConversionUtils.formatText(tm2gcm(value), currentPrecision));
                etDensityGml.setText(ConversionUtils.formatText(tm2gml(value), currentPrecision));
                etDensityLbin.setText(ConversionUtils.formatText(tm2lbin(value), currentPrecision));
                etDensityLbft.setText(ConversionUtils.formatText(tm2lbft(value), currentPrecision));
                etDensityUktonyd.setText(ConversionUtils.formatText(tm2uktonyd(value), currentPrecision));
                etDensityLbukgal.setText(ConversionUtils.formatText(tm2lbukgal(value), currentPrecision));
                etDensityLbusgal.setText(ConversionUtils.formatText(tm2lbusgal(value), currentPrecision));
                break;
            // An id outside the twelve fields writes nothing.
            default:
                break;
        }
    }

    /**
     * One tonne is 1000 kg, so 0.8 t/m3 gives 800 kg/m3.
     */
    private double tm2kgm(double value) {
        return value * 1000;
    }

    /**
     * The inverse of tm2kgm, computed through ConversionUtils.divide: 800 kg/m3 gives 0.8 t/m3.
     */
    private double kgm2tm(double value) {
        return ConversionUtils.divide(value, 1000.0);
    }

    /**
     * One tonne per cubic metre is 1000 kg over 1000 L, which is one kilogram per litre, so the
     * value passes through unchanged. kgl2tm below is the same identity.
     */
    private double tm2kgl(double value) {
        return value;
    }

    private double kgl2tm(double value) {
        return value;
    }

    /**
     * One tonne is 1000000 g, so 2500000 g/m3 gives 2.5 t/m3.
     */
    private double gm2tm(double value) {
        return ConversionUtils.divide(value, 1000000.0);
    }

    /**
     * The inverse of gm2tm: 2.5 t/m3 gives 2500000 g/m3.
     */
    private double tm2gm(double value) {
        return value * 1000000;
    }

    /**
     * One t/m3 is 1000000 g over 1000000 cm3, which is one g/cm3, so no factor applies. gcm2tm is
     * the same identity.
     */
    private double tm2gcm(double value) {
        return value;
    }

    private double gcm2tm(double value) {
        return value;
    }

    /**
     * One mL is one cm3, so g/mL shares the identity with g/cm3 and t/m3 in both directions.
     */
    private double tm2gml(double value) {
        return value;
    }

    private double gml2tm(double value) {
        return value;
    }

    //1 lb/in³ = 27 679.898 58 kg/m3
    private double lbin2tm(double value) {
        // This factor and the 0.0361273 in tm2lbin are reciprocals; their product is about 1.
        return value * 27.679898580851596;
    }

//1 lb/ft3 = 16.018 46 kg/m3
    private double tm2lbin(double value) {
        // Example: 2 t/m3 gives 0.0722546 lb/in3.
        return value * 0.0361273;
    }

    /**
     * Example: 0.5 t/m3 gives 31.214 lb/ft3. lbft2tm divides by the same 62.428, so the two invert
     * each other exactly apart from rounding.
     */
    private double tm2lbft(double value) {
        return value * 62.428;
    }

    /**
     * Example: 31.214 lb/ft3 gives 0.5 t/m3.
     */
    private double lbft2tm(double value) {
        return ConversionUtils.divide(value, 62.428);
    }

    /**
     * Example: 2 t/m3 gives 1.50496 UKton/yd3.
     */
    private double tm2uktonyd(double value) {
        return value * 0.75248;
    }

    /**
     * 1.3289389751222624 equals 1 divided by 0.75248, so this multiply inverts tm2uktonyd.
     */
    private double uktonyd2tm(double value) {
        return value * 1.3289389751222624;
    }

    //1 lb/ft3 = 0.016 018 46 t/m3;
    private double tm2lbukgal(double value) {
        // 1 t/m3 is about 10.02 lb per UK gallon. lbukgal2tm divides by the same 10.0224.
        return value * 10.0224;
    }


    /**
     * The inverse of tm2lbukgal: 20.0448 lb per UK gallon gives 2 t/m3.
     */
    private double lbukgal2tm(double value) {
        return ConversionUtils.divide(value, 10.0224);
    }

    /**
     * Example: 1.2 t/m3 gives 10.01448 lb per US gallon.
     */
    private double tm2lbusgal(double value) {
        return value * 8.3454;
    }

    /**
     * The inverse of tm2lbusgal, dividing through ConversionUtils.divide by the same 8.3454.
     */
    private double lbusgal2tm(double value) {
        return ConversionUtils.divide(value, 8.3454);
    }

    /**
     * Divides by the same factor that tm2kgfsm multiplies by, so the two invert each other.
     */
    private double kgfsm2tm(double value) {
        return ConversionUtils.divide(value, 101.9719999999999);
    }


    //1 kgf·s^2/m4 = 9.806 65 kg/m3
    private double tm2kgfsm(double value) {
        // 1 t/m3 gives about 101.972, which is 1000 kg/m3 divided by the 9.80665 in the note above
        // (about 101.9716).
        return value * 101.9719999999999;
    }


    /**
     * Builds each unit label as a SpannableString. The exponent digit is raised with
     * SuperscriptSpan and halved in size with RelativeSizeSpan(0.5f), and both spans cover one
     * character, from the digit's index to the next. The indices are hard-coded, so changing a
     * label's text means moving its spans as well.
     */
    private void initTextView() {
        SpannableString spannableStringT = new SpannableString("t/m3");
        // Index 3 is the final 3 in "t/m3"; the span ends at 4, the string's length.
        spannableStringT.setSpan(new SuperscriptSpan(), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringT.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityTm.setText(spannableStringT);


        SpannableString spannableStringK = new SpannableString("kg/m3");
        // "kg/m3" has one more letter, so its digit sits at index 4.
        spannableStringK.setSpan(new SuperscriptSpan(), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringK.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityKgm.setText(spannableStringK);

        SpannableString spannableStringG = new SpannableString("g/m3");
        // "g/m3" has the same length as "t/m3", so its digit is also at index 3.
        spannableStringG.setSpan(new SuperscriptSpan(), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringG.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityGm.setText(spannableStringG);

        // The cm prefix puts this digit at index 4.
        SpannableString spannableStringGcm = new SpannableString("g/cm3");
        spannableStringGcm.setSpan(new SuperscriptSpan(), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringGcm.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityGcm.setText(spannableStringGcm);

        // In "lb/in3" the digit is at index 5.
        SpannableString spannableStringB = new SpannableString("lb/in3");
        spannableStringB.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringB.setSpan(new RelativeSizeSpan(0.5f), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityLbin.setText(spannableStringB);

        // "lb/ft3" has the same length as "lb/in3", so its digit is also at index 5.
        SpannableString spannableStringBFT = new SpannableString("lb/ft3");
        spannableStringBFT.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBFT.setSpan(new RelativeSizeSpan(0.5f), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityLbft.setText(spannableStringBFT);

        // The digit closes the nine-character "UKton/yd3", at index 8.
        SpannableString spannableStringUktonyd = new SpannableString("UKton/yd3");
        spannableStringUktonyd.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringUktonyd.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDensityUktonyd.setText(spannableStringUktonyd);

        // This label has two exponents, the '2' at index 5 and the '4' at index 8. Each gets its
        // own new span objects, because setting an already attached span again moves it instead of
        // adding a second one.
        SpannableString spannableStringKgfsm = new SpannableString("kgf·s2/m4");
        spannableStringKgfsm.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringKgfsm.setSpan(new RelativeSizeSpan(0.5f), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringKgfsm.setSpan(new SuperscriptSpan(), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringKgfsm.setSpan(new RelativeSizeSpan(0.5f), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvDensityKgfsm.setText(spannableStringKgfsm);
    }

    /**
     * Undoes onCreateView. onCreateView registers again each time the view is rebuilt, and
     * EventBus throws if the same subscriber registers twice, so the unregister here is needed. It
     * also stops PrecisionEvent delivery once the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
