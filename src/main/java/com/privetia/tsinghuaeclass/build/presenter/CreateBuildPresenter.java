/*
 * Drives a build-creation screen. initBuildPage asks for camera permission and passes the outcome
 * to the view. createBuild uploads an image and then posts a signed create request that carries
 * the value the upload returned. The create chain is bound to the view's lifecycle, delivers its
 * result on the main thread, and shows a loading indicator when it is subscribed and hides it when
 * it ends.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.group.api.BuildView;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CreateBuildPresenter extends BasePresenter<BuildService,BuildView> {

    /**
     * The view given to the constructor, used for callbacks, as the permission requester's host
     * and as the lifecycle the create chain binds to.
     */
    private final BuildView buildView;
    /**
     * Error handler shared by the permission requests and the subscriber of the create chain.
     */
    private final RxErrorHandler errorHandler;

    public CreateBuildPresenter(BuildService model, BuildView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.buildView = rootView;
        this.errorHandler = errorHandler;
    }

    /**
     * Requests camera permission through the view's RxPermissions and forwards a grant or a denial
     * to the matching view callback; no network work happens here.
     */
    public void initBuildPage(){
        PermissionHelper.requestCameraPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                buildView.onPermissionGranted();
            }

            @Override
            public void onDenied() {
                buildView.onPermissionDenied();
            }
        }, buildView.getRxPermissions(), buildView, errorHandler);
    }

    public void createBuild(String buildName, String buildIntroduce, String imagePath){
        PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, buildView.getRxPermissions(), buildView, errorHandler);
        // flatMap chains the create request onto the upload's result, so both run in one stream
        // and an error in either step reaches onError.
        model.uploadImage(imagePath).flatMap(new Function<UpLoadBean, Observable<StateJson>>() {
            @Override
            public Observable<StateJson> apply(UpLoadBean upLoadBean) throws Exception {
                if(upLoadBean.isSuccess()){
                    // Every key, methodName included, is signed into one request string; buildImg
                    // takes the data the successful upload returned.
                    HashMap<String,String> params = new HashMap<>();
                    params.put("methodName", "createBuild");
                    params.put("userId", String.valueOf(AppState.userId));
                    params.put("buildName",buildName);
                    params.put("buildIntroduce",buildIntroduce);
                    params.put("buildImg",upLoadBean.getData());
                    String requestMap = Validator.signParams(params);
                    return model.postBuildRequest(requestMap);
                }
                // A failed upload ends the stream with an error carrying a fixed message, so no
                // create request is sent and onError shows that error.
                return Observable.error(new Exception("图片上传失败"));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscription, so the loading indicator appears before the upload
                        // starts.
                        buildView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(buildView))
                .doAfterTerminate(new Action(){
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate runs after both completion and error, so the indicator
                        // is hidden in either case.
                        buildView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // Shows the throwable's toString, which includes the exception class name
                        // before its message.
                        buildView.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object stateJson) {
                        // The subscriber is typed Object, so the item is cast back to the
                        // StateJson that postBuildRequest emits; success notifies the view, and
                        // otherwise the server's message is shown.
                        StateJson json= (StateJson) stateJson;
                        if(json.isSuccess()){
                            buildView.onBuildUpdated();
                            return;
                        }
                        buildView.showMessage(json.getMsg());
                    }
                });
    }
}
