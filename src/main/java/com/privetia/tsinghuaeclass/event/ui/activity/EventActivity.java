/*
 * Lists alumni activities in a searchable, pull-to-refresh RecyclerView: either all of them or,
 * when started with isPrivate true, only the user's own. The injected presenter does the loading
 * and hands back a ready adapter through showEvents. The activity keeps the search keyword and the
 * private flag and passes both into every loadActivities call, so refresh and paging reuse the
 * last search. Tapping an item either opens the live screen through openEvent and startLiving, or
 * overlays the detail fragment. Results from the live screen and new intents feed sign-up state
 * back to the presenter.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.DaggerEventActivityComponent;
import com.privetia.tsinghuaeclass.di.factory.EventModule;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;
import com.privetia.tsinghuaeclass.presenter.AlumniActivityPresenter;
import com.privetia.tsinghuaeclass.event.ui.adapter.EventAdapter;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.ListDividerDecoration;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class EventActivity extends BaseActivity<AlumniActivityPresenter> implements AlumniActivityView {
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;

    @BindView(R.id.remind_title)
    TextView remindTitle;

    /**
     * Last submitted search text; an empty string means no filter. It is kept so that refresh and
     * load-more page through the same results.
     */
    private String keyword = "";

    /**
     * Overlaid on the whole window for items that are not 直播活动. onSignUpSuccess checks it for null
     * before use.
     */
    EventDetailFragment detailFragment;
    private boolean isPrivate;//是否是我的活动
    public RxPermissions rxPermissions;

    //跳转
    public static void start(Activity activity, boolean isPrivate) {
        // initView reads this extra back with a default of false, so a caller that omits it gets
        // the public list.
        Intent intent = new Intent(activity, EventActivity.class);
        intent.putExtra("isPrivate", isPrivate);
        activity.startActivity(intent);
    }

    /**
     * Request code 101 ties this launch to onActivityResult, which marks the event signed up when
     * the live screen returns RESULT_OK.
     */
    private void startLiving(EventBean eventBean, int liveType) {
        Intent intent = new Intent(this, LivingEventActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", eventBean);
        intent.putExtra("type", liveType);
        intent.putExtra("FromType", EnumValues.FromType.列表.value);
        startActivityForResult(intent, 101);
    }

    /**
     * Chooses the type the live page opens with from the event's sign-up rule and states. Example:
     * an event that needs sign-up, is not signed up and has activity state 报名中 opens with type
     * 报名中. The same event in any other activity state opens with 直播简介. Signed-up events, and
     * events without sign-up, use their own live type.
     */
    private void openEvent(EventBean event) {
        int liveState;

        //	1.判断是否需要报名，
        if (event.getSSignUp() == EnumValues.SignUpType.需要报名.value) {
            //2.如果需要 判断是否报名
            if (!event.isSignUpState()) {//2.1如果未报名，判断活动是否在报名中
                liveState = event.getActivityState() == EnumValues.EventStateType.报名中.value ?
                        EnumValues.EventLiveType.报名中.value : EnumValues.EventLiveType.直播简介.value;
            } else {//2.2已报名，按直播状态跳转，已结束时回放数加一
                if (event.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                    // The count is raised before startLiving puts the bean into the intent, so the
                    // live page receives the incremented value.
                    event.setReplayNum(event.getReplayNum() + 1);
                }
                liveState = event.getLiveType();
            }
        } else {//无需报名
            if (event.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                event.setReplayNum(event.getReplayNum() + 1);
            }
            liveState = event.getLiveType();
        }

        startLiving(event, liveState);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onSignUpSuccess() {
        // On the private list a successful sign-up closes the screen, or first pops the detail
        // fragment if it is on the back stack.
        if (isPrivate) {//我的活动列表
            onBackPressed();
        } else {
            //更新详情报名状态
            if (detailFragment != null) {
                detailFragment.updateSignUpButton();

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_layout;
    }

    @Override
    protected void initView() {
        search.setHintText("请输入标题");

        // Read only here; onNewIntent does not touch it.
        if (getIntent() != null)
            isPrivate = getIntent().getBooleanExtra("isPrivate", false);

        if (isPrivate) {
            toolBar.setTitleText("我的活动");
        } else {
            toolBar.setTitleText("校友活动");
        }
        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched back on because showNoMoreData may have turned it off for
                // the previous result set, and paging restarts at START_PAGE.
                refresh.setEnableLoadMore(true);
                presenter.loadActivities(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, false, true, keyword, isPrivate);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the presenter's current one, with the same keyword and
                // list type as the rows already shown.
                presenter.loadActivities(presenter.getPage() + 1, ListConfig.PAGE_SIZE, false, false, keyword, isPrivate);
            }
        });


        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // Clearing the text and searching both reload from the first page with the third
                // argument true, while pull-to-refresh passes false there.
                keyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadActivities(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, keyword, isPrivate);
            }

            @Override
            public void onSearch(String text) {

                keyword = text;
                refresh.setEnableLoadMore(true);
                presenter.loadActivities(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, keyword, isPrivate);

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(layoutManager);

        rlv.addItemDecoration(new ListDividerDecoration(this));
    }


    @Override
    protected void initData() {
        presenter.loadActivities(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, false, keyword, isPrivate);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerEventActivityComponent.builder()
                .appComponent(appComponent)
                .eventModule(new EventModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showNoMoreData() {
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void scrollTo(int itemPosition) {
        // Stops the load-more indicator before scrolling to the position the presenter chose.
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(itemPosition);
    }

    @Override
    public void showEvents(EventAdapter eventAdapter) {

        // Data has arrived, so the empty-list hint from setEmptyState is hidden.
        if (remindTitle.getVisibility() == View.VISIBLE) {
            remindTitle.setVisibility(View.GONE);
        }
        rlv.setAdapter(eventAdapter);

        eventAdapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object object, int position) {
                // The presenter records the tapped position before either navigation path runs.
                // The row object is cast to EventBean.
                presenter.selectItem(position);
                //直播活动进入直播页面
                EventBean eventBean = (EventBean) object;
                if (TextUtils.equals(EnumValues.EventAttr.直播活动.value, eventBean.getActivityAttribute())) {
                    openEvent(eventBean);
                } else {
                    //跳转至活动详情
                    if (!detailFragment.isAdded()) {

                        // The isAdded check keeps a repeated tap from adding a second copy.
                        // Putting the transaction on the back stack lets Back remove the overlay.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(android.R.id.content, detailFragment, "eventDetialFragment");
                        transaction.addToBackStack("eventDetialFragment");
                        transaction.commit();
                    }
                }
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
                // A tap on a child view of a row asks the presenter to toggle collection for that
                // position.
                presenter.toggleCollection(position);
            }
        });

    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            remindTitle.setVisibility(View.VISIBLE);
            // The hint text depends on which list is showing.
            remindTitle.setText(isPrivate ? "您还没有已报名的校友活动" : "暂时没有活动信息");
        } else
            remindTitle.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        refresh.refreshComplete();
    }

    /**
     * 提示信息
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once at the start of a gesture
        // that begins outside the focused view. The event is always passed on to super, so normal
        // dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code from startLiving. Any other result gets only the base-class
        // handling.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.updateSignUpState(true);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing SignUpState extra reads as false and is still sent to the presenter.
        // getIntent() is not replaced, so isPrivate keeps its launch value.
        boolean isSignUp = intent.getBooleanExtra("SignUpState", false);
        presenter.updateSignUpState(isSignUp);
    }


}
