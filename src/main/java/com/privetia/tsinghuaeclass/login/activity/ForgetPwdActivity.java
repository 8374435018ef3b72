/*
 * Two steps drive the screen. sendCode checks the number and asks the presenter to send a code,
 * with a business type chosen by the IsBinding extra; the presenter hands the code back through
 * onCodeSent. next compares that code with the typed one, and only while the field still holds the
 * number the code went to. In binding mode the presenter updates the profile and onProfileUpdated
 * returns the value to the caller; otherwise the reset screen opens for that number.
 */
package com.privetia.tsinghuaeclass.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerForgetPwdActivityComponent;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.data.ProfileView;
import com.privetia.tsinghuaeclass.di.factory.FriendModule;
import com.privetia.tsinghuaeclass.di.presenterfactory.ProfilePresenter;

/**
 * Checks a phone number with a code sent to it. Then either the password of that account is
 * reset (ResetPwdActivity in reset mode) or, with the "IsBinding" extra, the number is bound to
 * the user and handed back with result code 1 in the "text" extra.
 */
public class ForgetPwdActivity extends BaseActivity<ProfilePresenter> implements ProfileView {

    /**
     * The business type sent with sendCode.
     */
    private static final String CODE_FORGET_PWD = "0";
    /**
     * Sent when binding a phone number.
     */
    private static final String CODE_BINDING = "1";

    private EditText phone;
    private EditText code;
    private boolean isBinding;
    /**
     * The code the presenter returned; it stays null until onCodeSent, so next refuses to go on
     * until a code has come back.
     */
    private String sentCode;
    /**
     * The number the code was requested for; it is set before the reply arrives.
     */
    private String sentPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerForgetPwdActivityComponent.builder()
                .friendModule(new FriendModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.et_phone);
        code = findViewById(R.id.et_code);
        findViewById(R.id.btn_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void initData() {
        isBinding = getIntent().getBooleanExtra("IsBinding", false);
        toolBar.setTitleText(isBinding ? "绑定手机号" : "忘记密码");
    }

    private void sendCode() {
        String number = phone.getText().toString();
        if (!Validator.checkPhone(number)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // Kept so that changing the number after sending makes next ask for a new code.
        sentPhone = number;
        presenter.sendVerificationCode(number, isBinding ? CODE_BINDING : CODE_FORGET_PWD);
    }

    private void next() {
        // A code sent to one number, with the field then edited to another, gives "请先获取验证码" even
        // when the right code is typed.
        if (sentCode == null || !TextUtils.equals(sentPhone, phone.getText().toString())) {
            ToastUtils.showToast("请先获取验证码");
        } else if (!TextUtils.equals(sentCode, code.getText().toString())) {
            ToastUtils.showToast("验证码错误");
        } else if (isBinding) {
            // The binding type goes to the presenter as its numeric value in string form.
            presenter.updateProfile(sentPhone, String.valueOf(EnumValues.BindingType.手机号码.value));
        } else {
            // Finishing drops this screen, so back from the reset screen does not return here.
            ResetPwdActivity.start(this, sentPhone, false);
            finish();
        }
    }

    @Override
    public void onCodeSent(String code) {
        sentCode = code;
    }

    @Override
    public void onProfileUpdated(String value) {
        Intent intent = new Intent();
        intent.putExtra("text", value);
        setResult(EnumValues.BindingType.手机号码.value, intent);
        finish();
    }
}
