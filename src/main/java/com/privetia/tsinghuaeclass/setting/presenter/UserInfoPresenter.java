/*
 * Sends one user profile property change to the server and reports the result to the view.
 * updateUserInfo assembles the request parameters, signs them with Validator.signParams and passes
 * the result to the model. It then subscribes through RxLifecycleUtils transformers, so the
 * callbacks run on the main thread and are bound to the view's lifecycle.
 */
package com.privetia.tsinghuaeclass.setting.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserInfoPresenter extends BasePresenter<UserInfoModel, UserInfoView> {


    private final RxErrorHandler errorHandler;

    public UserInfoPresenter(UserInfoModel model, UserInfoView view,
                             RxErrorHandler rxErrorHandler) {
        super(model, view);
        this.view = view;
        this.model = model;
        this.errorHandler = rxErrorHandler;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(final String propertyValue, String propertyType) {
        // The map holds the method name, the current AppState.userId as text, and the property
        // type and value; for example, userId 42 is sent as "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "updateUserInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("propertyType", propertyType);
        params.put("propertyValue", propertyValue);
        model.updateUserInfo(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    // Any failure shows the same network message and leaves the displayed value
                    // unchanged.
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The reply's message is shown on success and on failure alike, but the
                        // view gets the new value only when isSuccess is true.
                        StateJson response = (StateJson) o;
                        if (response.isSuccess()) {
                            view.showUpdatedValue(propertyValue);
                        }
                        view.showMessage(response.getMsg());
                    }
                });
    }
}
