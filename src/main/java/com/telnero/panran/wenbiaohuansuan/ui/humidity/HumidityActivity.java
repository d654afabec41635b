/*
 * Hosts three humidity calculation pages in a ViewPager and keeps a TabView in step with it.
 * Swiping updates the tab, and tapping a tab moves the pager. Only the first page is open without
 * login. Selecting any other page while logged out shows a toast, opens the login screen and
 * returns the pager to page 0. An optional "index" extra chooses the starting page.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnero.panran.panranlibrary.adapter.FragmentAdapter;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment.DewPointFragment;
import com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment.PsychrometerFragment;
import com.telnero.panran.wenbiaohuansuan.ui.humidity.fragment.SteamFragment;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HumidityActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabView tab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    private List<Fragment> fragList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_humidity);
        ButterKnife.bind(this);
        // This must run before the index extra is applied, because setCurrentItem has no effect
        // until the adapter is set.
        initPageData();

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            int index=bundle.getInt("index",0);
            // The page-change listener is already registered at this point. So a non-zero index
            // also goes through the login check in onPageSelected.
            vpPager.setCurrentItem(index);
        }
    }

    private void initPageData() {
        fragList.add(new PsychrometerFragment());
        fragList.add(new SteamFragment());
        fragList.add(new DewPointFragment());
        vpPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragList));


        // The names are in the same order as fragList, so tab position n labels page n.
        tab.setNameList(Arrays.asList(
                getResources().getString(R.string.humidity_type_psychrometer),
                getResources().getString(R.string.humidity_type_steam),
                getResources().getString(R.string.humidity_type_dev_point)))
         ;

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentItem(position);
                if(!Conts.isLogin()&&position>0){
                    //未登录
                    UIUtils.showShort("请登录后使用");

                    ActivityUtils.skipActivity(HumidityActivity.this, LoginActivity.class);

                    // Going back to page 0 fires onPageSelected again with position 0. That
                    // updates the tab without repeating the login check.
                    vpPager.setCurrentItem(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab.setTabClickListener(new TabView.OnTabClickListener() {
            @Override
            public void onTabClick(String textStr, int position) {
                // The tab click only moves the pager. The tab highlight and login check then
                // follow from onPageSelected.
                vpPager.setCurrentItem(position);
            }
        });
    }
}
