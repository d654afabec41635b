/*
 * Last step of the password reset. It takes the phone handed over by SendCodeActivity, lets the
 * user type a new password twice and, once the checks pass, asks the presenter to set it. On
 * success it makes the returned user current and saves the phone and new password under the login
 * screen's preference keys. It then opens MainActivity with clear-top and new-task flags and
 * closes. Loading is shown and hidden around requests, errors appear as toasts, and the code
 * callback is unused.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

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
import com.telnero.panran.panranlibrary.utils.ValidUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.main.MainActivity;

public class SetPwdActivity extends BaseMVPActivity<LosePresenter, LoseModel> implements LoseContract.View {

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_repwd)
    EditText etRepwd;

    String phone, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);

        // Read after binding; an invalid phone shows a toast and closes the screen straight away.
        phone = getIntent().getStringExtra("phone");
        if (!ValidUtils.validMobileNo(phone)) {
            UIUtils.showShort("手机号错误");
            finish();
        }
    }

    @Override
    public void onGetCode(GetCodeBean bean) {

    }

    @Override
    public void onSetPwd(UserBean bean) {
        Conts.setCurrentUser(bean);
        // These are the keys LoginActivity reads in onResume, so the login boxes are later
        // prefilled with the new password.
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PHONE, phone);
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PWD, pwd);

        UIUtils.showShort("修改成功");
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it, so
        // the reset screens do not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestStart(int requestCode, String message) {
        showLoading(message);
    }

    @Override
    public void onLogout(int requestCode, String message) {

    }

    @Override
    public void onRequestError(int requestCode, String error) {
        UIUtils.showShort(error);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        hideLoading();
    }

    @OnClick(R.id.bt_reset)
    public void sendSet(View view) {
        pwd = etPwd.getText().toString().trim();
        String repwd = etRepwd.getText().toString().trim();
        // Checks run in the order empty, match, length, and only the first failing rule is
        // reported: "abc" and "abd" report the mismatch, not the short length. Both values are
        // trimmed first, so surrounding spaces are ignored.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(repwd)) {
            UIUtils.showShort("密码不能为空");
        } else if (!TextUtils.equals(pwd, repwd)) {
            UIUtils.showShort("两次输入的密码不同");
        } else if (pwd.length() < 6 || pwd.length() > 15) {
            UIUtils.showShort("请输入6~15位密码");
        } else {
            //修改密码
            mPresenter.setPwd(phone, pwd);
        }
    }
}
