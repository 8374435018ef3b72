/*
 * Loads pages of courses into a list adapter and keeps that list in step with collection toggles,
 * sign-up changes and removals. loadCourses sends a signed request and passes a successful page to
 * handleCourseResult. On the first refresh handleCourseResult creates the list and its adapter; on
 * later results it clears, replaces or appends to the same list and sends the matching adapter
 * notification. selectCourse records the index and course that removeSelectedCourse and
 * updateSignUpState later act on, so it must be called first. pageNumber and privateOnly are
 * stored by loadCourses and read by the result handling that follows.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseAdapter;
import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.api.CourseView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:课程列表查询数据
 */
public class CourseListPresenter extends BasePresenter<CourseApi, CourseView> {

    /**
     * Handed to each ErrorHandleSubscriber created by the request methods.
     */
    private final RxErrorHandler errorHandler;

    /**
     * Null until the first refreshing result. The same instance goes to the adapter's constructor
     * and is then changed in place, and each change is followed by an adapter notification.
     */
    private ArrayList<CourseData> courseList;

    /**
     * Built once, on the first refresh; once it exists, handleCourseResult reuses the list instead
     * of creating a new one.
     */
    private CourseAdapter courseListAdapter;

    //当前分页页码
    private int pageNumber;

    /**
     * Number of courses held after the last result; it is also the adapter position where the next
     * appended page starts.
     */
    private int loadedCount;

    //列表位置
    private int selectedPosition;

    //标识只查询私有课程
    private boolean privateOnly;

    //当前选择的课程
    private CourseData selectedCourse;

    /**
     * After the super call, view and model are assigned directly, and the error handler is kept
     * for the request subscribers.
     */
    public CourseListPresenter(CourseApi model, CourseView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.model = model;
        this.errorHandler = errorHandler;
    }

    /**
     * When isRefresh is true, the whole list is replaced, and the list and adapter are created on
     * the first such call. Otherwise the page is appended, or it replaces the list when
     * isPullRefresh is set. A call with isRefresh false needs an earlier call with it true.
     */
    private void handleCourseResult(BaseListBean bean, boolean isRefresh, boolean isPullRefresh) {
        if (isRefresh) {
            if (courseListAdapter == null) {
                courseList = new ArrayList<>();
                courseList.addAll(bean.getData());
                courseListAdapter = new CourseAdapter(courseList);
                view.setCourseAdapter(courseListAdapter);
            } else {
                courseList.clear();
                courseList.addAll(bean.getData());
                courseListAdapter.notifyDataSetChanged();
            }

            // After a refresh the count restarts at the size of the page just received.
            loadedCount = bean.getData().size();
        } else {
            if (!isPullRefresh) {
                courseList.addAll(bean.getData());
                // Appended rows are announced from the old count. With 10 loaded and a page of 10,
                // rows 10 to 19 are inserted, onItemsInserted gets 10, and the count becomes 20.
                courseListAdapter.notifyItemRangeInserted(loadedCount, bean.getData().size());
                view.onItemsInserted(loadedCount);

                loadedCount = courseList.size();
            } else {
                courseList.clear();
                courseList.addAll(bean.getData());
                courseListAdapter.notifyDataSetChanged();

                loadedCount = bean.getData().size();
            }
        }

        //已加载全部数据时通知视图
        if (pageNumber * ListConfig.PAGE_SIZE >= bean.getTotal()) {
            // This uses ListConfig.PAGE_SIZE rather than the pageSize passed to loadCourses. For
            // example, page 3 with a size of 10 gives 30, which is at least a total of 25, so the
            // view is told that no more data is left.
            view.showNoMoreData();
        }
    }

    public void loadCourses(final int pageNum, int pageSize, final boolean isRefresh, final boolean isPullRefresh, String keyWords, boolean isPrivate) {
        // The page number and privacy flag are stored before the request, so handleCourseResult,
        // getPageNumber and updateSignUpState read the values of the latest call.
        pageNumber = pageNum;
        privateOnly = isPrivate;

        HashMap params = new HashMap();
        params.put("methodName", "getCourses");
        params.put("page", String.valueOf(pageNum));
        params.put("rows", String.valueOf(pageSize));
        params.put("isPrivate", Boolean.toString(isPrivate));
        params.put("keyWords", keyWords);
        params.put("userId", String.valueOf(AppState.userId));
        // The first subscribeOn runs the request on io. The later subscribeOn runs doOnSubscribe
        // on the main thread, and that callback shows the indicator only for a refresh.
        model.fetchCourses(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isRefresh)
                            view.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After termination, a refresh hides the indicator; otherwise finishRefresh
                        // is called when isPullRefresh is set.
                        if (isRefresh)
                            view.hideLoading();
                        else if (isPullRefresh)
                            view.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, shows the same fixed network message.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object data) {
                        BaseListBean bean = (BaseListBean) data;
                        if (bean.isSuccess()) {
                            // Only a successful result changes the list; an unsuccessful one just
                            // shows the server message.
                            handleCourseResult(bean, isRefresh, isPullRefresh);
                            // showEmptyState(true) is passed only when the server reports zero
                            // courses.
                            view.showEmptyState(bean.getTotal() == 0);
                        } else
                            view.showMessage(bean.getMsg());
                    }
                });
    }

    //设置课程收藏状态
    public void toggleCollection(final int position) {
        // Reads the course at position from the loaded list, so courseList must already hold that
        // index. isCollection sends the opposite of the current flag, so a collected course
        // produces a request with "false".
        HashMap params = new HashMap();
        params.put("methodName", "setCollection");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("type", String.valueOf(EnumValues.Type.荣评课程.value));
        params.put("typeId", String.valueOf(courseList.get(position).getCourseId()));
        params.put("isCollection", String.valueOf(!courseList.get(position).isCollection()));
        model.fetchStatus(Validator.signParams(params))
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
                            // The local flag is flipped only after the server reports success, and
                            // the message is shown in either case.
                            updateCollectionState(position);
                        }
                        view.showMessage(bean.getMsg());
                    }
                });
    }

    //收藏状态的变更
    private void updateCollectionState(int position) {
        // Nothing happens before an adapter exists. Otherwise the course's collection flag is
        // inverted in place and only that row is rebound.
        if (courseListAdapter != null) {
            courseList.get(position).setCollection(!courseList.get(position).isCollection());
            courseListAdapter.notifyItemChanged(position);
        }
    }

    //获取分页页码
    public int getPageNumber() {
        return pageNumber;
    }

    //记录选中的课程
    public void selectCourse(int position) {
        // Ignored until the first page has created the list. Both the index and the course object
        // are kept for later removal or sign-up updates.
        if (courseList != null) {
            selectedPosition = position;
            selectedCourse = courseList.get(position);
        }
    }

    //移除选中内容
    public void removeSelectedCourse() {
        // Removes at selectedPosition, so selectCourse must have recorded a position that is still
        // inside the list.
        if (courseList != null && courseList.size() > 0) {
            courseList.remove(selectedPosition);
            //局部刷新item
            courseListAdapter.notifyItemRemoved(selectedPosition);
            // If the removed row was not the last, the rows that moved up are rebound. With 5
            // courses and index 2 removed, 4 remain, and rows 2 and 3 are refreshed. Removing
            // index 4 also leaves 4, which equals the index, so nothing more is refreshed.
            if (selectedPosition != courseList.size()) {
                //刷新被删除数据，以及其后面数据
                courseListAdapter.notifyItemRangeChanged(selectedPosition, courseList.size() - selectedPosition);
            }

            //所有数据都被删除完毕，显示加载无结果
            if (courseList.size() == 0) {
                view.showEmptyState(true);
            }
        }
    }
    //报名状态更新
    public void updateSignUpState(boolean signState) {
        // When only private courses are listed, a sign-up change removes the selected course from
        // the list. Otherwise the selected course keeps its place, takes the new state, and its
        // row is rebound. Both paths need selectCourse to have run first.
        if (privateOnly) {
            removeSelectedCourse();
        } else {
            if (courseListAdapter != null) {
                //报名状态的变更
                selectedCourse.setSignUpState(signState);
                courseListAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }
}
