/*
 * Shows one live event's details and, depending on the live state passed in the intent, plays a
 * live stream, plays a replay split into selectable parts, or shows only the description and a
 * sign-up button. initView reads the intent and lets updateView fill the page and choose playUrl.
 * It then either hides the player or prepares it with initPlayer and playVideo. Sign-up and cancel
 * requests go through the presenter, and showSignUpState either relaunches this screen or leaves
 * it. Orientation and fullscreen state are shared by the player listeners, onConfigurationChanged,
 * onBackPressed and the lifecycle methods.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.MediaLiveComponent;
import com.privetia.tsinghuaeclass.di.factory.MediaPlayModule;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.PartBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.common.PartAdapter;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.mediaplay.EmptyVideoCallback;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenter;
import com.privetia.tsinghuaeclass.mediaplay.view.LandLayoutVideo;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**<br>
 * 功    能:直播活动详情界面<br>
 */
public class LivingEventActivity extends BaseActivity<MediaPlayPresenter> implements MediaPlayView {
    @BindView(R.id.problem_desc)
    TextView problemDesc;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.number_data)
    TextView numberData;
    @BindView(R.id.event_theme)
    TextView eventTheme;
    @BindView(R.id.event_icon)
    ImageView eventIcon;
    @BindView(R.id.theme_icon)
    ImageView themeIcon;
    @BindView(R.id.event_secretary)
    TextView eventSecretary;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.living_desc)
    WebView livingDesc;
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;
    @BindView(R.id.join_living_event)
    Button joinLivingEvent;
    @BindView(R.id.media_paly_content)
    LinearLayout mediaPalyContent;
    @BindView(R.id.num_limit)
    TextView numLimit;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.select_part_content)
    LinearLayout selectPartContent;

    /**
     * Set true once the player reports onPrepared and never reset here; together with isPause it
     * gates rotation-driven fullscreen in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation while paused does not switch fullscreen.
     */
    private boolean isPause;
    private EventBean event;
    /**
     * Intent extra "type" (default 0), compared with EventLiveType values to pick the branch in
     * updateView and to decide whether onDestroy releases videos.
     */
    private int liveType;
    /**
     * Created only in initPlayer, so it stays null when there is no play URL; uses outside the
     * player's own listeners check it for null.
     */
    private OrientationUtils orientationUtils;                              //全屏旋转辅助类
    /**
     * Starts empty and is filled only by updateView, for the 已结束 and 直播中 states; an empty value
     * makes initView hide the player.
     */
    private String playUrl = "";
    /**
     * Intent extra "FromType"; when it equals FromType.列表, a cancelled sign-up returns to
     * EventActivity instead of pressing back. It is also carried forward when this screen
     * relaunches itself.
     */
    private int fromType;
    /**
     * The selected replay part and its adapter position; the part click handler uses them to
     * deselect and refresh the previous row.
     */
    private PartBean currentPart;
    private int currentPartIndex;

    @Inject
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    @Inject
    ImageLoader3 imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds LivingEventActivity_ViewBinding, which fills every @BindView
        // field from this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_event_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The event arrives as a Parcelable under "data"; initShare, updateView and initData
            // all dereference it.
            event = intent.getParcelableExtra("data");
            initShare();
            liveType = intent.getIntExtra("type", 0);
            fromType = intent.getIntExtra("FromType", 0);
            // updateView must run before the check below, because it is what sets playUrl for the
            // replay and live states.
            updateView();

            // videoType is static on LandLayoutVideo, so it is reset to 点播 on every entry before
            // the live branch may switch it to 直播; otherwise a value left by an earlier screen
            // would carry over.
            LandLayoutVideo.videoType = LandLayoutVideo.VideoType.点播;
            // Example: a 未开始 event has no URL, so the player is hidden and the not-started text is
            // shown; an ended event with an empty replay URL also hides the count line.
            if (TextUtils.isEmpty(playUrl)) {
                detailPlayer.setVisibility(View.GONE);
                if (liveType != EnumValues.EventLiveType.未开始.value) {
                    numberData.setVisibility(View.GONE);
                    problemDesc.setText("没有发现视频播放地址,请联系管理员");
                } else {
                    problemDesc.setText("直播暂未开始...");
                }
            } else {
                initPlayer();
                playVideo(playUrl);
                // Live streams hide the progress controls and start polling the online count for
                // the activity id; the other playable states report one view through
                // updateActivityLiveNum instead.
                if (liveType == EnumValues.EventLiveType.直播中.value) {
                    LandLayoutVideo.videoType = LandLayoutVideo.VideoType.直播;
                    detailPlayer.hideProgressControls();
                    presenter.pollOnlineNum(event.getActivityId());
                } else {
                    presenter.updateActivityLiveNum(String.valueOf(event.getActivityId()));
                }
            }
        }
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo(event.getActivityContacts());
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The MediaPlayModule receives this activity, and inject fills presenter, imageLoader and
        // rxPermissions through LivingEventActivityMembersInjector.
        MediaLiveComponent
                .builder()
                .setAppComponent(appComponent)
                .setRepositoryModule(new MediaPlayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showUserInfo(UserData userData) {
        eventSecretary.setText(userData.getUserName());
        phoneNumber.setText(userData.getUserPhone());
        // The listener re-reads the phone number at click time and skips empty ones;
        // showCallDialog also returns early on blank numbers.
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(userData.getUserPhone())) {
                    showCallDialog(userData.getUserPhone());
                }
            }
        });
    }

    /**初始化Share*/
    private void initShare() {
        // The share button appears only when the event's share flag is on; the shared link is
        // built from the activity id.
        if (Validator.isFlagOn(event.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtils.share(String.format("直播活动:%s",event.getActivityName()),
                            event.getActivityName(),
                            event.getActivityImgUrl(),
                        "http://app.example/share/activityShow.do?id=" + event.getActivityId(),
                            LivingEventActivity.this);
                }
            });
        }
    }

    /**隐藏播放器的标题和返回按钮*/
    private void initTitle() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setText(event.getActivityName());
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private void updateView() {
        // Only the 已结束 and 直播中 branches set playUrl. The 报名中 and 直播简介 branches hide the media area
        // and theme icon. An unmatched value keeps the layout's defaults.
        if (liveType == EnumValues.EventLiveType.未开始.value) {
            numberData.setVisibility(View.GONE);
            // The join button appears here only when the event needs sign-up and its state is 报名中.
            if (event.getSSignUp() == EnumValues.SignUpType.需要报名.value &&
                    event.getActivityState() == EnumValues.EventStateType.报名中.value) {
                joinLivingEvent.setVisibility(View.VISIBLE);
                // In this state the button opens the confirm dialog from showCancelDialog, which
                // sends a sign-up request with false.
                joinLivingEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
            }
        } else if (liveType == EnumValues.EventLiveType.已结束.value) {
            numberData.setText("回放次数: " + event.getReplayNum());
            // The replay URL may hold several parts; initParts splits it and replaces playUrl with
            // the first part's URL.
            playUrl = event.getReplayUrl();
            initParts(playUrl);
        } else if (liveType == EnumValues.EventLiveType.直播中.value) {
            numberData.setText("在线人数: " + event.getOnlineNum());
            // In the live state the button shows whenever sign-up is needed, with no check on the
            // activity state.
            if (event.getSSignUp() == EnumValues.SignUpType.需要报名.value) {
                joinLivingEvent.setVisibility(View.VISIBLE);
                joinLivingEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
            }
            playUrl = event.getRtmpUrl();
        } else if (liveType == EnumValues.EventLiveType.报名中.value) {
            mediaPalyContent.setVisibility(View.GONE);
            themeIcon.setVisibility(View.GONE);
            joinLivingEvent.setVisibility(View.VISIBLE);
            joinLivingEvent.setText("我要报名");
            joinLivingEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the only place in the class that passes true to signUpActivity.
                    presenter.signUpActivity(String.valueOf(event.getActivityId()), true);
                }
            });
        } else if(liveType ==  EnumValues.EventLiveType.直播简介.value){
            mediaPalyContent.setVisibility(View.GONE);
            themeIcon.setVisibility(View.GONE);
        }

        // Only the exact value 1 shows the registration cap.
        if (event.getIsShowlimit() == 1) {
            numLimitContent.setVisibility(View.VISIBLE);
            numLimit.setText(String.format("报名上限: %s人", event.getRegistNumlimit()));
        }

        // Worked example: with a 1080 px screen where 20 dp is 60 px, px is 1020, and maxWidth is
        // 1020 - 1020/8 = 1020 - 127 = 893 after integer division.
        int px = ToastUtils.getScreenWidth() - ToastUtils.dp2px(20.0F);
        int maxWidth = px - px/8;
        eventTheme.setMaxWidth(maxWidth);
        eventTheme.setText(event.getActivityName());
        imageLoader.loadImage(this, GlideImageConfig
            .newBuilder()
            .setPlaceholderResId(R.drawable.default_bg)
            .setErrorResId(R.drawable.default_bg)
            .setUrl(event.getActivityImgUrl())
            .setImageView(eventIcon)
            .build());
        // The introduction HTML goes through AppHtmlUtils.adaptImageSizes and is loaded with a
        // null base URL.
        livingDesc.loadDataWithBaseURL(null, AppHtmlUtils.adaptImageSizes(event.getActivityIntroduce()), "text/html",
                "utf-8", null);
    }

    @Override
    public void showOnlineNum(String num) {
        // numberData is null once the view binding has been unbound, so late updates are dropped.
        if (numberData != null) {
            numberData.setText("在线人数: " + num);
        }
    }

    /**
     * 弹出报名提示对话框
     */
    private void showCancelDialog() {
        // Confirming sends signUpActivity with false for this activity id; the negative button's
        // listener does nothing itself.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.init();
        confirmDialog.setMessage("您确定取消报名吗");
        confirmDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.signUpActivity(String.valueOf(event.getActivityId()), false);
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        confirmDialog.show();
    }

    public void onRefreshComplete() {

    }

    /**
     * Runs only when a play URL exists. It creates orientationUtils disabled, and onPrepared
     * enables it, so rotation handling starts only once playback is ready.
     */
    private void initPlayer() {
        initTitle();
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        // The fullscreen button first lets OrientationUtils rotate, then opens window fullscreen
        // on this activity.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(LivingEventActivity.this, true, true);
            }
        });

        detailPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen returns orientation to portrait through backToProtVideo.
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }
        });

        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking disables orientation following and unlocking re-enables it, so a locked
                // player ignores rotation.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Relaunches this screen for the same event with the given liveType, carrying fromType
     * forward; FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
     */
    private void startLivingEvent(EventBean data, int liveType) {
        Intent intent = new Intent(this, LivingEventActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("type", liveType);
        intent.putExtra("FromType", fromType);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing EventActivity in the task to the front, removes
     * the activities above it, and delivers SignUpState to it.
     */
    private void startEventActivity(boolean SignUpState) {
        Intent intent = new Intent(this, EventActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SignUpState", SignUpState);
        startActivity(intent);
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        // Exposes the injected RxPermissions through the MediaPlayView contract.
        return rxPermissions;
    }

    /**拨打电话*/
    @Override
    public void callPhone(String phone) {
        // ACTION_CALL dials immediately rather than opening the dialer, which on Android needs the
        // CALL_PHONE permission.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSignUpState(boolean state) {
        // On true, all videos are released, the event is marked signed up, the screen reopens for
        // event.getLiveType(), and this one finishes with RESULT_OK; on false, the exit depends on
        // fromType.
        if (state) {
            GSYVideoView.releaseAllVideos();
            event.setSignUpState(true);
            startLivingEvent(event, event.getLiveType());
            //已报名
            setResult(RESULT_OK);
            finish();
        } else {
            //取消报名
            if (fromType == EnumValues.FromType.列表.value) {
                startEventActivity(false);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onSignUpCancelled() {

    }

    @Override
    public void onBackPressed() {
        // Orientation is restored first; if the player was in window fullscreen,
        // backFromWindowFull leaves it and the back press stops there.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYBaseVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    GSYBaseVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 在 Activity destroy 时销毁 WebView
        livingDesc.removeAllViews();
        // The WebView is emptied and destroyed before super.onDestroy. Videos are released in
        // every state except 报名中, where the media area is hidden.
        livingDesc.destroy();
        super.onDestroy();
        if (liveType != EnumValues.EventLiveType.报名中.value) {
            GSYVideoView.releaseAllVideos();
        }

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player and setting isPause keeps onConfigurationChanged from switching
        // fullscreen while the screen is in the background.
        detailPlayer.onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Simulates a tap on the player's start button on every resume, including the first one
        // after initView.
        detailPlayer.getStartButton().performClick();
        isPause = false;
    }

    /**
     * 多集视频时
     */
    private void initParts(final String playUrl) {
        // Example: "u1✡u2✡u3" yields three parts with only the first marked clicked, and playUrl
        // becomes "u1"; an empty URL leaves the part list hidden.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        List<PartBean> partList = new ArrayList<>();
        selectPartContent.setVisibility(View.VISIBLE);
        String[] split = playUrl.split("✡");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                partList.add(new PartBean(split[i], true));
            } else {
                partList.add(new PartBean(split[i], false));
            }
        }

        this.playUrl = partList.get(0).getUrl();
        currentPart = partList.get(0);
        currentPartIndex = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(layoutManager);
        final PartAdapter adapter = new PartAdapter(partList);
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                PartBean partBean = (PartBean) data;
                // Clicking the already selected part does nothing; otherwise the new part plays,
                // the previous part is cleared, and both rows are refreshed.
                if (!partBean.isClick()) {
                    playVideo(partBean.getUrl());
                    partBean.setClick(true);
                    if (currentPart != null && currentPartIndex != -1) {
                        currentPart.setClick(false);
                        adapter.notifyItemChanged(currentPartIndex);
                    }
                    adapter.notifyItemChanged(position);
                    // position is used as the adapter index for later refreshes.
                    currentPartIndex = position;
                    currentPart = partBean;
                }
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {

            }
        });
    }

    public void playVideo(String url) {
        // The source and title are set on the player, and the simulated start click then begins
        // playback.
        detailPlayer.setUp(url, false, null, event.getActivityName());
        detailPlayer.getStartButton().performClick();
    }

    private void showCallDialog(final String phone) {
        // Blank numbers open no dialog; confirming passes the number to presenter.requestCall.
        if (Validator.isBlank(phone)) {
            return;
        }
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.init();
        confirmDialog.setMessage("是否拨打" + phone);
        confirmDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.requestCall(phone);
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

}
