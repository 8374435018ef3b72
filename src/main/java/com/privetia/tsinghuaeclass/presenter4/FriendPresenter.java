/*
 * Drives the friend and profile screen. Each public method builds a parameter map with a
 * methodName key and the signed-in AppState.userId, signs it with Validator.signParams, hands the
 * string to the FriendDataSource, and routes the reply to FriendView callbacks. Requests run on
 * the io scheduler, deliver on the main thread, and are bound to the view's lifecycle through
 * RxLifecycleUtils. Every method turns a transport error into the same fixed network message.
 * addFriend, loadStyleInfo and loadUserInfo give errorHandler to an ErrorHandleSubscriber, while
 * startChat uses plain consumers. No request state is kept between calls.
 */
package com.privetia.tsinghuaeclass.presenter4;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.contract5.FriendDataSource;
import com.privetia.tsinghuaeclass.contract5.FriendView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;

public class FriendPresenter extends BasePresenter<FriendDataSource, FriendView> {

    /**
     * Handed to each ErrorHandleSubscriber below; startChat does not use it.
     */
    private final RxErrorHandler errorHandler;
    /**
     * The anonymous subscribers and callbacks below reach the view through this field.
     */
    private final FriendView view;

    public FriendPresenter(FriendDataSource model, FriendView iView,
                           RxErrorHandler errorHandler) {
        super(model, iView);
        view = iView;
        this.errorHandler = errorHandler;
    }

    /**
     * Sends the signed-in user's friend request to friendId. The server message is shown on
     * success and on failure, but the view refreshes only on success.
     */
    public void addFriend(int friendId) {
        // addFriend and startChat both go through model.modifyFriend; only the methodName, type
        // and friendId entries tell the two requests apart.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "modifyFriend");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("friendId", String.valueOf(friendId));
        // type carries the value of EnumValues.BlackList.拉黑, whereas startChat sends the literal
        // "0".
        params.put("type", String.valueOf(EnumValues.BlackList.拉黑.value));
        model.modifyFriend(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object result) {
                        // onNext receives Object because the subscriber is typed as Object, so the
                        // cast restores the StateJson that modifyFriend emits.
                        StateJson stateJson = (StateJson) result;
                        if (stateJson.isSuccess()) {
                            view.onFriendRequestSent();
                        }
                        // This runs after the success check on both branches, so a failed request
                        // still shows the server's message.
                        view.showMessage(stateJson.getMsg());
                    }
                });
    }

    public void loadStyleInfo(String styleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getStyleInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("styleId", styleId);
        model.getStyleInfo(Validator.signParams(params))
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
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object result) {
                        BaseJson<StylesListBean> json = (BaseJson<StylesListBean>) result;
                        if (json.isSuccess()) {
                            // Only the payload reaches the view here, whereas loadUserInfo hands
                            // over the whole BaseJson.
                            view.showStyleInfo(json.getData());
                        } else {
                            view.showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * The viewed user goes in userId and the signed-in user in friendId, the reverse of
     * addFriend's layout.
     */
    public void loadUserInfo(int userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getUserInfo");
        params.put("userId", String.valueOf(userId));
        params.put("friendId", String.valueOf(AppState.userId));
        model.getUserInfo(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object result) {
                        BaseJson<UserData> json = (BaseJson<UserData>) result;
                        if (json.isSuccess()) {
                            // The full response is passed on, not json.getData().
                            view.showUserInfo(json);
                        } else {
                            view.showMessage(json.getMsg());
                        }
                    }
                });
    }

    public void startChat(final String friendId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "modifyFriendByIM");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("friendId", friendId);
        // friendId is the caller's string sent without conversion, and type is the literal "0".
        params.put("type", "0");
        model.modifyFriend(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        StateJson stateJson = (StateJson) result;
                        if (stateJson.isSuccess()) {
                            // friendId is captured from the method argument, which is why that
                            // parameter is final.
                            view.openChat(friendId);
                        } else {
                            view.showMessage("无法打开聊天界面");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage("网络未连接,请检查网络设置");
                    }
                });
    }
}
