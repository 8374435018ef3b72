/*
 * Robolectric tests of the course screens against the server's seed data for user 1. They cover
 * the all-courses and my-courses lists, signing up and cancelling, and the joined detail's
 * documents, evaluations and group chat. Each test logs in fresh in @Before, and reads the
 * server's state back through course(), a signed getCoursesInfo call. The sign-up test keeps one
 * list alive across the screens it opens and feeds it the results and new intents by hand, because
 * Robolectric does not chain activities by itself.
 */
package com.privetia.tsinghuaeclass.course.ui;

import static com.privetia.tsinghuaeclass.ContentTests.api;
import static com.privetia.tsinghuaeclass.ContentTests.confirm;
import static com.privetia.tsinghuaeclass.ContentTests.count;
import static com.privetia.tsinghuaeclass.ContentTests.open;
import static com.privetia.tsinghuaeclass.ContentTests.row;
import static com.privetia.tsinghuaeclass.ContentTests.screen;
import static com.privetia.tsinghuaeclass.ContentTests.sign;
import static com.privetia.tsinghuaeclass.ContentTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.pdf.PdfViewActivity;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void login() throws Exception {
        ContentTests.login();
    }

    /**
     * Blocks for the server's current copy of the course, so the assertions see what a screen's
     * call changed on the server.
     */
    static CourseData course(int id) {
        return api().fetchCourse(sign("getCoursesInfo", "courseId", String.valueOf(id))).blockingFirst().getData();
    }

    /** The page of the tab (1 documents, 2 evaluations), once its list is filled. */
    private static RecyclerView tab(CourseDetailJoinedActivity activity, int index) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        // Takes the list from the fragment at the same index in activity.fragments, then waits for
        // its adapter to be set.
        RecyclerView list = activity.fragments.get(index).getView().findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
        return list;
    }

    private static List<?> shown(RecyclerView list) {
        // Returns the adapter's data list itself, so a reload that assigns a new list shows up as
        // a different reference when compared with !=.
        return ((BaseAdapter<?>) list.getAdapter()).getData();
    }

    @Test
    public void allCoursesAndMyCourses() throws Exception {
        // The seed data gives four courses in all, two of which are in the list opened with
        // isPrivate true.
        assertEquals(4, count(open(CourseActivity.class)));
        assertEquals(2, count(open(CourseActivity.class, "isPrivate", true)));
    }

    @Test
    public void signUpOpensTheJoinedDetailAndCancelReturnsToTheList() throws Exception {
        // Built through a controller so the same list can later receive newIntent.
        ActivityController<CourseActivity> list = Robolectric.buildActivity(CourseActivity.class).setup();
        CourseActivity courses = list.get();
        TestServer.await(() -> ((RecyclerView) courses.findViewById(R.id.rlv)).getAdapter() != null);
        // Row 2 is the course that the checks below read as id 3; it is not signed up for yet, so
        // clicking it opens the no-join detail.
        row(courses, 2).performClick();
        Intent noJoin = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailNoJoinActivity.class.getName(), screen(noJoin));

        CourseDetailNoJoinActivity signUp = Robolectric.buildActivity(CourseDetailNoJoinActivity.class, noJoin).setup().get();
        signUp.findViewById(R.id.join_event).performClick();
        // Signing up finishes this screen with RESULT_OK and starts the joined detail.
        TestServer.await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        Intent detail = shadowOf(signUp).getNextStartedActivity();
        assertEquals(CourseDetailJoinedActivity.class.getName(), screen(detail));
        assertTrue(course(3).isSignUpState());
        // Handing the result back lets the list treat row 2 as signed up, so the next click opens
        // the joined detail.
        shadowOf(courses).receiveResult(noJoin, Activity.RESULT_OK, null);
        row(courses, 2).performClick();
        assertEquals(CourseDetailJoinedActivity.class.getName(), screen(shadowOf(courses).getNextStartedActivity()));

        CourseDetailJoinedActivity joined = Robolectric.buildActivity(CourseDetailJoinedActivity.class, detail).setup().get();
        View cancel = joined.findViewById(R.id.join_course);
        // The cancel button becomes visible only after the detail's server call has returned.
        TestServer.await(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        confirm();
        // Cancelling leads back by starting CourseActivity with SignUpState set to false, rather
        // than by finishing.
        Intent back = started(joined);
        assertEquals(CourseActivity.class.getName(), screen(back));
        assertFalse(back.getBooleanExtra("SignUpState", true));
        assertFalse(course(3).isSignUpState());
        // Delivers that intent to the live list through onNewIntent, after which row 2 opens the
        // no-join detail again.
        list.newIntent(back);
        row(courses, 2).performClick();
        assertEquals(CourseDetailNoJoinActivity.class.getName(), screen(shadowOf(courses).getNextStartedActivity()));
    }

    @Test
    public void documentsOpenThePdfViewAndEvaluationsTheSurvey() throws Exception {
        // Course 1 is one the user has joined, so its joined detail is built straight from the
        // fetched data.
        CourseDetailJoinedActivity activity = ContentTests.start(CourseDetailJoinedActivity.class, "data", course(1));
        RecyclerView docs = tab(activity, 1);
        assertEquals(2, docs.getAdapter().getItemCount());
        row(docs, 0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), screen(pdf));
        // The first document row carries a URL ending in /docs/1.pdf as the pdfUrl extra.
        assertTrue(pdf.getStringExtra("pdfUrl").endsWith("/docs/1.pdf"));

        RecyclerView evaluations = tab(activity, 2);
        List<?> before = shown(evaluations);
        row(evaluations, 0).performClick();
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), screen(survey));
        // The survey URL carries surveyId 1 and the user's id 1 as uId.
        assertTrue(survey.getStringExtra("url").contains("Surveypage.do?surveyId=1&uId=1"));
        // A RESULT_OK from the survey makes the tab reload, which shows up as its adapter holding
        // a new list.
        shadowOf(activity).receiveResult(survey, Activity.RESULT_OK, null);
        // Compares by reference with the list captured before the click; only a reload that
        // replaces the list ends the wait.
        TestServer.await(() -> shown(evaluations) != before);
        assertTrue(shown(evaluations) != before);
    }

    @Test
    public void groupChatOpensTheCourseGroup() throws Exception {
        CourseDetailJoinedActivity activity = ContentTests.start(CourseDetailJoinedActivity.class, "data", course(1));
        // For course 1 the leave button stays hidden, unlike for the course that LeaveActivityTest
        // opens.
        assertFalse(activity.findViewById(R.id.tv_leave).isShown());
        activity.findViewById(R.id.group_chat).performClick();
        Intent chat = started(activity);
        assertEquals(GroupChatActivity.class.getName(), screen(chat));
        // identify and GROUPTYPE are the extras GroupChatActivity is opened with; the expected
        // values come from the seed data for course 1.
        assertEquals(501, chat.getIntExtra("identify", -1));
        assertEquals(EnumValues.GroupType.课程群.value, chat.getIntExtra("GROUPTYPE", -1));
    }
}
