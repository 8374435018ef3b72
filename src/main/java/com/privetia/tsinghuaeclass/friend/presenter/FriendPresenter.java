/*
 * Sends three signed requests to the server and reports each result to the view: one changes the
 * relation to another user so they become a friend, one lifts a block, and one fetches a user's
 * profile. Each method puts a fresh parameter map through Validator.signParams and hands it to the
 * model. It then starts the request on the io scheduler and applies the two RxLifecycleUtils
 * transformers. Its subscriber turns the JSON reply into view callbacks. The only state shared
 * between calls is the view, the error handler and AppState.userId, which is read at the moment of
 * each call, so the methods can be called in any order.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.contract4.UserInfoView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;

/**
 * Sends a friend request, unblocks a user and loads one user's profile, reporting each result to the view.
 */
public class FriendPresenter extends BasePresenter<UserInfoModel, UserInfoView> {
    /**
     * The same view is also passed to super; this field is the one the anonymous subscribers and
     * the lifecycle transformer read.
     */
    private final UserInfoView view;
    /**
     * Handed to every ErrorHandleSubscriber this presenter creates.
     */
    private final RxErrorHandler errorHandler;


    public FriendPresenter(UserInfoModel model, UserInfoView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }


    /**
     * 加好友
     *
     * @param friendId 对方id
     */
    public void addFriend(int friendId) {
        // The current user goes under "userId" and the other user under "friendId"; the
        // BlackList type value selects the action.
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "modifyFriend");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("friendId", String.valueOf(friendId));
        map.put("type", String.valueOf(EnumValues.BlackList.拉黑.value));
        // The request is subscribed on the io scheduler, and the RxLifecycleUtils transformers
        // come after it, so whatever scheduler and binding they add governs where and whether
        // onNext and onError run.
        model.getRelationState(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError means every failure, whatever its cause, ends in the
                        // same fixed message.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getRelationState emits StateJson; any other payload
                        // throws ClassCastException inside onNext.
                        StateJson stateJson = (StateJson) o;
                        // onAddFriendSuccess fires only on success; the server message is shown in
                        // both cases.
                        if (stateJson.isSuccess()) {
                            view.onAddFriendSuccess();
                        }
                        // The message is shown after onAddFriendSuccess, so the view has already
                        // reacted to success when the text arrives.
                        view.showMessage(stateJson.getMsg());
                    }
                });
    }


    /**
     * 查询好友信息
     *
     * @param userId 好友id
     */
    public void loadUserInfo(int userId) {
        // Here the profile owner goes under "userId" and the current user under "friendId", the
        // reverse of addFriend.
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getUserInfo");
        map.put("userId", String.valueOf(userId));
        map.put("friendId", String.valueOf(AppState.userId));
        // Subscription travels upstream, so the later subscribeOn(mainThread) is the one that runs
        // doOnSubscribe, and showLoading therefore runs on the main thread. The earlier
        // subscribeOn(io) is closer to the source and still decides where the request itself runs.
        model.getUserInfo(Validator.signParams(map))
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
                        // doAfterTerminate runs after onNext and onError, or after an error, but
                        // not when the lifecycle binding disposes the stream first; in that case
                        // hideLoading is not called.
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The generic type is erased at runtime, so this cast cannot check the
                        // payload; a wrong data type would only show up where showUserInfo uses
                        // it.
                        BaseJson<UserData> stateJson = (BaseJson<UserData>) o;
                        if (stateJson.isSuccess()) {
                            // Unlike the two relation calls, success shows only the profile and
                            // failure shows only the server message.
                            view.showUserInfo(stateJson.getData());
                        } else {
                            view.showMessage(stateJson.getMsg());
                        }
                    }

                });
    }


    /**
     * 取消拉黑
     *
     * @param friendId 被取消拉黑人id
     */
    public void unblockFriend(int friendId) {
        // Same request shape as addFriend, differing only in methodName and the 取消拉黑 type value.
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "modifyBlacklist");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("friendId", String.valueOf(friendId));
        map.put("type", String.valueOf(EnumValues.BlackList.取消拉黑.value));
        model.getRelationState(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            // As in addFriend, the success callback fires before the server
                            // message is shown.
                            view.onUnblockSuccess();
                        }
                        view.showMessage(stateJson.getMsg());
                    }
                });
    }


}
