/*
 * Drives the user-profile view: each public method builds a String map of request fields naming a
 * server method, signs it with Validator.signParams, sends it through the UserInfoModel and
 * reports the parsed reply to the UserInfoView. All three requests share one pipeline: the call is
 * subscribed on the IO scheduler, passed through RxLifecycleUtils.ioToMainTransformer and
 * bindToLifecycle(view), and checked with isSuccess before anything is shown. Apart from the view
 * and error handler, the presenter keeps no state between calls, so the methods may be called in
 * any order.
 */
package com.privetia.tsinghuaeclass.message.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.message.contract.UserInfoView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;

public class FriendPresenter extends BasePresenter<UserInfoModel, UserInfoView> {

    /**
     * Required by the ErrorHandleSubscriber constructor; each subscriber below receives it.
     */
    private final RxErrorHandler errorHandler;
    private final UserInfoView view;

    public FriendPresenter(UserInfoModel repository, UserInfoView userInfoView, RxErrorHandler rxErrorHandler) {
        super(repository, userInfoView);
        this.view = userInfoView;
        this.errorHandler = rxErrorHandler;
    }

    /**
     * Here userId is the viewed user and friendId is the signed-in user (AppState.userId). That
     * is the reverse of blockFriend.
     */
    public void loadUserInfo(int userId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "getUserInfo");
        body.put("userId", String.valueOf(userId));
        body.put("friendId", String.valueOf(AppState.userId));
        // signParams turns the map into the single string the model method expects; the map keys
        // are the server's field names, so renaming one changes the request.
        model.getUserInfo(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    // Any failure, whatever its cause, ends in the same fixed error text; the
                    // throwable itself is not inspected.
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed Object, so the reply is cast to the model's
                        // BaseJson type; a successful reply goes whole to showUserInfo, otherwise
                        // the server's msg is shown.
                        BaseJson baseJson = (BaseJson) o;
                        if (baseJson.isSuccess()) {
                            view.showUserInfo(baseJson);
                        } else {
                            view.showError(baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * itemPosition goes only to the view. The server call uses the two user ids. On success the
     * view gets the value of EnumValues.RequestDealState.删除 for itemPosition.
     */
    public void blockFriend(int friendId, int itemPosition) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "modifyBlacklist");
        body.put("userId", String.valueOf(AppState.userId));
        body.put("friendId", String.valueOf(friendId));
        // The block action is encoded as the numeric value of EnumValues.BlackList.拉黑, sent as a
        // string.
        body.put("type", String.valueOf(EnumValues.BlackList.拉黑.value));
        model.getStatus(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only a success reply reaches onRequestHandled; a server refusal shows
                        // its msg and leaves the row as it is.
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            view.onRequestHandled(itemPosition,
                                    EnumValues.RequestDealState.删除.value);
                        } else {
                            view.showError(stateJson.getMsg());
                        }
                    }
                });
    }

    /**
     * reqId goes to the server. itemPosition and state reach the view only after the server reports
     * success, so a failed call leaves the view unchanged.
     */
    public void setRequestStatus(int reqId, int state, int itemPosition) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "setReqStatus");
        body.put("reqId", String.valueOf(reqId));
        // state is sent as reqStatus and, on success, passed unchanged to onRequestHandled, so the
        // server and the view receive the same number.
        body.put("reqStatus", String.valueOf(state));
        model.getStatus(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            view.onRequestHandled(itemPosition, state);
                        } else {
                            view.showError(stateJson.getMsg());
                        }
                    }
                });
    }
}
