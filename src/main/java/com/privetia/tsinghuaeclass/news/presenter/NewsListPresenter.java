/*
 * Drives the paged news list. loadNews records the requested page, signs the query and asks the
 * model for that page. handleNewsResult then either replaces the list contents (refresh or pull
 * refresh) or appends to them (load more), and keeps the adapter notified. toggleCollection asks
 * the server to flip an item's collected flag and mirrors the change locally only after the server
 * reports success. newsList, adapter, lastItemCount and page are shared between these paths, so a
 * refresh load must run before a load-more or a collection toggle can work.
 */
package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues.Type;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;
import com.privetia.tsinghuaeclass.news.ui.adapter.NewsAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListPresenter extends BasePresenter<NewsListModel, NewsListView> {

    /**
     * Number of rows shown after the previous result; used as the start position when new rows are
     * appended.
     */
    private int lastItemCount;
    /**
     * Backing list owned by the presenter and shared with the adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<NewsBean> newsList;
    /**
     * Created lazily on the first refresh result and handed to the view once; it stays null until
     * then.
     */
    private NewsAdapter adapter;
    private final NewsListView view;
    private final me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    /**
     * Page most recently requested, set before the request runs and read when deciding whether the
     * last page has been reached.
     */
    private int page;

    public NewsListPresenter(NewsListModel model, NewsListView view,
                             me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }


    /**
     * 处理新闻数据
     */
    private void handleNewsResult(BaseListBean<NewsBean> bean, boolean isRefresh, boolean isPullRefresh) {

        // Starts from the previous count so every branch below can overwrite it before it is
        // stored back.
        int currentItemCount = lastItemCount;

        if (isRefresh) {

            // The first refresh builds the list and adapter and installs them in the view; later
            // refreshes reuse both so the view keeps the same adapter.
            if (adapter == null) {

                newsList = new ArrayList<>();

                newsList.addAll(bean.getData());

                adapter = new NewsAdapter(newsList);

                view.setAdapter(adapter);

            } else {

                newsList.clear();

                newsList.addAll(bean.getData());

                adapter.notifyDataSetChanged();

            }

            // After a refresh the row count is exactly the size of the new page.
            currentItemCount = bean.getData().size();


        } else {
            // Load more: appends to the existing list and relies on an earlier refresh having
            // created newsList and adapter.
            if (!isPullRefresh) {

                newsList.addAll(bean.getData());

                // Only the new range is announced. For example, with 10 rows shown and 10 new
                // items, this notifies the insert at 10 for 10 items, and lastItemCount becomes
                // 20.
                adapter.notifyItemRangeInserted(lastItemCount, bean.getData().size());

                view.onItemsInserted(lastItemCount);

                currentItemCount = newsList.size();

            } else {
                // Pull refresh swaps the contents like a refresh but leaves the loading indicator
                // to finishRefresh.
                newsList.clear();

                newsList.addAll(bean.getData());

                adapter.notifyDataSetChanged();

                currentItemCount = bean.getData().size();

            }
        }

        lastItemCount = currentItemCount;

        // Last-page check: if PAGE_SIZE were 10, page 3 with a total of 25 gives 30 >= 25, so
        // no-more-data is shown; page 2 gives 20 < 25, so nothing is shown.
        if (page * ListConfig.PAGE_SIZE >= bean.getTotal()) {
            view.showNoMoreData();
        }
    }

    /**
     * Flips the local flag of the item at position and redraws only that row; before any adapter
     * exists it does nothing.
     */
    private void updateCollectionState(int position) {
        if (adapter != null) {
            newsList.get(position).setCollection(!newsList.get(position).isCollection());
            adapter.notifyItemChanged(position);

        }
    }

    /**
     * 收藏
     */
    public void toggleCollection(int position) {

        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "setCollection");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("type", String.valueOf(Type.新闻.value));
        map.put("typeId", String.valueOf(newsList.get(position).getNewId()));
        // Requests the opposite of the current flag; the local item is not changed until the
        // server confirms.
        map.put("isCollection", String.valueOf(!newsList.get(position).isCollection()));
        model.setCollection(Validator.signParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object stateJson) {
                        StateJson json = (StateJson) stateJson;
                        if (json.isSuccess()) {
                            // The position captured when the toggle started is used to update the
                            // row.
                            updateCollectionState(position);
                        }
                        // The server message is shown for both success and failure.
                        view.showMessage(json.getMsg());
                    }
                });
    }

    public void loadNews(int page, int rows, boolean isRefresh, boolean isPullRefresh,
                         String keyWords) {

        // Stored before the request, so getPage and the last-page check reflect this page even if
        // the request fails.
        this.page=page;
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getNews");
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("keyWords", keyWords);
        map.put("userId", String.valueOf(AppState.userId));
        model.getNews(Validator.signParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // Only a refresh shows the full loading indicator; pull refresh and load
                        // more rely on their own indicators.
                        if (isRefresh) {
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
                        // Refresh and pull-to-refresh each close their own indicator; a call with
                        // neither flag set closes nothing.
                        if (isRefresh) {
                            view.hideLoading();
                        } else if (isPullRefresh) {
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // All stream errors share one fixed message, whatever their cause.
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseListBean<NewsBean> baseJson = (BaseListBean<NewsBean>) o;
                        if (baseJson.isSuccess()) {
                            handleNewsResult(baseJson, isRefresh, isPullRefresh);
                            // The empty state depends on the server's total, not on the page size,
                            // so it is shown only when the query matches nothing.
                            view.showEmptyState(baseJson.getTotal() == 0);
                        } else {
                            // Unlike the collection toggle, a message is shown here only when the
                            // server reports failure.
                            view.showMessage(baseJson.getMsg());
                        }
                    }
                });

    }

    public void onItemClick(int position) {
        if (newsList != null) {
            NewsBean newsBean = newsList.get(position);
        }

    }


    /**
     * Returns the page passed to the latest loadNews call, whether or not that request succeeded.
     */
    public int getPage() {
        return page;
    }
}
