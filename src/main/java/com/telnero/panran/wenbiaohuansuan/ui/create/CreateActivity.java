/*
 * Registration screen in two steps: request an SMS code for a phone number, then enter that code
 * and a password twice to create the account. sendCode validates the number, starts a 60-second
 * countdown on the code button and asks the presenter for a code. The presenter's reply arrives in
 * onGetCode, which keeps the returned code in getCode. doCreate compares the typed code with that
 * kept value, checks the passwords, and sends the phone captured in sendCode together with the
 * password. onCreateSuccess stores the user and credentials, then opens the main screen.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.MyCountDownTimer;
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

public class CreateActivity extends BaseMVPActivity<CreatePresenter, CreateModel> implements CreateContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repwd)
    EditText etRepwd;
    /**
     * Created on the first code request and reused afterwards, so later taps restart the same
     * countdown. It is cancelled in onDestroy.
     */
    private MyCountDownTimer downTimer;
    /**
     * Code returned by the server. It is null until onGetCode stores one, or after an invalid
     * phone entry, so the comparison in doCreate cannot pass before a code arrives.
     */
    private String getCode;
    private String inputCode;
    private String pwd;
    /**
     * Set only in sendCode and not re-read in doCreate. Editing the phone field after requesting a
     * code does not change the number that gets registered.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_create);
        // Binding must follow setContentView because the lookups search the inflated layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.bt_getcode, R.id.bt_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                sendCode();
                break;
            case R.id.bt_create:
                doCreate();
                break;
            default:
                break;
        }
    }

    //注册
    private void doCreate() {
        inputCode = etCode.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        String repwd = etRepwd.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            UIUtils.showShort("验证码不能为空");
        } else {
            if (!TextUtils.equals(inputCode, getCode)) {
                UIUtils.showShort("验证码错误");
            } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(repwd)) {
                UIUtils.showShort("密码不能为空");
            } else {
                if (!TextUtils.equals(pwd, repwd)) {
                    UIUtils.showShort("两次输入的密码不同");
                } else {//请求注册数据
                    // Length is counted after trimming, and both bounds are inclusive, so 6 and 15
                    // characters pass while 5 and 16 fail.
                    if(pwd.length()>=6&&pwd.length()<=15){
                        mPresenter.doCreate(phone, pwd);
                    }else{
                        UIUtils.showShort("请输入6~15位密码");
                    }
                }
            }
        }
    }


    //获取验证码
    private void sendCode() {
        phone=etPhone.getText().toString().trim();
        if (!ValidUtils.validMobileNo(phone)) {
            UIUtils.showShort("请输入正确的手机号");
            phone=null;
            getCode=null;
        } else {
            if(downTimer==null){
                downTimer=new MyCountDownTimer(60*1000L,1000L,btGetcode);
            }
            // The countdown starts before the request is made, independent of whether sending
            // later succeeds.
            downTimer.start();
            mPresenter.getCode(phone);
        }
    }

    @Override
    public void onGetCode(GetCodeBean json) {
        // A null result or an empty code counts as a send failure and leaves any previously kept
        // code unchanged.
        if (json == null || TextUtils.isEmpty(json.getCode())) {
            UIUtils.showShort("发送失败，请稍后重试");
        } else {
            getCode = json.getCode();
            UIUtils.showShort("验证码已发送，请注意查收短信");
        }
    }

    @Override
    public void onCreateSuccess(UserBean json) {
        Conts.setCurrentUser(json);
        // Phone and password are saved under the keys defined by LoginActivity.
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PHONE, phone);
        SharedPreferencesUtils.saveString(LoginActivity.LOGON_PWD, pwd);
        UIUtils.showShort("注册成功");
        Intent intent = new Intent(this, MainActivity.class);
        // Together with finish(), this removes the registration screen, so Back does not return to
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from updating the button after the screen is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLogout(int requestType, String message) {

    }

    @Override
    public void onRequestStart(int requestType, String message) {
        // Only type 1, the registration request, shows a loading dialog. The code request uses
        // type 0 and a null message, so it shows none.
        if (requestType == 1) {
            showLoading(message);
        }

    }

    @Override
    public void onRequestError(int requestType, String errorMsg) {
        UIUtils.showShort(errorMsg);
    }

    @Override
    public void onRequestEnd(int requestType) {
        // Called for every request type, including type 0, which never showed loading.
        hideLoading();
    }
}
