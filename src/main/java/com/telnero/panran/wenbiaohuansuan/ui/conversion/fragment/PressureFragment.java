/*
 * Keeps fourteen pressure-unit input fields in step: typing a number into one field converts it to
 * pascals and writes the formatted result for every other unit into the remaining fields. Views
 * are bound in onCreateView, a focus listener records which field is the source, and a text
 * watcher on each field calls conversion only for that source field. conversion turns the source
 * value into pascals with one of the x2pa helpers, then derives each other unit with the pa2x
 * helpers. A PrecisionEvent from the bus reruns the same conversion so that every derived field is
 * reformatted at ConversionActivity.currentPrecision.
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
import android.text.style.SubscriptSpan;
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
 * Pressure page of the converter; all state lives in the bound views, the field array and the
 * current source field, so it is rebuilt each time the view is created.
 */
public class PressureFragment extends Fragment {
    /**
     * ButterKnife fills these fields in onCreateView, and they stay valid only until
     * unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.et_press_pa)
    EditText etPressPa;
    @BindView(R.id.et_press_kpa)
    EditText etPressKpa;
    @BindView(R.id.et_press_mpa)
    EditText etPressMpa;
    @BindView(R.id.et_press_psi)
    EditText etPressPsi;
    @BindView(R.id.et_press_bar)
    EditText etPressBar;
    @BindView(R.id.et_press_mbar)
    EditText etPressMbar;
    @BindView(R.id.et_press_inhg)
    EditText etPressInhg;
    @BindView(R.id.et_press_mmhg)
    EditText etPressMmhg;
    @BindView(R.id.et_press_inh2o)
    EditText etPressInh2o;
    @BindView(R.id.et_press_mmh2o)
    EditText etPressMmh2o;
    @BindView(R.id.et_press_kgf)
    EditText etPressKgf;
    @BindView(R.id.et_press_atm)
    EditText etPressAtm;
    @BindView(R.id.et_press_lb)
    EditText etPressLb;
    @BindView(R.id.et_press_torr)
    EditText etPressTorr;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases the bindings
     * through it.
     */
    Unbinder unbinder;
    /**
     * Unit labels whose text needs a raised or lowered digit; initTextView replaces their text
     * with styled spans.
     */
    @BindView(R.id.tv_press_inh2o)
    TextView tvPressInh2o;
    @BindView(R.id.tv_press_mmh2o)
    TextView tvPressMmh2o;
    @BindView(R.id.tv_press_kgf)
    TextView tvPressKgf;
    @BindView(R.id.tv_press_lb)
    TextView tvPressLb;
    /**
     * 输入框列表
     */
    private EditText[] etList;

    /**
     * 当前使用输入法输入的EditText
     */
    private EditText currentFouce;

    /**
     * Shared by all fourteen fields, so currentFouce always names whichever field last reported a
     * change of focus.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // The focus flag is not checked, so the view is recorded whether it gained or lost
            // focus.
            currentFouce = (EditText) view;
        }
    };


    /**
     * Builds the page, binds views, picks a default source field, wires the listeners and joins
     * the event bus, in that order.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        View view=inflater.inflate(R.layout.frag_conversion_pressure,container,false);
        // Must run before anything below, because every later step reads the bound fields.
        unbinder= ButterKnife.bind(this,view);
        // Pa is the default source, so a precision event that arrives before any field has had
        // focus reformats from the Pa field and conversion never switches on a null view.
        currentFouce=etPressPa;
        // The order of this array only sets the order in which listeners are attached; conversion
        // names each field directly.
        etList=new EditText[]{etPressPa,etPressKpa,etPressMpa,etPressPsi,etPressBar,
        etPressMbar,etPressInhg,etPressMmhg,etPressInh2o,etPressMmh2o,etPressKgf,
        etPressAtm,etPressLb,etPressTorr};
        // Replaces the plain label text with styled text once the labels are bound.
        initTextView();
        // Needs etList, so it has to follow the array assignment above.
        initListener();
        // Registers after the views are bound, because onPrecisionChange reads currentFouce and
        // writes to the fields; onDestroyView unregisters, so the handler runs only while the
        // views exist.
        EventBus.getDefault().register(this);
        return view;
    }
    /**
     * Runs on the main thread because it writes to views; the event's content is not read, since
     * the new precision is read from ConversionActivity.currentPrecision inside conversion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrecisionChange(PrecisionEvent event){
        // The source field's text is left as it is; only the derived fields are rewritten with the
        // new precision.
        String value=currentFouce.getText().toString().trim();
        // An empty source field counts as 0, so all other fields show a formatted zero rather than
        // keeping stale values.
        conversion(TextUtils.isEmpty(value)?0:NumberUtils.safeValueOfDouble(value));
    }


    /**
     * Attaches the shared focus listener and a separate text watcher to each field in etList.
     */
    private void initListener() {
        // Each field gets its own watcher instance, built around that field, so the watcher can
        // tell which field raised the change.
        for (EditText editText:etList){
            editText.setOnFocusChangeListener(mFocusChangeListener);
            // The anonymous subclass's getView() is the watcher's own, not the fragment's, because
            // its result accepts setText.
            editText.addTextChangedListener(new MyTextWatcher(editText){

                // Every setText that conversion performs on a derived field also fires that
                // field's watcher, so this method runs many times for one keystroke.
                @Override
                public void afterTextChanged(Editable s) {
                    // Only the watcher of the current source field goes on; watchers fired by
                    // conversion's own setText calls fail this id check and return, which stops
                    // the fields from updating one another in a loop.
                    if (currentFouce!=null&&currentFouce.getId()==getView().getId()){
                        // Trimmed so surrounding spaces do not reach the number parser.
                        String value=s.toString().trim();
                        // A lone minus sign is the start of a negative number and is not converted
                        // as it stands.
                        if (!TextUtils.equals("-",value)){
                        //获取当前输入数字
                            double num=TextUtils.isEmpty(value)?0: NumberUtils.safeValueOfDouble(value);
                            // Passes the parsed number, still in the source field's own unit, to
                            // conversion, which decides the unit from currentFouce.
                            conversion(num);
                        }else {
                            // Clearing the lone minus fires this watcher again with empty text,
                            // which then converts 0 for all other fields.
                            getView().setText("");
                        }
                    }
                }
            });
        }
    }
    /**
     * 对输入的数值进行换算，并设置到其他的输入框中
     */
    private void conversion(double value) {
        // Each case converts the input to pascals first and then writes every field except the
        // source field, formatted with ConversionActivity.currentPrecision. The source is never
        // written, so the typed text and cursor stay as they are and its watcher, which would pass
        // the id check, is not fired again. An id matching no case writes nothing.
        switch (currentFouce.getId()){
            // Atmospheres: 1 atm becomes 101325.33538686013 Pa, giving 1.01325… bar and about
            // 14.696 psi; the atm field is skipped.
            case R.id.et_press_atm:
                // From here value holds pascals, and every pa2x call below starts from it.
                value=atm2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Bar: 2 bar becomes 200000 Pa, giving 200 kPa, 0.2 MPa, 2000 mbar, about 29.0075 psi
            // and about 1.97384 atm; the bar field is skipped.
            case R.id.et_press_bar:
                value=bar2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Inches of water: 1 inH2O becomes 249.0889… Pa, giving about 0.249 kPa; the inH2O
            // field is skipped.
            case R.id.et_press_inh2o:
                value=inh2o2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Inches of mercury: 1 inHg becomes 3386.389… Pa, and dividing by the mmHg factor
            // gives about 25.4 mmHg; the inHg field is skipped.
            case R.id.et_press_inhg:
                value=inhg2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // kgf/cm2: 1 becomes 98066.1358… Pa, giving about 0.98066 bar; the kgf field is
            // skipped.
            case R.id.et_press_kgf:
                value=kgfcm22pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Kilopascals: 1 kPa becomes 1000 Pa, giving 10 mbar and 0.01 bar; the kPa field is
            // skipped.
            case R.id.et_press_kpa:
                value=kpa2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // lb/ft2: 1 becomes 47.8813 Pa, and dividing by the psi factor gives about 0.006944
            // psi, that is 1/144; the lb field is skipped.
            case R.id.et_press_lb:
                value=lbft22pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Millibar: 1000 mbar becomes 100000 Pa, giving 1 bar and 100 kPa; the mbar field is
            // skipped.
            case R.id.et_press_mbar:
                value=mbar2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Millimetres of water: 1 mmH2O becomes 9.80665… Pa, giving about 0.0001 kgf/cm2; the
            // mmH2O field is skipped.
            case R.id.et_press_mmh2o:
                value=mmh2o2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Millimetres of mercury: mmhg2pa and pa2torr use the same factor, so the Torr field
            // shows the same number as the input, up to formatting; the mmHg field is skipped.
            case R.id.et_press_mmhg:
                value=mmhg2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Megapascals: 1 MPa becomes 1000000 Pa, giving 1000 kPa and 10 bar; the MPa field is
            // skipped.
            case R.id.et_press_mpa:
                value=mpa2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // The input is already in pascals, so no conversion is applied and the Pa field is the
            // one that is skipped.
            case R.id.et_press_pa:
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // psi: 1 psi becomes 6894.759… Pa, giving about 68.9476 mbar and 6.894759 kPa; the psi
            // field is skipped.
            case R.id.et_press_psi:
                value=psi2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                etPressTorr.setText(ConversionUtils.formatText(pa2torr(value),ConversionActivity.currentPrecision));
                break;
            // Torr uses the same factor as mmHg, so the mmHg field ends up with the input number,
            // up to formatting; the Torr field is skipped.
            case R.id.et_press_torr:
                value=torr2pa(value);
                etPressPa.setText(ConversionUtils.formatText(value,ConversionActivity.currentPrecision));
                etPressKpa.setText(ConversionUtils.formatText(pa2kpa(value),ConversionActivity.currentPrecision));
                etPressMpa.setText(ConversionUtils.formatText(pa2mpa(value),ConversionActivity.currentPrecision));
                etPressPsi.setText(ConversionUtils.formatText(pa2psi(value),ConversionActivity.currentPrecision));
                etPressBar.setText(ConversionUtils.formatText(pa2bar(value),ConversionActivity.currentPrecision));
                etPressMbar.setText(ConversionUtils.formatText(pa2mbar(value),ConversionActivity.currentPrecision));
                etPressInhg.setText(ConversionUtils.formatText(pa2inhg(value),ConversionActivity.currentPrecision));
                etPressMmhg.setText(ConversionUtils.formatText(pa2mmhg(value),ConversionActivity.currentPrecision));
                etPressInh2o.setText(ConversionUtils.formatText(pa2inh2o(value),ConversionActivity.currentPrecision));
                etPressMmh2o.setText(ConversionUtils.formatText(pa2mmh2o(value),ConversionActivity.currentPrecision));
                etPressKgf.setText(ConversionUtils.formatText(pa2kgfcm2(value),ConversionActivity.currentPrecision));
                etPressAtm.setText(ConversionUtils.formatText(pa2atm(value),ConversionActivity.currentPrecision));
                etPressLb.setText(ConversionUtils.formatText(pa2lbft2(value),ConversionActivity.currentPrecision));
                break;
        }
    }
    /**
     * Each pa2x helper here divides by the factor that its matching x2pa helper multiplies by, so
     * converting a value to Pa and back returns it, apart from whatever rounding
     * ConversionUtils.divide does; e.g. 6894.75908677537 Pa gives 1 psi.
     */
    private double pa2psi(double num){
        return ConversionUtils.divide(num,6894.75908677537);
    }
    /**
     * 100000 Pa to the bar, matching bar2pa; e.g. 250000 Pa gives 2.5 bar.
     */
    private double pa2bar(double num){
        return ConversionUtils.divide(num,100000.0);
    }
    /**
     * 100 Pa to the millibar, matching mbar2pa; e.g. 101325 Pa gives 1013.25 mbar.
     */
    private double pa2mbar(double num){
        return ConversionUtils.divide(num,100.0);
    }
    /**
     * Uses the same factor as inhg2pa; e.g. 101325 Pa gives about 29.92 inHg.
     */
    private double pa2inhg(double num){
        return ConversionUtils.divide(num,3386.3890188886007);
    }
    /**
     * Uses the same factor as mmhg2pa and pa2torr; e.g. 101325 Pa gives about 760 mmHg.
     */
    private double pa2mmhg(double num){
        return ConversionUtils.divide(num,133.32239911897358);
    }
    /**
     * Uses the same factor as inh2o2pa; e.g. 1000 Pa gives about 4.0146 inH2O.
     */
    private double pa2inh2o(double num){
        return ConversionUtils.divide(num,249.08890750302618);
    }
    /**
     * Uses the same factor as mmh2o2pa; e.g. 98.0665 Pa gives about 10 mmH2O.
     */
    private double pa2mmh2o(double num){
        return ConversionUtils.divide(num,9.80665002863885);
    }
    /**
     * Uses the same factor as kgfcm22pa; e.g. 98066.1358 Pa gives about 1 kgf/cm2.
     */
    private double pa2kgfcm2(double num){
        return ConversionUtils.divide(num,98066.13580198486);
    }
    /**
     * Uses the same factor as atm2pa; e.g. 202650.67 Pa gives about 2 atm.
     */
    private double pa2atm(double num){
        return ConversionUtils.divide(num,101325.33538686013);
    }
    /**
     * Uses the same factor as lbft22pa; e.g. 478.81 Pa gives about 10 lb/ft2.
     */
    private double pa2lbft2(double num){
        return ConversionUtils.divide(num,47.881254488867604);
    }
    /**
     * Same divisor as pa2mmhg, so the Torr and mmHg fields always show the same number for a given
     * pascal value.
     */
    private double pa2torr(double num){
        return ConversionUtils.divide(num,133.32239911897358);
    }


    /**
     * 初始化TextView
     */
    private void initTextView() {
        // Index 3 of this label is the digit in H2O, so the spans below cover only that one
        // character.
        SpannableString span = new SpannableString("inH2O 4℃(英寸水柱)");
        // 设置下标
        span.setSpan(new SubscriptSpan(), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置字体大小为原来0.5f
        span.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Setting a SpannableString keeps the spans, so the digit is drawn lowered and at half
        // size.
        tvPressInh2o.setText(span);

        // Here index 3 is again the digit in H2O, since "mmH" and "inH" are both three characters
        // long.
        SpannableString span2 = new SpannableString("mmH2O 4℃(毫米水柱)");
        span2.setSpan(new SubscriptSpan(), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPressMmh2o.setText(span2);

        // Index 6 is the 2 after "kgf/cm", which is raised instead of lowered.
        SpannableString span3 = new SpannableString("kgf/cm2(公斤每平方厘米)");
        span3.setSpan(new SuperscriptSpan(), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span3.setSpan(new RelativeSizeSpan(0.5f), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPressKgf.setText(span3);

        // Index 5 is the 2 after "lb/ft", which is raised and shrunk the same way.
        SpannableString span4 = new SpannableString("lb/ft2(磅每平方英尺)");
        span4.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span4.setSpan(new RelativeSizeSpan(0.5f), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPressLb.setText(span4);
    }

    /**
     * Undoes onCreateView: the bindings are released and the fragment leaves the event bus, so no
     * precision event reaches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        // The platform's view teardown runs first, then this fragment's own bindings and bus
        // registration are released.
        super.onDestroyView();
        // After this the bound fields must not be used, which is why leaving the bus happens in
        // the same method.
        unbinder.unbind();
        // Pairs with the register call in onCreateView; each new view registers once and each
        // destroyed view unregisters once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The x2pa helpers multiply by the same factors that the pa2x helpers divide by; e.g. 2 atm
     * gives 202650.67… Pa.
     */
    private double atm2pa(double value) {
        return value * 101325.33538686013;
    }

    /**
     * e.g. 0.5 bar gives 50000 Pa.
     */
    private double bar2pa(double value) {
        return value * 100000;
    }

    /**
     * e.g. 10 inH2O gives 2490.889… Pa.
     */
    private double inh2o2pa(double value){
        return value * 249.08890750302618;
    }

    /**
     * e.g. 29.92 inHg gives about 101320 Pa.
     */
    private double inhg2pa(double value){
        return value * 3386.3890188886007;
    }

    /**
     * e.g. 2 kgf/cm2 gives 196132.27… Pa.
     */
    private double kgfcm22pa(double value) {
        return value * 98066.13580198486;
    }
    /**
     * e.g. 101.325 kPa gives 101325 Pa.
     */
    private double kpa2pa(double value){
        return value * 1000;
    }
    /**
     * e.g. 144 lb/ft2 gives about 6894.76 Pa, the same as 1 psi.
     */
    private double lbft22pa(double value){
        return value * 47.881254488867604;
    }

    /**
     * e.g. 1013.25 mbar gives 101325 Pa.
     */
    private double mbar2pa(double value){
        return value * 100;
    }
    /**
     * e.g. 1000 mmH2O gives 9806.65… Pa.
     */
    private double mmh2o2pa(double value){
        return value * 9.80665002863885;
    }
    /**
     * Same factor as torr2pa; e.g. 760 mmHg gives about 101325 Pa.
     */
    private double mmhg2pa(double value){
        return value * 133.32239911897358;
    }
    /**
     * e.g. 0.1 MPa gives 100000 Pa.
     */
    private double mpa2pa(double value){
        return value * 1000000;
    }
    /**
     * Multiplies instead of calling ConversionUtils.divide; e.g. 2500 Pa gives 2.5 kPa.
     */
    private double pa2kpa(double value){
        return value * 0.001;
    }
    /**
     * e.g. 2500000 Pa gives 2.5 MPa.
     */
    private double pa2mpa(double value){
        return value * 0.000001;
    }
    /**
     * e.g. 14.696 psi gives about 101325 Pa.
     */
    private double psi2pa(double value){
        return value * 6894.75908677537;
    }
    /**
     * Same factor as mmhg2pa; e.g. 760 Torr gives about 101325 Pa.
     */
    private double torr2pa(double value){
        return value * 133.32239911897358;
    }
}
