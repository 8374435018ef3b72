/*
 * Presenter for the media play screen that turns view actions into signed server calls and pushes
 * the replies back to the view. Each request method fills a HashMap with a methodName,
 * AppState.userId and an ID, signs it with Validator.signParams and hands the string to the model.
 * Every chain subscribes on the io scheduler, applies the RxLifecycleUtils thread and lifecycle
 * transformers tied to the view, and ends in an ErrorHandleSubscriber built on the shared error
 * handler. Two methods poll every 60 seconds and the others fire once. requestCall dials only
 * after PermissionHelper reports a grant.
 */
package com.privetia.tsinghuaeclass.mediaplay.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MediaPlayPresenter extends BasePresenter<MediaPlayModel,MediaPlayView> {
    /**
     * Passed to every ErrorHandleSubscriber and to PermissionHelper; each subscriber here
     * overrides onError, replacing the default error handling with its own.
     */
    private final RxErrorHandler errorHandler;

    public MediaPlayPresenter(MediaPlayModel model, MediaPlayView rootView, RxErrorHandler errorHandler){
        super(model, rootView);
        // The model and view are also stored in these fields, which every request method below
        // reads.
        this.view = rootView;
        this.model = model;
        this.errorHandler = errorHandler;
    }


    /**
     * The argument becomes userId and AppState.userId becomes friendId, so loadUserInfo(42) with
     * AppState.userId 7 sends userId "42" and friendId "7". A successful reply shows the UserData,
     * and a failed one shows the server's message.
     */
    public void loadUserInfo(int userId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName", "getUserInfo");
        paramsMap.put("userId", String.valueOf(userId));
        paramsMap.put("friendId", String.valueOf(AppState.userId));
        model.getUserInfo(Validator.signParams(paramsMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError (Throwable t) {
                        // Any error, whatever its cause, is reported with the same fixed
                        // network-connection message.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext (Object o) {
                        // The subscriber is typed Object, so the reply is cast back to
                        // BaseJson<UserData>; the cast is unchecked.
                        BaseJson<UserData> json = ( BaseJson<UserData>) o;
                        if (json.isSuccess()) {
                            view.showUserInfo(json.getData());
                        } else {
                            view.showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交直播次数数据
     */
    public void updateLiveNum(String liveId) {
        // Sends setLiveNum for liveId and the current AppState.userId through submitRequest, and
        // the caller learns nothing of the outcome.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName","setLiveNum");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("liveId", liveId);
        submitRequest(paramsMap);
    }

    /**
     * 提交活动直播次数数据
     */
    public void updateActivityLiveNum(String eventId) {
        // Works like updateLiveNum but sends setActivityLiveNum, with the ID under activityId
        // instead of liveId.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName","setActivityLiveNum");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("activityId", eventId);
        submitRequest(paramsMap);
    }

    /**
     * Shared sender for the two count updates: it signs the map and posts it as a state request.
     * Neither the reply nor an error is passed on to the view.
     */
    private void submitRequest(HashMap<String, String> paramsMap) {
        model.postStateRequest(Validator.signParams(paramsMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError (Throwable t) {

                    }

                    @Override
                    public void onNext (Object o) {
                        StateJson json = (StateJson) o;
                        if (json.isSuccess()) {

                        } else {

                        }
                    }
                });
    }


    /**
     * 请求拨打电话
     */
    public void requestCall(final String phone) {
        // callPhone runs only from onGranted, so nothing is dialled until permission is granted.
        PermissionHelper.requestPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted () {
                view.callPhone(phone);
            }

            // A denial ends the request with nothing shown and nothing dialled.
            @Override
            public void onDenied () {

            }
        }, view.getRxPermissions(),view,errorHandler);
    }

    /**
     *  每隔60秒更新直播间数据
     */
    public void pollLiveInfo(int liveId) {
        // The parameters are signed once, before repeatWhen, so every repetition resubscribes to
        // the same source built from the same signed string.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName","getLiveInfo");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("liveId",String.valueOf (liveId));
        model.getLiveInfo(Validator.signParams(paramsMap))
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    // repeatWhen passes in a stream of completion signals. Delaying each one by 60
                    // seconds resubscribes the source 60 seconds after the previous run completes,
                    // so the period is measured from completion rather than fixed. An error is not
                    // repeated: it ends the loop and reaches onError, and otherwise only disposal
                    // stops it.
                    @Override
                    public ObservableSource<?> apply (Observable<Object> objectObservable) throws Exception {
                        //每隔60秒刷新一次数据
                        return objectObservable.delay(60L, TimeUnit.SECONDS);
                    }
                }).map(new Function<BaseJson<LivingData>, String>() {
            @Override
            public String apply (BaseJson<LivingData> livingDataBaseJson) throws Exception {
                // A successful reply yields its online-count string, and a failed one falls back
                // to "1"; for example, isSuccess false gives "1".
                return livingDataBaseJson.isSuccess()?livingDataBaseJson.getData().getOnlineNum():"1";
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError (Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext (Object o) {
                        String replayBean = (String) o;
                        view.showOnlineNum(replayBean);

                    }
                });
    }


    /**
     *   取消报名某个直播
     */
    public void cancelLiveSignUp(final String liveId) {
        // A successful reply triggers onSignUpCancelled.
        HashMap<String, String> paramsMap = new HashMap<>();
        // Cancellation reuses the signUpLive method with isSignUp set to "false", the literal
        // String.valueOf(false) produces.
        paramsMap.put("methodName","signUpLive");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("liveId", liveId);
        paramsMap.put("isSignUp", String.valueOf (false));
        model.postStateRequest(Validator.signParams(paramsMap))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(RxLifecycleUtils.ioToMainTransformer())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onError (Throwable t) {
                view.showMessage("网络未连接,请检查网络设置");
            }

            @Override
            public void onNext (Object o) {
                StateJson stateJson = (StateJson) o;
                // onSignUpCancelled runs before the message, and only on success.
                if (stateJson.isSuccess()) {
                    view.onSignUpCancelled();
                }
                // The server's message is shown whether or not the cancellation succeeded.
                view.showMessage(stateJson.getMsg());
            }
        });
    }

    /**
     *  报名或取消报名某个活动
     */
    public void signUpActivity(String eventId, final boolean isSignUp) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // isSignUp sets the direction (true signs up, false cancels) and is sent as the string
        // "true" or "false".
        paramsMap.put("methodName","signUpActivity");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("activityId", eventId);
        paramsMap.put("isSignUp", String.valueOf (isSignUp));
        model.postStateRequest(Validator.signParams(paramsMap))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(RxLifecycleUtils.ioToMainTransformer())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onError (Throwable t) {
                view.showMessage("网络未连接,请检查网络设置");
            }

            @Override
            public void onNext (Object o) {
                StateJson stateJson = (StateJson) o;
                if (stateJson.isSuccess()) {
                  // isSignUp is final so this anonymous subscriber can read it. On success the
                  // view gets the requested state, not a state read back from the reply.
                  view.showSignUpState(isSignUp);
                }
                view.showMessage(stateJson.getMsg());
            }
        });
    }

    /**
     *  每隔60秒更新活动在线数
     */
    public void pollOnlineNum(int eventId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName","getActivityInfo");
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("activityId",String.valueOf (eventId));
        // Same polling scheme as pollLiveInfo: signed once, resubscribed 60 seconds after each
        // completion, and ended only by an error or disposal.
        model.getActivityInfo(Validator.signParams(paramsMap))
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply (Observable<Object> objectObservable) throws Exception {
                        //每隔60秒刷新一次数据
                        return objectObservable.delay(60L, TimeUnit.SECONDS);
                    }
                })
                .map(new Function<BaseJson<EventBean>, Integer>() {
                    @Override
                    public Integer apply (BaseJson<EventBean> eventBeanBaseJson) throws Exception {
                        // Here the count is an Integer, and the fallback for a failed reply is 1.
                        return eventBeanBaseJson.isSuccess()?eventBeanBaseJson.getData().getOnlineNum():1;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError (Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext (Object o) {
                        Integer num = (Integer) o;
                        // The number is turned into text for showOnlineNum; for example, 12
                        // becomes "12".
                        view.showOnlineNum(num+"");
                    }
                });
    }
}
