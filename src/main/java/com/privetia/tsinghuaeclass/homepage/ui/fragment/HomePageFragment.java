/*
 * Drives the home tab: a full-width auto-playing image carousel above a three-column grid of
 * section entries, both filled through the injected HomePresenter once lazyLoad runs.
 * injectComponent must fill the presenter, the image loader and the three detail fragments before
 * any of them is used. Grid taps open a section activity by position. Carousel taps look up the
 * stored banner list and either lay a detail fragment over the activity content or ask the
 * presenter for more data. showEvent, showCourse and showLiving are the HomeView callbacks that
 * then pick the screen and the mode values handed to it, and carousel autoplay follows the
 * fragment's visibility callbacks.
 */
package com.privetia.tsinghuaeclass.homepage.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.image.GlideImageLoaderWrapper;
import com.privetia.tsinghuaeclass.course.ui.CourseActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivity;
import com.privetia.tsinghuaeclass.component.DaggerHomePageComponent;
import com.privetia.tsinghuaeclass.di.factory.ImageModule;
import com.privetia.tsinghuaeclass.event.ui.activity.EventActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.contract2.HomeView;
import com.privetia.tsinghuaeclass.home.presenter.HomePresenter;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity;
import com.privetia.tsinghuaeclass.news.ui.NewsActivity;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateActivity;
import com.privetia.tsinghuaeclass.styles.ui.activity.StylesActivity;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import javax.inject.Inject;

public class HomePageFragment extends LazyLoadFragment<HomePresenter> implements HomeView {
    @BindView(R.id.homepage_banner)
    Banner homepageBanner;
    @BindView(R.id.homepage_rcv)
    RecyclerView homepageRcv;
    @Inject
    GlideImageLoaderWrapper imageLoader;
    /**
     * The detail fragments are single injected instances, so every carousel tap for the same kind
     * reuses the same object and only replaces its arguments.
     */
    @Inject
    EventDetailFragment eventDetailFragment;
    @Inject
    NewsDetailFragment newsDetailFragment;
    @Inject
    StylesDetailFragment stylesDetailFragment;
    /**
     * Banner list from the last showBanners call, indexed by carousel click position; it is null
     * until then, and openBannerItem ignores taps while it is.
     */
    private List<BannerResBean> banners;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Sizes the carousel to the full screen width and a height of width*488/750 in integer
     * arithmetic, e.g. a 1080-pixel-wide display gives 1080*488/750 = 702 pixels.
     */
    private void setBannerHeight() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = homepageBanner.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = (dm.widthPixels * 488) / 750;
        homepageBanner.setLayoutParams(lp);
    }

    /**
     * Shows a detail fragment over the whole activity content area and records the transaction on
     * the back stack under tag, so Back removes it. The isAdded check matters because these
     * fragments are reused: adding an already-added fragment throws IllegalStateException, so a
     * second tap while one is showing does nothing instead.
     */
    private void addFragment(BaseFragment fragment, String tag) {

        if (!fragment.isAdded()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack(tag);
            ft.add(android.R.id.content, fragment, tag).commit();
        }
    }

    /**
     * Runs once the views are bound: sets up the grid, sizes the carousel, routes carousel taps to
     * openBannerItem and asks for storage access; data loading is left to lazyLoad.
     */
    @Override
    protected void initView(View view) {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        ToastUtils.setupRecyclerView(homepageRcv, manager);
        setBannerHeight();
        homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openBannerItem(position);
            }
        });
        requestStoragePermissions();

    }

    /**
     * Attaches the module adapter; item taps ignore viewType and data, and child clicks are
     * ignored entirely.
     */
    @Override
    public void setAdapter(BaseAdapter adapter) {
        homepageRcv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The tapped item's position picks the section.
                openSectionActivity(position);
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {

            }
        });
    }

    /**
     * Maps grid positions 0 to 5 to their section screens; any other position opens nothing. The
     * course, event and living-list screens are started with false as their flag argument.
     */
    public void openSectionActivity(int pos) {
        switch (pos) {
            case 0:
                NewsActivity.start(getActivity());
                break;
            case 1:
                SchoolmateActivity.start(getActivity());
                break;
            case 2:
                CourseActivity.launch(getActivity(), false);
                break;
            case 3:
                EventActivity.start(getActivity(), false);
                break;
            case 4:
                StylesActivity.start(getActivity());
                break;
            case 5:
                LivingListActivity.start(getActivity(), false);
                break;

        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the page component with an ImageModule bound to this fragment and injects the
        // presenter and the @Inject fields, which stay null until this runs.
        DaggerHomePageComponent.builder().setAppComponent(appComponent).setModule(new ImageModule(this))
                .build().inject(HomePageFragment.this);
    }


    @Override
    public void showBanners(List<BannerResBean> listBanner) {
        // Keeps the list so later carousel taps can map a position back to its item. Titles and
        // image URLs are both extracted by the presenter from this same list, and start is called
        // only after the style, loader, delay and images are set.
        banners = listBanner;
        homepageBanner.setBannerTitles(presenter.extractTitles(listBanner));
        homepageBanner.setBannerStyle(5);
        homepageBanner.setImageLoader(imageLoader);
        homepageBanner.setDelayTime(5000);
        homepageBanner.setImages(presenter.extractImageUrls(listBanner));
        homepageBanner.start();
    }


    /**
     * Opens what a carousel item points at, chosen by its numeric chType: 1 and 4 lay the news or
     * styles detail fragment over the content with FromType 轮播图 and the item's typeId as
     * arguments, while 2, 3, 5 and 6 hand the typeId to the presenter to load event, course or
     * live data; other values do nothing. Integer.valueOf throws NumberFormatException when chType
     * is null or not a number.
     */
    private void openBannerItem(int pos) {
        if (banners != null) {
            String type = banners.get(pos).getChType();
            Bundle bundle = new Bundle();
            bundle.putInt("FromType", EnumValues.FromType.轮播图.value);
            bundle.putString("typeId", banners.get(pos).getTypeId());
            switch (Integer.valueOf(type)) {

                case 1:
                    newsDetailFragment.setArguments(bundle);
                    addFragment(newsDetailFragment, "newsDetailFragment");
                    break;
                case 2:
                    presenter.loadActivityInfo(banners.get(pos).getTypeId());
                    break;
                case 3:
                    presenter.loadCourseInfo(banners.get(pos).getTypeId());
                    break;
                case 4:
                    stylesDetailFragment.setArguments(bundle);
                    addFragment(stylesDetailFragment, "stylesDetailFragment");
                    break;
                case 5:
                // Types 5 and 6 share one path: both load live data.
                case 6:
                    presenter.loadLiveInfo(banners.get(pos).getTypeId());
                    break;
            }
        }
    }

    /**
     * Starts the live-event screen without a transition animation, passing the event, the mode
     * value chosen in handleEventSignUp and the 轮播图 origin.
     */
    private void startLivingEventActivity(EventBean data, int type) {
        Intent mIntent = new Intent(getActivity(), LivingEventActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mIntent.putExtra("data", data);
        mIntent.putExtra("type", type);
        mIntent.putExtra("FromType", EnumValues.FromType.轮播图.value);
        startActivity(mIntent);
    }


    /**
     * Same extras as startLivingEventActivity but for the live player; type is the
     * LivingPlayingType value picked in showLiving.
     */
    private void startLiveActivity(LivingData data, int type) {
        Intent mIntent = new Intent(getActivity(), LiveActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mIntent.putExtra("data", data);
        mIntent.putExtra("type", type);
        mIntent.putExtra("FromType", EnumValues.FromType.轮播图.value);
        startActivity(mIntent);
    }


    /**
     * Opens the sign-up screen for a live; unlike the two starters above it sends no FromType, and
     * passes showRight under the key ShowRight.
     */
    private void startLivingJoinActivity(LivingData data, boolean showRight) {
        Intent mIntent = new Intent(getActivity(), LivingJoinActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mIntent.putExtra("data", data);
        mIntent.putExtra("ShowRight", showRight);
        startActivity(mIntent);
    }

    /**
     * Picks the player mode from liveType, the sign-up requirement flag (isSignUp) and whether the
     * user has signed up (isSignUpState). 点播 always plays as 点播播放. For 直播 the mode is 直播结束 when
     * liveState is 已结束 and 直播未开始 otherwise, unless sign-up is required and missing; then the join
     * screen opens instead, with showRight true only for an ended live. Any other liveType plays
     * as 直播中, again diverting to the join screen with showRight true when sign-up is required but
     * missing.
     */
    @Override
    public void showLiving(LivingData result) {
        EnumValues.LivingPlayingType type;
        if (result.getLiveType() == EnumValues.LivingStateType.点播.value) {

            type = EnumValues.LivingPlayingType.点播播放;
        } else {
            if (result.getLiveType() == EnumValues.LivingStateType.直播.value) {

                if (!Validator.isFlagOn(result.getIsSignUp())) {

                    if (result.getLiveState() == EnumValues.EventStateType.已结束.value) {
                        //直播结束
                        type = EnumValues.LivingPlayingType.直播结束;
                    } else {
                        //直播未开始
                        type = EnumValues.LivingPlayingType.直播未开始;
                    }

                } else {

                    if (result.isSignUpState()) {
                        //已报名

                        if (result.getLiveState() == EnumValues.EventStateType.已结束.value) {

                            type = EnumValues.LivingPlayingType.直播结束;
                        } else {
                            //直播未开始
                            type = EnumValues.LivingPlayingType.直播未开始;
                        }


                    } else {
                        ///未报名跳到报名页面
                        startLivingJoinActivity(result, result.getLiveState() == EnumValues.EventStateType.已结束.value ? true : false);
                        // Returning here skips startLiveActivity, so the join screen replaces the
                        // player on this path.
                        return;

                    }
                }
            } else {

                if (Validator.isFlagOn(result.getIsSignUp()) && !result.isSignUpState()) {

                    startLivingJoinActivity(result, true);
                    return;
                }
                type = EnumValues.LivingPlayingType.直播中;

            }
        }
        startLiveActivity(result, type.value);
    }

    @Override
    public void showEvent(EventBean result) {
        // Events whose activityAttribute equals 直播活动 go to the live-event screen through
        // handleEventSignUp; any other event lays the shared event detail fragment over the
        // content, with the event and the 轮播图 origin as arguments.
        if (TextUtils.equals(EnumValues.EventAttr.直播活动.value, result.getActivityAttribute())) {
            handleEventSignUp(result);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("FromType", EnumValues.FromType.轮播图.value);
            bundle.putParcelable("data", result);
            eventDetailFragment.setArguments(bundle);
            addFragment(eventDetailFragment, "eventDetailFragment");
        }
    }

    /**
     * Messages and loading state are not shown on this page; these callbacks do nothing.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Chooses the live-event screen mode. When sign-up is required and the user has not signed up,
     * the mode is 报名中 if the activity is in its 报名中 state and 直播简介 otherwise. In every other case
     * the event's own liveType is used, and if that is 已结束 the replay count on this object is
     * raised by one before it goes into the Intent, e.g. 7 becomes 8.
     */
    private void handleEventSignUp(EventBean data) {
        int type;
        if (data.getSSignUp() == EnumValues.SignUpType.需要报名.value) {
            if (!data.isSignUpState()) {
                EnumValues.EventLiveType eventLivestyle = data.getActivityState() == EnumValues.EventStateType.报名中.value ? EnumValues.EventLiveType.报名中 : EnumValues.EventLiveType.直播简介;
                type = eventLivestyle.value;
            } else {
                if (data.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                    data.setReplayNum(data.getReplayNum() + 1);
                }
                type = data.getLiveType();
            }
        } else {
            if (data.getLiveType() == EnumValues.EventLiveType.已结束.value) {
                data.setReplayNum(data.getReplayNum() + 1);
            }
            type = data.getLiveType();
        }
        startLivingEventActivity(data, type);
    }


    /**
     * Signed-up users get CourseDetailJoinedActivity and others CourseDetailNoJoinActivity; both
     * receive the course and the 轮播图 origin, without a transition animation.
     */
    public void openCourseDetail(CourseData data) {
        Intent intent;
        if (data.isSignUpState()) {
            intent = new Intent(getActivity(), CourseDetailJoinedActivity.class);
        } else {
            intent = new Intent(getActivity(), CourseDetailNoJoinActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("FromType", EnumValues.FromType.轮播图.value);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void showCourse(CourseData result) {
        openCourseDetail(result);
    }

    /**
     * Autoplay stops while the tab is hidden and resumes in onVisible; the null checks cover calls
     * made while the views are not bound.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (homepageBanner != null) {
            homepageBanner.stopAutoPlay();
        }


    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (homepageBanner != null) {
            homepageBanner.startAutoPlay();
        }
    }

    /**
     * Deferred load from LazyLoadFragment: sets the toolbar title, hides its left button, then
     * asks the presenter for the banners and the grid modules.
     */
    @Override
    protected void lazyLoad() {
        toolBar.setTitleText("示例校友");
        toolBar.setLeftButtonVisible(false);
        presenter.loadBanners();
        presenter.loadModules();
    }

    /**
     * Also starts autoplay as soon as the view exists, besides the start in onVisible.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (homepageBanner != null) {
            homepageBanner.startAutoPlay();
        }
    }


    // 申请读写存储权限
    public void requestStoragePermissions() {
        // Both storage permissions are requested together, with request code 100, whenever either
        // one is not granted; the answer goes to the hosting activity's permission callback, not
        // to this fragment.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
            }
        }
    }
}
