/*
 * Posts a new notice to a group. pushNotice signs a parameter map holding the group, its type, the
 * text and the current AppState.userId, sends it through the model on the io scheduler, and
 * reports back on the main thread, bound to the view's lifecycle. Unlike the list presenter, it
 * hides the loading indicator inside both subscriber callbacks instead of in a terminate hook, so
 * each new callback added here must hide it too.
 */
package com.privetia.tsinghuaeclass.notice.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;

public class PushNoticePresenter extends BasePresenter<PushNoticeModel, PushNoticeView> {
    /**
     * Given to the ErrorHandleSubscriber built for each request.
     */
    private final RxErrorHandler errorHandler;

    public PushNoticePresenter(PushNoticeModel model, PushNoticeView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    // 发布群公告
    public void pushNotice(String groupId, String groupType, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "pushGroupNotice");
        params.put("groupId", groupId);
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", groupType);
        params.put("content", content);
        model.pushGroupNotice(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .compose(RxLifecycleUtils.ioToMainTransformer()) //2 变换订阅者
                //3 绑定生命周期
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Every failure shows the same no-network message, whatever its cause.
                        view.hideLoading();
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        view.hideLoading();
                        StateJson state = (StateJson) o;
                        // On success only the view callback runs and no server message is shown;
                        // on failure the server message is shown instead.
                        if (state.isSuccess()) {
                            view.onPushSuccess();
                        } else {
                            view.showMessage(state.getMsg());
                        }
                    }
                });
    }
}
