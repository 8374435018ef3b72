package com.privetia.tsinghuaeclass.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.pdf.PdfViewActivity;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    private static ActivityController<CourseActivity> open(boolean isPrivate) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("isPrivate", isPrivate);
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
        return controller;
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static CourseData course(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getCoursesInfo");
        map.put("userId", "1");
        map.put("courseId", String.valueOf(id));
        return MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .fetchCourse(Validator.signParams(map)).blockingFirst().getData();
    }

    static CourseDetailJoinedActivity joined(CourseData course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailJoinedActivity.class).putExtra("data", course);
        return Robolectric.buildActivity(CourseDetailJoinedActivity.class, intent).setup().get();
    }

    private static RecyclerView tab(CourseDetailJoinedActivity activity, int index) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        RecyclerView list = activity.fragments.get(index).getView().findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void allCoursesAndMyCourses() throws Exception {
        assertEquals(3, ((RecyclerView) open(false).get().findViewById(R.id.rlv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) open(true).get().findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    @Test
    public void signUpOpensTheJoinedDetailAndCancelReturnsToTheList() throws Exception {
        ActivityController<CourseActivity> list = open(false);
        RecyclerView rows = list.get().findViewById(R.id.rlv);
        row(rows, 2).performClick();
        Intent noJoin = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CourseDetailNoJoinActivity.class.getName(), noJoin.getComponent().getClassName());

        CourseDetailNoJoinActivity signUp = Robolectric.buildActivity(CourseDetailNoJoinActivity.class, noJoin).setup().get();
        signUp.findViewById(R.id.join_event).performClick();
        TestServer.await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        Intent detail = shadowOf(signUp).getNextStartedActivity();
        assertEquals(CourseDetailJoinedActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(course(3).isSignUpState());
        shadowOf(list.get()).receiveResult(noJoin, Activity.RESULT_OK, null);
        row(rows, 2).performClick();
        assertEquals(CourseDetailJoinedActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());

        CourseDetailJoinedActivity joined = Robolectric.buildActivity(CourseDetailJoinedActivity.class, detail).setup().get();
        Button cancel = joined.findViewById(R.id.join_course);
        TestServer.await(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestServer.await(() -> shadowOf(joined).peekNextStartedActivity() != null);
        Intent back = shadowOf(joined).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("SignUpState", true));
        assertFalse(course(3).isSignUpState());
        list.newIntent(back);
        row(rows, 2).performClick();
        assertEquals(CourseDetailNoJoinActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void documentsOpenThePdfViewAndEvaluationsTheSurvey() throws Exception {
        CourseDetailJoinedActivity activity = joined(course(1));
        RecyclerView docs = tab(activity, 1);
        assertEquals(2, docs.getAdapter().getItemCount());
        row(docs, 0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("pdfUrl").endsWith("/docs/1.pdf"));

        RecyclerView evaluations = tab(activity, 2);
        List<?> shown = ((com.privetia.basemodule.application.BaseAdapter<?>) evaluations.getAdapter()).getData();
        row(evaluations, 0).performClick();
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), survey.getComponent().getClassName());
        assertTrue(survey.getStringExtra("url").contains("Surveypage.do?surveyId=1&uId=1"));

        shadowOf(activity).receiveResult(survey, Activity.RESULT_OK, null);
        TestServer.await(() -> ((com.privetia.basemodule.application.BaseAdapter<?>) evaluations.getAdapter()).getData() != shown);
        assertTrue(((com.privetia.basemodule.application.BaseAdapter<?>) evaluations.getAdapter()).getData() != shown);
    }

    @Test
    public void groupChatOpensTheCourseGroup() throws Exception {
        CourseDetailJoinedActivity activity = joined(course(1));
        activity.findViewById(R.id.group_chat).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(501, chat.getIntExtra("identify", -1));
        assertEquals(EnumValues.GroupType.课程群.value, chat.getIntExtra("GROUPTYPE", -1));
    }
}
