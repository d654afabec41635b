/*
 * Hosts three calculator fragments in a swipeable pager and keeps a TabLayout and a set of custom
 * tab labels in step with it. Swiping selects the matching tab. Selecting a tab moves the pager
 * and recolours the labels. Both listeners rely on the same position numbers, taken from the order
 * of the fragment list.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnero.panran.panranlibrary.adapter.FragmentAdapter;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongzu.ItsGongZuFragment;

import java.util.ArrayList;
import java.util.List;

public class PrtCrtActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_tab_t)
    TextView tvTabT;
    @BindView(R.id.tv_tab_r)
    TextView tvTabR;
    @BindView(R.id.tv_tab_crt)
    TextView tvTabCrt;
    @BindView(R.id.iv_tab)
    ImageView ivTab;

    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Page order is fixed as ItsGongZuFragment, PrtFragment, CrtFragment, and tab positions map to
     * pages by this index.
     */
    private List<Fragment> fragList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView, so the inflated views and the colorPrimary
        // lookup below both use it.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_prt_crt);
        // Must follow setContentView, since binding looks up the ids in the content view.
        ButterKnife.bind(this);

        fragList.add(new ItsGongZuFragment( ));
        fragList.add(new PrtFragment());
        fragList.add(new CrtFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragList);
        vpPager.setAdapter(adapter);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that is already selected only triggers onTabReselected, which
                // is empty, so this call and setCurrentItem below do not keep calling each other.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPager.setCurrentItem(tab.getPosition());
                // All labels and the icon are reset to gray first, so only the views for the new
                // position end up coloured.
                tvTabT.setTextColor(getResources().getColor(R.color.text_gray));
                tvTabR.setTextColor(getResources().getColor(R.color.text_gray));
                tvTabCrt.setTextColor(getResources().getColor(R.color.text_gray));
                ivTab.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.text_gray)));
                TypedValue value = new TypedValue();
                // With resolveRefs true, references are followed, so value.data holds the themed
                // colour value.
                getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
                int color = value.data;
                // Position 0 colours tvTabT, tvTabR and the icon together, and position 2 colours
                // tvTabCrt. Position 1 matches no case, so every label stays gray.
                switch (tab.getPosition()) {
                    case 0:
                        tvTabT.setTextColor(color);
                        tvTabR.setTextColor(color);
                        ivTab.setImageTintList(ColorStateList.valueOf(color));
                        break;
                    case 2:
                        tvTabCrt.setTextColor(color);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
