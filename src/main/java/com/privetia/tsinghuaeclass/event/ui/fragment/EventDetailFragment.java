/*
 * Shows one event's details. The event comes from the fragment arguments or, when opened from the
 * list, from the selected event held by the host EventActivity's presenter. bindEventData then
 * fills in the title, image, HTML introduction, share action, sign-up button and participant
 * limit, and asks UserInfoPresenter for the contact person. Sign-up and cancel requests go either
 * through this fragment's presenter or through the activity's presenter. onSignUpSuccess flips the
 * local sign-up flag and relabels the button. Tapping the contact's phone opens a confirmation
 * dialog whose confirm button calls presenter.requestCall, and callPhone then starts the call.
 */
package com.privetia.tsinghuaeclass.event.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.component.DaggerEventDetailFragmentComponent;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.contract.UserInfoView;
import com.privetia.tsinghuaeclass.di.factory.ModelBinder;
import com.privetia.tsinghuaeclass.event.ui.activity.EventActivity;
import com.privetia.tsinghuaeclass.presenter.UserInfoPresenter;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;

public class EventDetailFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {
    /**
     * Package-private rather than private so that EventDetailFragment_MembersInjector, in the same
     * package, can assign it directly.
     */
    ImageLoader3 imageLoader;
    @BindView(R.id.join_event)
    Button joinEvent;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.event_icon)
    ImageView eventIcon;
    @BindView(R.id.content_text)
    WebView contentText;
    @BindView(R.id.event_secretary)
    TextView eventSecretary;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.num_limit)
    TextView numLimit;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;
    /**
     * The event on screen. It is replaced by the activity's selected event when opened from the
     * list, and onSignUpSuccess changes its sign-up flag in place.
     */
    private EventBean event;
    /**
     * Stays 0 when no arguments were passed, and is compared against FromType.列表.value to pick the
     * event source and the sign-up path.
     */
    private int fromType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_detial;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        toolBar.setTitleText("详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the "FromType" key is absent.
            fromType = arguments.getInt("FromType");
            arguments.getString("typeId");
            event = arguments.getParcelable("data");
        }
        // Coming from the list, the activity's selected event overrides any parcelable passed in,
        // and the cast requires the host to be an EventActivity.
        if (fromType == EnumValues.FromType.列表.value)
            event = ((EventActivity) getActivity()).presenter.getSelectedEvent();
        bindEventData();
    }

    private void bindEventData() {

        // The contact lookup runs only for a positive id. With 0 or a negative id the secretary
        // and phone views keep their layout content.
        if (event.getActivityContacts() > 0)
            presenter.loadUserInfo(event.getActivityContacts());
        setupShareButton();
        // imageLoader is set only by member injection, so injectComponent must have run before this
        // point.
        imageLoader.loadImage(getActivity(), GlideImageConfig.newBuilder()
                .setPlaceholderResId(R.drawable.default_bg)
                .setErrorResId(R.drawable.default_bg)
                .setUrl(event.getActivityImgUrl())
                .setImageView(eventIcon)
                .build());
        eventTitle.setText(event.getActivityName());
        // The introduction HTML is passed through AppHtmlUtils.adaptImageSizes before it is
        // loaded, with a null base URL and UTF-8 encoding.
        contentText.loadDataWithBaseURL(null, AppHtmlUtils.adaptImageSizes(event.getActivityIntroduce()), "text/html", "utf-8", null);

        // The button is shown only when the event requires sign-up and its state is 报名中. Otherwise
        // it is hidden and gets no click listener.
        if (event.getSSignUp() == EnumValues.SignUpType.需要报名.value && event.getActivityState() == EnumValues.EventStateType.报名中.value) {
            joinEvent.setVisibility(View.VISIBLE);
            joinEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling an existing sign-up asks for confirmation first, while signing up
                    // is sent at once.
                    if (event.isSignUpState())
                        showCancelSignUpDialog();
                    else
                        signUpOrCancel();
                }
            });
            updateSignUpButton();
        } else {
            joinEvent.setVisibility(View.GONE);
        }
        // The limit row appears only when the flag is exactly 1. For example, a limit of 50
        // renders "报名上限: 50人".
        if (event.getIsShowlimit() == 1) {
            numLimitContent.setVisibility(View.VISIBLE);
            numLimit.setText(String.format("报名上限: %s人", event.getRegistNumlimit()));
        }

    }

    private void showCancelSignUpDialog() {

        // The dialog's confirm button runs the same signUpOrCancel path as a direct button tap, so
        // a cancel is sent only after the user agrees.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        confirmDialog.setMessage("您确定取消报名吗");
        confirmDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUpOrCancel();
            }
        });
        confirmDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

    private void setupShareButton() {
        // When sharing is not flagged on, the toolbar's right button is left untouched.
        if (Validator.isFlagOn(event.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share title is "校友活动:" plus the event name, and the shared link ends
                    // with the event's activity id.
                    ShareUtils.share(String.format("校友活动:%s", event.getActivityName()), event.getActivityName(), event.getActivityImgUrl(), "http://app.example/share/activityShow.do?id=" + event.getActivityId(), getActivity());
                }
            });
        }
    }


    /**
     * 报名或取消操作
     */
    private void signUpOrCancel() {
        // Outside the list flow, the presenter receives the id as a string together with the
        // current sign-up state. In the list flow, the activity's presenter acts on its own
        // selected event.
        if (fromType != EnumValues.FromType.列表.value)
            presenter.signUp(String.valueOf(event.getActivityId()), event.isSignUpState());
        else {
            ((EventActivity) getActivity()).presenter.signUpSelected();
        }

    }

    /**
     * 根据事件更新UI
     */
    public void updateSignUpButton() {
        //如果已经报名则显示取消报名
        joinEvent.setText(event.isSignUpState() ? "取消报名" : "我要报名");
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerEventDetailFragmentComponent.builder()
                .appComponent(appComponent)
                .modelBinder(new ModelBinder(this))
                .build()
                .inject(this);
    }

    @Override
    public void showUserInfo(final UserData userData) {
        // A null result leaves the contact views unchanged and adds no phone click handler.
        if (userData != null) {
            eventSecretary.setText(userData.getUserName());
            // The phone text is prefixed with two spaces. For example, "123" is shown as "  123".
            phoneNumber.setText(String.format("  %s", userData.getUserPhone()));
            phoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(userData.getUserPhone())) {
                        showCallDialog(userData.getUserPhone());
                    }
                }
            });
        }
    }

    private void showCallDialog(final String phone) {
        // A blank phone number shows no dialog.
        if (Validator.isBlank(phone))
            return;
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        confirmDialog.setMessage(String.format("是否拨打%s", phone));
        confirmDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming does not dial here: the request goes through the presenter, and only
                // callPhone starts the call intent.
                presenter.requestCall(phone);
            }
        });
        confirmDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }


    public void showProgress() {
        showLoading();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // When hosted by EventActivity, the activity's shared RxPermissions instance is reused;
        // otherwise a new one is built for the current activity.
        return getActivity() instanceof EventActivity ? ((EventActivity) getActivity()).rxPermissions : new RxPermissions(getActivity());
    }

    @Override
    public void callPhone(String phone) {
        Intent callPhoneIntent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which on Android
        // needs the CALL_PHONE permission.
        callPhoneIntent.setAction(Intent.ACTION_CALL);
        // For example, phone "12345" becomes the URI "tel:12345".
        String mPhone = "tel:" + phone;
        callPhoneIntent.setData(Uri.parse(mPhone));
        startActivity(callPhoneIntent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 状态改变
     */
    @Override
    public void onSignUpSuccess() {
        // The flag is flipped locally instead of reloading the event. For example, false becomes
        // true and the button then reads "取消报名".
        event.setSignUpState(!event.isSignUpState());
        updateSignUpButton();
    }

    public void refreshData() {
        showLoading();
    }

    @Override
    public void onDestroyView() {
        // The WebView's child views are removed and the WebView is destroyed before the base class
        // tears the view down. After this it cannot load content again.
        contentText.removeAllViews();
        contentText.destroy();
        super.onDestroyView();
    }


}
