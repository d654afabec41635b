/*
 * Drives the app's home screen: it loads banner, knowledge, publicize and FAQ lists through the
 * presenter and shows them in a banner and three scrolling tickers, and pull-to-refresh repeats
 * the same four requests. It also builds a login record, adds a one-shot location fix to it and
 * uploads it. A version check can download and install a new APK, and DownloadSrcEvent posts start
 * file downloads that are tracked with notifications. Both kinds of download report through the
 * annotated onTask methods, which tell them apart by comparing the task URL with Conts.APK_URL. A
 * side drawer holds the user header, the theme choice and a network-tip switch.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.bumptech.glide.Glide;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.RxTimerUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.ScrollTextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.LoginRecordUtils;
import com.telnero.panran.wenbiaohuansuan.MyApp;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.BannerBean;
import com.telnero.panran.wenbiaohuansuan.bean.ErrorLogBean;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;
import com.telnero.panran.wenbiaohuansuan.event.DownloadSrcEvent;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.telnero.panran.wenbiaohuansuan.ui.GuideActivity;
import com.telnero.panran.wenbiaohuansuan.ui.contact.ContactActivity;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionActivity;
import com.telnero.panran.wenbiaohuansuan.ui.doc.DocListActivity;
import com.telnero.panran.wenbiaohuansuan.ui.humidity.HumidityActivity;
import com.telnero.panran.wenbiaohuansuan.ui.knowledge.KnowledgeActivity;
import com.telnero.panran.wenbiaohuansuan.ui.localfile.LocalFileActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.opinion.list.OpinionListActivity;
import com.telnero.panran.wenbiaohuansuan.ui.product.ProductActivity;
import com.telnero.panran.wenbiaohuansuan.ui.publicize.PublicizeActivity;
import com.telnero.panran.wenbiaohuansuan.ui.server.ServerActivity;
import com.telnero.panran.wenbiaohuansuan.ui.share.ShareActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo.ItsBiaoBoActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou.ItsBiaoOuActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongou.ItsGongOuActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt.PrtCrtActivity;
import com.telnero.panran.wenbiaohuansuan.ui.user.UserActivity;
import com.telnero.panran.wenbiaohuansuan.ui.video.VideoListActivity;
import com.google.gson.Gson;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.beta.Beta;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zaaach.citypicker.CityPickerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * initLocation and downloadAPK are never called directly here; they run through
 * MainActivityPermissionsDispatcher's WithCheck variants, which rely on onRequestPermissionsResult
 * forwarding the grant results.
 */
@RuntimePermissions
public class MainActivity extends BaseMVPActivity<MainPresenter, MainModel> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last known city name, written by the location fix and by the city picker; being public and
     * static, it outlives this instance and other classes can read it.
     */
    public static String currentcity = "";
    private static final String TAG = "MainActivity";
    /**
     * Passed when opening CityPickerActivity; onActivityResult accepts a result only when it comes
     * back with this code.
     */
    private static final int REQUEST_CODE_PICK_CITY = 101;
    @BindView(R.id.tl_custom)
    Toolbar toolbar;
    @BindView(R.id.DrawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scroll_knowledge)
    ScrollTextView scrollKnowledge;
    @BindView(R.id.scroll_xuanguan)
    ScrollTextView scrollXuanGuan;
    @BindView(R.id.scroll_fuwu)
    ScrollTextView scrollFuWu;
    @BindView(R.id.rg_theme)
    RadioGroup rgTheme;

    @BindView(R.id.rb_theme_default)
    RadioButton rbThemeDefault;
    @BindView(R.id.rb_theme_blue)
    RadioButton rbThemeBlue;
    @BindView(R.id.rb_theme_red)
    RadioButton rbThemeRed;
    @BindView(R.id.rb_theme_green)
    RadioButton rbThemeGreen;
    @BindView(R.id.cb_network)
    CheckBox cbNetwork;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private AlertDialog downloadFailureDialog;//下载失败时的提示框
    /**
     * Set by onGetVersion only when a newer version is offered; downloadAPK reads its file name
     * and onTaskComplete its MD5 settings, so both depend on that call having come first.
     */
    private VersionBean versionBean;
    /**
     * Null until downloadAPK runs on this instance; otherApk uses that null state to ignore APK
     * download events this instance did not start.
     */
    private File apkFile;
    private ActionBarDrawerToggle mDrawerToggle;
    private boolean isUploadInfo = false;//是否已上传登录信息
    private boolean uploadInfo=true;//是否需要上传登录信息
    /**
     * Keyed by download URL, it holds the event for each file started by downloadSrc so the fail
     * and complete callbacks can find its name, path and notification id. Entries are not removed
     * here.
     */
    private Map<String, DownloadSrcEvent> downloadMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be applied before setContentView, because the views inflated there take
        // their styling from it.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_main);
        // Binding fills the @BindView fields; the radio-button array below and every later view
        // call depend on it.
        ButterKnife.bind(this);

        themeRBArray = new RadioButton[]{rbThemeDefault, rbThemeBlue, rbThemeRed, rbThemeGreen};
        initToolbar();

        SophixManager.getInstance().queryAndLoadNewPatch();
        banner.setImages(new ArrayList<>()).start();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The indicator is shown up front and cleared by onRequestEnd.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getBannerList();
        mPresenter.getKnowledgeList();
        mPresenter.getPublicizeList();
        mPresenter.getFAQList();

        // Registering with Aria routes download events to the @Download methods, and EventBus
        // registration enables onLogin and downloadSrc; onDestroy undoes both.
        Aria.download(this).register();
        EventBus.getDefault().register(this);

        uploadLoginUserInfo();
        // Location starts 1.5 seconds after creation and goes through the dispatcher, so the
        // location and storage permissions are checked or requested first.
        RxTimerUtils.timer(1500, l -> MainActivityPermissionsDispatcher.initLocationWithCheck(MainActivity.this));
        initLeftMenu();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(getResources().getColor(R.color.common_white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Ties the toolbar's home button to the drawer; syncState makes the indicator match the
        // drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        mDrawerToggle.syncState();
        drawerLayout.addDrawerListener(mDrawerToggle);

    }

    private void initLeftMenu() {
        boolean needShowWifiTip = SharedPreferencesUtils.getBoolean("NeedShowWifiTip", false);//默认不显示
        // The saved value is applied before the listener is attached, so restoring it does not
        // trigger a write.
        cbNetwork.setChecked(needShowWifiTip);
        initThemeSelect();

        cbNetwork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtils.saveBoolean("NeedShowWifiTip", isChecked);
        });

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Marking the open drawer clickable lets it consume touches so they do not reach
                // the content underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
        tvVersionName.setText("v" + DeviceUtils.getAppVersionName());

    }

    /**
     * Builds the login record now, adding user id, name and phone when someone is logged in. Ten
     * seconds later it uploads the record unless an upload already succeeded. The location
     * callback can upload the same record sooner with coordinates; this timer covers the case
     * where no fix arrives.
     */
    private void uploadLoginUserInfo(){
        if (uploadInfo) {
            loginRecord = LoginRecordUtils.INSTANCE.getLoginInfo(MyApp.getApplication(), this);
            if (Conts.isLogin()) {
                loginRecord.setUser_id(Conts.getUserId());
                loginRecord.setUser_name(Conts.getCurrentUser().getName());
                loginRecord.setUser_phone(Conts.getCurrentUser().getPhone());
            }
        }

        RxTimerUtils.timer(10 * 1000,aLong -> {
            if(uploadInfo) {
                // isUploadInfo becomes true only in onUploadInfo, after the presenter reports the
                // upload.
                if (!isUploadInfo) {
                    mPresenter.uploadInfo(loginRecord);
                }
            }
        });
    }

    /**
     * Runs on every resume but prompts only a logged-in user whose name is empty, and only while
     * the "showEditUserInfo" preference is still true. The flag is cleared before the dialog
     * shows, so closing or declining it does not bring it back. The positive button opens
     * UserActivity; the negative one shows a reminder of where to edit later.
     */
    private void showEditUserInfo(){
        if(Conts.isLogin()) {
            if(TextUtils.isEmpty(Conts.getCurrentUser().getName())) {
                boolean isFirst = SharedPreferencesUtils.getBoolean("showEditUserInfo", true);//默认是第一次登录
                if (isFirst) {
                    SharedPreferencesUtils.saveBoolean("showEditUserInfo", false);
                    DialogUtils.showDefaultDialog(this, "完善个人信息", "是否立即完善个人信息？", "现在完善", (dialog, which) -> ActivityUtils.skipActivity(this, UserActivity.class), "以后", (dialog, which) -> {
                        DialogUtils.showDefaultDialog(this, null, "您可以随时通过点击首页侧滑菜单中的头像进入“个人中心”完善信息", null, null, "知道了", null, true, true);
                    }, true, false);

                }
            }
        }
    }

    /**
     * Holds the theme buttons in the order default, blue, red, green; a button's position here is
     * the theme index stored under ThemeUtils.APP_THEME_SET.
     */
    private RadioButton[] themeRBArray;
    private void initThemeSelect() {
        int index = SharedPreferencesUtils.getInt(ThemeUtils.APP_THEME_SET, 0);
        // The stored index picks the button, so a stored 2 checks the red one. Checking it before
        // the listener is attached keeps startup from triggering the restart below.
        themeRBArray[index].setChecked(true);

        rgTheme.setOnCheckedChangeListener((group, checkedId) -> {
            // Saves the position of the newly checked button; checking green, for example, stores
            // 3.
            for (int i = 0; i < themeRBArray.length; i++) {
                if(themeRBArray[i].getId() == checkedId){
                    SharedPreferencesUtils.saveInt(ThemeUtils.APP_THEME_SET,i);
                    break;
                }
            }
            // Reuses the intent that started this screen, so its extras carry over; finish then
            // removes this instance, which still has the old theme.
            Intent intent = getIntent();
            //在新的任务中重新打开本页面，使新主题生效
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    //登录后刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(UserBean userBean){
        // The posted UserBean itself is not used; the header is rebuilt from Conts's current user.
        setUserInfo();
    }

    /**
     * With a user logged in, the greeting is the hello string plus "," and the name, or the phone
     * when the name is empty. The avatar URL is URL_FILE_USER_AVATAR + id + "/" + avatar file, and
     * a failed load shows the default image. Without a user, all three views go back to their
     * logged-out state.
     */
    private void setUserInfo(){
        if (Conts.isLogin()){
            String name = Conts.getCurrentUser().getName();
            tvDate.setText(TextUtils.isEmpty(name)?Conts.getCurrentUser().getPhone():getResources().getString(R.string.hello)+","+name);
            Glide.with(this).load(Conts.URL_FILE_USER_AVATAR + Conts.getCurrentUser().getId() + "/" + Conts.getCurrentUser().getAvatar()).error(R.drawable.ic_avatar_default).into(civAvatar);
            tvUserName.setText(TextUtils.isEmpty(name)?Conts.getCurrentUser().getPhone():name);
        }else {
            tvDate.setText(R.string.login_user_name);
            tvUserName.setText("");
            civAvatar.setImageResource(R.drawable.ic_avatar_default);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading Conts on each resume keeps the header in step with the current login state.
        setUserInfo();
        showEditUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ticker and banner animation run only while the screen is visible; onStop mirrors these
        // calls.
        scrollKnowledge.start();
        scrollXuanGuan.start();
        scrollFuWu.start();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        scrollKnowledge.stop();
        scrollXuanGuan.stop();
        scrollFuWu.stop();
        banner.stopAutoPlay();
    }

    private AMapLocationClient mLocationClient;
    private LoginRecordBean loginRecord;//当前登录的信息

    /**
     * Sets up a single high-accuracy fix. The listener acts only on a non-null result with error
     * code 0: it stores and shows the city and stops the client. When uploads are enabled, it also
     * writes latitude, longitude, address and region fields into loginRecord, creating the record
     * first if it is missing. It then uploads unless an upload already succeeded. Any other result
     * changes nothing.
     */
    @NeedsPermission({"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);

        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    currentcity = aMapLocation.getCity();
                    tvCity.setText(currentcity);
                    mLocationClient.stopLocation();

                    if(uploadInfo) {
                        if (loginRecord == null) {
                            // Builds the record the same way uploadLoginUserInfo does, for the
                            // case where it does not exist yet.
                            loginRecord = LoginRecordUtils.INSTANCE.getLoginInfo(MyApp.getApplication(), this);
                            if (Conts.isLogin()) {
                                loginRecord.setUser_id(Conts.getUserId());
                                loginRecord.setUser_name(Conts.getCurrentUser().getName());
                                loginRecord.setUser_phone(Conts.getCurrentUser().getPhone());
                            }
                        }
                        // Coordinates are stored as strings by concatenating them with "".
                        loginRecord.setAddr_latitude(aMapLocation.getLatitude()+"");
                        loginRecord.setAddr_longitude(aMapLocation.getLongitude()+"");
                        loginRecord.setAddr_address(aMapLocation.getAddress());
                        loginRecord.setAddr_city(aMapLocation.getCity());

                        loginRecord.setAddr_citycode(aMapLocation.getCityCode());
                        loginRecord.setAddr_country(aMapLocation.getCountry());
                        loginRecord.setAddr_province(aMapLocation.getProvince());
                        Log.e("TAG", new Gson().toJson(loginRecord));
                        if (!isUploadInfo)
                            mPresenter.uploadInfo(loginRecord);
                    }
                }
            }
        });
        // Runs once; the listener stops the client after the first successful fix.
        mLocationClient.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result that carries data replaces the city, so a cancelled pick
        // keeps the current value.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    currentcity = data.getStringExtra("picked_city");
                    Log.e("TAG", currentcity);
                    tvCity.setText(currentcity);
                }
            }
        }
    }

    /**
     * Each listed view id opens one screen. The opinion list and the user header (avatar,
     * greeting, name) need a login and open LoginActivity otherwise. The city entry opens for a
     * result, and the version entry runs an upgrade check through Beta instead of opening a
     * screen.
     */
    @OnClick({R.id.view_xuanguan, R.id.view_knowledge, R.id.view_fuwu, R.id.view_city, R.id.view_danwei, R.id.view_document, R.id.view_video, R.id.view_shidu, R.id.view_biaozu, R.id.view_biaoou, R.id.view_gongzu, R.id.view_gongou, R.id.view_product, R.id.view_opinion, R.id.view_version, R.id.view_lianxiren, R.id.view_file, R.id.view_share, R.id.view_more, R.id.civ_avatar,R.id.tv_date,R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_city:
                ActivityUtils.skipActivityForResult(this, CityPickerActivity.class, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.view_document:
                ActivityUtils.skipActivity(this, DocListActivity.class);
                break;
            case R.id.view_video:
                ActivityUtils.skipActivity(this, VideoListActivity.class);
                break;
            case R.id.view_biaozu:
                ActivityUtils.skipActivity(this, ItsBiaoBoActivity.class);
                break;
            case R.id.view_biaoou:
                ActivityUtils.skipActivity(this, ItsBiaoOuActivity.class);
                break;
            case R.id.view_gongzu:
                ActivityUtils.skipActivity(this, PrtCrtActivity.class);
                break;
            case R.id.view_gongou:
                ActivityUtils.skipActivity(this, ItsGongOuActivity.class);
                break;
            case R.id.view_product:
                ActivityUtils.skipActivity(this, ProductActivity.class);
                break;
            case R.id.view_share:
                ActivityUtils.skipActivity(this, ShareActivity.class);
                break;
            case R.id.view_more:
                ActivityUtils.skipActivity(this, GuideActivity.class);
                break;
            case R.id.view_opinion:
                if (Conts.isLogin())
                    ActivityUtils.skipActivity(this, OpinionListActivity.class);
                else
                    ActivityUtils.skipActivity(this, LoginActivity.class);
                break;
            case R.id.view_danwei:
                ActivityUtils.skipActivity(this, ConversionActivity.class);
                break;
            case R.id.view_version:
                Beta.checkUpgrade(true, false);
                break;
            case R.id.civ_avatar:
            case R.id.tv_date:
            case R.id.tv_user_name:
                if (Conts.isLogin())
                    ActivityUtils.skipActivity(this, UserActivity.class);
                else
                    ActivityUtils.skipActivity(this, LoginActivity.class);
                break;
            case R.id.view_lianxiren:
                ActivityUtils.skipActivity(this, ContactActivity.class);
                break;
            case R.id.view_shidu:
                ActivityUtils.skipActivity(this, HumidityActivity.class);
                break;
            case R.id.view_fuwu:
                ActivityUtils.skipActivity(this, ServerActivity.class);
                break;
            case R.id.view_xuanguan:
                ActivityUtils.skipActivity(this, PublicizeActivity.class);
                break;
            case R.id.view_file:
                ActivityUtils.skipActivity(this, LocalFileActivity.class);
                break;
            case R.id.view_knowledge:
                ActivityUtils.skipActivity(this, KnowledgeActivity.class);
                break;
        }
    }

    @Override
    public void onRequestStart(int code, String msg) {
    }

    @Override
    public void onRequestEnd(int code) {
        // Clears the pull-to-refresh indicator started in onCreate or by a swipe; any request that
        // ends clears it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetBannerList(List<BannerBean> bannerList) {
        // Image URLs are URL_FILE_BANNER_IMG plus each item's image name, kept in bannerList order
        // so a click position indexes both lists.
        List<String> banners = new ArrayList<>();
        for (BannerBean banner : bannerList) {
            banners.add(Conts.URL_FILE_BANNER_IMG + banner.getImage());
        }

        // An empty result leaves in place the empty banner started in onCreate.
        if (!banners.isEmpty()) {
            banner.setBannerStyle(0)
                    .isAutoPlay(true)
                    .setImages(banners)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context).load(path).placeholder(R.drawable.ic_top).error(R.drawable.ic_top).into(imageView);
                        }
                    })
                    .setOnBannerListener(position -> {
                        // An empty URL does nothing. One starting with "http" opens as is.
                        // "product:12,a.html" becomes URL_FILE_PRODUCT + "12/a.html", so that form
                        // needs both a colon and a comma. Anything else goes under
                        // URL_FILE_BANNER_PAGE with the banner id, so id 7 and "p.html" give
                        // "7/p.html".
                        String url = bannerList.get(position).getUrl();
                        if (TextUtils.isEmpty(url)) return;
                        Intent intent = new Intent(this, CommonWebActivity.class);
                        if (url.startsWith("http"))
                            intent.putExtra("url", url);
                        else if (url.startsWith("product")) {
                            intent.putExtra("url", Conts.URL_FILE_PRODUCT + url.split(":")[1].split(",")[0] + "/" + url.split(":")[1].split(",")[1]);
                        } else
                            intent.putExtra("url", Conts.URL_FILE_BANNER_PAGE + bannerList.get(position).getId() + "/" + url);

                        intent.putExtra("title", bannerList.get(position).getTitle());
                        startActivity(intent);
                    })
                    .start();
        }
    }

    @Override
    public void onGetVersion(VersionBean versionBean) {
        // Only a strictly higher server code counts as new. With version code 5 installed, a
        // server code of 6 shows the dialog, while 5 or a null bean just restores the version
        // label.
        if (versionBean == null || versionBean.getCode() <= DeviceUtils.getAppVersionCode()) {
            tvVersionName.setText("v" + DeviceUtils.getAppVersionName());
            return;
        }
        try {
            // Stored before the dialog because downloadAPK and onTaskComplete read it later.
            this.versionBean = versionBean;
            tvVersionName.setText("发现新版本");
            // Upgrading goes through the dispatcher, so storage permission is checked before
            // downloadAPK runs.
            DialogUtils.showDefaultDialog(this, "发现新版本", versionBean.getInstruction(), "立即升级", (dialog, which) -> MainActivityPermissionsDispatcher.downloadAPKWithCheck(MainActivity.this), "下次再说", null, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the dispatcher, which resumes initLocation or downloadAPK once
        // permissions are granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Each attempt gets a new directory under temp/apk/ named by the current milliseconds, so a
     * retry never reuses an earlier file. An empty file named from versionBean is created there
     * and Aria downloads Conts.APK_URL into it. Any exception, a null versionBean included, shows
     * the failure dialog instead.
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    void downloadAPK() {
        try {
            String dirPath = Conts.ROOT_PATH + "temp/apk/" + System.currentTimeMillis() + "/";
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            apkFile = new File(dirFile, versionBean.getFile());
            // A leftover file with the same name is deleted and recreated empty.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            apkFile.createNewFile();
            Aria.download(this)
                    .load(Conts.APK_URL)
                    .setDownloadPath(apkFile.getAbsolutePath())
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
            showDownloadFailureDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSrc(DownloadSrcEvent event) {
        try {
            String url = event.getUrl();
            String name = event.getName();
            String[] split = url.split("/");
            String id = split[6];
            String extension = split[8].substring(split[8].lastIndexOf("."));
            String fileName = name + extension;
            File file = new File(Conts.ROOT_PATH + "src/" + id + "/" + fileName);
            Log.e(TAG,file.getAbsolutePath());
            // An existing file means this URL was downloaded before, so its task is cancelled
            // before a new one starts.
            if (file.exists())
                Aria.download(this)
                        .load(url)
                        .cancel(true);
            FileUtils.createFileIfNotExists(file);

            Aria.download(this)
                    .load(url)
                    .setDownloadPath(file.getAbsolutePath())
                    .start();
            UIUtils.showShort("开始下载：" + name);
            // A URL already in downloadMap keeps its notification id, so its notification is
            // replaced in place. A new URL gets size + 1: 1 for the first, 2 for the second.
            if (downloadMap.containsKey(event.getUrl())) {
                event.setNotifyId(downloadMap.get(event.getUrl()).getNotifyId());
            } else {
                event.setNotifyId(downloadMap.size() + 1);
            }
            event.setFilePath(file.getAbsolutePath());
            downloadMap.put(event.getUrl(), event);
            // Type 0 posts the in-progress notification.
            showNotification(event, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetKnowledgeList(List<KnowledgeBean> knowledgeList) {
        // A null list leaves the ticker unchanged. Names keep list order, so a click position
        // indexes knowledgeList. A click opens URL_FILE_KNOWLEDGE + id + "/" + file only for a
        // logged-in user.
        if (knowledgeList == null) return;
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < knowledgeList.size(); i++) {
            stringList.add(knowledgeList.get(i).getName());
        }
        scrollKnowledge.setOnItemClickListener((view, position) -> {
            if (Conts.isLogin()) {
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", knowledgeList.get(position).getName());
                intent.putExtra("url", Conts.URL_FILE_KNOWLEDGE + knowledgeList.get(position).getId() + "/" + knowledgeList.get(position).getFile());
                startActivity(intent);
            } else {
                ActivityUtils.skipActivity(this, LoginActivity.class);
            }
        });

        // The ticker is stopped before its content is replaced and restarted after the new
        // interval is set.
        scrollKnowledge.stop();
        scrollKnowledge.setContent(R.layout.layout_scroll_item, stringList, new int[]{R.id.tv1, R.id.tv2});
        scrollKnowledge.setTime(10000);
        scrollKnowledge.start();
    }

    @Override
    public void onGetPublicizeList(List<PublicizeBean> publicizeList) {
        // Same flow as the knowledge ticker, using publicize names and URL_FILE_PUBLICIZE.
        if (publicizeList == null) return;
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < publicizeList.size(); i++) {
            stringList.add(publicizeList.get(i).getName());
        }
        scrollXuanGuan.setOnItemClickListener((view, position) -> {
            if (Conts.isLogin()) {
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", publicizeList.get(position).getName());
                intent.putExtra("url", Conts.URL_FILE_PUBLICIZE + publicizeList.get(position).getId() + "/" + publicizeList.get(position).getFile());
                startActivity(intent);
            } else {
                ActivityUtils.skipActivity(this, LoginActivity.class);
            }
        });

        scrollXuanGuan.stop();
        scrollXuanGuan.setContent(R.layout.layout_scroll_item, stringList, new int[]{R.id.tv1, R.id.tv2});
        scrollXuanGuan.setTime(10000);
        scrollXuanGuan.start();
    }

    @Override
    public void onGetFAQList(List<FAQBean> faqList) {
        // Same flow as the knowledge ticker, using FAQ titles and URL_FILE_FAQ.
        if (faqList == null) return;
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < faqList.size(); i++) {
            stringList.add(faqList.get(i).getTitle());
        }
        scrollFuWu.setOnItemClickListener((view, position) -> {
            if (Conts.isLogin()) {
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", faqList.get(position).getTitle());
                intent.putExtra("url", Conts.URL_FILE_FAQ + faqList.get(position).getId() + "/" + faqList.get(position).getFile());
                startActivity(intent);
            } else {
                ActivityUtils.skipActivity(this, LoginActivity.class);
            }
        });

        scrollFuWu.stop();
        scrollFuWu.setContent(R.layout.layout_scroll_item, stringList, new int[]{R.id.tv1, R.id.tv2});
        scrollFuWu.setTime(10000);
        scrollFuWu.start();
    }

    @Override
    public void onUploadInfo(LoginRecordBean loginRecordBean){
        // Both the delayed timer and the location callback check this flag, so neither uploads
        // again; the server's record id is kept in Conts.
        isUploadInfo = true;
        Conts.currentLoginRecordId = loginRecordBean.getId();
    }

    @Override
    public void onUploadErrorLog(ErrorLogBean errorLogBean){

    }

    @Override
    public void onLogout(int code, String msg){

    }

    /**
     * otherApk drops APK events that this instance did not start. APK events drive the progress
     * dialog, while other URLs are acted on only in the fail and complete callbacks.
     */
    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        Log.e(TAG, "onTaskStart");
        if (otherApk(task)) return;
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            // Starts the progress display at 0; onTaskRunning updates it.
            showProgress("正在下载", 0);
        }
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        Log.e(TAG, "onTaskStop");
        if (otherApk(task)) return;
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            hideProgress();
        }
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        Log.e(TAG, "onTaskCancel");
        if (otherApk(task)) return;
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            hideProgress();
            UIUtils.showShort("下载取消");
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        Log.e(TAG, "onTaskFail");
        // For the APK, this hides progress, cancels the task and offers the failure dialog. For
        // any other file, it shows a toast and a failure notification built from the stored event,
        // then cancels that task with true.
        if (otherApk(task)) return;
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            hideProgress();
            Aria.download(this)
                    .load(Conts.APK_URL)
                    .cancel();
            showDownloadFailureDialog();
        } else {
            UIUtils.showShort(task.getEntity().getFileName() + "下载失败");
            showNotification(downloadMap.get(task.getEntity().getUrl()), -1);
            Aria.download(this)
                    .load(task.getEntity().getUrl())
                    .cancel(true);
        }
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        Log.e(TAG, "onTaskComplete");
        if (otherApk(task)) return;
        // For the APK, when checkmd5 is 1 and an MD5 is given, the file installs only if its MD5
        // matches; otherwise the failure dialog appears. With checking off or no MD5 set, it
        // installs straight away. Other files get a toast and a completion notification that opens
        // the file.
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            hideProgress();
            //MD5校验
            if (versionBean.getCheckmd5() == 1 && !TextUtils.isEmpty(versionBean.getMd5())) {
                if (TextUtils.equals(FileUtils.getMD5(apkFile.getAbsolutePath()), versionBean.getMd5())) {
                    UIUtils.showShort("下载完成");
                    DeviceUtils.installAPK(this, apkFile);
                } else {
                    showDownloadFailureDialog();
                }
            } else {
                DeviceUtils.installAPK(this, apkFile);
            }
        } else {
            UIUtils.showShort(task.getEntity().getFileName() + " 下载完成");
            showNotification(downloadMap.get(task.getEntity().getUrl()), 1);
        }


    }

    // The APK download that SetActivity started is not this screen's to handle.
    private boolean otherApk(DownloadTask task) {
        // True only for APK-URL tasks while apkFile is still null, that is, before downloadAPK has
        // run on this instance; any other URL gives false.
        return apkFile == null && TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL);
    }

    /**
     * Hides progress first and builds a dialog with three buttons, each of which dismisses it.
     * Cancel only closes; the browser button opens a fixed download page; retry runs downloadAPK
     * again through the dispatcher, into a new directory. The back button can close the dialog,
     * but outside taps cannot.
     */
    private void showDownloadFailureDialog() {
        hideProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View rootView = View.inflate(this, R.layout.dialog_download_failure, null);

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (downloadFailureDialog != null && downloadFailureDialog.isShowing())
                downloadFailureDialog.dismiss();
        });

        rootView.findViewById(R.id.tv_browser).setOnClickListener(v -> {
            if (downloadFailureDialog != null && downloadFailureDialog.isShowing())
                downloadFailureDialog.dismiss();
            openBrowser(this, "http://www.vendor.example/common/download_wenbiao.html");
        });

        rootView.findViewById(R.id.tv_again).setOnClickListener(v -> {
            if (downloadFailureDialog != null && downloadFailureDialog.isShowing())
                downloadFailureDialog.dismiss();
            MainActivityPermissionsDispatcher.downloadAPKWithCheck(this);
        });
        builder.setView(rootView);
        builder.setCancelable(true);
        downloadFailureDialog = builder.create();
        downloadFailureDialog.setCanceledOnTouchOutside(false);
        downloadFailureDialog.show();
    }

    /**
     * Shows a chooser when some app handles ACTION_VIEW for the URL, and a toast otherwise;
     * haveInstalledWebBrowser only records whether resolveActivity found a handler.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();

        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        boolean haveInstalledWebBrowser;
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            haveInstalledWebBrowser = true;
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            Log.e(TAG, "componentName = " + componentName.getClassName());
        } else {
            haveInstalledWebBrowser = false;
        }

        if (haveInstalledWebBrowser) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            UIUtils.showShort("没有合适的浏览器");
        }
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        Log.e(TAG, "onTaskRunning");
        if (otherApk(task)) return;
        if (TextUtils.equals(task.getEntity().getUrl(), Conts.APK_URL)) {
            // Updates the APK progress display with the task's current percentage.
            showProgress("正在下载", task.getPercent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除apk
        FileUtils.deleteDirWihtFile(new File(Conts.ROOT_PATH + "temp/apk/"));
        // Pairs with the registrations made in onCreate.
        Aria.download(this).unRegister();
        EventBus.getDefault().unregister(this);
        // The client exists only if initLocation ran, which needs the permissions to have been
        // granted.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the four list requests from onCreate; onRequestEnd stops the indicator.
        mPresenter.getBannerList();
        mPresenter.getKnowledgeList();
        mPresenter.getPublicizeList();
        mPresenter.getFAQList();
    }

    /**
     * Time of the last back press that showed the exit hint; the initial 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Exiting needs two presses within 2000 ms. A press at t followed by one at t + 1500
        // finishes; a second press at t + 2500 shows the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            UIUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Channel used for every download notification.
     */
    private static final String NOTIFY_CHANNEL_ID = "download";
    private NotificationManager notificationManager;

    /**
     * 显示通知
     *
     */
    public void showNotification(DownloadSrcEvent event, int type) {
        // A download started before the activity was recreated has no entry in downloadMap.
        if (event == null) return;

        // The manager is fetched on first use and cached.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // From API level O on, notifications need a channel; creating one whose id already exists
        // does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFY_CHANNEL_ID,
                    "文件下载", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notify = null;

        // Type 0 gives an indeterminate progress notification, 1 a completion notification that
        // opens the file on tap, and -1 a failure notification; any other value posts nothing.
        if (type == 0) {
            notify = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setProgress(100,1,true)
                    .setContentTitle("正在下载：" + event.getName())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.app)
                    .setAutoCancel(true)
                    .build();
        } else if(type == 1){
            // A tap runs the open-file intent that FileUtils builds for the path stored by
            // downloadSrc.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, FileUtils.getOpenFileIntent(this,new File(event.getFilePath())), 0);
            notify = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setContentTitle("下载完成：" + event.getName())
                    .setContentText("点击查看")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.app)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else if(type == -1){
            notify = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setContentTitle("下载失败：" + event.getName())
                    .setContentText("稍后重试")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.app)
                    .setAutoCancel(true)
                    .build();
        }
        // Posting under the event's id replaces that download's earlier notification, so its
        // progress entry turns into the completion or failure entry.
        if (notify != null)
            notificationManager.notify(event.getNotifyId(), notify);
    }

}
