/*
 * checkVersion sends a request naming the getVersion method, with its parameters passed through
 * Validator.signParams, to the AppApi model, and on a successful reply compares the reported
 * version with AppState.appVersion through isNewer. Errors go to the injected RxErrorHandler
 * instead of the view.
 */
package com.privetia.tsinghuaeclass.presenter2;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.VersionUpdateBean;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.contract3.AppApi;
import com.privetia.tsinghuaeclass.contract3.MainView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks the server for the newest version. A newer one than the running app sets AppState.hasUpdate
 * and leaves its download address in AppState.downloadUrl, where the settings read both.
 */
public class AppPresenter extends BasePresenter<AppApi, MainView> {

    private final RxErrorHandler errorHandler;

    public AppPresenter(AppApi model, MainView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    public void checkVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getVersion");
        // The request is subscribed on an io thread, then passes through both RxLifecycleUtils
        // transformers in this order, the second one tied to the view.
        model.getVersion(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<BaseJson<VersionUpdateBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<VersionUpdateBean> json) {
                        // A failed reply or one without data leaves hasUpdate and downloadUrl as
                        // they were, so an earlier check's result stays.
                        if (json.isSuccess() && json.getData() != null) {
                            AppState.hasUpdate = isNewer(json.getData().getVersion(), AppState.appVersion);
                            AppState.downloadUrl = json.getData().getDownLoad();
                        }
                    }
                });
    }

    /**
     * Compares dotted version numbers part by part: "1.0.10" is newer than "1.0.9".
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // The first differing part decides: "2.1" against "2.0.5" gives 1 > 0 at the second part,
        // so true. A missing part counts as 0, so "1.2" and "1.2.0" are equal and the result is
        // false; a part that is not a whole number makes parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
