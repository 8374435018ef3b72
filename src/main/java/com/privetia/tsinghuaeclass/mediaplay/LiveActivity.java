/*
 * Shows one live or on-demand session and plays its video. initView reads a LivingData record, a
 * playing type and an entry type from the launching intent. refreshLivingInfo then fills the text
 * views and HTML intro and chooses currentUrl by playing type. If a URL was chosen, the player is
 * configured and started, and the presenter either polls the live session or updates viewer
 * numbers. If not, the player is hidden and a message is shown. Ended sessions may carry several
 * parts, listed horizontally so a tap switches playback. Rotation to fullscreen depends on
 * isPrepared and isPaused, which player callbacks and lifecycle methods keep current.
 */
package com.privetia.tsinghuaeclass.mediaplay;

import android.content.Intent;
import android.content.res.Configuration;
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

import javax.inject.Inject;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.common.PartAdapter;
import com.privetia.tsinghuaeclass.component.MediaLiveComponent;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.PartBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.di.factory.MediaPlayModule;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenter;
import com.privetia.tsinghuaeclass.mediaplay.view.LandLayoutVideo;
import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;

/**
 * Serves as the MediaPlayView for MediaPlayPresenter. Of its view callbacks, showMessage,
 * showOnlineNum and onSignUpCancelled do work, and the others have empty bodies.
 */
public class LiveActivity extends BaseActivity<MediaPlayPresenter> implements MediaPlayView{

    /**
     * These views are assigned by LiveActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.living_theme)
    TextView livingTheme;
    @BindView(R.id.living_icon)
    ImageView livingIcon;
    @BindView(R.id.speaker_name)
    TextView speakerName;
    @BindView(R.id.speaker_position)
    TextView speakerPosition;
    @BindView(R.id.speaker_desc)
    TextView speakerDesc;
    @BindView(R.id.living_desc)
    WebView livingDesc;
    @BindView(R.id.living_host)
    TextView livingHost;
    @BindView(R.id.living_address)
    TextView livingAddress;
    @BindView(R.id.living_time)
    TextView livingTime;
    @BindView(R.id.number_data)
    TextView numberData;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;
    @BindView(R.id.cancle_living)
    Button cancleLiving;
    @BindView(R.id.living_desc_content)
    LinearLayout livingDescContent;
    @BindView(R.id.problem_desc)
    TextView problemDesc;
    @BindView(R.id.num_limit)
    TextView numLimit;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.select_part_content)
    LinearLayout selectPartContent;
    @BindView(R.id.activity_detail_player)
    LinearLayout activityDetailPlayer;
    @BindView(R.id.living_type)
    TextView livingType;
    @BindView(R.id.desc_part)
    LinearLayout descPart;

    /**
     * Filled by injectComponent through MediaLiveComponent and used only to load the cover image.
     */
    @Inject
    ImageLoader3 imageLoader;
    /**
     * Session record taken from the intent's "data" extra. Every display and share method reads
     * it, so it must be set before refreshLivingInfo, initPlayer or initShareButton run.
     */
    private LivingData livingData;
    /**
     * An EnumValues.LivingPlayingType value read from the "type" extra, defaulting to 0. It
     * selects the branch in refreshLivingInfo and whether the player runs in live mode.
     */
    private int playingType;
    /**
     * URL the player opens. It stays empty for a not-started session or when the chosen URL field
     * is empty, and an empty value makes initView hide the player.
     */
    private String currentUrl = "";
    /**
     * Set in onPrepared and never cleared; until then onConfigurationChanged ignores rotation.
     */
    private boolean isPrepared;
    /**
     * True between onPause and onResume, so a rotation while the activity is in the background
     * does not toggle fullscreen.
     */
    private boolean isPaused;
    /**
     * Created only in initPlayer, which runs only when a URL exists, so the other methods check it
     * for null.
     */
    private OrientationUtils orientationUtils;

    /**
     * Confirming sends the live id to presenter.cancelLiveSignUp. The negative button only dismisses the
     * dialog.
     */
    private void showCancelDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.init();
        confirmDialog.setMessage("您确定取消报名吗");
        confirmDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.cancelLiveSignUp(String.valueOf(livingData.getLiveId()));
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

    /**
     * Fills every info view from livingData and sets currentUrl by playing type. On-demand uses
     * the replay URL and hides the description block. Live uses the RTMP URL. Ended hands the
     * replay string to setupPartList, which keeps its first part. Not-started leaves currentUrl
     * empty, so initView shows the not-started message. The cancel button appears only for
     * not-started or live sessions whose sign-up flag is on.
     */
    private void refreshLivingInfo() {
        if (playingType == EnumValues.LivingPlayingType.点播播放.value) {
            //点播播放
            numberData.setText("播放次数: " + livingData.getReplayNum());
            livingDescContent.setVisibility(View.GONE);
            //回放地址
            currentUrl = livingData.getReplayUrl();
        } else if (playingType == EnumValues.LivingPlayingType.直播未开始.value) {
            //直播未开始
            numberData.setVisibility(View.GONE);
            if (Validator.isFlagOn(livingData.getIsSignUp())) {
                cancleLiving.setVisibility(View.VISIBLE);
                cancleLiving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
            }
        } else if (playingType == EnumValues.LivingPlayingType.直播中.value) {
            //直播中
            numberData.setText("在线人数: " + livingData.getOnlineNum());
            //判断是否已经报名
            if (Validator.isFlagOn(livingData.getIsSignUp())) {
                cancleLiving.setVisibility(View.VISIBLE);
                cancleLiving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
            }
            currentUrl = livingData.getRtmpUrl();

        } else if (playingType == EnumValues.LivingPlayingType.直播结束.value) {
            //直播结束
            numberData.setText("回放次数: " + livingData.getReplayNum());
            currentUrl = livingData.getReplayUrl();
            setupPartList(currentUrl);
        }
        //设置标题长度
        int screenWidth = ToastUtils.getScreenWidth();
        // The title may use seven eighths of the screen width minus 20dp, with integer division.
        // For example, a 1080px screen where 20dp is 60px gives 1020, and 1020 - 1020/8 = 1020 -
        // 127 = 893px.
        screenWidth -= ToastUtils.dp2px(20.0F);
        int width = screenWidth - (screenWidth / 8);
        livingTheme.setMaxWidth(width);
        livingTheme.setText(livingData.getLiveName());
        imageLoader.loadImage(this, GlideImageConfig.newBuilder()
                .setPlaceholderResId(R.drawable.default_bg)
                .setErrorResId(R.drawable.default_bg)
                .setUrl(livingData.getLiveImgUrl())
                .setImageView(livingIcon)
                .build());
        //报名上限
        if (TextUtils.equals(livingData.getIsShowlimit(), "1")) {
            numLimitContent.setVisibility(View.VISIBLE);
            numLimit.setText(String.format("报名上限: %s人", livingData.getRegistNumlimit()));
        }
        //主讲人
        String liveSpeaker = livingData.getLiveSpeaker();
        if (!TextUtils.isEmpty(liveSpeaker)) {
            // The speaker field packs name, position and description separated by ✡. Three pieces
            // fill all three views and two fill name and position. Any other count, including four
            // or more, puts only the first piece in the name view.
            String[] split = liveSpeaker.split("✡");
            if (split.length == 3) {
                speakerName.setText(split[0]);
                speakerPosition.setText(split[1]);
                speakerDesc.setText(split[2]);
            } else if (split.length == 2) {
                speakerName.setText(split[0]);
                speakerPosition.setText(split[1]);
            } else {
                speakerName.setText(split[0]);
            }
        }

        //直播时间
        livingTime.setText(DateUtils.formatDateRange(livingData.getLiveStartTime(), livingData.getLiveEndTime()));
        livingHost.setText(String.format("主办单位:%s", livingData.getSponsor()));
        //地址
        livingAddress.setText(livingData.getLiveAddress());
        // The class code is parsed as an int and used as an index into LivingType.values(), so
        // code 2 shows the name of the third constant. A non-numeric code throws
        // NumberFormatException, and an out-of-range one throws ArrayIndexOutOfBoundsException.
        EnumValues.LivingType valueOf = EnumValues.LivingType.values()[Integer.valueOf(livingData.getLiveClass())];
        livingType.setText(valueOf.name());
        //活动简介
        livingDesc.loadDataWithBaseURL(null, AppHtmlUtils.adaptImageSizes(livingData.getLiveIntroduce()), "text/html", "utf-8", null);

    }

    /**
     * Configures the player once a URL is known. Orientation following stays off until onPrepared.
     * The fullscreen button notifies the orientation helper and then opens window fullscreen.
     * Quitting fullscreen returns to portrait, and locking the screen turns orientation following
     * off until it is unlocked.
     */
    private void initPlayer() {
        initPlayerTitle();
        // Disabled at creation so the screen cannot rotate before the video is prepared.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(LiveActivity.this, true, true);
            }
        });
        detailPlayer.setStandardVideoAllCallBack(new EmptyVideoCallback() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPrepared = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

        });

        // While locked, the orientation helper is disabled so turning the device no longer rotates
        // the player; unlocking turns it back on.
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Hides the player's own title and back button in the inline view, though the title view still
     * receives the session name.
     */
    private void initPlayerTitle() {
        //隐藏标题和返回按钮
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setText(livingData.getLiveName());
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Shows the toolbar share button only when the session's share flag is on. isLive picks both
     * the title prefix and which share page the link opens, and the link ends with the session id.
     */
    private void initShareButton(final Boolean isLive) {
        if (Validator.isFlagOn(livingData.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = isLive ? String.format("直播:%s", livingData.getLiveName()) : String.format("点播:%s", livingData.getLiveName());
                    String liveName = livingData.getLiveName();
                    String liveImgUrl = livingData.getLiveImgUrl();
                    String liveUrl = (isLive ? "http://share.example/share/liveShow.do?id=" : "http://share.example/share/onDemandShow.do?id=") + livingData.getLiveId();
                    ShareUtils.share(title, liveName, liveImgUrl, liveUrl, LiveActivity.this);

                }
            });
        }
    }

    //报名直播成功
    @Override
    public void onSignUpCancelled() {
        //判断进来的方式，若是从列表进入，默认关闭当前页面，并刷新列表
        if (fromType == EnumValues.FromType.列表.value) {
            // When the page was entered from the list, it returns to the existing
            // LivingListActivity with SignUpState set to false.
            openLivingList(false);
        } else {
            // From any other entry the page closes through onBackPressed, which first restores
            // portrait and leaves fullscreen.
            onBackPressed();
        }
    }

    public void onLiveEnd() {

    }

    /**
     * Reuses an existing LivingListActivity instead of stacking a new one. Activities above it are
     * finished, and with SINGLE_TOP it receives this intent and its SignUpState extra through
     * onNewIntent.
     */
    private void openLivingList(boolean signUpState) {
        Intent intent = new Intent(this, LivingListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//打开activity的时候先去寻找栈中是否有对应的activity，有实例
        //先把这个实例栈中当前actvity以上的所有实例出栈，在把这个实例调到“栈顶”
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SignUpState", signUpState);
        startActivity(intent);
    }

    /**
     * Entry type from the "FromType" extra, defaulting to 0; onSignUpCancelled compares it with
     * the list value.
     */
    private int fromType;
    /**
     * Adapter position and bean of the part now playing, kept so a new selection can unmark the
     * previous one.
     */
    private int currentPartIndex;
    private PartBean currentPart;

    /**
     * Splits the replay string on ✡ into parts, shows the part row, and marks the first part as
     * selected and current. For example, "a✡b" makes two beans, a selected and b not, and
     * currentUrl becomes a. A string without a separator gives one part, and an empty string
     * returns before the row is shown. Taps on an already selected part are ignored. Otherwise the
     * new part plays and is marked, the previous part is unmarked, and both rows are refreshed.
     */
    private void setupPartList(String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        ArrayList<PartBean> partBeans = new ArrayList<>();
        selectPartContent.setVisibility(View.VISIBLE);

        String[] split = part.split("✡");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                partBeans.add(new PartBean(split[i],true));
            } else {
                partBeans.add(new PartBean(split[i],false));
            }
        }
        //默认播放第一个
        currentUrl = partBeans.get(0).getUrl();
        currentPart = partBeans.get(0);
        currentPartIndex = 0;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(linearLayoutManager);
        final PartAdapter partAdapter = new PartAdapter(partBeans);
        rlv.setAdapter(partAdapter);
        partAdapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                PartBean partAdapterItem = (PartBean) data;
                if (partAdapterItem.isClick()){
                    return; //重复点的视屏，不播放
                }
                playVideo(partAdapterItem.getUrl());
                partAdapterItem.setClick(true);
                if (currentPart != null&&currentPartIndex!=-1){
                    currentPart.setClick(false);
                    partAdapter.notifyItemChanged(currentPartIndex);
                }
                partAdapter.notifyItemChanged(position);
                currentPartIndex = position;
                currentPart = partAdapterItem;
            }

            @Override
            public void onItemChildClick(View v, int position, int id) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live;
    }

    /**
     * Order matters here. livingData must be read before the share button and info views use it,
     * and refreshLivingInfo must run before the URL check because it sets currentUrl.
     */
    @Override
    protected void initView() {
        toolBar.setTitleText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            livingData = intent.getParcelableExtra("data");
            // Any live type other than on-demand counts as live, which decides the share title and
            // link.
            final boolean isLive = livingData.getLiveType() != EnumValues.LivingStateType.点播.value;
            initShareButton(isLive);

            playingType = intent.getIntExtra("type", 0);
            fromType = intent.getIntExtra("FromType", 0);
            //是否显示报名
            refreshLivingInfo();
            //只有直播的时候，不显示进度
            LandLayoutVideo.videoType = LandLayoutVideo.VideoType.点播;
            //检查播放地址
            if (!TextUtils.isEmpty(currentUrl)) {
                //显示播放器
                initPlayer();
                //播放地址
                playVideo(currentUrl);
                // LandLayoutVideo.videoType is static and is reset to on-demand above for every
                // page. Only a running live session switches it to live, hides the progress
                // controls and starts polling. Every other type asks the presenter to update the
                // viewer number instead.
                if (playingType == EnumValues.LivingPlayingType.直播中.value) {
                    LandLayoutVideo.videoType = LandLayoutVideo.VideoType.直播;
                    detailPlayer.hideProgressControls();
                    //开始轮询观看人数
                    presenter.pollLiveInfo(livingData.getLiveId());
                } else {
                    //开始监听观看人数
                    presenter.updateLiveNum(String.valueOf(livingData.getLiveId()));
                }
            } else {
                // Without a URL the player and descPart are hidden in both cases. Only the message
                // differs: a missing-address notice, unless the session has not started yet.
                detailPlayer.setVisibility(View.GONE);
                if (playingType != EnumValues.LivingPlayingType.直播未开始.value) {
                    problemDesc.setText("没有发现视频播放地址,请联系管理员");
                    descPart.setVisibility(View.GONE);
                } else {
                    descPart.setVisibility(View.GONE);
                    problemDesc.setText("直播暂未开始...");
                }
            }

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds MediaLiveComponent from the app component and a MediaPlayModule bound to this
        // view, then injects this activity's @Inject fields.
        MediaLiveComponent.Builder builder = MediaLiveComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setRepositoryModule(new MediaPlayModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showUserInfo(UserData userData) {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void callPhone(String phone) {

    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    //显示报名情况
    @Override
    public void showSignUpState(boolean isSignUp) {

    }

    @Override
    public void showOnlineNum(String num) {
        // numberData is null once the views are unbound, so an update that arrives late is
        // dropped.
        if (numberData != null) {
            numberData.setText("在线人数: " + num);
        }
    }


    //开始视频播放
    public void playVideo(String liveUrl) {
        // Prepares the player with the URL and session name, then starts it by clicking the start
        // button from code. Part selection calls this again to switch URLs.
        String source1 = liveUrl;
        String name = livingData.getLiveName();
        detailPlayer.setUp(source1, false, null, name);
        detailPlayer.getStartButton().performClick();
    }


    @Override
    public void onBackPressed() {
        // Restores portrait first. If the player was in window fullscreen, leaving it consumes the
        // back press and the activity stays open.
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
        // Rotation is handled only after the video is prepared and while the activity is in the
        // foreground. Landscape enters window fullscreen if it is not already there. Portrait
        // leaves fullscreen and re-enables orientation following, which a lock may have turned
        // off.
        if (isPrepared && !isPaused) {
            //横屏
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
        // The description WebView is emptied and destroyed before super.onDestroy. All players are
        // released and the orientation listener is dropped after it.
        livingDesc.removeAllViews();
        livingDesc.destroy();

        super.onDestroy();
        GSYVideoView.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player and setting isPaused stops onConfigurationChanged from switching
        // fullscreen while the page is hidden.
        detailPlayer.onVideoPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback by clicking the start button, the same way playVideo starts it.
        detailPlayer.getStartButton().performClick();
        isPaused = false;
    }

    public void onRefresh() {

    }
}
