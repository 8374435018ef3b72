/*
 * Runs the profile tab. It shows the cached user name, class and avatar, a capped unread-message
 * badge and a sport red dot, and it routes taps on the menu rows to other screens. The values
 * shown are read from SpUtil and AppState and are loaded lazily through lazyLoad. The avatar is
 * reloaded when the profile detail screen returns RESULT_OK. The toolbar's right button lays
 * settingFragment over the activity's content.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerMineComponent;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.di.factory.SettingModule;
import com.privetia.tsinghuaeclass.course.ui.CourseActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.EventActivity;
import com.privetia.tsinghuaeclass.myCollection.ui.MyCollectionActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.MyGroupActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenterBase;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;

public class MineFragment extends LazyLoadFragment<ProfilePresenterBase> implements ProfileBaseView {


    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.new_message_num)
    TextView msgNum;

    @BindView(R.id.my_course)
    LinearLayout myCourse;
    @BindView(R.id.my_living)
    LinearLayout myLiving;
    @BindView(R.id.my_collection)
    LinearLayout myCollection;
    @BindView(R.id.my_activity)
    LinearLayout myActivity;


    @BindView(R.id.my_info)
    LinearLayout myInfo;
    @BindView(R.id.my_message)
    LinearLayout myMessage;
    @BindView(R.id.my_group)
    LinearLayout myGroup;
    @BindView(R.id.my_friends)
    LinearLayout myFriends;
    @BindView(R.id.my_blacklist)
    LinearLayout myBlacklist;
    @BindView(R.id.my_sport)
    LinearLayout mySport;

    /**
     * Filled by injectComponent; loadUserAvatar dereferences it, so it must be injected before any
     * avatar load.
     */
    @Inject
    ImageLoader3 imageLoader;

    /**
     * Must be non-null before the settings button is tapped, because the click handler calls
     * isAdded on it.
     */
    SettingFragment settingFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }



    @Override
    protected void lazyLoad() {
            // Absent keys fall back to an empty string, so the name and class then show as empty
            // text.
            String name = (String) SpUtil.get(ToastUtils.getContext(), "UserName", "");
            String className = (String) SpUtil.get(ToastUtils.getContext(), "className", "");
            userClass.setText(className);
            userName.setText(name);
            loadUserAvatar();
    }

    /**
     * 运动课堂是否更新
     */
    public void refreshSportRedDot() {
        // If toolBar is still null because the view is not built yet, the call does nothing;
        // initView applies the same flag once the view exists.
        if (toolBar != null) {
            toolBar.setRedSportShow(AppState.showSportRedDot);
        }
    }

    @Override
    protected void initView(View view) {
        toolBar.setTitleText("我");
        toolBar.setLeftButtonVisible(false);
        toolBar.setRightButtonVisible(true);
        toolBar.setRedSportShow(AppState.showSportRedDot);
        toolBar.setRightIcon(R.drawable.tabbar_setting_h);
        toolBar.setRightBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against adding the same fragment instance twice on repeated taps; the
                // back-stack entry lets Back remove it again.
                if (!settingFragment.isAdded()) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.addToBackStack("settingFragment");
                    transaction.add(android.R.id.content, settingFragment, "settingFragment").commit();
                }
            }
        });
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this fragment passed into SettingModule and fills the
        // @Inject fields, imageLoader among them.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onRetry() {
        // Retrying only shows the loading indicator again.
        showLoading();
    }

    /**
     * 设置新消息通知数字标记
     */
    public void setMsgNum(int muNum) {
        // Returns early when called before the views are bound.
        if (msgNum == null) {
            return;
        }
        // Examples: 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge.
        if (muNum > 0) {
            msgNum.setVisibility(View.VISIBLE);
            if (muNum > 99) {
                msgNum.setText("99+");
            } else {
                msgNum.setText(String.valueOf(muNum));
            }
        } else {
            msgNum.setVisibility(View.GONE);
        }
    }

    /**
     * 加载用户头像
     */
    private void loadUserAvatar() {
        // 加载缓存的用户头像
        String userIcon = (String) SpUtil.get(ToastUtils.getContext(), "UserIcon", "");

        // An empty cached icon leaves the current image untouched; the placeholder and the error
        // image are both mine_head.
        if (!TextUtils.isEmpty(userIcon)) {
            GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
            builder.setUrl(userIcon);
            builder.setPlaceholderResId(R.drawable.mine_head);
            builder.setErrorResId(R.drawable.mine_head);
            builder.setImageView(userAvatar);
            imageLoader.loadImage(getActivity(), builder.build());
        }
    }

    @Override
    public void showToast(String message) {
    }

    @OnClick({R.id.my_info, R.id.my_message, R.id.my_course, R.id.my_living, R.id.my_blacklist, R.id.my_collection,
            R.id.my_friends, R.id.my_activity, R.id.my_group, R.id.my_sport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_info:
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                // readOnly set to false plus the user's own uid open the detail screen for
                // editing; 101 is the request code that onActivityResult checks.
                intent.putExtra("readOnly", false);
                intent.putExtra("UID", AppState.uid);
                startActivityForResult(intent, 101);
                break;
            case R.id.my_message:
                MyMessageActivity.start(getActivity());
                break;
            case R.id.my_group:
                MyGroupActivity.start(getActivity());
                break;
            case R.id.my_friends:
                // The same friends screen opens with false for the friends list and with true for
                // the blacklist row.
                MyFriendsActivity.start(getActivity(), false);
                break;
            case R.id.my_blacklist:
                MyFriendsActivity.start(getActivity(), true);
                break;
            case R.id.my_activity:
                EventActivity.start(getActivity(), true);
                break;
            case R.id.my_course:
                CourseActivity.launch(getActivity(), true);
                break;
            case R.id.my_collection:
                MyCollectionActivity.start(getActivity());
                break;
            case R.id.my_living:
                LivingListActivity.start(getActivity(), true);
                break;
            case R.id.my_sport:
                // Opens a web page titled 运动课堂, with the account code appended as the userAccount
                // query parameter.
                String accountCode = AppState.userAccount;
                String url = "http://sport.example/?eventId=57&userAccount=" + accountCode;
                WebViewActivity.start(getActivity(), url, "运动课堂");
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 101 reloads the avatar from the cached UserIcon
        // value.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            loadUserAvatar();
        }
    }

}
