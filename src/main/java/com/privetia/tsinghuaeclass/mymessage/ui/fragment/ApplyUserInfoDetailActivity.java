/*
 * Detail screen for one request. initView reads the applicant id, request id, list position,
 * request state and request type from the intent extras and sets up the buttons; initData then
 * loads the applicant through FriendPresenter, which answers in showUserInfo. Accept and reject
 * send the request id with a deal state, block sends the user id, and all three carry the list
 * position; onRequestHandled packs position and new state into the result and closes the screen.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.component.DaggerApplyUserInfoDetailComponent;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.di.factory.MessageModule;
import com.privetia.tsinghuaeclass.message.contract.UserInfoView;
import com.privetia.tsinghuaeclass.message.presenter.FriendPresenter;

/**
 * 验证消息详情：申请人的资料，可同意、拒绝或拉黑；处理结果（位置和新状态）交回列表
 */
public class ApplyUserInfoDetailActivity extends BaseActivity<FriendPresenter> implements UserInfoView {

    /**
     * Set through the component's inject call and used only to load the avatar.
     */
    ImageLoader3 imageLoader;

    private TextView userName;
    private ImageView userIcon;
    private TextView userClass;
    private TextView company;
    private TextView position;
    private TextView industry;

    /**
     * All three come from the intent and are -1 when the extra is missing; initData and the click
     * handlers read them, so initView must run first.
     */
    private int userId;
    private int reqId;
    private int itemPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_user_info;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerApplyUserInfoDetailComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MessageModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("验证消息");
        userName = findViewById(R.id.user_name);
        userIcon = findViewById(R.id.user_icon);
        userClass = findViewById(R.id.user_class);
        company = findViewById(R.id.company);
        position = findViewById(R.id.position);
        industry = findViewById(R.id.industry);
        Button accept = findViewById(R.id.accept);
        Button reject = findViewById(R.id.reject);
        Button black = findViewById(R.id.black);

        Intent intent = getIntent();
        userId = intent.getIntExtra("UID", -1);
        reqId = intent.getIntExtra("ReqId", -1);
        itemPosition = intent.getIntExtra("position", -1);
        // A missing "type" counts as pending, which keeps accept and reject visible; a missing
        // "FromType" counts as personal, which shows 接受 and the block button.
        int reqStatus = intent.getIntExtra("type", EnumValues.RequestState.处理中.value);
        int reqType = intent.getIntExtra("FromType", EnumValues.RequestType.个人.value);

        // 已处理的申请不再显示同意/拒绝；只有好友申请可以拉黑
        if (reqStatus != EnumValues.RequestState.处理中.value) {
            accept.setVisibility(View.GONE);
            reject.setVisibility(View.GONE);
        }
        accept.setText(reqType == EnumValues.RequestType.个人.value ? "接受" : "同意");
        black.setVisibility(reqType == EnumValues.RequestType.个人.value ? View.VISIBLE : View.GONE);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request id and row position read in initView go along with the chosen deal
                // state; a missing extra sends -1.
                presenter.setRequestStatus(reqId, EnumValues.RequestDealState.接受.value, itemPosition);
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setRequestStatus(reqId, EnumValues.RequestDealState.拒绝.value, itemPosition);
            }
        });
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking works on the applicant's user id, not on the request id.
                presenter.blockFriend(userId, itemPosition);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadUserInfo(userId);
    }

    @Override
    public void showUserInfo(BaseJson<UserData> userData) {
        UserData user = userData.getData();
        userName.setText(user.getUserName());
        userClass.setText(user.getClassName());
        company.setText(user.getChCompany());
        position.setText(user.getChPosition());
        industry.setText(user.getChIndustry());
        // Placeholder and error image are both mine_head, so the default head shows while loading
        // and when loading fails.
        imageLoader.loadImage(this, GlideImageConfig.newBuilder().setUrl(user.getUserAvatar())
                .setErrorResId(R.drawable.mine_head).setPlaceholderResId(R.drawable.mine_head)
                .setImageView(userIcon).build());
    }

    /**
     * 申请已处理：把列表中的位置和新状态交回 MessageFragment
     */
    @Override
    public void onRequestHandled(int position, int state) {
        Intent data = new Intent();
        data.putExtra("type", state);
        data.putExtra("position", position);
        // RESULT_OK with position and new state reaches the caller only when it started this
        // screen for a result; finish closes the screen right after.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }
}
