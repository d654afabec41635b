/*
 * Shows a pull-to-refresh list of contacts, lets the user filter it by a typed keyword or by a
 * province and city picked on wheel pickers, and lets them phone a contact. Every search path ends
 * in mPresenter.getContactList, and the result comes back through onGetContactList or
 * onRequestError, while onRequestEnd stops the spinner. contactList is the one list backing the
 * adapter, and both result callbacks clear and refill it. Tapping a row goes through
 * ContactActivityPermissionsDispatcher, which calls showCallDialog only once CALL_PHONE is held.
 * The three dialogs are built on first use and reused afterwards.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telnero.panran.panranlibrary.entity.ProvinceEntity;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.CityUtils;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;
import com.telnero.panran.wenbiaohuansuan.ui.main.MainActivity;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ContactActivity extends BaseMVPActivity<ContactPresenter, ContactModel> implements ContactContract.View, OnRefreshListener {

    private static final String TAG = "ContactActivity";

    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ContactAdapter adapter;
    /**
     * Backs the adapter for the life of the screen. Result callbacks clear and refill it in place,
     * and row positions from clicks index into it.
     */
    private List<ContactBean> contactList = new ArrayList<>();
    /**
     * One empty view, reused for both the no-results text and the error text.
     */
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the theme is in place when the layout is inflated.
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because it fills head, swipeTarget and swipeToLoadLayout
        // from the inflated layout, and every line below uses them.
        ButterKnife.bind(this);

        mEmptyView = new EmptyView(this);
        adapter = new ContactAdapter(R.layout.item_contact, contactList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
        // The position indexes contactList, which is the adapter's data, so the tapped row's
        // contact is handed on. The dispatcher then shows the call dialog at once or after the
        // permission is granted.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ContactActivityPermissionsDispatcher.showCallDialogWithCheck(ContactActivity.this, contactList.get(position));
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, since results arrive as one list with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Starts in the refreshing state, and onRequestEnd turns it off when the request finishes.
        swipeToLoadLayout.setRefreshing(true);

        // The header's right button opens the sheet that chooses between keyword search and area
        // search.
        head.setRightClick(v -> showTypeBottomDialog());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which replays a pending showCallDialog if the grant
        // succeeded.
        ContactActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Builds the dialing choice from the mobile and landline fields. If both are empty, it returns
     * without a dialog. If only one is filled, a confirm dialog offers that number. If both are
     * filled, for example phone 123 and telephone 456, they are joined to "123,456", split back,
     * and shown as a two-item single-choice list, and the picked entry is dialed. A phone value
     * that already contains a comma is also offered as a list.
     */
    @NeedsPermission("android.permission.CALL_PHONE")
    void showCallDialog(ContactBean contact) {
        String phone = contact.getPhone();
        String telephone = contact.getTelephone();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(telephone)) {
            return;
        }
        if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(telephone)) {
            phone = telephone;
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(telephone)) {
            phone += "," + telephone;
        }
        if (phone.contains(",")) {
            String[] split = phone.split(",");
            DialogUtils.showSingleSelectDialog(this, "打电话给：" + contact.getName(), Arrays.asList(split), (s, i) -> DeviceUtils.callPhone(s));
        } else {
            String number = phone;
            DialogUtils.showDefaultDialog(this, "联系我们", "拨打电话给：" + contact.getName() + "(" + number + ")", "立即拨打", (dialog, which) -> DeviceUtils.callPhone(number), "取消",
                    null, true, false);
        }
    }

    private void showTypeBottomDialog() {
        // Built once and kept, so later calls only show it again.
        if (typeBottomSheetDialog == null) {
            typeBottomSheetDialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.view_select_keyword_type, null);
            // Each option dismisses the sheet before opening its own dialog, so only one dialog is
            // on screen.
            view.findViewById(R.id.tv_keyword).setOnClickListener(v -> {
                typeBottomSheetDialog.dismiss();
                showKeywordInput();
            });
            view.findViewById(R.id.tv_area).setOnClickListener(v -> {
                typeBottomSheetDialog.dismiss();
                showCitySelector();
            });
            typeBottomSheetDialog.setContentView(view);
            typeBottomSheetDialog.setCancelable(true);
            typeBottomSheetDialog.setCanceledOnTouchOutside(true);
        }
        typeBottomSheetDialog.show();
    }

    /**
     * Built on the first showCitySelector call. The pickers are kept with it so the OK handler and
     * later openings can read and reset them.
     */
    private BottomSheetDialog cityDialog;
    private WheelPicker provincePicker, cityPicker;

    private void showCitySelector() {
        try {
            // On first use, loads the provinces, fills the province picker, and fills the city
            // picker with the first province's cities to match the province picker's starting
            // position.
            if (cityDialog == null) {
                View view = View.inflate(this, R.layout.view_select_area, null);
                provincePicker = view.findViewById(R.id.province_picker);
                cityPicker = view.findViewById(R.id.city_picker);
                List<ProvinceEntity> provinceList = CityUtils.getProvinceList();
                provincePicker.setData(CityUtils.getProvinceNameList());
                cityPicker.setData(CityUtils.getCityNameList(provinceList.get(0)));
                // Changing province swaps in that province's cities and moves back to the first
                // one, so a city index left from the previous province is not kept.
                provincePicker.setOnItemSelectedListener((picker, data, position) -> {
                    cityPicker.setData(CityUtils.getCityNameList(provinceList.get(position)));
                    cityPicker.setSelectedItemPosition(0);
                });
                view.findViewById(R.id.cancel).setOnClickListener((v -> cityDialog.dismiss()));
                // Reads both picker positions, looks up the city entity and searches by its city
                // id. If any lookup throws, the exception is printed and the dialog stays open,
                // because dismiss comes last.
                view.findViewById(R.id.ok).setOnClickListener(v -> {
                    try {
                        ProvinceEntity provinceEntity = provinceList.get(provincePicker.getCurrentItemPosition());
                        ProvinceEntity.CityEntity cityEntity = provinceEntity.getCitylist().get(cityPicker.getCurrentItemPosition());
                        String city = provinceEntity.getProvince() + " " + cityEntity.getCity();
                        Log.e(TAG, "选择了城市：" + city);
                        mPresenter.getContactList(cityEntity.getCityid());
                        cityDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                cityDialog = new BottomSheetDialog(this);
                // Back and outside touches do not close it; only the cancel and OK buttons do.
                cityDialog.setCancelable(false);
                cityDialog.setCanceledOnTouchOutside(false);
                cityDialog.setContentView(view);
            }
            // Every opening resets the pickers to the first province and its first city, so an
            // earlier choice is not shown again.
            provincePicker.setSelectedItemPosition(0);
            cityPicker.setData(CityUtils.getCityNameList(CityUtils.getProvinceList().get(0)));
            cityPicker.setSelectedItemPosition(0);
            cityDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BottomSheetDialog typeBottomSheetDialog;

    private AlertDialog keywordDialog;
    private EditText etKeyword;

    /**
     * The first call inflates the input view and creates the dialog through
     * DialogUtils.showCustomDialog. Later calls clear the previous text and show the same dialog
     * again.
     */
    private void showKeywordInput() {
        if (keywordDialog == null) {
            View view = View.inflate(this, R.layout.view_input_keyword, null);
            etKeyword = view.findViewById(R.id.et_keyword);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                keywordDialog.dismiss();
            });
            view.findViewById(R.id.tv_search).setOnClickListener(v -> {
                // The trimmed text is sent even when empty, and the search button then closes the
                // dialog.
                String keyword = etKeyword.getText().toString().trim();
                mPresenter.getContactList(keyword);
                keywordDialog.dismiss();
            });
            keywordDialog = DialogUtils.showCustomDialog(this, view);
        } else {
            etKeyword.setText("");
            keywordDialog.show();
        }
    }

    @Override
    public void onGetContactList(List<ContactBean> data) {
        contactList.clear();
        contactList.addAll(data);
        adapter.setNewData(contactList);
        if (contactList.isEmpty()) {
            mEmptyView.setText("无联系人");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRequestError(int reqType, String code) {
        contactList.clear();
        adapter.setNewData(contactList);
        mEmptyView.setText(code);
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestEnd(int reqType) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRequestStart(int reqType, String msg) {

    }

    @Override
    public void onLogout(int reqType, String code) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getContactList(MainActivity.currentcity);
    }
}
