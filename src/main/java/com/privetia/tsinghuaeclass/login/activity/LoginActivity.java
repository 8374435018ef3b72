/*
 * Logs the user in to the app through LoginPresenter, then to Tencent IM, and opens MainActivity
 * only after both succeed. initData fills the form from the presenter's saved account, remember
 * flag and password. When SpUtil says a login is saved, initData skips the form and logs in to IM
 * with the stored UID and IMsig. A manual login saves the form values first, then hands the texts
 * and the agreement box to the presenter, which reports back through onLoginFailed or onImLogin.
 */
package com.privetia.tsinghuaeclass.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerLoginComponent;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.data.LoginView;
import com.privetia.tsinghuaeclass.di.factory.ActivityBindingModule;
import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenter;
import com.privetia.tsinghuaeclass.im.utils.MessageNotifier;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;

/**
 * The launcher. A login saved by LoginPresenter (SpUtil "isLogin") logs in to IM again and goes
 * on to the main screen; otherwise the form is shown, filled from the remembered account.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    RxPermissions rxPermissions;

    private EditText account;
    private EditText password;
    private CheckBox remember;
    private CheckBox agree;

    /**
     * Back to the login form as the only screen: the saved login no longer counts.
     */
    public static void backToLogin(Context context) {
        // Cleared before starting so that initData shows the form instead of logging in again.
        SpUtil.put(context, "isLogin", false);
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK requires NEW_TASK and removes every other activity of the task; NEW_TASK also
        // lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .loginModule(new ActivityBindingModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        account = findViewById(R.id.et_account);
        password = findViewById(R.id.et_password);
        remember = findViewById(R.id.cb_remember);
        agree = findViewById(R.id.cb_agree);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        account.setText(presenter.getAccount());
        remember.setChecked(presenter.isRememberPwd());
        // The password field is filled only when remembering is on; otherwise it stays empty.
        if (remember.isChecked()) {
            password.setText(presenter.getPassword());
        }
        // With no saved flag, the value is false. A missing UID becomes -1 and a missing signature
        // the empty string, and both go to onImLogin as they are.
        boolean isLogin = SpUtil.get(this, "isLogin", false);
        if (isLogin) {
            int uid = SpUtil.get(this, "UID", -1);
            onImLogin(uid, SpUtil.get(this, "IMsig", ""));
        }
    }

    private void login() {
        presenter.saveAccount(account.getText().toString());
        // These values are what initData puts back into the form on the next launch; with remember
        // off an empty password is stored, replacing any earlier one.
        presenter.saveRememberPwd(remember.isChecked());
        presenter.savePassword(remember.isChecked() ? password.getText().toString() : "");
        presenter.login(account.getText(), password.getText(), agree.isChecked());
    }

    @Override
    public void onLoginFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Logs in to IM with the id and signature of the login, then opens the main screen.
     */
    @Override
    public void onImLogin(final int id, String imSig) {
        LoginBusiness.loginIm(String.valueOf(id), imSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On failure the screen stays open, so the user can try again.
                ToastUtils.showToast("IM登录失败,请重试");
            }

            @Override
            public void onSuccess() {
                // Runs only after the IM login succeeds. The message notifier is attached and the
                // AppState fields are set before MainActivity starts.
                MessageEvent.getInstance().addObserver(MessageNotifier.getInstance());
                AppState.uid = id;
                AppState.userId = String.valueOf(id);
                // The presenter's saved account: the one just stored by login(), or after an
                // automatic login the one saved last time.
                AppState.userAccount = presenter.getAccount();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
