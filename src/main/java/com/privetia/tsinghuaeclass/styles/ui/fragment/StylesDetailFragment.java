/*
 * Shows one styles entry in full: title, time, cover image, an HTML body in a WebView, an optional
 * video, and a card for the posting user with a chat or add-friend button. initData reads the
 * typeId argument and asks the presenter for the entry. showStyleInfo then fills the page, starts
 * the video when liveUrl is set, and requests the poster's data, which arrives in
 * showUserInfo(BaseJson). The player, orientationUtils and the videoPrepared and videoPaused flags
 * are set up together and read by the lifecycle and configuration callbacks. The static
 * friendsChanged flag lets other screens mark that the friendship ended, and onResume applies it.
 */
package com.privetia.tsinghuaeclass.styles.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.component.DaggerStylesDetailFragmentComponent;
import com.privetia.tsinghuaeclass.di.factory.SchoolmateModule;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;
import com.privetia.tsinghuaeclass.mediaplay.EmptyVideoCallback;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.mediaplay.view.LandLayoutVideo;
import com.privetia.tsinghuaeclass.contract5.FriendView;
import com.privetia.tsinghuaeclass.presenter4.FriendPresenter;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.imsdk.TIMConversationType;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class StylesDetailFragment extends BaseFragment<FriendPresenter> implements FriendView, MediaPlayView {

    @Inject
    ImageLoader3 imageLoader;

    @BindView(R.id.style_icon)
    ImageView styleIcon;
    @BindView(R.id.styles_title)
    TextView stylesTitle;
    @BindView(R.id.styles_time)
    TextView stylesTime;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.user_position)
    TextView userPosition;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.add_friends)
    TextView addFriends;
    @BindView(R.id.content_text)
    WebView contentText;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;

    /**
     * Entry id read from the arguments under "typeId"; it stays null when no arguments were set
     * and is passed to loadStyleInfo either way.
     */
    private String typeId;
    /**
     * Set by showStyleInfo. initShareButton and the share click both read it, so the entry must be
     * loaded first.
     */
    private StylesListBean styleBean;
    /**
     * Saved when the chat button is tapped, so openChat can pass the display name once the
     * presenter returns the chat identifier.
     */
    private String chatTargetName;
    private UserData userData;

    private OrientationUtils orientationUtils;
    /**
     * Becomes true in onPrepared; together with videoPaused it decides whether
     * onConfigurationChanged reacts.
     */
    private boolean videoPrepared;
    private boolean videoPaused;
    private String videoTitle;
    /**
     * Static, so it is shared by all instances and outlives any one of them; onResume consumes and
     * resets it only when userData is loaded.
     */
    public static boolean friendsChanged;

    private void initShareButton() {
        // The share button is shown only when the entry's isShare flag is on; otherwise the
        // toolbar's right button is left as it was.
        if (Validator.isFlagOn(styleBean.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares a title made of a fixed prefix plus the entry title, the title
                    // itself, the cover image url, and a page url with the entry id appended.
                    ShareUtils.share(
                            String.format("校友风采:%s", styleBean.getStyleTitle()),
                            styleBean.getStyleTitle(),
                            styleBean.getStyleImageUrl(),
                            "http://share.example/share/stylesShow.do?id=" + styleBean.getStyleId(),
                            getActivity()
                    );
                }
            });
        }
    }

    private void setupPlayer(StylesListBean bean) {
        setupPlayerTitle(bean);
        // Rotation following starts disabled and is enabled in onPrepared, so turning the device
        // before the video is ready does not rotate the player.
        orientationUtils = new OrientationUtils(getActivity(), detailPlayer);//初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);//关闭视频自动横竖屏对应模式
        detailPlayer.setLockLand(false);//关闭全屏锁定模式
        detailPlayer.setShowFullAnimation(false);//关闭属性动画
        detailPlayer.setNeedLockFull(true);

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation is switched first, then the player enters window fullscreen.
                orientationUtils.resolveByClick();
                //三个参数分别代表：activity对象、是否隐藏NavigationBar、是否隐藏ActionBar
                detailPlayer.startWindowFullscreen(getActivity(), true, true);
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
                // From here on, orientationUtils may rotate the screen, and onConfigurationChanged
                // starts reacting because videoPrepared is now true.
                orientationUtils.setEnable(true);
                videoPrepared = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        //设置锁屏
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the player disables rotation following, and unlocking restores it.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    private void setupPlayerTitle(StylesListBean bean) {
        // The inline player's title and back button are hidden; the title text is still filled in.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setText(bean.getStyleTitle());
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style_detial;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerStylesDetailFragmentComponent.builder()
                .appComponent(appComponent)
                .module(new SchoolmateModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("详情");
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            bundle.getInt("FromType");
            typeId = bundle.getString("typeId");
        }

        // Called even without arguments, in which case typeId is null.
        presenter.loadStyleInfo(typeId);
    }

    @Override
    public void showSignUpState(boolean signUp) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onSignUpCancelled() {

    }

    @Override
    public void showUserInfo(UserData userData) {
        //不作处理
    }

    @Override
    public void showUserInfo(BaseJson<UserData> userData) {
        // A null wrapper or null data returns early, leaving userData unchanged and the card as
        // showStyleInfo filled it.
        if (userData != null && userData.getData() != null) {
            this.userData = userData.getData();
        } else {
            return;
        }
        userName.setText(this.userData.getUserName());
        userCompany.setText(this.userData.getChCompany());
        userPosition.setText(this.userData.getChPosition());
        userClass.setText(this.userData.getClassName());

        // The avatar is loaded through the injected image loader, with mine_head as both
        // placeholder and error image.
        imageLoader.loadImage(getActivity(), GlideImageConfig
                .newBuilder()
                .setUrl(this.userData.getUserAvatar())
                .setImageView(userAvatar)
                .setErrorResId(R.drawable.mine_head)
                .setPlaceholderResId(R.drawable.mine_head)
                .build());

        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads userData when clicked, so the enlarged avatar is always the latest loaded
                // one.
                HeadImageViewActivity.start(getActivity(), StylesDetailFragment.this.userData.getUserAvatar());
            }
        });

        // Compares the poster's id with AppState.uid; when they match, the button is hidden.
        if (this.userData.getUserId() == AppState.uid) {//如果当前浏览的是校友当前登录用户，自己和自己不能发送消息
            addFriends.setVisibility(View.GONE);
        } else {
            // The label is chosen once here, but the click handler reads isFriends again from
            // userData. So after onResume clears the friendship, a click sends a friend request.
            addFriends.setText(userData.getData().isFriends() ? "聊天" : "加好友");
            addFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a friend, the name is kept and the presenter starts a chat that comes
                    // back through openChat; otherwise a friend request is sent and
                    // onFriendRequestSent disables the button.
                    if (StylesDetailFragment.this.userData.isFriends()) {
                        chatTargetName = StylesDetailFragment.this.userData.getUserName();
                        presenter.startChat(String.valueOf(StylesDetailFragment.this.userData.getUserId()));
                    } else {
                        presenter.addFriend(StylesDetailFragment.this.userData.getUserId());
                    }
                }
            });
        }
    }

    @Override
    public void showStyleInfo(StylesListBean styleInfo) {
        if (styleInfo == null) {
            return;
        }
        styleBean = styleInfo;

        initShareButton();

        // Video setup runs only for a non-empty liveUrl. setupPlayer must come before startVideo
        // because it creates orientationUtils and registers the player callbacks.
        String liveUrl = styleInfo.getLiveUrl();
        videoTitle = styleBean.getStyleTitle();
        if (!TextUtils.isEmpty(liveUrl)) {
            setupPlayer(styleInfo);
            startVideo(liveUrl);
        }

        // The player is made visible only when liveUrl is non-null and non-empty; otherwise its
        // visibility stays as the layout sets it.
        if (styleInfo.getLiveUrl() != null && !styleInfo.getLiveUrl().equals("")) {
            detailPlayer.setVisibility(View.VISIBLE);
        }

        // userName is filled from the entry below, then overwritten when showUserInfo delivers the
        // full user data.
        presenter.loadUserInfo(styleInfo.getUserId());

        imageLoader.loadImage(getActivity(), GlideImageConfig
                .newBuilder()
                .setUrl(styleInfo.getStyleImageUrl())
                .setErrorResId(R.drawable.default_bg)
                .setPlaceholderResId(R.drawable.default_bg)
                .setImageView(styleIcon)
                .build());
        stylesTitle.setText(styleInfo.getStyleTitle());
        stylesTime.setText(DateUtils.normalizeDateMinutes(styleInfo.getCreateTime()));
        userName.setText(styleInfo.getUserName());
        // Image sizes in the body HTML are adapted before loading; a null base URL is passed with
        // UTF-8 text/html.
        contentText.loadDataWithBaseURL(null, AppHtmlUtils.adaptImageSizes(styleInfo.getStyleContent()), "text/html", "utf-8", null);
    }

    @Override
    public void onFriendRequestSent() {
        // Disabled after a request so it cannot be sent twice; it stays disabled for the life of
        // this view.
        addFriends.setEnabled(false);
    }

    @Override
    public void openChat(String identify) {
        ChatActivity.start(getActivity(),
                identify,
                TIMConversationType.C2C,
                chatTargetName, true, EnumValues.FromType.校友风采.value);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showOnlineNum(String onlineNum) {

    }

    @Override
    public void showLoading() {
        showProgressDialog("正在努力加载中");
    }

    @Override
    public void callPhone(final String phone) {

    }

    public void startVideo(String url) {
        // Sets up the player with the url and videoTitle, then clicks the start button in code so
        // playback begins without user action; videoTitle must already be set.
        detailPlayer.setUp(url, false, null, videoTitle);
        detailPlayer.getStartButton().performClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reacts only once the video is prepared and not paused. Landscape enters window
        // fullscreen if the player is not already fullscreen; any other orientation leaves
        // fullscreen and re-enables orientationUtils.
        if (videoPrepared && !videoPaused) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(getActivity(), true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    GSYBaseVideoPlayer.backFromWindowFull(getActivity());
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView and removes its children, releases all GSY videos, and releases the
        // orientation listener before super tears down the view.
        contentText.destroy();
        contentText.removeAllViews();
        GSYVideoView.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        detailPlayer.onVideoPause();
        // Recording the pause makes onConfigurationChanged ignore rotation while the video is
        // paused.
        videoPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clicks the start button on every resume to resume playback, then clears the paused flag.
        detailPlayer.getStartButton().performClick();
        videoPaused = false;
        // If another screen set friendsChanged, the user is marked as no longer a friend, the
        // button is relabelled for adding a friend, and the flag is cleared. If userData is not
        // loaded yet, the flag is kept for a later resume.
        if (friendsChanged && userData != null) {
            userData.setFriends(false);
            addFriends.setText("加好友");
            friendsChanged = false;
        }
    }
}
