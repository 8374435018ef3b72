/*
 * Updates one user-profile property at a time and sends code requests. Both go as signed bodies
 * through UserInfoService.updateUserInfo, and the methodName entry, updateUserInfo or sendCode,
 * picks the server operation. Neither call shows a loading indicator. On success the view gets its
 * callback first, and the server message is shown for every response that arrives.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.data.ProfileView;
import com.privetia.tsinghuaeclass.data.UserInfoService;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProfilePresenter extends BasePresenter<UserInfoService, ProfileView> {

    private final RxErrorHandler errorHandler;

    public ProfilePresenter(UserInfoService userInfoService, ProfileView profileView, RxErrorHandler rxErrorHandler) {
        super(userInfoService, profileView);

        this.view = profileView;
        this.model = userInfoService;
        this.errorHandler = rxErrorHandler;

    }

    /**
     * The user id comes from AppState.userId, not from the UID preference. propertyType names the
     * field to change and newValue holds its content.
     */
    public void updateProfile(String newValue, String propertyType) {
        HashMap<String, String> input = new HashMap();
        input.put("methodName", "updateUserInfo");
        input.put("userId", String.valueOf(AppState.userId));
        input.put("propertyType", propertyType);
        input.put("propertyValue", newValue);

        model.updateUserInfo(Validator.signParams(input))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {


                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");

                    }

                    @Override
                    public void onNext(Object t) {
                        // On success the view gets the value the caller passed, not one read back
                        // from the server.
                        StateJson json = (StateJson) t;
                        if (json.isSuccess()) {
                            view.onProfileUpdated(newValue);
                        }
                        view.showMessage(json.getMsg());
                    }
                });
    }

    /**
     * Reuses the updateUserInfo model call; only methodName sendCode and the phoneNumber and type
     * entries differ.
     */
    public void sendVerificationCode(String phoneNumber, String businessType) {
        HashMap<String, String> input = new HashMap();
        input.put("methodName", "sendCode");
        input.put("phoneNumber", phoneNumber);
        input.put("type", businessType);

        model.updateUserInfo(Validator.signParams(input))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Unlike updateProfile, an error here shows the throwable's own text.
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object t) {
                        StateJson json = (StateJson) t;

                        if (json.isSuccess()) {
                            // The view gets the success payload from json.getData as its string
                            // argument.
                            view.onCodeSent(json.getData());
                        }
                        view.showMessage(json.getMsg());

                    }
                });
    }
}
