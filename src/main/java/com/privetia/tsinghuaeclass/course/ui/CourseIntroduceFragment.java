/*
 * Shows one course's introduction in a lazily loaded fragment. When lazyLoad fires, it reads the
 * course from the host activity's presenter and fills the join button, the sign-up limit row and
 * an HTML web view. Tapping the button opens a confirmation dialog whose positive action sends the
 * course id and current sign-up state back through that same presenter. The host must be a
 * CourseDetailJoinedActivity, because both lazyLoad and the dialog cast getActivity to that type.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;

public class CourseIntroduceFragment extends LazyLoadFragment {
    private CourseData course;

    @BindView(R.id.join_course)
    Button joinCourse;
    @BindView(R.id.content_text)
    WebView contentText;
    @BindView(R.id.num_limit)
    TextView numLimit;
    @BindView(R.id.num_limit_content)
    LinearLayout numLimitContent;


    private void bindCourseInfo() {
        // With no course, every view keeps its layout defaults and no click listener is attached.
        if (null != course) {
            // The button is made visible and clickable only while the course state equals the
            // value of EventStateType.报名中.
            if (course.getCourseState() == EnumValues.EventStateType.报名中.value) {
                joinCourse.setVisibility(View.VISIBLE);
                joinCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showCancelSignUpDialog();
                    }
                });
            }

            // The limit row appears only when the flag is exactly 1. For example, a limit of 50
            // shows as "报名上限: 50人".
            if (course.getIsShowlimit() == 1) {
                numLimitContent.setVisibility(View.VISIBLE);
                numLimit.setText(String.format("报名上限: %s人", course.getRegistNumlimit()));
            }

            // The introduction HTML goes through adaptImageSizes first and is then loaded with no
            // base URL as UTF-8 text/html.
            contentText.loadDataWithBaseURL(null, AppHtmlUtils.adaptImageSizes(course.getCourseIntroduce()), "text/html", "utf-8", null);
        }

    }

    /**
     * 取消报名
     */
    private void showCancelSignUpDialog() {
        ConfirmDialog cancelActiveDialog = new ConfirmDialog(getContext());
        cancelActiveDialog.init();
        cancelActiveDialog.setMessage("您确定取消报名吗");
        // On confirm, the presenter gets the numeric course id as a string plus the course's
        // current isSignUpState value.
        cancelActiveDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((CourseDetailJoinedActivity) getActivity()).presenter.submitSignUp(String.valueOf(course.getCourseId()),course.isSignUpState());
            }
        });
        cancelActiveDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cancelActiveDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introcude;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void lazyLoad() {
         // The course is read here rather than in initView, so it is only available after lazyLoad
         // has run.
         course = ((CourseDetailJoinedActivity) getActivity()).presenter.getCourseData();
        bindCourseInfo();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView frees its internal resources. The null check covers a fragment
        // whose views were never bound or were already unbound.
        if (contentText != null) {
            contentText.removeAllViews();
            contentText.destroy();
        }
        super.onDestroy();
    }
}
