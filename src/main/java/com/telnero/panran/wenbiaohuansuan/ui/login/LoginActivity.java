/*
 * Login screen. It reads the phone and password boxes, checks that neither is empty and hands them
 * to the presenter, which reports back through the LoginContract.View callbacks. On success it
 * makes the returned user current, saves the entered phone and password to shared preferences and
 * closes. onResume reads the same keys back to prefill the boxes. The other two buttons only open
 * the account-creation and code-sending screens. Request start and end show and hide a loading
 * indicator, and errors appear as short toasts.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.ui.create.CreateActivity;
import com.telnero.panran.wenbiaohuansuan.ui.lose.SendCodeActivity;

public class LoginActivity extends BaseMVPActivity<LoginPresenter, LoginModel>
        implements LoginContract.View {

    /**
     * Preference keys shared with SetPwdActivity, which writes the same pair after a password
     * reset.
     */
    public final static  String LOGON_PHONE = "logon_phone";
    public final static  String LOGON_PWD = "logon_pwd";

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Last values taken from the boxes by doLogin or from preferences by onResume; onLoginSuccess
     * saves whatever these hold when the request returns.
     */
    String phone, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a saved phone overwrites whatever was typed. With no saved
        // phone the empty-string default leaves both boxes untouched, and the saved password is
        // never read.
        phone = SharedPreferencesUtils.getString(LoginActivity.LOGON_PHONE, "");
        if (!TextUtils.isEmpty(phone)) {
            pwd = SharedPreferencesUtils.getString(LoginActivity.LOGON_PWD, "");
            etPhone.setText(phone);
            etPwd.setText(pwd);
        }
    }

    @OnClick({R.id.bt_login, R.id.tv_create, R.id.tv_lose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                doLogin();
                break;
            case R.id.tv_create:
                startActivity(new Intent(this, CreateActivity.class));
                break;
            case R.id.tv_lose:
                startActivity(new Intent(this, SendCodeActivity.class));
                break;
        }
    }

    private void doLogin() {
        phone = etPhone.getText().toString();
        pwd = etPwd.getText().toString();
        // The text is read untrimmed, so only a fully empty box is rejected. The phone is checked
        // first, so when both are empty only the phone message shows.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showShort("手机号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            UIUtils.showShort("密码不能为空");
        } else {
            mPresenter.doLogin(phone, pwd);
        }
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        Conts.setCurrentUser(userBean);
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PHONE, phone);
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PWD, pwd);
        // Closing returns to whatever screen opened login; the saved pair lets the next visit
        // start prefilled.
        finish();
    }

    @Override
    public void onLogout(int requestCode, String message) {

    }

    @Override
    public void onRequestStart(int requestCode, String message) {
        showLoading(message);
    }

    @Override
    public void onRequestError(int requestCode, String error) {
        UIUtils.showShort(error);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        hideLoading();
    }
}
