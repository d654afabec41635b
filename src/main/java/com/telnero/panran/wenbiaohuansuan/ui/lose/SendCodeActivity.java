/*
 * First step of the password reset: the user enters a phone, asks for a code, then types the code
 * to continue. sendCode checks the phone format, starts a countdown on the get-code button and
 * asks the presenter for a code. onGetCode keeps the code the server returns. validCode compares
 * the typed code with that kept value and, on a match, opens SetPwdActivity with the phone and
 * closes this screen. Only errors are shown during requests; the start, end, logout and
 * set-password callbacks do nothing here.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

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
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.utils.ValidUtils;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

public class SendCodeActivity extends BaseMVPActivity<LosePresenter, LoseModel>
        implements LoseContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.bt_getcode)
    Button btGetcode;

    /**
     * phone and getCode come from the most recent send; a later send with an invalid phone clears
     * both.
     */
    String phone, getCode, inputCode;

    /**
     * Created lazily on the first valid send and cancelled in onDestroy.
     */
    private MyCountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_lose_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetCode(GetCodeBean bean) {
        // A null bean or an empty code counts as a failed send and leaves any earlier code in
        // getCode unchanged.
        if (bean == null || TextUtils.isEmpty(bean.getCode())) {
            UIUtils.showShort("发送失败，请稍后重试");
        } else {
            getCode = bean.getCode();
            UIUtils.showShort("验证码已发送，请注意查收短信");
        }
    }

    @Override
    public void onRequestError(int requestCode, String error) {
        UIUtils.showShort(error);
    }

    @OnClick({R.id.bt_getcode, R.id.bt_valid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                sendCode();
                break;
            case R.id.bt_valid:
                validCode();
                break;
        }
    }

    private void validCode() {
        inputCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            UIUtils.showShort("验证码不能为空");
        } else if (!TextUtils.equals(inputCode, getCode)) {
            UIUtils.showShort("验证码错误");
        } else {
            Intent intent = new Intent(this, SetPwdActivity.class);
            // The phone passed on is the one captured at the last send, not the current box text,
            // so editing the box after sending has no effect.
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }
    }

    private void sendCode() {
        phone = etPhone.getText().toString().trim();
        if (!ValidUtils.validMobileNo(phone)) {
            UIUtils.showShort("请输入正确的手机号");
            phone = null;
            getCode = null;
        } else {
            if (downTimer == null) {
                // Built once with 60000, 1000 and the button it drives, then reused on later sends
                // instead of being rebuilt.
                downTimer = new MyCountDownTimer(60000, 1000, btGetcode);
            }
            // The countdown starts before the request returns, so it runs even if the send then
            // fails.
            downTimer.start();
            mPresenter.getCode(phone);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no valid send was ever made.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestStart(int requestCode, String message) {

    }

    @Override
    public void onRequestEnd(int requestCode) {

    }

    @Override
    public void onLogout(int requestCode, String message) {

    }

    @Override
    public void onSetPwd(UserBean bean) {

    }
}
