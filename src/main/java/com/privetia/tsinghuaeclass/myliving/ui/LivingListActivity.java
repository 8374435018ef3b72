/*
 * Shows a searchable, pull-to-refresh list of live sessions, either all of them or only the user's
 * own when isPrivate is set. The activity sends every load request to LivingListPresenter with the
 * current searchKeyword and isPrivate. The presenter answers through the LivingListView callbacks:
 * setAdapter, showNoMoreData, scrollToPosition, finishRefresh and showEmptyView. An item click
 * picks, from the live type, the sign-up flags and the live state, either LiveActivity with a
 * playing type or the sign-up screen. A sign-up result returns through onActivityResult or
 * onNewIntent and is passed to updateSignUpState.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.LivingListComponent;
import com.privetia.tsinghuaeclass.di.factory.RepositoryBinder;
import com.privetia.tsinghuaeclass.live.contract.LivingListView;
import com.privetia.tsinghuaeclass.live.presenter.LivingListPresenter;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myliving.ui.adapter.LivingItemAdapter;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.ListDividerDecoration;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class LivingListActivity extends BaseActivity<LivingListPresenter> implements LivingListView {

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;
    @BindView(R.id.remind_title)
    TextView remindTitle;

    /**
     * Kept across calls, so pull refresh and load more reuse the last search term until
     * onTextCleared sets it back to empty.
     */
    private String searchKeyword = "";  //搜索关键词
    /**
     * Read from the launch intent in initView, then sent with every loadLives call and used to
     * choose the title and the empty-list text.
     */
    private boolean isPrivate; //是否我的直播进入

    /**
     * Only compared with itself in onActivityResult, to tell the sign-up screen's result from
     * other results.
     */
    private int requestCode = 101;


    /**
     * Stores the flag under the key "isPrivate", which initView reads back.
     */
    public static void start(FragmentActivity activity, boolean isPrivate) {
        Intent intent = new Intent(activity, LivingListActivity.class);
        intent.putExtra("isPrivate", isPrivate);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_list_layout;
    }

    @Override
    protected void initView() {


        // A missing extra leaves isPrivate false, which gives the public list title "直播间".
        if (getIntent() != null)
            isPrivate = getIntent().getBooleanExtra("isPrivate", false);

        toolBar.setTitleText(isPrivate ? "我的直播" : "直播间");
        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // showNoMoreData turns load more off, so every reload from START_PAGE has to turn
                // it back on.
                refresh.setEnableLoadMore(true);
                // Compared with initData (true, false) and the search callbacks (true, true), a
                // pull refresh passes false and true for the two flags.
                presenter.loadLives(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, false, true, searchKeyword, isPrivate);
            }

            @Override
            public void onLoadMore() {
                // The page counter lives in the presenter, so after page 1 has loaded this asks
                // for page 2 with the same keyword and list type.
                presenter.loadLives(presenter.getCurrentPage() + 1, ListConfig.PAGE_SIZE, false, false, searchKeyword, isPrivate);
            }
        });
        search.setHintText("请输入标题/老师");
        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // The keyword is cleared before the reload, so later refreshes and load-more
                // requests are no longer filtered by the old term.
                searchKeyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadLives(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, searchKeyword, isPrivate);

            }

            @Override
            public void onSearch(String s) {
                searchKeyword = s;
                // Load more is turned back on because an earlier search may have reached its last
                // page and turned it off.
                refresh.setEnableLoadMore(true);
                presenter.loadLives(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, searchKeyword, isPrivate);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        rlv.addItemDecoration(new ListDividerDecoration(this));
    }

    @Override
    protected void initData() {

        // Sends isPrivate, which is only set in initView, so the value used here depends on
        // initView having run first.
        presenter.loadLives(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, false, searchKeyword, isPrivate);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showNoMoreData() {
        // Load more stays off until onRefresh, onSearch or onTextCleared turns it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void scrollToPosition(int position) {
        // Ends the load-more indicator first, then smoothly scrolls to the given position.
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(position);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        // Passes this activity to RepositoryBinder, and inject then fills presenter through
        // LivingListActivity_MembersInjector.
        LivingListComponent.builder()
                .setAppComponent(appComponent)
                .setLiveModule(new RepositoryBinder(this))
                .build().inject(this);
    }

    @Override
    public void setAdapter(LivingItemAdapter adapter) {
        // An adapter arriving means there is data, so an empty-list message shown earlier is
        // hidden.
        if (remindTitle.getVisibility() == View.VISIBLE)
            remindTitle.setVisibility(View.GONE);
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View v, int position, int type) {
                // A tap on a child view inside a row sends its position and type to setCollection,
                // and no screen is opened.
                presenter.setCollection(position, type);
            }

            @Override
            public void onItemClick(View v, int viewType, Object item, int position) {
                // The parameter order here is viewType, item, position. The item must be a
                // LivingData, otherwise the cast throws ClassCastException.
                LivingData data = (LivingData) item;
                // The presenter records the tapped position before any screen is opened, on every
                // branch below.
                presenter.selectLive(position);
                EnumValues.LivingPlayingType livingPlayingType;
                if (data.getLiveType() == EnumValues.LivingStateType.点播.value) {
                    // The replay count is raised locally before playing; for example "5" becomes
                    // "6". A value that is not numeric makes Integer.valueOf throw
                    // NumberFormatException.
                    data.setReplayNum(String.valueOf(Integer.valueOf(data.getReplayNum()) + 1));
                    livingPlayingType = EnumValues.LivingPlayingType.点播播放;
                    startLive(data, livingPlayingType.value);
                } else if (data.getLiveType() == EnumValues.LivingStateType.直播.value) {
                    //如果需要报名
                    if (Validator.isFlagOn(data.getIsSignUp())) {
                        //如果还没有报名
                        if (!data.isSignUpState()) {
                            //如果直播已结束
                            boolean isEnd = data.getLiveState() == EnumValues.EventStateType.已结束.value;
                            // Opens the sign-up screen instead of playing, with isEnd sent as
                            // "ShowRight".
                            startLivingJoin(data, isEnd);


                        } else {
                            //如果直播已结束
                            boolean isEnd = data.getLiveState() == EnumValues.EventStateType.已结束.value;
                            //点播直播情况下，直播回放次数加一
                            if (isEnd)
                                data.setReplayNum(String.valueOf(Integer.valueOf(data.getReplayNum()) + 1));

                            // Any state other than 已结束 is treated as 直播未开始, and only an ended live
                            // adds a replay.
                            livingPlayingType = isEnd ? EnumValues.LivingPlayingType.直播结束 : EnumValues.LivingPlayingType.直播未开始;
                            startLive(data, livingPlayingType.value);
                        }
                    } else {
                        //如果直播已结束
                        boolean isEnd = data.getLiveState() == EnumValues.EventStateType.已结束.value;
                        //点播直播情况下，直播回放次数加一
                        if (isEnd)
                            data.setReplayNum(String.valueOf(Integer.valueOf(data.getReplayNum()) + 1));

                        // Without a sign-up requirement this behaves the same as the signed-up
                        // case above.
                        livingPlayingType = isEnd ? EnumValues.LivingPlayingType.直播结束 : EnumValues.LivingPlayingType.直播未开始;
                        startLive(data, livingPlayingType.value);
                    }

                } else {
                    //如果需要报名
                    if (Validator.isFlagOn(data.getIsSignUp())) {
                        //如果还没有报名
                        if (!data.isSignUpState()) {
                            //进入报名界面
                            startLivingJoin(data, false);
                            // Returning here skips the 直播中 playback below for a user who still has
                            // to sign up.
                            return;
                        }
                    }
                    // Used for any live type other than 点播 and 直播, once sign-up is done or not
                    // required.
                    livingPlayingType = EnumValues.LivingPlayingType.直播中;
                    startLive(data, livingPlayingType.value);
                }

            }

        });

    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            remindTitle.setVisibility(View.VISIBLE);
            remindTitle.setText(isPrivate ? "您还没有已报名的直播" : "暂时没有直播信息");
        } else {
            remindTitle.setVisibility(View.GONE);
        }

    }


    /**
     * 进入直播界面
     *
     * @param livingData
     * @param type       状态
     */
    private void startLive(LivingData livingData, int type) {
        // LiveActivity has to read the keys "data", "type" and "FromType". FromType is always
        // EnumValues.FromType.列表 here.
        Intent intent = new Intent(this, LiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // LivingData has to be Parcelable or Serializable for this putExtra call to compile.
        intent.putExtra("data", livingData);
        intent.putExtra("type", type);
        intent.putExtra("FromType", EnumValues.FromType.列表.value);
        startActivity(intent);
    }

    /**
     * 进入报名界面
     *
     * @param livingData
     * @param isEnd      直播是否已结束
     */
    private void startLivingJoin(LivingData livingData, boolean isEnd) {
        Intent intent = new Intent(this, LivingJoinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", livingData);
        intent.putExtra("ShowRight", isEnd);
        // A result with this requestCode and RESULT_OK makes onActivityResult mark the item as
        // signed up.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // Adds nothing to the default finish.
        super.finish();




    }

    @Override
    public void finishRefresh() {
        // Stops the pull-refresh animation and does not change load-more state.
        refresh.refreshComplete();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked; the keyboard is hidden when it falls outside the focused
        // view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        // The event is always dispatched as usual, so hiding the keyboard does not consume the
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-up, or a result for any other request, leaves the list unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            presenter.updateSignUpState(true);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing "SignUpState" extra counts as false, so such an intent marks the item as not
        // signed up. getIntent still returns the original launch intent because setIntent is not
        // called.
        boolean isSignUp = intent.getBooleanExtra("SignUpState", false);
        presenter.updateSignUpState(isSignUp);
    }
}
