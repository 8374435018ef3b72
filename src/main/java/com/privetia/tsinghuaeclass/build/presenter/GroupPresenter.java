/*
 * Sends three group operations for the current AppState.userId: destroying a group, changing
 * membership and setting automatic audit. Each method builds a parameter map with a methodName,
 * signs it with Validator.signParams and posts it through postGroupRequest, then reports the
 * StateJson result to the GroupView. destroyGroup and setGroupAutoAudit show progress around the
 * request and call a view success callback, or show the server message on failure. modifyGroup has
 * no progress step and always shows the server message. Any error reaching onError shows one fixed
 * message, whatever its type.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.group.api.GroupView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GroupPresenter extends BasePresenter<GroupService, GroupView> {
    /**
     * Kept apart from the inherited view field; every view call below goes through this reference.
     */
    private final GroupView groupView;
    private final RxErrorHandler errorHandler;

    public GroupPresenter(GroupService groupService, GroupView groupView, RxErrorHandler errorHandler) {
        super(groupService, groupView);
        this.groupView = groupView;
        this.errorHandler = errorHandler;
    }

    /**
     * Integer ids are sent as decimal strings, e.g. groupId 42 becomes "42".
     */
    public void destroyGroup(int groupId, int groupType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "destroyGroup");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", String.valueOf(groupType));
        params.put("groupId", String.valueOf(groupId));

        // The first subscribeOn runs the request on the io scheduler, and the later
        // subscribeOn(mainThread) is where doOnSubscribe calls showProgress; hideProgress runs
        // after the stream errors or completes, not when it is disposed.
        model.postGroupRequest(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        groupView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<StateJson>ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(groupView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        groupView.hideProgress();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Relies on the stream emitting StateJson; any other type throws
                        // ClassCastException.
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            groupView.onDestroyed();
                        } else {
                            groupView.showMessage(stateJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass onError is not run, and this fixed message is shown for
                        // every error type.
                        groupView.showMessage("网络未连接,请检查网络设置");
                    }
                });

    }

    /**
     * Joins the group with commandType "0" or quits it with "1", as GroupFriendPresenter does.
     */
    public void modifyGroup(int groupType, int groupId, String commandType, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "modifyGroup");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", String.valueOf(groupType));
        params.put("groupId", String.valueOf(groupId));
        params.put("commandType", commandType);
        params.put("type", String.valueOf(type));

        // There is no doOnSubscribe or doAfterTerminate here, so membership changes run without
        // the progress indicator.
        model.postGroupRequest(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.<StateJson>ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(groupView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            groupView.onMembershipChanged();
                        }
                        // The server message is shown on success as well, after
                        // onMembershipChanged.
                        groupView.showMessage(stateJson.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        groupView.showMessage("网络未连接,请检查网络设置");
                    }
                });
    }


    /**
     * groupType and groupId arrive as strings and are sent as given; only type is converted from
     * int.
     */
    public void setGroupAutoAudit(final String groupType, final String groupId, final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "setGroupAutoAudit");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", groupType);
        params.put("groupId", groupId);
        params.put("type", String.valueOf(type));
        model.postGroupRequest(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        groupView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<StateJson>ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(groupView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        groupView.hideProgress();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            // The type that was sent is passed back to the view, so the view gets
                            // the requested setting rather than a value read from the response.
                            groupView.onAutoAuditSet(type);
                        }else {
                            groupView.showMessage(stateJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in destroyGroup, the same fixed message is shown for every error, and
                        // the superclass onError is not run.
                        groupView.showMessage("网络未连接,请检查网络设置");
                    }
                });
    }
}
