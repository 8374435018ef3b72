/*
 * Drives the collection screen: it builds signed parameter maps, calls the CourseApi model off the
 * main thread, and reports results to the view. loadCollections fetches a page and, through
 * handleResult, either creates the adapter on the first refresh, replaces the list, or appends to
 * it, keeping lastCount as the next insertion point. removeCollection asks the server to uncollect
 * one item and, on success, drops it through removeItem. The three detail loaders fetch a course,
 * live session or event for display. collections and adapter are shared by these methods and exist
 * only after the first refresh load has been answered.
 */
package com.privetia.tsinghuaeclass.collection.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.myCollection.ui.adapter.CollectionAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyCollectionPresenter extends BasePresenter<CourseApi, MyCollectionView> {

    /**
     * Backing list handed to the adapter when it is built; after that it is never reassigned, only
     * cleared and refilled or appended to.
     */
    private ArrayList<CollectionBean> collections;
    private CollectionAdapter adapter;
    /**
     * Page index of the latest loadCollections call, set before its reply arrives; read by the
     * no-more check and by getPage.
     */
    private int page;
    /**
     * Row count before the next append, which is the position where newly loaded rows start.
     */
    private int lastCount;
    /**
     * Last course fetched by loadCourse; the live and event loaders keep nothing.
     */
    private CourseData course;
    private final RxErrorHandler errorHandler;
    /**
     * Kept alongside the base class's copy so the anonymous subscribers below call the view
     * through this typed reference.
     */
    private final MyCollectionView view;

    public MyCollectionPresenter(CourseApi model, MyCollectionView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }


    /**
     * Applies one page of results. A refresh replaces everything and creates the adapter on first
     * use. Otherwise, isPullRefresh true replaces the list and false appends to it. The
     * non-refresh paths need collections and adapter, which exist only after a refresh.
     */
    private void handleResult(BaseListBean<CollectionBean> response, boolean isRefresh, boolean isPullRefresh) {
        if (isRefresh) {
            // First refresh: the list and adapter are created together and the adapter is given to
            // the view once; later refreshes reuse both.
            if (adapter == null) {
                collections = new ArrayList<>();
                collections.addAll(response.getData());
                adapter = new CollectionAdapter(collections);
                view.showAdapter(adapter);
            } else {
                collections.clear();
                collections.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
            // Example: a first page of 10 items sets lastCount to 10, so the next append starts
            // inserting at position 10.
            lastCount = response.getData().size();
        } else {
            if (!isPullRefresh) {
                // Append: with lastCount 10 and 10 new items, rows 10 to 19 are announced as
                // inserted, the view is told insertion began at 10, and lastCount becomes 20.
                collections.addAll(response.getData());
                adapter.notifyItemRangeInserted(lastCount, response.getData().size());
                view.onItemsInserted(lastCount);
                lastCount = collections.size();
            } else {
                collections.clear();
                collections.addAll(response.getData());
                adapter.notifyDataSetChanged();
                lastCount = response.getData().size();
            }
        }

        // all pages loaded
        if (page * ListConfig.PAGE_SIZE >= response.getTotal()) {
            // Example with a page size of 10: page 3 and total 25 give 30, which reaches 25, so no
            // further page is offered; page 2 gives 20 and more remain.
            view.showNoMore();
        }
    }


    /**
     * Removes one row and keeps adapter positions consistent; does nothing before a load has
     * created the list and adapter.
     */
    private void removeItem(int pos) {
        if (adapter != null && collections != null) {
            collections.remove(pos);
            adapter.notifyItemRemoved(pos);
            // Rows after the removed one shift up and are rebound; when the last row was removed,
            // pos equals the new size and nothing follows. Example: 5 items, removing pos 2 leaves
            // 4, and positions 2 and 3 are refreshed.
            if (pos != collections.size()) {
                adapter.notifyItemRangeChanged(pos, collections.size() - pos);
            }
            // Removing the final item switches the screen to its empty state.
            if (collections.size() == 0) {
                view.showEmpty();
            }
        }
    }

    /*
     * 取消收藏
     */
    public void removeCollection(final int pos) {
        // Requires a loaded list and a pos inside it, since the item's type and id are read before
        // any request; isCollection is sent as false to clear the collection.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "setCollection");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("type", String.valueOf(collections.get(pos).getChType()));
        params.put("typeId", collections.get(pos).getTypeId());
        params.put("isCollection", String.valueOf(false));
        // The map is turned into one signed string by Validator and passed to the model; the reply
        // is handled by the subscriber below.
        model.setCollection(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(RxLifecycleUtils.ioToMainTransformer()).compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Any error, not only a lost connection, shows the same fixed network
                        // message.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object bean) {
                        // The cast holds because setCollection emits StateJson while the
                        // subscriber is typed Object.
                        StateJson stateJson = (StateJson) bean;
                        if (stateJson.isSuccess()) {
                            // The row is removed only on server success, using the pos captured
                            // when the request was made; the server message is shown either way.
                            removeItem(pos);
                        }
                        view.showMessage(stateJson.getMsg());
                    }


                });

    }

    /*
     * 获取收藏列表
     */
    public void loadCollections(final int pageIndex, int pageSize, final boolean isRefresh, final boolean isPullRefresh, String searchName) {
        // Recorded immediately so handleResult and getPage see the index of this request.
        page = pageIndex;
        final HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getCollections");
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(pageSize));
        // searchName is stored as given; HashMap accepts a null value here.
        params.put("keyWords", searchName);
        params.put("userId", String.valueOf(AppState.userId));
        model.getCollections(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a refresh shows the loading indicator. A pull-to-refresh is closed
                        // with finishRefresh instead.
                        if (isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isRefresh) {
                            view.hideLoading();
                        } else if (isPullRefresh) {
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object bean) {
                        // The unchecked cast matches the type getCollections emits.
                        BaseListBean<CollectionBean> baseList = (BaseListBean<CollectionBean>) bean;
                        if (baseList.isSuccess()) {
                            // A total of zero shows the empty state and skips handleResult,
                            // leaving list, adapter and lastCount as they were.
                            if (baseList.getTotal() == 0) {
                                view.showEmpty();
                            } else {
                                handleResult(baseList, isRefresh, isPullRefresh);
                            }
                        } else {
                            // A failed server status shows the server's message and leaves the
                            // list unchanged.
                            view.showMessage(baseList.getMsg());
                        }
                    }

                });
    }

    /*
     * 获取课程
     */
    public void loadCourse(String courseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getCoursesInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("courseId", courseId);
        model.getCoursesInfo(Validator.signParams(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object bean) {
                        BaseJson<CourseData> courseSmallJson = (BaseJson<CourseData>) bean;

                        if (courseSmallJson.isSuccess()) {
                            // Stored in the course field before being shown.
                            course = courseSmallJson.getData();
                            view.showCourse(course);
                        } else {
                            view.showMessage(courseSmallJson.getMsg());
                        }
                    }


                });
    }

    /*
     * 获取直播信息
     */
    public void loadLive(String liveId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getLiveInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("liveId", liveId);
        model.getLiveInfo(Validator.signParams(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Unlike the list and course calls, errors here show the exception's text
                        // rather than the fixed network message.
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object bean) {
                        BaseJson<LivingData> livingData = (BaseJson<LivingData>) bean;

                        if (livingData.isSuccess()) {
                            // Live data goes straight to the view and is not stored.
                            view.showLiving(livingData.getData());
                        } else {
                            view.showMessage(livingData.getMsg());
                        }
                    }


                });
    }


    /**
     * Returns the index of the most recent loadCollections call, whether or not its reply has
     * arrived.
     */
    public int getPage() {
        return page;
    }

    //获取活动
    public void loadActivity(String activityId) {
        // Same flow as loadLive: signed request, server message on a failed status, exception text
        // on error.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getActivityInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("activityId", activityId);
        model.getActivityInfo(Validator.signParams(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object bean) {
                        BaseJson<EventBean> eventBean = (BaseJson<EventBean>) bean;

                        if (eventBean.isSuccess()) {
                            view.showActivity(eventBean.getData());
                        } else {
                            view.showMessage(eventBean.getMsg());
                        }
                    }


                });
    }
}
