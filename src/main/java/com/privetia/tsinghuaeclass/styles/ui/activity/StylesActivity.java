/*
 * Shows a searchable, pageable list of styles entries and opens a detail fragment over the screen
 * when one is tapped. Pull-to-refresh, load-more and the search box all call presenter.loadStyles
 * with the current keyword. The presenter answers through the StylesView callbacks: it hands over
 * the adapter, toggles the empty-state text, ends refresh or load-more, and turns load-more off
 * when no pages remain. The keyword field is shared by all three triggers, so a refresh or a next
 * page keeps the last search. Dagger supplies the presenter and a single detail fragment, which is
 * reused for every tap.
 */
package com.privetia.tsinghuaeclass.styles.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.DaggerStylesComponent;
import com.privetia.tsinghuaeclass.di.factory.StylesDetailModule;
import com.privetia.tsinghuaeclass.contract5.StylesView;
import com.privetia.tsinghuaeclass.presenter4.StylesPresenter;
import com.privetia.tsinghuaeclass.styles.adapter.StylesAdapter;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class StylesActivity extends BaseActivity<StylesPresenter> implements StylesView {

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;
    @BindView(R.id.remind_title)
    TextView remindTitle;
    @Inject
    StylesDetailFragment detailFragment;

    /**
     * Starts empty, so the first load and any refresh before a search fetch the unfiltered list;
     * onSearch sets it and onTextCleared resets it.
     */
    private String searchKeyword = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StylesActivity.class);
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
        search.setHintText("请输入标题");
        toolBar.setTitleText("校友风采");
        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enabled on every refresh because onNoMoreData switches load-more off once the
                // last page arrives; without this, a list that once reached its end could never
                // page again.
                refresh.setEnableLoadMore(true);

                // Restarts at START_PAGE. Pull-to-refresh passes false, true for the two flags,
                // where a search passes true, true and initData passes true, false.
                presenter.loadStyles(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, false, true, searchKeyword);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the presenter's current one, with the same keyword. For
                // example, if getPage() returns 2, this requests page 3, so paging through a
                // search result stays filtered.
                presenter.loadStyles(presenter.getPage() + 1, ListConfig.PAGE_SIZE, false, false, searchKeyword);
            }
        });

        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // Clearing the box drops the filter and reloads from the first page, so the full
                // list comes back.
                searchKeyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadStyles(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, searchKeyword);
            }

            @Override
            public void onSearch(String content) {
                searchKeyword = content;
                refresh.setEnableLoadMore(true);
                presenter.loadStyles(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, searchKeyword);
            }
        });
        //设置recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // First load at START_PAGE, with searchKeyword still empty.
        presenter.loadStyles(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, false, searchKeyword);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus a StylesDetailModule bound to
        // this activity, then injects the presenter and detailFragment fields.
        DaggerStylesComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new StylesDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setAdapter(StylesAdapter stylesAdapter) {
        rlv.setAdapter(stylesAdapter);
        // The item listener is attached to whichever adapter the presenter hands over, so each new
        // adapter gets its own listener.
        stylesAdapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object o, int position) {
                // The presenter is told the tapped position before the detail screen is opened.
                presenter.peekStyle(position);
                // The same injected fragment is reused, so a tap while it is still added is
                // ignored; adding an already-added fragment would make the FragmentManager throw.
                if (!detailFragment.isAdded()) {

                    //通过Bundle传递参数
                    Bundle bundle = new Bundle();
                    // The row item is cast to StylesListBean to read its id, which is passed as a
                    // string under "typeId" where the fragment reads it.
                    bundle.putString("typeId", String.valueOf(((StylesListBean) o).getStyleId()));
                    bundle.putInt("FromType", EnumValues.FromType.列表.value);
                    detailFragment.setArguments(bundle);

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Adds the fragment over android.R.id.content, the activity's root content
                    // view, so the detail covers the list instead of replacing it; the back stack
                    // entry lets Back remove it.
                    ft.add(android.R.id.content, detailFragment, "stylesDetailFragment");
                    ft.addToBackStack("stylesDetailFragment");//下次按返回键，返回到初始化的状态
                    ft.commit();
                }
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {

                // A tap on any child view inside a row goes to collectStyle, whatever the child
                // id.
                presenter.collectStyle(position);


            }
        });
    }

    @Override
    public void setEmptyState(boolean show) {
        if (show) {
            remindTitle.setVisibility(View.VISIBLE);
            remindTitle.setText("没有风采信息");
        } else {
            remindTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void finishRefresh() {
        refresh.refreshComplete();
    }

    @Override
    public void onNoMoreData() {
        // Load-more stays off until the next refresh or search turns it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void onItemsInserted(int insertPos) {
        // Ends the load-more spinner first, then scrolls to the first inserted row at insertPos.
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(insertPos);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在努力加载中");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN: a touch outside the focused view hides the soft keyboard. The
        // event is then dispatched as usual, so the tap still reaches its view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = this.getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(currentFocus, event)) {
                KeyboardUtils.hideKeyboard(currentFocus.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
