/*
 * Loads what a course detail screen shows: the course's group info, its documents and its
 * evaluations. It also toggles the user's sign-up for the course. Each request builds a string map
 * of parameters, passes it through Validator.signParams and calls one model method. The subscriber
 * then turns the response into calls on the GroupView. setCourseData must be called with a
 * non-null course before loadDocuments or loadEvaluates; while courseData is null, both return
 * without sending anything. A failed request shows one fixed network message, and a response whose
 * isSuccess is false shows the server's own message instead.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import android.os.Parcelable;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseDocAdapter;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseEvaAdapter;
import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.api.GroupView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:查询群信息、课程文献资料与课程评价
 */
public class CourseDetailPresenter extends BasePresenter<CourseInfoApi, GroupView> {

    /**
     * Handed to each ErrorHandleSubscriber built by the request methods of this class.
     */
    private RxErrorHandler errorHandler;

    /**
     * Created on the first evaluation result with a non-zero total and then kept, so later results
     * refill this adapter instead of giving the view a new one.
     */
    private CourseEvaAdapter evaluateAdapter;

    /**
     * Replaced by a new adapter, which is handed to the view again, on every document result with
     * a non-zero total.
     */
    private CourseDocAdapter documentAdapter;

    /**
     * Stays null until setCourseData receives a non-null value; its course id is what
     * loadDocuments and loadEvaluates query with.
     */
    private CourseData courseData;

    /**
     * After the super call, view and model are also assigned directly to the inherited fields that
     * the request methods read.
     */
    public CourseDetailPresenter(CourseInfoApi model, GroupView view, RxErrorHandler errorHandler) {
        super(model, view);

        this.view = view;
        this.model = model;
        this.errorHandler = errorHandler;
    }

    //处理传过来的数据
    public void setCourseData(Parcelable courseData) {
        // A null argument is ignored, so an earlier course stays in place; a non-null argument
        // must be a CourseData, or the cast throws ClassCastException.
        if (courseData != null)
            this.courseData = (CourseData) courseData;
    }

    //群信息
    public void loadGroupInfo(String courseId) {
        // The group is looked up by the given course id, with type set to the group-chat value of
        // EnumValues.FromType.
        HashMap params = new HashMap();
        params.put("methodName", "getGroupInfo");
        params.put("groupId", courseId);
        params.put("type", String.valueOf(EnumValues.FromType.群聊.value));
        // The first subscribeOn runs the request on the io scheduler. The second subscribeOn,
        // placed after doOnSubscribe, makes showLoading run on the Android main thread.
        // doAfterTerminate then hides the indicator after either a result or an error.
        model.fetchMyGroup(Validator.signParams(params)).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onError(Throwable e) {
                // Overriding onError gives every failure the same fixed network message, whatever
                // the actual cause.
                view.showMessage("网络未连接,请检查网络设置");
            }

            @Override
            public void onNext(Object data) {
                // The response is cast to BaseJson and its payload to MyGroupBean; a response of
                // another type would throw ClassCastException here.
                BaseJson bean = (BaseJson) data;
                if (bean.isSuccess()) {
                    view.showMyGroup((MyGroupBean) bean.getData());
                } else
                    view.showMessage(bean.getMsg());
            }
        });
    }

    //报名课程
    public void submitSignUp(String courseId, boolean signState) {
        // isSignUp carries the opposite of the current state: signState true sends "false", and
        // false sends "true". On success the view's onSignUpCancelled runs, and the server message
        // is shown in both outcomes.
        HashMap params = new HashMap();
        params.put("methodName", "signUpCourse");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("courseId", courseId);
        params.put("isSignUp", String.valueOf(!signState));
        model.fetchGroupStatus(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object data) {
                        StateJson bean = (StateJson) data;
                        if (bean.isSuccess()) {
                            view.onSignUpCancelled();
                        }
                        view.showMessage(bean.getMsg());
                    }
                });
    }

    //获取课程对象
    public CourseData getCourseData() {
        return this.courseData;
    }

    //获得课程文献资料
    public void loadDocuments() {
        // Without a course there is no id to query, so nothing is requested and the view gets no
        // callback.
        if (courseData != null) {
            HashMap params = new HashMap();
            params.put("methodName", "getCourseDocuments");
            params.put("courseId", String.valueOf(courseData.getCourseId()));

            model.fetchCourseDocs(Validator.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.ioToMainTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onError(Throwable e) {
                            view.showMessage("网络未连接,请检查网络设置");
                        }

                        @Override
                        public void onNext(Object data) {
                            BaseListBean bean = (BaseListBean) data;
                            if (bean.isSuccess()) {
                                // A total of zero ends with showNoDocuments instead of an adapter.
                                if (bean.getTotal() > 0) {
                                    // A fresh adapter is built on every load, so reloading
                                    // replaces the previous documents rather than adding to them.
                                    documentAdapter = new CourseDocAdapter(bean.getData());
                                    view.setDocAdapter(documentAdapter);
                                } else
                                    view.showNoDocuments();
                            } else
                                view.showMessage(bean.getMsg());
                        }
                    });
        }
    }

    //获得课程评价
    public void loadEvaluates() {
        if (courseData != null) {
            HashMap params = new HashMap();
            params.put("methodName", "getCourseEvaluates");
            // Unlike the documents request, this request also sends the current user id.
            params.put("userId", String.valueOf(AppState.userId));
            params.put("courseId", String.valueOf(courseData.getCourseId()));

            model.fetchCourseEvaluations(Validator.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.ioToMainTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onError(Throwable e) {
                            view.showMessage("网络未连接,请检查网络设置");
                        }

                        @Override
                        public void onNext(Object data) {
                            BaseListBean bean = (BaseListBean) data;
                            if (bean.isSuccess()) {
                                if (bean.getTotal() > 0) {
                                    List list = bean.getData();
                                    // The first non-empty result creates the adapter and hands it
                                    // to the view once. Later results reuse it through setData and
                                    // a full notifyDataSetChanged, so the view never receives a
                                    // second evaluation adapter.
                                    if (evaluateAdapter == null) {
                                        evaluateAdapter = new CourseEvaAdapter(list);
                                        view.setEvaluateAdapter(evaluateAdapter);
                                    } else {
                                        evaluateAdapter.setData(list);
                                        evaluateAdapter.notifyDataSetChanged();
                                    }
                                } else
                                    view.showNoEvaluates();

                            } else
                                view.showMessage(bean.getMsg());
                        }
                    });
        }
    }
}
