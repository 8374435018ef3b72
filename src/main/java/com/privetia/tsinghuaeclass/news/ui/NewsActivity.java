/*
 * Shows a paged, searchable news list and opens a detail fragment over it when a row is tapped.
 * Every refresh, load-more and search event goes to the injected NewsListPresenter through
 * loadNews, always carrying the current keyword. The presenter answers through the NewsListView
 * methods (setAdapter, onItemsInserted, showNoMoreData, finishRefresh, showEmptyState) to update
 * the views. Both presenter and newsDetailFragment are filled by injectComponent, so they must be
 * set before initView, initData or an item tap use them.
 */
package com.privetia.tsinghuaeclass.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.component.DaggerNewsComponent;
import com.privetia.tsinghuaeclass.config.EnumValues.FromType;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.di.factory.NewsDetailModule;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;
import com.privetia.tsinghuaeclass.news.presenter.NewsListPresenter;
import com.privetia.tsinghuaeclass.news.ui.adapter.NewsAdapter;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class NewsActivity extends BaseActivity<NewsListPresenter>
    implements NewsListView {
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;
    @BindView(R.id.remind_title)
    TextView remindTitle;


    /**
     * Injected once and reused for every tap; the isAdded check below keeps this single instance
     * from being added a second time while it is already showing.
     */
    NewsDetailFragment newsDetailFragment;

    /**
     * Current search term, where the empty string means no filter; it is passed to every loadNews
     * call so that refresh and load-more keep the active search.
     */
    private String keyword = "";

    /**
     * Starts the list with no extras; the first page is requested in initData.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_layout;
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("新闻");
        //头部搜索布局
        search.setHintText("请输入标题");
        //刷新布局
        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fresh first page may have more pages after it, so load-more is switched back
                // on in case showNoMoreData turned it off earlier.
                refresh.setEnableLoadMore(true);
                // Reloads from START_PAGE with flags false, true, unlike the search reloads (true,
                // true) and the initial load (true, false); what the flags do is decided by the
                // presenter.
                presenter.loadNews(ListConfig.START_PAGE,
                    ListConfig.PAGE_SIZE, false, true, keyword);
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the presenter's current one, so a getPage() of 2 asks
                // for page 3.
                presenter.loadNews(presenter.getPage() + 1,
                    ListConfig.PAGE_SIZE, false, false, keyword);
            }
        });

        //搜索
        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // The keyword is reset before the reload so the unfiltered list comes back from
                // the first page.
                keyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadNews(ListConfig.START_PAGE,
                    ListConfig.PAGE_SIZE, true, true, keyword);
            }

            @Override
            public void onSearch(String query) {
                // The query is stored first so later refreshes and load-mores reuse it.
                keyword = query;
                refresh.setEnableLoadMore(true);
                presenter.loadNews(ListConfig.START_PAGE,
                    ListConfig.PAGE_SIZE, true, true, keyword);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // First load uses the keyword's initial empty value.
        presenter.loadNews(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, false, keyword);
    }

    @Override
    public void showNoMoreData() {
        // Stays off until a refresh or a search turns it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void onItemsInserted(int positionStart) {
        refresh.loadMoreComplete();
        // Ends the load-more spinner, then scrolls so the first inserted item comes into view.
        rlv.smoothScrollToPosition(positionStart);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerNewsComponent.builder()
            .setAppComponent(appComponent)
            .setModule(new NewsDetailModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void setAdapter(NewsAdapter adapter) {
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View v, int position, int id) {
                // Every child click toggles collection for the row; the clicked view and its id
                // are ignored.
                presenter.toggleCollection(position);
            }

            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                // The presenter is told about the tap before the detail fragment is shown.
                presenter.onItemClick(position);
                if (!newsDetailFragment.isAdded()) {
                    Bundle newsbundle = new Bundle();
                    // NewsDetailFragment.initData reads these keys back, so the key strings must
                    // match there.
                    newsbundle.putInt("FromType", FromType.列表.value);
                    // Casting data to NewsBean requires every row object the adapter hands over to
                    // be a NewsBean.
                    newsbundle.putString("typeId",
                        String.valueOf(((NewsBean) data).getNewId()));
                    newsDetailFragment.setArguments(newsbundle);
                    FragmentTransaction newstransaction = getSupportFragmentManager().beginTransaction();
                    // Added over android.R.id.content so it covers the whole activity, and pushed
                    // on the back stack so Back removes it and returns to the list.
                    newstransaction
                        .add(android.R.id.content, newsDetailFragment, "newsDetialFragment")
                        .addToBackStack("newsDetialFragment")
                        .commit();
                }
            }
        });
    }


    @Override
    public void showEmptyState(boolean empty) {
        if (empty) {
            remindTitle.setVisibility(View.VISIBLE);
            remindTitle.setText("没有新闻信息");
        } else {
            remindTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        refresh.refreshComplete();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a gesture's first touch is checked; a touch outside the focused view hides the soft
        // keyboard, and the event is then dispatched as usual so it still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, event)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
