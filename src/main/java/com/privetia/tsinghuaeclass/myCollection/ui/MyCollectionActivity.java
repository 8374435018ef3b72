/*
 * Shows a searchable, paged list of collected items and opens a detail screen for a tapped item.
 * Loading and removal go through the injected MyCollectionPresenter, which calls back through the
 * MyCollectionView methods. showAdapter receives the list adapter; finishRefresh, showNoMore and
 * onItemsInserted drive the refresh layout; and showCourse, showActivity and showLiving receive a
 * fetched item to open. The search keyword lives in a field, so pull-to-refresh and load-more
 * repeat the current search. News and styles items open as fragments added over the content area,
 * and the other kinds open as separate activities.
 */
package com.privetia.tsinghuaeclass.myCollection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;
import com.privetia.tsinghuaeclass.collection.presenter.MyCollectionPresenter;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivity;
import com.privetia.tsinghuaeclass.component.DaggerMyCollectionComponent;
import com.privetia.tsinghuaeclass.di.factory.EventModule2;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myCollection.ui.adapter.CollectionAdapter;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.ListDividerDecoration;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionView {
    @BindView(R.id.search) SearchView search;
    @BindView(R.id.rlv) RecyclerView rlv;
    @BindView(R.id.refresh) EasyRefreshLayout refresh;
    @BindView(R.id.remind_title) TextView remindTitle;

    /**
     * Current search term, empty for no filter; initData, refresh, load-more and both search
     * callbacks all pass it, so paging stays within one search.
     */
    private String keyword = "";

    @Override protected int getLayoutId() {
        return R.layout.search_list_layout;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    @Override protected void initView() {
        toolBar.setTitleText("我的收藏");

        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            // pull to refresh
            @Override public void onRefresh() {
                // showNoMore switches load-more off at the last page; a refresh restarts from
                // START_PAGE, so load-more is switched back on first.
                refresh.setEnableLoadMore(true);
                presenter.loadCollections(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, false, true, keyword);
            }

            // load the next page
            @Override public void onLoadMore() {
                // The page counter lives in the presenter: the next request is its last loaded
                // page plus one, e.g. page 3 after page 2.
                presenter.loadCollections(presenter.getPage() + 1,
                                          ListConfig.PAGE_SIZE, false, false, keyword);
            }
        });

        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override public void onTextCleared() {
                // Clearing the text resets the filter and reloads from the first page, so the list
                // again shows every collection.
                keyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadCollections(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, keyword);
            }

            @Override public void onSearch(String keyword) {
                // The parameter shadows the field, so the outer field is set explicitly before the
                // first page is reloaded with the new term.
                MyCollectionActivity.this.keyword = keyword;
                refresh.setEnableLoadMore(true);
                presenter.loadCollections(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, keyword);
            }
        });

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(mLayoutManager);
        rlv.addItemDecoration(new ListDividerDecoration(this));
    }

    @Override protected void initData() {
        // The first load starts at START_PAGE with the empty keyword; its two boolean flags are
        // true, false, where pull-to-refresh passes false, true.
        presenter.loadCollections(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, false, keyword);
    }

    @Override protected void injectComponent(AppComponent appComponent) {
        // Builds the collection component from the app component plus an EventModule2 given this
        // activity, then injects this instance.
        DaggerMyCollectionComponent.builder().setAppComponent(appComponent)
                .setModule(new EventModule2(this)).build().inject(this);
    }

    @Override public void showAdapter(CollectionAdapter adapter) {
        // The item listener is attached to each adapter the presenter hands over, so a new adapter
        // also gets tap and remove handling.
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override public void onItemChildClick(View view, int position, int id) {
                // Any child-view click in a row is treated as removal; only the position reaches
                // the presenter, and the child id is not checked.
                presenter.removeCollection(position);
            }

            @Override public void onItemClick(View itemView, int viewType, Object item, int position) {
                CollectionBean collectionBean = (CollectionBean) item;
                // chType is parsed with Integer.valueOf, so a null or non-numeric type throws a
                // NumberFormatException here. Numbers outside 1 to 6 reach default and do nothing.
                // Types 1 and 4 open a fragment directly with the item's typeId, while types 2, 3,
                // 5 and 6 only ask the presenter to load the item by typeId.
                String chType = collectionBean.getChType();
                Bundle bundle;
                switch (Integer.valueOf(chType)) {
                    case 1://新闻
                        bundle = new Bundle();
                        bundle.putInt("FromType", EnumValues.FromType.我的收藏.value);
                        bundle.putString("typeId", collectionBean.getTypeId());
                        // The same fragment field is reused for every news tap; showFragment adds
                        // it only when it is not already added, so a second tap does not stack
                        // another copy.
                        newsDetailFragment.setArguments(bundle);
                        showFragment(newsDetailFragment, "newsDetailFragment");
                        break;
                    case 2://活动
                        presenter.loadActivity(collectionBean.getTypeId());
                        break;
                    case 3://课程
                        presenter.loadCourse(collectionBean.getTypeId());
                        break;
                    case 4://风采
                        bundle = new Bundle();
                        bundle.putInt("FromType", EnumValues.FromType.我的收藏.value);
                        bundle.putString("typeId", collectionBean.getTypeId());
                        stylesDetailFragment.setArguments(bundle);
                        showFragment(stylesDetailFragment, "stylesDetailFragment");
                        break;
                    case 5:
                    case 6:
                        presenter.loadLive(collectionBean.getTypeId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    NewsDetailFragment newsDetailFragment;
    StylesDetailFragment stylesDetailFragment;

    private void showFragment(BaseFragment fragment, String tag) {
        // Adds the fragment over android.R.id.content, the whole content area, and records the
        // transaction on the back stack under the tag, so Back removes it.
        if (!fragment.isAdded()) {
            FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
            ts.add(android.R.id.content, fragment, tag);
            ts.addToBackStack(tag).commit();
        }
    }

    @Override public void finishRefresh() {
        refresh.refreshComplete();
    }

    @Override public void showNoMore() {
        refresh.setEnableLoadMore(false);
    }

    @Override public void onItemsInserted(int wantedPos) {
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(wantedPos);
    }

    @Override public void showCourse(CourseData data) {
        openCourseDetail(data);
    }

    /**
     * Chooses the joined or not-joined course screen by isSignUpState, and passes the collection
     * FromType marker and the course itself as extras.
     */
    public void openCourseDetail(CourseData data) {
        Intent intent = null;
        if (data.isSignUpState()) {
            intent = new Intent(this, CourseDetailJoinedActivity.class);
        } else {
            intent = new Intent(this, CourseDetailNoJoinActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("FromType", EnumValues.FromType.我的收藏.value);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    EventDetailFragment eventDetailFragment;

    @Override public void showActivity(EventBean data) {
        // Only events whose attribute equals the live-event value go to the live screen; every
        // other event opens the detail fragment with the event as a Parcelable argument.
        if (TextUtils.equals(EnumValues.EventAttr.直播活动.value, data.getActivityAttribute())) {
            handleEventClick(data);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("FromType", EnumValues.FromType.我的收藏.value);
            bundle.putParcelable("data", data);
            eventDetailFragment.setArguments(bundle);
            showFragment(eventDetailFragment, "eventDetailFragment");
        }
    }

    /**
     * Works out the state to open the live event screen in. If sign-up is required and the bean is
     * not signed up, the state is the sign-up-open value while the event is still in its sign-up
     * phase, else the intro value. In every other case the event's own liveType is used, and an
     * ended event gets its replay count raised by one on the bean before it is sent.
     */
    private void handleEventClick(EventBean bean) {
        int livePlayingType;
        if (bean.getSSignUp() == EnumValues.SignUpType.需要报名.value) {
            //需要报名
            if (!bean.isSignUpState()) {
                // 未报名
                if (bean.getActivityState() == EnumValues.EventStateType.报名中.value) {
                    livePlayingType = EnumValues.EventLiveType.报名中.value;
                } else {
                    livePlayingType = EnumValues.EventLiveType.直播简介.value;
                }
            } else {
                // 已报名
                if (bean.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                    bean.setReplayNum(bean.getReplayNum() + 1);
                }
                livePlayingType = bean.getLiveType();
            }
        } else {
            // 不需要报名
            if (bean.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                bean.setReplayNum(bean.getReplayNum() + 1);
            }
            livePlayingType = bean.getLiveType();
        }
        openEventActivity(bean, livePlayingType);
    }

    private void openEventActivity(EventBean eventBean, int livePlayingType) {
        Intent intent = new Intent(this, LivingEventActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", eventBean);
        intent.putExtra("type", livePlayingType);
        intent.putExtra("FromType", EnumValues.FromType.我的收藏.value);
        startActivity(intent);
    }

    @Override public void showLiving(LivingData data) {
        // Maps a living item to a playback type. On-demand items always play on demand. For live
        // items, ended ones get the ended type and the rest the not-started type; when sign-up is
        // required and isSignUpState is false, the sign-up screen opens instead, with ShowRight
        // true only if the live has ended. Any other liveType is treated as playing now, and
        // likewise diverts to sign-up, with ShowRight true, when sign-up is required but not done.
        EnumValues.LivingPlayingType type;
        if (data.getLiveType() == EnumValues.LivingStateType.点播.value) {
            type = EnumValues.LivingPlayingType.点播播放;
        } else {
            if (data.getLiveType() == EnumValues.LivingStateType.直播.value) {
                if (!Validator.isFlagOn(data.getIsSignUp())) {
                    // 不需要报名
                    type = data.getLiveState() == EnumValues.EventStateType.已结束.value ? EnumValues.LivingPlayingType.直播结束 : EnumValues.LivingPlayingType.直播未开始;
                } else {
                    // 需要报名
                    // 判断用户是否报名
                    if (!data.isSignUpState()) {
                        // 未报名
                        openLivingJoinActivity(data, data.getLiveState() == EnumValues.EventStateType.已结束.value ? true : false);
                        // Returns so openLiveActivity is not reached for an item that must be
                        // signed up for first.
                        return;
                    } else {
                        type = data.getLiveState() == EnumValues.EventStateType.已结束.value ? EnumValues.LivingPlayingType.直播结束 : EnumValues.LivingPlayingType.直播未开始;
                    }
                }
            } else {
                if (Validator.isFlagOn(data.getIsSignUp())) {
                    // 需要报名
                    // 判断用户是否报名
                    if (!data.isSignUpState()) {
                        // 未报名
                        openLivingJoinActivity(data, true);
                        return;
                    }
                    type = EnumValues.LivingPlayingType.直播中;
                } else {
                    type = EnumValues.LivingPlayingType.直播中;
                }
            }
        }
        openLiveActivity(data, type.value);
    }

    private void openLivingJoinActivity(LivingData livingData, boolean showRight) {
        // ShowRight is the flag chosen in showLiving; this screen gets no FromType extra, unlike
        // the other launches here.
        Intent intent = new Intent(this, LivingJoinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", livingData);
        intent.putExtra("ShowRight", showRight);
        startActivity(intent);
    }

    private void openLiveActivity(LivingData livingData, int livePlayingType) {
        // The type extra carries the LivingPlayingType value chosen in showLiving.
        Intent intent = new Intent(this, LiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", livingData);
        intent.putExtra("type", livePlayingType);
        intent.putExtra("FromType", EnumValues.FromType.我的收藏.value);
        startActivity(intent);
    }

    @Override public void showLoading() {
        showProgressDialog("正在努力加载中");
    }

    @Override public void hideLoading() {
        dismissProgressDialog();
    }

    @Override public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when the touch falls outside the focused
        // view; the event is then always passed on, so normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override public void showEmpty() {
        // The reminder view is only made visible and given the empty text here.
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无收藏");
    }
}
