/*
 * Shows the unit-conversion pages as swipeable tabs and lets the user choose how many decimal
 * places results use. onCreate builds two index-aligned lists of titles and fragments, gives them
 * to a TabFragmentAdapter on the ViewPager and links the TabLayout to it. It can also jump to a
 * page index passed in the launching intent. Choosing a precision in the dialog updates the static
 * currentPrecision, refreshes the header label and posts a PrecisionEvent on the default EventBus.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnero.panran.panranlibrary.adapter.TabFragmentAdapter;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.event.PrecisionEvent;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.AcreageFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.DensityFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.DiffusionCoefficientFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.DynamicViscosityFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.EfficiencyFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.EnergyFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.FlowVolumeFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.FlowWeightFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.HeatTransferFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.HeatTransferSpeedFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.KinematicViscosityFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.LengthFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.PowerFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.PressureFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.SpeedFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.SurfaceTensionFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.TemperatureFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.ThermalConductivityFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.VolumeFragment;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.fragment.WeightFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单位换算界面
 */
public class ConversionActivity extends BaseActivity {
    /**
     * Header whose right-hand text shows the current precision and whose right-side click opens
     * the precision dialog. It and the two views below stay null until ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Tab titles, kept index-aligned with fragList: entry i of each list is the title and page of
     * tab i. A new page must be added to both lists at the same position.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragList = new ArrayList<>();
    /**
     * Decimal places used for results. It is static, so it keeps its value across instances of
     * this activity within the process. It starts at 6, and the dialog sets it to a value from 1
     * to 6.
     */
    public static int currentPrecision = 6;//当前精度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_conversion);
        // Binding must happen before head, tabLayout or vpPager are used below.
        ButterKnife.bind(this);
        //当前精度
        head.setRightText(getResources().getString(R.string.accuracy) + currentPrecision);

        // The lists are filled before the adapter is built because the adapter is given these same
        // lists.
        initPageData();
        initPageAdapter();
        // An optional "index" extra picks the starting page and defaults to 0. For example, index
        // 1 opens the pressure page, the second one added in initPageData. This runs after the
        // adapter is set so the pager has pages to move to.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            int position = bundle.getInt("index", 0);
            vpPager.setCurrentItem(position);
        }

        head.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrecisionDialog();
            }
        });
    }

    /**
     * Sets the tab order, which is also the order the "index" extra refers to. Titles and fragment
     * names do not always match: the force title goes with PowerFragment and the power title with
     * EfficiencyFragment. Map tabs by this list, not by class names.
     */
    private void initPageData() {
        titleList.add(getResources().getString(R.string.temperature_txt));
        fragList.add(new TemperatureFragment());

        titleList.add(getResources().getString(R.string.press));
        fragList.add(new PressureFragment());

        titleList.add(getResources().getString(R.string.mass));
        fragList.add(new WeightFragment());

        titleList.add(getResources().getString(R.string.mass_flow));
        fragList.add(new FlowWeightFragment());

        titleList.add(getResources().getString(R.string.volume_flow));
        fragList.add(new FlowVolumeFragment());

        titleList.add(getResources().getString(R.string.length));
        fragList.add(new LengthFragment());

        titleList.add(getResources().getString(R.string.area));
        fragList.add(new AcreageFragment());

        titleList.add(getResources().getString(R.string.volume));
        fragList.add(new VolumeFragment());

        titleList.add(getResources().getString(R.string.density));
        fragList.add(new DensityFragment());

        titleList.add(getResources().getString(R.string.speed));
        fragList.add(new SpeedFragment());

        titleList.add(getResources().getString(R.string.force));
        fragList.add(new PowerFragment());

        titleList.add(getResources().getString(R.string.energy));
        fragList.add(new EnergyFragment());

        titleList.add(getResources().getString(R.string.power));
        fragList.add(new EfficiencyFragment());

        titleList.add(getResources().getString(R.string.heat_trans));
        fragList.add(new HeatTransferFragment());

        titleList.add(getResources().getString(R.string.thermal));
        fragList.add(new ThermalConductivityFragment());

        titleList.add(getResources().getString(R.string.dynamic));
        fragList.add(new DynamicViscosityFragment());


        titleList.add(getResources().getString(R.string.kinematic));
        fragList.add(new KinematicViscosityFragment());

        titleList.add(getResources().getString(R.string.diffusion));
        fragList.add(new DiffusionCoefficientFragment());

        titleList.add(getResources().getString(R.string.surface_tension));
        fragList.add(new SurfaceTensionFragment());

        titleList.add(getResources().getString(R.string.heat_transfer_rate));
        fragList.add(new HeatTransferSpeedFragment());
    }

    private void initPageAdapter() {
        vpPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), titleList, fragList));
        for (String title : titleList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setupWithViewPager(vpPager);
        // Selecting a tab moves the pager to that tab's position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 精度选择弹窗
     */
    public void showPrecisionDialog() {
        //小数点精度1-6位
        List<String> dataList = new ArrayList<>();
        // The options are the strings "1" to "6", so list position p means p + 1 decimal places.
        for (int i = 1; i <= 6; i++) {
            dataList.add(String.valueOf(i));
        }
        DialogUtils.showSingleSelectDialog(this, getResources().getString(R.string.select_accuracy), dataList, new DialogUtils.OnItemSelectListener() {
            @Override
            public void onSelectItem(String selectData, int position) {
                // For example, choosing "3" arrives as position 2 and sets currentPrecision to 3.
                // The label is then refreshed, and a PrecisionEvent carrying 3 is posted for
                // subscribers.
                currentPrecision = position + 1;
                head.setRightText(getResources().getString(R.string.accuracy) + currentPrecision);
                EventBus.getDefault().post(new PrecisionEvent(currentPrecision));
            }
        });
    }
}
