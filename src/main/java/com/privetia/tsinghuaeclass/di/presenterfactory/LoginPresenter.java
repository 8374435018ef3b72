/*
 * Drives the login screen. It checks the input, then sends a signed login request through
 * LoginModel with the password encrypted. On success it writes the user's profile to shared
 * preferences. If the typed password passes PasswordUtils.isStrong, it hands the user id and IM
 * signature to the view and registers a push alias; otherwise it shows a dialog that leads to
 * ResetPwdActivity. Account, password and remember-password calls pass straight through to the
 * model, and a loading indicator covers the whole request.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.jpush.JPushManager;
import com.privetia.tsinghuaeclass.login.activity.ResetPwdActivity;
import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.data.LoginView;
import com.privetia.tsinghuaeclass.utils.AppUtils;
import com.privetia.tsinghuaeclass.utils.PasswordUtils;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    /**
     * Every ErrorHandleSubscriber this presenter creates receives this handler.
     */
    private final RxErrorHandler errorHandler;

    /**
     * The view and model fields inherited from BasePresenter are set here as well as through
     * super, so the callbacks below use exactly these instances.
     */
    public LoginPresenter(LoginModel model, LoginView rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.view = rootView;
        this.model = model;
        this.errorHandler = handler;
    }

    private void notifyImLogin(int id, String imSig) {
        view.onImLogin(id, imSig);
    }

    /**
     * Writes the login response to shared preferences under fixed keys. This includes UID, which
     * PasswordPresenter reads back, and isLogin set to true; a null response object writes
     * nothing.
     */
    private void saveUserData(UserData data) {
        if (data != null) {
            SpUtil.put(ToastUtils.getContext(), "UID", data.getUserId());
            SpUtil.put(ToastUtils.getContext(), "isLogin", true);
            SpUtil.put(ToastUtils.getContext(), "UserName", data.getUserName());
            SpUtil.put(ToastUtils.getContext(), "className", data.getClassName());
            SpUtil.put(ToastUtils.getContext(), "UserIcon", data.getUserAvatar());
            SpUtil.put(ToastUtils.getContext(), "wechatNum", data.getWechatNum());
            SpUtil.put(ToastUtils.getContext(), "PhoneNum", data.getUserPhone());
            SpUtil.put(ToastUtils.getContext(), "IMsig", data.getSignIM());
        }
    }

    /**
     * Each call first increments the shared static JPushManager.sequence, so handleAction always
     * gets a new sequence number. The user id goes in as the alias, with action code 2 and alias
     * mode on.
     */
    private void registerPushAlias(String alias) {
        JPushManager.PushNotification tagAliasBean = new JPushManager.PushNotification();
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        JPushManager.sequence++;
        JPushManager.getInstance().handleAction(ToastUtils.getContext(), JPushManager.sequence, tagAliasBean);
        showMessage(alias);
    }

    /**
     * Both Editables must be non-null, since toString is called on them. An empty account or
     * password, or isChecked false, ends with a toast and sends no request. Otherwise the map
     * holds methodName login, the account and the AppUtils.encrypt result, and
     * Validator.signParams turns it into the request body.
     */
    public void login(Editable account, Editable password, boolean isChecked) {
        if (!TextUtils.isEmpty(account.toString()) && !TextUtils.isEmpty(password.toString())) {
            if (isChecked) {
                HashMap<String, String> map = new HashMap<>();
                map.put("methodName", "login");
                map.put("account", account.toString());
                map.put("password", AppUtils.encrypt(password.toString()));
                model
                        .login(Validator.signParams(map))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.ioToMainTransformer())
                        .compose(RxLifecycleUtils.bindToLifecycle(view))
                        .doAfterTerminate(new Action() {
                            // Runs after either success or error, so the indicator never stays up
                            // once the stream ends.
                            @Override
                            public void run() throws Exception {
                                view.hideLoading();
                            }
                        })
                        .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                // Every stream error shows the same fixed network message;
                                // onLoginFailed is kept for failures the server reports.
                                view.showMessage("网络未连接,请检查网络设置");
                            }

                            @Override
                            public void onNext(Object t) {
                                BaseJson json = (BaseJson) t;
                                if (json.isSuccess()) {
                                    saveUserData((UserData) json.getData());
                                    if (json.getData() != null) {
                                        // The password field is read again here, at the time the
                                        // response arrives.
                                        if (PasswordUtils.isStrong(password.toString())){
                                            notifyImLogin(((UserData) json.getData()).getUserId(), ((UserData) json.getData()).getSignIM());
                                            registerPushAlias(String.valueOf(((UserData)json.getData()).getUserId()));
                                        } else {
                                            // The dialog is built on
                                            // MyApplication.getCurrentContext rather than on the
                                            // view, and its cancel button has an empty listener.
                                            ConfirmDialog builder = new ConfirmDialog(MyApplication.getCurrentContext());
                                            builder.init();
                                            builder.setMessage("您当前密码设置过于简单，为保障您的信息安全，请重新设置！！");
                                            builder.setNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                            builder.setPositiveButton("去设置", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Opens ResetPwdActivity with an empty PhoneNum,
                                                    // with isEditPwd and needClean set to true.
                                                    Intent intent = new Intent(MyApplication.getCurrentContext(), ResetPwdActivity.class);
                                                    intent.putExtra("PhoneNum", "");
                                                    intent.putExtra("isEditPwd", true);
                                                    intent.putExtra("needClean",true);
                                                    MyApplication.getCurrentContext().startActivity(intent);
                                                }
                                            });
                                            builder.show();
                                        }
                                    } else {
                                        // The server reported success but sent no user data; only
                                        // a message is shown.
                                        view.showMessage("个人信息丢失");
                                    }
                                } else {
                                    view.onLoginFailed(json.getMsg());
                                }
                            }
                        });

            } else {
                ToastUtils.showToast("请确认并同意示例课堂《隐私政策》和《服务协议》");
            }
        } else {
            ToastUtils.showToast("账号或密码不能为空");
        }
    }


    /**
     * The account, the remember flag and the password are stored and read only through the model;
     * LoginModelImpl keeps them in the appInfo file.
     */
    public void saveAccount(String account) {
        model.saveAccount(account);
    }

    public void saveRememberPwd(boolean isChecked) {
        model.setRememberPwd(isChecked);

    }

    public void showMessage(String message) {
    }

    public String getAccount() {

        return model.getAccount();
    }

    public void savePassword(String password) {

        model.savePassword(password);
    }

    public boolean isRememberPwd() {

        return model.isRememberPwd();
    }

    public String getPassword() {

        return model.getPassword();
    }
}
