/*
 * Submits a course leave request. leaveCourse first validates the start time, end time and reason,
 * and shows a message through the view if any check fails. Otherwise it builds a parameter map
 * with the current user id and course id, signs it with Validator.signParams, and sends it through
 * StatusApi.fetchStatusUpdate. The response is observed on the main thread and bound to the view's
 * lifecycle. A successful StateJson triggers the view's onLeaveSubmitted, and the server message
 * is shown in every response.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import android.text.TextUtils;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.api.StatusApi;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

public class LeaveCoursePresenter extends BasePresenter<StatusApi,ReloadView> {
    /**
     * Passed to each ErrorHandleSubscriber that leaveCourse creates.
     */
    private final me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    public LeaveCoursePresenter(StatusApi statusApi, ReloadView signView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(statusApi, signView);
        this.view=signView;
        this.model = statusApi;
        this.errorHandler = errorHandler;
    }

    /** Shows a message and returns true when the leave request input is invalid. */
    private boolean isLeaveInputInvalid(String start, String end, String reason) {
        // The checks run in order and stop at the first failure. For example, an empty start time
        // together with an empty reason shows only the time message.
        if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
            view.showMessage("未选择请假时间");
            return true;
        }
        if(TextUtils.isEmpty(reason)){
            view.showMessage("请输入请假原因");
            return true;

        }
        // The date comparison runs only once both times are non-empty, so DateUtils.isAfter never
        // receives an empty string from here.
        if(DateUtils.isAfter(start,end)){
            view.showMessage("请假截止时间不能大于开始时间");
            return true;
        }
        return false;
    }
    /**
     * Sends nothing when isLeaveInputInvalid reports a problem. courseId itself is not checked
     * here.
     */
    public void leaveCourse( String start, String end, String reason,String courseId){

        if( isLeaveInputInvalid(start,end,  reason)){
            return;
        }
      // The map holds the method name, the user id from AppState, the course id, both times and
      // the reason. It is passed through Validator.signParams before being sent.
      HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "leaveCourse");
        params.put("userId",String.valueOf(AppState.userId));
        params.put("courseId",courseId);
        params.put("startTime",start);
        params.put("endTime", end);
        params.put("reason", reason);
         // The request runs on the io scheduler. ioToMainTransformer delivers results on the main
         // thread, so the view calls below run there. bindToLifecycle ties the stream to the
         // view's lifecycle.
         model.fetchStatusUpdate(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }


                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the model emits a StateJson; any other type would throw
                        // ClassCastException here.
                        StateJson stateJson=(StateJson)o;
                        if (stateJson.isSuccess())
                            view.onLeaveSubmitted();
                        // Runs on both success and failure. On success the message follows
                        // onLeaveSubmitted.
                        view.showMessage(stateJson.getMsg());
                    }
                });
    }
    }
