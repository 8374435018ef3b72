/*
 * Loads one news item for the detail screen. loadNewsDetail puts the method name, current user id
 * and news id into a map, signs it with Validator and asks the model for the item. The request
 * runs on the io scheduler, results come back on the main thread, and the subscription is bound to
 * the view's lifecycle. The view shows a loading indicator when the subscription starts and hides
 * it once the stream ends either way. It then receives the item on success, and the server message
 * for every response.
 */
package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class NewsDetailPresenter extends BasePresenter<NewsDetailModel, NewsDetailView> {

    /**
     * Reached by the anonymous callbacks below; the same object is also handed to the base
     * presenter.
     */
    private final NewsDetailView view;
    /**
     * Passed to each ErrorHandleSubscriber so stream errors also go through the shared error
     * handler.
     */
    private final me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    public NewsDetailPresenter(NewsDetailModel model, NewsDetailView view,
                               me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }


    /**
     * 获取新闻详情数据
     */
    public void loadNewsDetail(String newsId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getNewsInfo");
        // AppState.userId is read when the call is made, so the request carries whichever user is
        // current at that moment.
        map.put("userId", String.valueOf(AppState.userId));
        map.put("newsId", newsId);

        // The whole map becomes one signed parameter string before the model sees it, so every key
        // must be added before this call.
        model.getNewsDetail(Validator.signParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate runs after both completion and error, so the loading
                        // indicator opened in doOnSubscribe is closed on either path.
                        view.hideLoading();
                    }
                })
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Every stream error, whatever its cause, is reported with this one fixed
                        // message.
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so the value is cast back to the type
                        // the model declares.
                        BaseJson<NewsBean> baseJson = (BaseJson<NewsBean>) o;
                        if (baseJson.isSuccess()) {
                            view.showNewsDetail(baseJson.getData());
                        }
                        // The server message is shown whether or not the call succeeded, so a
                        // successful load also displays it.
                        view.showMessage(baseJson.getMsg());

                    }
                });

    }

}
