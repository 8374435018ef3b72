/*
 * Shows one user's profile and lets the viewer either add them as a friend or take them off the
 * blacklist. initView reads the intent into userData, userId and isBlackList. initData then either
 * renders the parcel at once through showUserInfo or asks the presenter to load the user by id. A
 * button click goes to the presenter, and onAddFriendSuccess or onUnblockSuccess closes the
 * screen. The presenter and imageLoader are filled by injectComponent, so they must be set before
 * initData runs or the button is clicked.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.component.DaggerGroupUserInfoComponent;
import com.privetia.tsinghuaeclass.contract4.UserInfoView;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule;
import com.privetia.tsinghuaeclass.friend.presenter.FriendPresenter;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;

/**
 * Profile screen for one user. It opens with a full UserData parcel or, without one, only a "UID"
 * extra. Its single button runs the unblock or add-friend action.
 */
public class GroupUserInfoActivity extends BaseActivity<FriendPresenter>    implements   UserInfoView {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.position)
    TextView position;

    @BindView(R.id.industry)
    TextView industry;


    @BindView(R.id.reject)
    Button apply;

    @BindView(R.id.black)
    Button black;

    /**
     * Taken from the parcel if present, else from the "UID" extra (-1 when absent); it stays 0 if
     * getIntent() returns null, and that value still reaches the presenter.
     */
    private int userId;
    /**
     * Defaults to false; it picks both the button label and which presenter call the click makes.
     */
    private boolean isBlackList;
    /**
     * Null when the screen was opened with only a UID, which sends initData down the loading path.
     */
    private  UserData userData;

    @Inject
    ImageLoader3 imageLoader;

    /**
     * A null userData here yields no parcel and no UID, so userId becomes -1 and initData loads
     * user -1.
     */
    public static void start(Activity activity, UserData userData, boolean isBlackList) {
        Intent intent = new Intent(activity, GroupUserInfoActivity.class);
        intent.putExtra("data", userData);
        intent.putExtra("isBlackList", isBlackList);
        activity.startActivity(intent);

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_apply_info;
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("个人信息");
        toolBar.setLeftBtnRes(R.drawable.icon_back_whitle);
        toolBar.setTitleColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        // Together with the transparent toolbar background, this lets the header draw behind the
        // status bar.
        setStatusBarTransparent();


        if (getIntent() != null) {
            userData = getIntent().getParcelableExtra("data");
            isBlackList = getIntent().getBooleanExtra("isBlackList", false);
            if (userData!=null)
            {
                userId=userData.getUserId();
            }else
            {
                userId=getIntent().getIntExtra("UID",-1);
            }

        }




        // The second button is always hidden, so apply is the only action on this screen.
        black.setVisibility(View.GONE);
        apply.setText(isBlackList ? "解除黑名单" : "加好友");
        apply.setBackgroundResource(R.drawable.shape_blue_solid);

    }

    @Override
    protected void initData() {
        // Depends on initView having already resolved userData and userId.
        if (userData !=null ) {
            showUserInfo(userData);
        }else
        {
            // A loaded user is expected to arrive through this view's showUserInfo, which fills
            // the same fields as the parcel path.
            presenter.loadUserInfo(userId);
        }

    }


    public void setStatusBarTransparent() {
        // Only runs on API 21 and above; older devices keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // PresenterModule(this) hands this activity to the presenter as its UserInfoView; inject
        // then fills presenter and imageLoader.
        DaggerGroupUserInfoComponent.builder().setAppComponent(appComponent)
                .setModule(new PresenterModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void showUserInfo(final UserData user) {
        // A null user is ignored, leaving the views as they were.
        if (user != null) {


            userName.setText(user.getUserName());
            company.setText(user.getChCompany());
            position.setText(user.getChPosition());
            userClass.setText(user.getClassName());

            industry.setText(user.getChIndustry());
            // The same drawable serves as placeholder and error image, so a missing or broken
            // avatar URL shows the default head.
            imageLoader.loadImage(this, GlideImageConfig.newBuilder().setUrl(user.getUserAvatar())
                    .setErrorResId(R.drawable.mine_head).setPlaceholderResId(R.drawable.mine_head).setImageView(userIcon).build());

            // The listener captures this user, so tapping opens the full avatar for the last user
            // shown.
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeadImageViewActivity.start(GroupUserInfoActivity.this, user.getUserAvatar());
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * A done request closes the screen and reports RESULT_OK to the caller.
     */
    @Override
    public void onAddFriendSuccess() {
        setResult(RESULT_OK); finish();

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
    /**
     * isBlackList picks the call: unblock when true, add friend otherwise. Both use the userId resolved
     * in initView.
     */
    @OnClick({R.id.reject})
    public void onClick(View view) {
        if ((isBlackList)) {

            presenter.unblockFriend(userId);

        } else {
            presenter.addFriend(userId);
        }


    }

    /**
     * Same outcome as a successful add: report RESULT_OK and close.
     */
    @Override
    public void onUnblockSuccess() {
        setResult(RESULT_OK); finish();
    }
}
