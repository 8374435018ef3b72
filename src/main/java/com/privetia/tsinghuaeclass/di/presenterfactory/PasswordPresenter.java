/*
 * Sends password changes for two flows: a logged-in change with the old and new password, and a
 * forgotten-password reset by phone number. Both build a parameter map whose methodName picks the
 * server operation, then share one signed submit chain that shows loading while the request runs.
 * The server message is always shown, and onPasswordChanged fires before it only when the response
 * reports success.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.data.PasswordView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PasswordPresenter extends BasePresenter<PasswordService, PasswordView> {

    private final RxErrorHandler errorHandler;

    public PasswordPresenter(PasswordService passwordService, PasswordView passwordView,RxErrorHandler rxErrorHandler) {
        super(passwordService, passwordView);
        this.view=passwordView;
        this.model =passwordService;
        this.errorHandler=rxErrorHandler;
    }

    /**
     * Signs the map into the request body. The request runs on the io scheduler, and the placement
     * of subscribeOn(mainThread) after doOnSubscribe keeps showLoading on the main thread, as in
     * LoginPresenter.
     */
    private void submitPasswordRequest(HashMap<String, String> map) {

        model
                .changePassword(Validator.signParams(map))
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
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();

                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {


                    @Override
                    public void onError(Throwable t) {
                        // A stream error shows a fixed network message and never reaches
                        // onPasswordChanged.
                        view.showMessage( "网络未连接,请检查网络设置");

                    }

                    @Override
                    public void onNext(Object t) {
                        // The response is cast back to StateJson. A failed state still shows its
                        // message, only without the success callback.
                        StateJson json = (StateJson) t;
                        if (json.isSuccess()) {
                            view.onPasswordChanged();
                        }

                        view.showMessage(json.getMsg());
                    }
                });
    }
    /**
     * userId comes from the UID preference saved at login. If none is stored, the default -1 is
     * sent as the string "-1". Both passwords go in as passed.
     */
    public void updatePassword(String oldPassword, String newPassword) {
        HashMap<String, String> input = new HashMap();
        input.put("methodName", "updatePwd");
        input.put("userId", String.valueOf(SpUtil.get(MyApplication.getCurrentContext(), "UID", -1)));
        input.put("newPwd", newPassword);
        input.put("oldPwd", oldPassword);
        submitPasswordRequest(input);
    }
    /**
     * The phone number is sent as the account; no old password and no userId are included.
     */
    public void resetPassword(String phoneNumber, String newPassword) {
        HashMap<String, String> input = new HashMap();
        input.put("methodName", "forgetPwd");
        input.put("account", phoneNumber);
        input.put("newPwd", newPassword);

        submitPasswordRequest(input);
    }
}
