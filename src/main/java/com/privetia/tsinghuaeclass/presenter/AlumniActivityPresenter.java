/*
 * Drives a paged list of alumni events and the sign-up and collection toggles on its rows.
 * loadActivities builds and signs a request, and each successful response goes through updateList
 * into one events list and its EventAdapter. The adapter is created on the first refresh load and
 * changed in place after that. selectItem records the row that signUpSelected, updateSignUpState
 * and removeSelected later act on. Every request goes through RxLifecycleUtils' io-to-main
 * transformer and is bound to the view's lifecycle.
 */
package com.privetia.tsinghuaeclass.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;
import com.privetia.tsinghuaeclass.event.ui.adapter.EventAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class AlumniActivityPresenter extends BasePresenter<AlumniActivityModel, AlumniActivityView> {

    private final AlumniActivityView view;
    private final me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    /**
     * Page number of the most recent loadActivities call. updateList compares it with the total to
     * detect the last page, and getPage exposes it.
     */
    private int page;
    /**
     * Filter flag of the most recent load. When it is true, a successful sign-up removes the row
     * instead of redrawing it.
     */
    private boolean privateOnly;
    /**
     * Number of rows the adapter holds. When a page is appended, it is the insertion offset and
     * the scroll target.
     */
    private int itemCount;
    /**
     * List handed to EventAdapter. It stays null until the first successful refresh load, and
     * later loads clear or extend it in place.
     */
    private ArrayList<EventBean> events;
    private EventAdapter adapter;
    /**
     * Row chosen by selectItem. It is the same object as the entry in events, so flipping its
     * flags changes what the adapter shows.
     */
    private EventBean selectedEvent;
    /**
     * Index of selectedEvent in events, used for adapter notifications and removal.
     */
    private int selectedPosition;

    public AlumniActivityPresenter(AlumniActivityModel model, AlumniActivityView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }

    /**
     * refresh shows and hides the full loading indicator, and isPullRefresh ends the pull-to-refresh.
     * If both are set, refresh wins. Both unset means append.
     */
    public void loadActivities(int page, int size, boolean refresh, boolean isPullRefresh, String filter, boolean privateOnly) {

        // Stored before the request so that updateList and getPage see this page number when the
        // response arrives.
        this.page = page;
        this.privateOnly = privateOnly;
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getAlumniActivitys");
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(size));
        params.put("keyWords", filter);
        params.put("userId", String.valueOf(AppState.userId));
        params.put("isPrivate", Boolean.toString(privateOnly));
        // The subscribeOn(mainThread) below doOnSubscribe makes showLoading run on the main
        // thread. The first subscribeOn, nearest the source, still puts the network call on io.
        model.fetchActivities(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        if (refresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after both success and error, so the indicator always ends. With
                        // both flags set, only hideLoading runs.
                        if (refresh) {
                            view.hideLoading();
                        } else if (isPullRefresh) {
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object obj) {

                        // The subscriber is typed Object, so the response is cast back to the list
                        // bean.
                        BaseListBean<EventBean> baseJson = (BaseListBean<EventBean>) obj;
                        if (baseJson.isSuccess()) {
                            updateList(baseJson, refresh, isPullRefresh);
                            // The empty state follows the server's total rather than the size of
                            // this page, and is set after the list has changed.
                            view.setEmptyState(baseJson.getTotal() == 0);
                        } else {
                            // A failed response leaves the list untouched.
                            view.showMessage(baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Applies one page to events in one of three ways. Refresh replaces the list, and on the very
     * first load it creates the adapter and calls showEvents. Append adds to the end, and pull
     * refresh replaces the list. The append and pull-refresh paths expect an earlier refresh load
     * to have created events and adapter.
     */
    private void updateList(BaseListBean<EventBean> baseJson, boolean refresh, boolean isPullRefresh) {
        if (refresh) {
            if (adapter == null) {
                //first load;
                events = new ArrayList<>();
                events.addAll(baseJson.getData());
                adapter = new EventAdapter(events);
                view.showEvents(adapter);
            } else {
                //refresh load
                events.clear();
                events.addAll(baseJson.getData());
                adapter.notifyDataSetChanged();
            }
            // After a replace, itemCount restarts at the size of this page.
            itemCount = baseJson.getData().size();
        } else {
            if (!isPullRefresh) {
                events.addAll(baseJson.getData());
                // Example: with 10 rows shown and 10 new ones, rows 10 to 19 are announced as
                // inserted, the list scrolls to row 10, and itemCount becomes 20.
                adapter.notifyItemRangeInserted(itemCount, baseJson.getData().size());
                view.scrollTo(itemCount);
                // itemCount is updated only after scrollTo, so the scroll targets the first new
                // row.
                itemCount = events.size();
            } else {
                events.clear();
                events.addAll(baseJson.getData());
                adapter.notifyDataSetChanged();
                itemCount = baseJson.getData().size();
            }
        }

        // This check uses ListConfig.PAGE_SIZE, not the size argument. With a page size of 10,
        // page 3 and a total of 25 give 30 >= 25, so no more data is shown.
        if (page * ListConfig.PAGE_SIZE >= baseJson.getTotal()) {
            //加载完毕，无更多项
            view.showNoMoreData();
        }
    }

    /**
     * Sets the selected row's sign-up flag to the given value without a request and redraws that
     * row. It does nothing before the adapter exists.
     */
    public void updateSignUpState(boolean state) {

        if (adapter != null) {
            selectedEvent.setSignUpState(state);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Records row i for later sign-up and removal, and is ignored until the first load has created
     * events. An index outside the list throws from ArrayList.get.
     */
    public void selectItem(int i) {

        if (events != null) {
            selectedPosition = i;
            selectedEvent = events.get(i);
        }
    }

    public EventBean getSelectedEvent() {

        return selectedEvent;
    }

    public int getPage() {

        return page;
    }

    /**
     * Toggles sign-up for the selected row. The request sends the opposite of the row's current
     * flag, and only a successful response flips the local flag. It returns at once when nothing
     * is selected.
     */
    public void signUpSelected() {

        if (selectedEvent == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "signUpActivity");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("activityId", String.valueOf(selectedEvent.getActivityId()));
        params.put("isSignUp", String.valueOf(!selectedEvent.isSignUpState()));
        model.signUp(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object data) {
                        StateJson baseJson = (StateJson) data;
                        if (baseJson.isSuccess()) {
                            selectedEvent.setSignUpState(!selectedEvent.isSignUpState());
                            if (adapter != null) {
                                // For a list loaded with privateOnly the row is removed. Otherwise
                                // only that row is redrawn.
                                if (privateOnly) {
                                    removeSelected();
                                } else {
                                    adapter.notifyItemChanged(selectedPosition);
                                }
                            }
                            view.onSignUpSuccess();
                        }
                        // The server message is shown on success and failure alike.
                        view.showMessage(baseJson.getMsg());
                    }
                });
    }

    /**
     * Removes the selected row from events and the adapter, then re-binds the later rows because
     * their positions shift. Example: with 5 rows, removing index 1 leaves 4 and re-binds rows 1
     * to 3. Removing index 4 also leaves 4, but no row follows it, so the re-bind is skipped.
     */
    public void removeSelected() {

        if (events != null && events.size() > 0) {
            events.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            if (selectedPosition != events.size()) {
                adapter.notifyItemRangeChanged(selectedPosition, events.size() - selectedPosition);
            }
        }
    }

    /**
     * Flips row whichone's collection flag locally and redraws the row. It is called only after
     * the server accepted the change.
     */
    private void updateCollectionState(int whichone) {
        if (adapter != null) {
            events.get(whichone).setCollection(!events.get(whichone).isCollection());
            adapter.notifyItemChanged(whichone);
        }
    }

    /**
     * Requests the opposite of row i's current collection flag and changes the local flag only on
     * success. It reads events directly, so a load must have happened first.
     */
    public void toggleCollection(int i) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "setCollection");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("type", String.valueOf(EnumValues.Type.校友活动.value));
        params.put("typeId", String.valueOf(events.get(i).getActivityId()));
        params.put("isCollection", String.valueOf(!events.get(i).isCollection()));
        model.setCollection(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Errors show a fixed message and leave the row unchanged.
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object data) {

                        StateJson baseJson = (StateJson) data;
                        if (baseJson.isSuccess()) {
                            updateCollectionState(i);
                        }
                        view.showMessage(baseJson.getMsg());
                    }
                });
    }
}
