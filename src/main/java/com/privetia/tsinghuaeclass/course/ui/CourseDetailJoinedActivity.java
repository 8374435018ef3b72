/*
 * Shows a course the user has already signed up for: a header with image, name and date range, and
 * three tabs for introduction, documents and evaluations. initView reads the CourseData from the
 * launching intent and hands it to the presenter. It then sets up the leave, share and group-chat
 * actions before building the tab pager, and initData fills the header from the same data. As the
 * presenter's GroupView, it receives callbacks that pass document and evaluation adapters or empty
 * states to the matching fragment, open the group chat, or navigate away after a cancelled
 * sign-up. The documents and evaluations fragments call back into this activity's presenter to
 * start their loads.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseDocAdapter;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseEvaAdapter;
import com.privetia.tsinghuaeclass.component.CourseDetailJoinedComponentImpl;
import com.privetia.tsinghuaeclass.di.factory.NetworkModule;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.course.presenter.CourseDetailPresenter;
import com.privetia.tsinghuaeclass.api.GroupView;
import com.privetia.tsinghuaeclass.ui.adapter.FragmentListPagerAdapter;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailJoinedActivity extends BaseActivity<CourseDetailPresenter> implements GroupView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.group_chat)
    TextView groupChat;

    /**
     * Kept so presenter callbacks can reach the tab fragments; they are created in initView, and
     * the null checks in the callbacks cover a call made before that.
     */
    private CourseIntroduceFragment introduceFragment;
    private CourseDocFragment docFragment;
    private CourseEvaluateFragment evaluateFragment;
    /**
     * Read from the 'data' extra in initView and passed to the presenter; the header, share, leave
     * and group-chat actions all read from it.
     */
    private CourseData courseData;
    /**
     * Launch origin from the 'FromType' extra, 0 when the extra is absent; onSignUpCancelled
     * compares it with the 列表 value to choose where to go.
     */
    private int fromType;
    /**
     * Used by bindCourseInfo to load the course image into the header.
     */
    ImageLoader3 imageLoader;
    /**
     * The order of this list fixes the tab order: index 0 is the introduction, 1 the documents and
     * 2 the evaluations, matching the titles array in initView.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detial;
    }

    @Override
    protected void initView() {
        // Lets the header extend under the status bar, which is why the toolbar background is made
        // transparent a few lines below.
        setStatusBarTransparent();
        toolBar.setTitleText("详情");
        toolBar.setLeftBtnRes(R.drawable.icon_back_whitle);
        toolBar.setTitleColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
        // Everything that depends on the course is skipped when the 'data' extra is absent; the
        // presenter gets the course here, before any tab asks it to load.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null) {
            courseData = getIntent().getParcelableExtra("data");
            fromType = getIntent().getIntExtra("FromType", 0);
            presenter.setCourseData(courseData);
            // The leave action appears only when the course state equals the 已截止 value and the
            // user is signed up; a signed-up user on a course in any other state sees no leave
            // button.
            if (courseData.getCourseState() == EnumValues.EventStateType.已截止.value && courseData.isSignUpState()) {
                toolBar.setLeaveBtnShow(true);
                toolBar.setLeaveBtnAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LeaveActivity.start(CourseDetailJoinedActivity.this, courseData);
                    }
                });
            }
            setupShareButton();
        }

        // The group-chat entry keeps its layout visibility unless the course has a group chat; a
        // tap asks the presenter for group info, and the chat opens later from showMyGroup.
        if (courseData.isGroupChat()) {
            groupChat.setVisibility(View.VISIBLE);
            groupChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinGroupChat();
                }
            });
        }

        introduceFragment = new CourseIntroduceFragment();
        fragments.add(introduceFragment);
        docFragment = new CourseDocFragment();
        fragments.add(docFragment);
        evaluateFragment = new CourseEvaluateFragment();
        fragments.add(evaluateFragment);
        FragmentManager fm = getSupportFragmentManager();
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so while the introduction tab is
        // shown the documents fragment is also created.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Titles are set after setupWithViewPager, which creates one tab per adapter page (three
        // here) labelled from the adapter; titles[i] must describe fragments.get(i).
        String[] titles = {"课程介绍", "课程资料", "课程评估"};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    protected void initData() {
        // Uses the courseData that initView read from the intent.
        bindCourseInfo();
    }

    /**
     * Applies only on Lollipop (API 21) and above, where the window can colour the status bar;
     * older versions keep the default bar.
     */
    public void setStatusBarTransparent() {
        // 透明状态栏，内容延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fills the header with the name, the start and end times formatted as one range, and the
     * course image, showing default_bg while the image loads and when it fails.
     */
    private void bindCourseInfo() {
        courseTitle.setText(courseData.getCourseName());
        courseTime.setText(DateUtils.formatDateRange(courseData.getCourseStartTime(), courseData.getCourseEndTime()));
        imageLoader.loadImage(this, GlideImageConfig.newBuilder()
                .setErrorResId(R.drawable.default_bg)
                .setPlaceholderResId(R.drawable.default_bg)
                .setUrl(courseData.getCourseImgUrl())
                .setImageView(icon)
                .build());
    }

    /**
     * The share button is shown only when the course's isShare flag is on; the shared title is the
     * course name after a fixed label, and the shared link carries the course id.
     */
    private void setupShareButton() {
        if (Validator.isFlagOn(courseData.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share_whitle);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.share(String.format("荣评课程:%s", courseData.getCourseName()), courseData.getCourseName(), courseData.getCourseImgUrl(), "http://e.app.example/share/courseShow.do?id=" + courseData.getCourseId(), CourseDetailJoinedActivity.this);
                }
            });
        }
    }

    /**
     * Only starts the request; the group is opened from showMyGroup once the presenter has the
     * group info.
     */
    private void joinGroupChat() {
        presenter.loadGroupInfo(courseData.getGroupId());
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing CourseActivity to the front, finishing
     * activities above it, and hands the SignUpState extra to that instance instead of creating a
     * new one.
     */
    private void startCourseActivity(boolean signUpState) {
        Intent intent = new Intent(this, CourseActivity.class);
        // setFlags replaces any earlier flags and addFlags then adds SINGLE_TOP, so both flags are
        // set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SignUpState", signUpState);
        startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component and a NetworkModule bound to this activity,
        // then injects into this activity.
        CourseDetailJoinedComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new NetworkModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog that showLoading opened.
        dismissProgressDialog();
    }

    /**
     * 显示群聊
     */
    @Override
    public void showMyGroup(MyGroupBean groupBean) {
        // Opens the returned group's chat as a course group entered from group chat, passing the
        // whole bean and using the group name as the screen title.
        Intent intent = new Intent(this, GroupChatActivity.class);
        intent.putExtra("identify", groupBean.getGroupId());
        intent.putExtra("ShowGroupUser", true);
        intent.putExtra("GROUPTYPE", EnumValues.GroupType.课程群.value);
        intent.putExtra("FromType", EnumValues.FromType.群聊.value);
        intent.putExtra("data", groupBean);
        intent.putExtra("TITLE", groupBean.getGroupName());
        startActivity(intent);
    }

    /**
     * Called by the presenter once documents are ready; the null check skips the hand-off if
     * initView has not yet created the fragment.
     */
    @Override
    public void setDocAdapter(CourseDocAdapter adapter) {
        if (docFragment != null) {
            docFragment.setDocAdapter(adapter);
        }
    }

    /**
     * Same hand-off for the evaluations tab, skipped while the fragment does not exist.
     */
    @Override
    public void setEvaluateAdapter(CourseEvaAdapter adapter) {
        if (evaluateFragment != null) {
            evaluateFragment.setEvaluateAdapter(adapter);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Passes the empty state to the evaluations tab; nothing happens if that fragment does not
     * exist.
     */
    @Override
    public void showNoEvaluates() {
        if (evaluateFragment != null) {
            evaluateFragment.showEmpty();
        }
    }

    @Override
    public void showNoDocuments() {
        if (docFragment != null) {
            docFragment.showEmpty();
        }
    }

    @Override
    public void onSignUpCancelled() {
        // When opened from the list, this returns to CourseActivity with sign-up state false.
        // Otherwise it just goes back.
        if (fromType == EnumValues.FromType.列表.value) {
            startCourseActivity(false);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which dismisses the same dialog.
        showProgressDialog("正在努力加载中");
    }
}
