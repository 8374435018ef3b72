/*
 * Shows a course the user has not yet joined: title, creation time, an HTML introduction in a
 * WebView, an optional sign-up limit, and a sign-up button while registration is open. initData
 * reads the course from the launching intent and binds it. A tap on the button sends the course id
 * and its current sign-up state to the presenter. When the presenter reports success, the activity
 * marks the course as signed up, opens CourseDetailJoinedActivity with the same origin type,
 * returns RESULT_OK to its caller and finishes.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.component.CourseDetailNoJoinComponent;
import com.privetia.tsinghuaeclass.di.factory.ServiceModule;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter;
import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;

public class CourseDetailNoJoinActivity extends BaseActivity<CourseSignUpPresenter> implements ActionView {

    @NonNull
    @BindView(R.id.join_event)
    Button joinEventBtn;

    @BindView(R.id.event_title)
    TextView eventTitle;

    @BindView(R.id.event_time)
    TextView eventTime;

    @BindView(R.id.content_text)
    WebView contentText;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;
    @BindView(R.id.num_limit)
    TextView numLimit;
    ImageLoader3 imageLoader;
    /**
     * Set in initData; showCourseInfo, the share action and onSignUpSuccess all read it.
     */
    private CourseData courseData;
    /**
     * Origin type from the 'FromType' extra, 0 when missing, passed unchanged to the joined detail
     * screen.
     */
    private int fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_join_detial;
    }

    /**
     * Left empty: all binding happens in initData, after the intent has been read.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        toolBar.setTitleText("详情");
        // If the extras are missing, courseData stays null and showCourseInfo binds nothing.
        if (getIntent() != null) {
            courseData = getIntent().getParcelableExtra("data");
            fromType = getIntent().getIntExtra("FromType", 0);
        }
        showCourseInfo();
    }

    private void showCourseInfo() {
        if (courseData != null) {
            setupShareButton();
            eventTitle.setText(courseData.getCourseName());
            // Shows the course's creation time, unlike the joined screen, which shows the start
            // and end range.
            eventTime.setText(DateUtils.normalizeDateMinutes(courseData.getCreateTime()));
            // 加载html内容
            String contentHtml = AppHtmlUtils.adaptImageSizes(courseData.getCourseIntroduce());
            // The introduction HTML has its images resized by AppHtmlUtils and is loaded as UTF-8
            // text/html with no base URL and no history URL.
            contentText.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);

            // The button works only while the state equals the 報名中 value; in any other state it is
            // removed from the layout with GONE, so no sign-up can start.
            if (courseData.getCourseState() == EnumValues.EventStateType.报名中.value) {
                joinEventBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the course id as a string, together with the sign-up state the
                        // course had when this screen opened.
                        presenter.submitSignUp(String.valueOf(courseData.getCourseId()), courseData.isSignUpState());
                    }
                });
            } else {
                joinEventBtn.setVisibility(View.GONE);
            }

            // The limit row is shown only when isShowlimit is exactly 1; for example, a limit of
            // 30 shows the label with 30 filled in.
            if (courseData.getIsShowlimit() == 1) {
                numLimitContent.setVisibility(View.VISIBLE);
                numLimit.setText(String.format("报名上限: %s人", courseData.getRegistNumlimit()));
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        CourseDetailNoJoinComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * NO_ANIMATION opens the joined screen without a transition; the course goes along as 'data'
     * with the origin type this screen received.
     */
    public void openJoinedDetail(CourseData data) {
        Intent intent = new Intent(this, CourseDetailJoinedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("FromType", fromType);
        startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and destroyed before super.onDestroy so its resources are
        // released together with the activity.
        contentText.removeAllViews();
        contentText.destroy();
        super.onDestroy();
    }

    @Override
    public void onSignUpSuccess() {
        // The flag is set before the course is put into the intent, so the joined screen reads a
        // signed-up course when it decides whether to show the leave button.
        courseData.setSignUpState(true);
        openJoinedDetail(courseData);
        // RESULT_OK tells the caller that the sign-up went through; finish removes this screen, so
        // pressing back does not return to it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在努力加载中");
    }

    /**
     * Same share action as the joined screen, but with the share icon instead of share_whitle.
     */
    private void setupShareButton() {
        if (Validator.isFlagOn(courseData.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.share(String.format("荣评课程:%s", courseData.getCourseName()), courseData.getCourseName(), courseData.getCourseImgUrl(), "http://e.app.example/share/courseShow.do?id=" + courseData.getCourseId(), CourseDetailNoJoinActivity.this);
                }
            });
        }
    }
}
