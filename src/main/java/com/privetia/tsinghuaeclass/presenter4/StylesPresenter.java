/*
 * Loads a paged list of styles and keeps it in one ArrayList shared with a StylesAdapter; it also
 * flips each item's collection flag on the server. loadStyles records the page and sends a signed
 * getStyles request. On success, handleStylesResult either replaces or extends the list, then
 * tells the view whether more pages exist and whether the result is empty. The list and adapter
 * are created by the first refresh result, so a refresh must succeed before append,
 * pull-to-refresh or collectStyle can work on them.
 */
package com.privetia.tsinghuaeclass.presenter4;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.contract5.StylesDataSource;
import com.privetia.tsinghuaeclass.contract5.StylesView;
import com.privetia.tsinghuaeclass.styles.adapter.StylesAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class StylesPresenter extends BasePresenter<StylesDataSource, StylesView> {
    private final StylesView view;
    private final RxErrorHandler errorHandler;
    /**
     * Created together with adapter by the first refresh result. The adapter wraps this same list,
     * so every change here must be followed by a notify call.
     */
    private ArrayList<StylesListBean> styles;
    private StylesAdapter adapter;
    /**
     * Page of the latest loadStyles call. It is stored before the request goes out and read by
     * handleStylesResult when the reply arrives.
     */
    private int page;
    /**
     * Number of items the adapter showed before the latest append; it is used as the start
     * position for inserts.
     */
    private int lastItemCount;

    public StylesPresenter(StylesDataSource model, StylesView iView,
                           RxErrorHandler errorHandler) {
        super(model, iView);
        view = iView;
        this.errorHandler = errorHandler;
    }

    private void handleStylesResult(BaseListBean<StylesListBean> stylesList, boolean isRefresh,
                                    boolean isPullRefresh) {
        if (isRefresh) {
            // On the first refresh, build the list and adapter and give the adapter to the view.
            // Later refreshes reuse both and only reload the contents.
            if (adapter == null) {
                styles = new ArrayList<>();
                styles.addAll(stylesList.getData());
                adapter = new StylesAdapter(styles);
                view.setAdapter(adapter);
            } else {
                styles.clear();
                styles.addAll(stylesList.getData());
                adapter.notifyDataSetChanged();
            }
            lastItemCount = stylesList.getData().size();
        } else {
            // Pull-to-refresh with isRefresh false replaces the contents like a refresh but never
            // creates the adapter, so it needs one from an earlier refresh.
            if (isPullRefresh) {
                styles.clear();
                styles.addAll(stylesList.getData());
                adapter.notifyDataSetChanged();
                lastItemCount = stylesList.getData().size();
            } else {
                // Append example: with 10 items shown and a page of 10 returned,
                // notifyItemRangeInserted(10, 10) runs, the view is told position 10, and
                // lastItemCount becomes 20.
                styles.addAll(stylesList.getData());
                adapter.notifyItemRangeInserted(lastItemCount, stylesList.getData().size());
                view.onItemsInserted(lastItemCount);
                lastItemCount = styles.size();
            }
        }
        // Compares the items requested so far with the server total, using ListConfig.PAGE_SIZE
        // rather than the rows argument of loadStyles. With a page size of 10, page 3 against a
        // total of 25 gives 30 >= 25 and ends paging.
        if (page * ListConfig.PAGE_SIZE >= stylesList.getTotal()) {
            view.onNoMoreData();
        }
    }

    private void toggleCollection(int position) {
        // There is no adapter before the first refresh, so nothing is toggled then.
        if (adapter != null) {
            styles.get(position).setCollection(!styles.get(position).isCollection());
            adapter.notifyItemChanged(position);
        }
    }

    public void collectStyle(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "setCollection");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("type", String.valueOf(EnumValues.Type.校友风采.value));
        // position must index into styles, which exists only after a refresh result has arrived.
        params.put("typeId", String.valueOf(styles.get(position).getStyleId()));
        // Sends the opposite of the current flag. toggleCollection flips the local flag only after
        // the server reports success.
        params.put("isCollection", String.valueOf(!styles.get(position).isCollection()));
        model.setCollection(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object result) {
                        StateJson json = (StateJson) result;
                        if (json.isSuccess()) {
                            toggleCollection(position);
                        }
                        // The server message is shown whether or not the change succeeded.
                        view.showMessage(json.getMsg());
                    }
                });
    }

    public void loadStyles(final int page, int rows, final boolean isRefresh,
                           final boolean isPullRefresh, String keyWords) {
        // Stored before the request so that the result handler and getPage see this page.
        this.page = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getStyles");
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        params.put("keyWords", keyWords);
        params.put("userId", String.valueOf(AppState.userId));
        model.getStyles(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // A refresh hides the loading view and a pull-to-refresh ends its
                        // animation; a plain append hides neither.
                        if (isRefresh) {
                            view.hideLoading();
                        } else if (isPullRefresh) {
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object result) {
                        BaseListBean<StylesListBean> stylesList = (BaseListBean<StylesListBean>) result;
                        if (stylesList.isSuccess()) {
                            handleStylesResult(stylesList, isRefresh, isPullRefresh);
                            // Runs after the list update. A total of 0 sets the empty state, and
                            // any other total clears it.
                            view.setEmptyState(stylesList.getTotal() == 0);
                        } else {
                            view.showMessage(stylesList.getMsg());
                        }
                    }
                });
    }

    public void peekStyle(int position) {
        StylesListBean style = null;
        if (styles != null) {
            style = styles.get(position);
        }
    }

    /**
     * Returns the page of the most recent loadStyles call, even if its reply has not arrived or
     * has failed.
     */
    public int getPage() {
        return page;
    }
}
