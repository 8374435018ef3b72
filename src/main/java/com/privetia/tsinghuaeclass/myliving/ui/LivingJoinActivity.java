/*
 * Shows the details of one live session passed in through the intent and lets the user sign up for
 * it. initView reads the "data" and "ShowRight" extras and sets up the share and join buttons.
 * initData sets the title and fills every view from that data. A join click calls the injected
 * presenter's signUpLive. onSignUpSuccess, the view callback for a successful sign-up, opens
 * LiveActivity with the data and a playing type, then finishes this screen with RESULT_OK.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.LivingJoinComponent;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.di.factory.NoticeModule2;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;
import com.privetia.tsinghuaeclass.live.presenter.LivingSignUpPresenter;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;

public class LivingJoinActivity extends BaseActivity<LivingSignUpPresenter> implements LivingSignUpView {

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
    @BindView(R.id.living_host)
    TextView livingHost;
    @BindView(R.id.living_address)
    TextView livingAddress;
    @BindView(R.id.living_time)
    TextView livingTime;
    @BindView(R.id.living_desc)
    WebView livingDesc;
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;
    @BindView(R.id.join_living)
    Button joinLiving;
    @BindView(R.id.num_limit)
    TextView numLimit;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;
    @BindView(R.id.living_type)
    TextView livingType;
    /**
     * Set when injectComponent calls inject(this) on the built LivingJoinComponent.
     */
    @Inject
    ImageLoader3 imageLoader;
    /**
     * Set once in initView and read by the share action, showLiveInfo, the join click and
     * onSignUpSuccess.
     */
    private LivingData livingData;
    /**
     * When true, the join button gets no click listener and keeps the visibility the layout gives
     * it.
     */
    private boolean showRight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_detail;
    }

    @Override
    protected void initView() {
        // Both extras are read before setupShareButton and showLiveInfo, which both dereference
        // livingData. ShowRight defaults to false, and false shows the join button.
        if (getIntent() != null) {
            livingData = getIntent().getParcelableExtra("data");
            showRight = getIntent().getBooleanExtra("ShowRight", false);
        }
        setupShareButton();
        if (!showRight) {
            joinLiving.setVisibility(View.VISIBLE);
            joinLiving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // livingData is read when the click happens, so the id comes from the data
                    // loaded in initView.
                    presenter.signUpLive(String.valueOf(livingData.getLiveId()));
                }
            });
        }

    }

    @Override
    protected void initData() {
        toolBar.setTitleText("详情");
        showLiveInfo();
    }

    private void showLiveInfo() {
        livingTheme.setText(livingData.getLiveName());

        imageLoader.loadImage(this, GlideImageConfig
                .newBuilder()
                .setUrl(livingData.getLiveImgUrl())
                .setPlaceholderResId(R.drawable.default_bg)
                .setErrorResId(R.drawable.default_bg)
                .setImageView(livingIcon)
                .build());
        // The limit row appears only when getIsShowlimit is exactly "1". TextUtils.equals returns
        // false for null, so a null value leaves the row at its layout visibility.
        if (TextUtils.equals(livingData.getIsShowlimit(), "1")) {
            numLimitContent.setVisibility(View.VISIBLE);
            // %s formats whatever getRegistNumlimit returns; for example, a limit of 50 is written
            // as 50 in the placeholder.
            numLimit.setText(String.format("报名上限: %s人", livingData.getRegistNumlimit()));
        }
        // speaker format: name✡position✡description
        String liveSpeaker = livingData.getLiveSpeaker();
        if (!TextUtils.isEmpty(liveSpeaker)) {
            // Examples: "A✡B✡C" fills name, position and description, and "A✡B" leaves the
            // description untouched. Text without the separator, or with four or more parts, shows
            // only the first part as the name. split drops trailing empty parts, so "A✡✡" gives
            // one part.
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
        livingHost.setText(livingData.getSponsor());
        livingAddress.setText(livingData.getLiveAddress());
        livingTime.setText(DateUtils.formatDateRange(livingData.getLiveStartTime(), livingData.getLiveEndTime()));
        // getLiveClass must parse to an index within LivingType's constants: 0 picks the first
        // constant. The shown text is the constant's name.
        EnumValues.LivingType livingType1 = EnumValues.LivingType.values()[Integer.valueOf(livingData.getLiveClass())];
        livingType.setText(livingType1.name());
        String html = AppHtmlUtils.adaptImageSizes(livingData.getLiveIntroduce());
        // With a null base URL, the HTML string is loaded directly as the page content, decoded as
        // UTF-8.
        livingDesc.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    private void setupShareButton() {
        // The share icon and action are set only when Validator.isFlagOn accepts getIsShare;
        // otherwise the toolbar's right button is left as it was.
        if (Validator.isFlagOn(livingData.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share title prefixes the live name, and the shared link carries the live
                    // id as its id parameter.
                    ShareUtils.share("直播:" + livingData.getLiveName(), livingData.getLiveName(), livingData.getLiveImgUrl(), "http://live.example/share/liveShow.do?id=" + livingData.getLiveId(), LivingJoinActivity.this);
                }
            });
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity's component from the app component and a NoticeModule2 wrapping this
        // activity, then injects this activity's fields, such as imageLoader.
        LivingJoinComponent.builder().setAppComponent(appComponent)
                .setJoinModule(new NoticeModule2(this))
                .build().inject(this);
    }

    public void onRefresh() {
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the WebView is destroyed before super.onDestroy,
        // while the view is still attached to this activity.
        livingDesc.removeAllViews();
        livingDesc.destroy();
        super.onDestroy();
    }

    @Override
    public void onSignUpSuccess() {
        // Only a getLiveType equal to LivingStateType.直播中 maps to LivingPlayingType.直播中; every
        // other state maps to LivingPlayingType.直播未开始.
        int type = livingData.getLiveType() == EnumValues.LivingStateType.直播中.value ?
                EnumValues.LivingPlayingType.直播中.value : EnumValues.LivingPlayingType.直播未开始.value;
        startLiveActivity(livingData, type);
    }

    private void startLiveActivity(LivingData data, int livingState) {
        Intent intent = new Intent(this, LiveActivity.class);
        // setFlags replaces any flags already on the intent with this one, which suppresses the
        // transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("type", livingState);
        startActivity(intent);
        // The result is set before finish so that the caller receives RESULT_OK when this activity
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    public void onLiveEnd() {

    }
}
