/*
 * Sends one sign-up toggle for a course to the StateApi model and reports the outcome to an
 * ActionView. The parameters are signed with Validator.signParams, and the response is handled by
 * an ErrorHandleSubscriber bound to the view's lifecycle. A success calls onSignUpSuccess before
 * the server message is shown. No loading indicator is shown or hidden around the request.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:报名相关
 */
public class CourseSignUpPresenter extends BasePresenter<StateApi, ActionView> {
    /**
     * 用来管理网络请求错误处理
     */
    private final RxErrorHandler errorHandler;

    //传入的 view
    private final ActionView view;

    /**
     * The view is also kept in this class's own final field, which the response callbacks use.
     */
    public CourseSignUpPresenter(StateApi model, ActionView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }

    //加报名课程
    public void submitSignUp(String courseId, boolean signState) {
        // isSignUp is the inverse of the state passed in: a course already signed up for (true)
        // sends "false".
        HashMap params = new HashMap();
        params.put("methodName", "signUpCourse");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("courseId", courseId);
        params.put("isSignUp", String.valueOf(!signState));
        model.fetchState(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same fixed network message, whatever its cause.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object data) {
                        StateJson bean = (StateJson) data;
                        if (bean.isSuccess()) {
                            // Only a successful toggle reaches the view's success handler; the
                            // server message is shown either way.
                            view.onSignUpSuccess();
                        }
                        view.showMessage(bean.getMsg());
                    }
                });
    }
}
