/*
 * Drives editing of a group's name, introduction and image. Each update path builds a parameter
 * map holding the current AppState.userId, signs it with Validator.signParams and posts it through
 * the UploadModel. uploadBuildWithImage first uploads a local file and feeds the path the server
 * returns into the update request. updateBuildInfo sends an image path the caller already has.
 * Both show progress while the request runs, hide it after the stream ends, and end in either
 * onGroupInfoUpdated or the server's message on the view. The uploadedImageUrl field carries the
 * uploaded path from the flatMap step to the result handler of the same call.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.basemodule.util.PermissionHelper.PermissionCallback;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;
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

public class BuildPresenter extends BasePresenter<UploadModel, NoticeEditView> {
    /**
     * Written in the flatMap step after a successful upload and read in onNext of the same call; a
     * second upload started before the first finishes can overwrite it before the first onNext
     * reads it.
     */
    private String uploadedImageUrl;
    private final RxErrorHandler errorHandler;

    public BuildPresenter(UploadModel uploadModel,
                          NoticeEditView noticeEditView,
                          RxErrorHandler errorHandler) {
        super(uploadModel, noticeEditView);
        // The inherited view and model fields, which every method below reads, are set again here
        // after super.
        this.view = noticeEditView;
        this.model = uploadModel;
        this.errorHandler = errorHandler;
    }

    /**
     * Uploads the file at the local path buildImg, then sends the group update; buildName,
     * buildIntroduce, buildId and groupType are sent to the server unchanged.
     */
    public void uploadBuildWithImage(final String buildName, final String buildIntroduce, String buildImg, final String buildId, final String groupType){
        // Both permission callbacks here are empty, and the upload chain below starts right after
        // this call without waiting on either of them.
        PermissionHelper.requestStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, view.getRxPermissions(), view, errorHandler);

        // The first subscribeOn puts the upload and the update request on the io scheduler, and
        // the later subscribeOn(mainThread) is the one the doOnSubscribe step runs under, so
        // showProgress is called on the main thread; doAfterTerminate calls hideProgress after the
        // stream errors or completes, but not when it is disposed.
        model.uploadFile(buildImg)
                .flatMap(new Function<UpLoadBean, Observable<StateJson>>() {
                    @Override
                    public Observable<StateJson> apply(UpLoadBean uploadBean) throws Exception {
                        // An upload whose bean reports failure never reaches the update request;
                        // the chain ends in onError with an Exception carrying a fixed message.
                        if (uploadBean.isSuccess()){
                            HashMap<String, String> params = new HashMap<>();
                            params.put("methodName", "upadteGroupBaseInfo");
                            params.put("userId", String.valueOf(AppState.userId));
                            params.put("buildName", buildName);
                            params.put("buildIntroduce", buildIntroduce);
                            // The path returned by the server, not the local file path, becomes
                            // buildImg in the update.
                            params.put("buildImg", uploadBean.getData());
                            params.put("buildId", buildId);
                            params.put("groupType", groupType);

                            uploadedImageUrl = uploadBean.getData();
                            return model.requestStateJson(Validator.signParams(params));
                        }
                        return Observable.error(new Exception("图片上传失败"));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<StateJson>ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideProgress();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on the stream emitting StateJson; any other type throws
                        // ClassCastException here.
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            // Example: if the upload returned img/a.jpg, the server was sent
                            // img/a.jpg alone, while the view receives the host prefix followed by
                            // img/a.jpg.
                            view.onGroupInfoUpdated(buildName, buildIntroduce, "http://files.example/" + uploadedImageUrl);
                        }else {
                            view.showMessage(stateJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass onError is not run; the view shows the throwable's
                        // toString, so a failed upload shows the exception class name followed by
                        // its fixed message.
                        view.showMessage(t.toString());
                    }
                });
    }

    /**
     * Sends the group update with the buildImg string as given and no upload step; the other four
     * values are sent unchanged.
     */
    public void updateBuildInfo(final String buildName, final String buildIntroduce, final String buildImg, final String buildId, final String groupType) {
        // As in uploadBuildWithImage, the callbacks are empty and the request below does not wait
        // on them.
        PermissionHelper.requestStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, view.getRxPermissions(), view, errorHandler);

        // The image path is sent without the host prefix, but onGroupInfoUpdated receives the full
        // URL; a buildImg without the prefix is sent unchanged, and a null one throws before any
        // request is made.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "upadteGroupBaseInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("buildName", buildName);
        params.put("buildIntroduce", buildIntroduce);
        // The server takes the image path without the host prefix
        params.put("buildImg", buildImg.replace("http://files.example/", ""));
        params.put("buildId", buildId);
        params.put("groupType", groupType);
        // Uses the same scheduling, progress and lifecycle steps as uploadBuildWithImage, starting
        // from the update request alone.
        model.requestStateJson(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<StateJson>ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideProgress();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            view.onGroupInfoUpdated(buildName, buildIntroduce, buildImg);
                        }else {
                            view.showMessage(stateJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in uploadBuildWithImage, the throwable's toString is shown and the
                        // superclass onError is not run.
                        view.showMessage(t.toString());
                    }
                });
    }

    /**
     * Tells the view whether the permission was granted.
     */
    public void requestPermissions(){
        // The permission result reaches the view only through these two callbacks, with the
        // requester taken from view.getRxPermissions.
        PermissionHelper.requestStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                view.onPermissionGranted();
            }

            @Override
            public void onDenied() {
                view.onPermissionDenied();
            }
        },view.getRxPermissions(),view,errorHandler);
    }
}
