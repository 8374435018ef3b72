package com.privetia.tsinghuaeclass.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;

import java.util.ArrayList;
import java.util.List;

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
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    /** Opened as the app opens it: the leave button of a closed course the user signed up for. */
    @Before
    public void open() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        CourseData course = CourseActivityTest.course(1);
        course.setCourseState(EnumValues.EventStateType.已截止.value);
        CourseDetailJoinedActivity detail = CourseActivityTest.joined(course);
        detail.findViewById(R.id.tv_leave).performClick();
        Intent leave = shadowOf(detail).getNextStartedActivity();
        activity = Robolectric.buildActivity(LeaveActivity.class, leave).setup().get();
    }

    /** Opens the time picker of the row and submits it, with the hour wheel moved when hour >= 0. */
    private void pick(int row, int hour) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(dialog).getView();
        List<NumberPicker> pickers = new ArrayList<>();
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                pickers.add((NumberPicker) wheels.getChildAt(i));
            }
        }
        if (hour >= 0) {
            pickers.get(3).setValue(hour);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String send() {
        ShadowToast.reset();
        activity.findViewById(R.id.send_leave).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheTimesAndTheReasonBeforeSending() {
        assertEquals("未选择请假时间", send());

        pick(R.id.start_time, 10);
        assertEquals("未选择请假时间", send());
        pick(R.id.end_time, 9);
        assertEquals("2024-04-01 09:00", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals("请输入请假原因", send());

        ((EditText) activity.findViewById(R.id.leave_cause)).setText("出差");
        assertEquals("请假截止时间不能大于开始时间", send());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theReasonStopsAtOneHundredCharacters() {
        EditText cause = activity.findViewById(R.id.leave_cause);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append('请');
        }
        cause.setText(text);
        cause.setSelection(100);
        cause.getText().insert(100, "假");
        assertEquals(100, cause.getText().length());
        assertEquals("100/100", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aValidRequestIsSentAndTheScreenCloses() throws Exception {
        pick(R.id.start_time, -1);
        pick(R.id.end_time, 17);
        ((EditText) activity.findViewById(R.id.leave_cause)).setText("出差");
        send();
        TestServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("请假申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
