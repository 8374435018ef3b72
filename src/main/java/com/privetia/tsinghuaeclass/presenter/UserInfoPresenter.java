/*
 * Loads a user profile, asks for phone-call permission, and toggles sign-up for an activity,
 * reporting each result to UserInfoView. Each request is built as a parameter map, signed by
 * Validator, and sent through UserInfoModel. It then goes through RxLifecycleUtils' io-to-main
 * transformer and is bound to the view's lifecycle. Between calls the presenter keeps no state
 * beyond the view and the error handler.
 */
package com.privetia.tsinghuaeclass.presenter;

import android.util.Log;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.contract.UserInfoView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

public class UserInfoPresenter extends BasePresenter<UserInfoModel, UserInfoView> {

    private final UserInfoView view;
    private final me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    public UserInfoPresenter(UserInfoModel model, UserInfoView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }

    /**
     * Fetches the profile of userId and passes the current user as friendId.
     */
    public void loadUserInfo(int userId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getUserInfo");
        params.put("userId", String.valueOf(userId));
        params.put("friendId", String.valueOf(AppState.userId));
        // Logs the unsigned parameters at error level under the "net" tag.
        Log.e("net", params.toString());

        model.fetchUserInfo(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {

                        // Errors show the exception text.
                        view.showMessage(throwable.toString());
                    }

                    @Override
                    public void onNext(Object obj) {

                        // The cast is needed because the subscriber is typed Object. A response
                        // that is not successful is dropped with no message.
                        BaseJson<UserData> baseJson = (BaseJson<UserData>) obj;
                        if (baseJson.isSuccess()) {

                            view.showUserInfo(baseJson.getData());
                        }
                    }
                });
    }

    /**
     * Calls view.callPhone(phone) only when permission is granted. A denial does nothing.
     */
    public void requestCall(String phone) {

        // Passes the view's RxPermissions, the view and the error handler to PermissionHelper,
        // which reports the outcome through this callback.
        PermissionHelper.requestPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

                view.callPhone(phone);
            }

            @Override
            public void onDenied() {

            }
        }, view.getRxPermissions(), view, errorHandler);
    }

    /**
     * state is the current sign-up flag, and the request asks for its opposite. No local state is
     * flipped here, so the view learns of success only through onSignUpSuccess.
     */
    public void signUp(String activityId, boolean state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "signUpActivity");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("activityId", activityId);
        params.put("isSignUp", String.valueOf(!state));

        model.signUp(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Errors show a fixed network message rather than the exception text.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object data) {

                        StateJson baseJson = (StateJson) data;
                        if (baseJson.isSuccess()) {
                            view.onSignUpSuccess();
                        }
                        // The server message is shown whether or not the change succeeded.
                        view.showMessage(baseJson.getMsg());
                    }
                });
    }
}
