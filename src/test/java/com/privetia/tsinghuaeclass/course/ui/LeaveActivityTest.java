/*
 * Tests the leave-request form for a joined course: the order of its checks before sending, the
 * 100-character cap on the reason, and a valid request that closes the screen. @Before reaches
 * LeaveActivity the way a user does, through my courses, the course's detail and its leave button,
 * so each test starts with the extras the app really passes. Times are set through each row's
 * picker dialog, and messages are read from the latest toast.
 */
package com.privetia.tsinghuaeclass.course.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveActivityTest {

    private LeaveActivity activity;

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    /** Opened as the app opens it: in 我的课程, the leave button of the course whose sign-up has closed. */
    @Before
    public void open() throws Exception {
        ContentTests.login();
        // Row 1 of the isPrivate list is the course whose detail must show 请假; the asserts below
        // fail early if the seed data no longer matches.
        CourseActivity courses = ContentTests.open(CourseActivity.class, "isPrivate", true);
        ContentTests.row(courses, 1).performClick();
        CourseDetailJoinedActivity detail = Robolectric.buildActivity(CourseDetailJoinedActivity.class,
                shadowOf(courses).getNextStartedActivity()).setup().get();
        TextView leave = detail.findViewById(R.id.tv_leave);
        assertTrue(leave.isShown());
        assertEquals("请假", leave.getText().toString());
        leave.performClick();
        activity = Robolectric.buildActivity(LeaveActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Submits the time picker of the row (it opens on the course start), with the hour set when >= 0. */
    private void pick(int row, int hour) {
        // The picker opens on the course start, and getChildAt(6) of the dialog's view is the
        // picker that takes the hour; -1 keeps the opening value.
        activity.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (hour >= 0) {
            ((NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(6)).setValue(hour);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the callbacks that write the chosen time into the row.
        shadowOf(getMainLooper()).idle();
    }

    private String send() {
        // The reset makes a send that shows no toast return null rather than an earlier message.
        ShadowToast.reset();
        activity.findViewById(R.id.send_leave).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheTimesAndTheReasonBeforeSending() {
        // The checks run in order: both times, then the reason, then the order of the times; each
        // message appears only once the checks before it pass.
        assertEquals("未选择请假时间", send());
        pick(R.id.start_time, 10);
        assertEquals("未选择请假时间", send());
        // The end time is set at 09:00 on the start's day, before the 10:00 start, so the
        // time-order check is the one left to fail.
        pick(R.id.end_time, 9);
        assertEquals("2024-03-18 09:00", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals("请输入请假原因", send());
        ((EditText) activity.findViewById(R.id.leave_cause)).setText("出差");
        assertEquals("请假截止时间不能大于开始时间", send());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theReasonStopsAtOneHundredCharacters() {
        EditText cause = activity.findViewById(R.id.leave_cause);
        // Builds 100 copies of 请 by replacing the NUL characters of a 100-character array.
        cause.setText(new String(new char[100]).replace('\0', '请'));
        cause.setSelection(100);
        // A 101st character is dropped, so the length stays at 100 and the counter reads 100/100.
        cause.getText().insert(100, "假");
        assertEquals(100, cause.getText().length());
        assertEquals("100/100", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aValidRequestIsSentAndTheScreenCloses() throws Exception {
        // The start keeps the course start, and the end is set at 17:00 on the day the picker
        // opens on, so every check passes.
        pick(R.id.start_time, -1);
        pick(R.id.end_time, 17);
        ((EditText) activity.findViewById(R.id.leave_cause)).setText("出差");
        send();
        TestServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("请假申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
