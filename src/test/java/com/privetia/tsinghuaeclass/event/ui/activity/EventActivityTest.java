/*
 * Tests the events screen for user 1: the all-events and my-events lists, the detail fragment's
 * sign-up toggle, and the call flow for the contact number. detail() clicks the first row and
 * waits for the fragment tagged eventDetialFragment, whose view the tests then drive. Sign-up
 * state is read back from activity.presenter.getSelectedEvent().
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import static com.privetia.tsinghuaeclass.ContentTests.confirm;
import static com.privetia.tsinghuaeclass.ContentTests.count;
import static com.privetia.tsinghuaeclass.ContentTests.open;
import static com.privetia.tsinghuaeclass.ContentTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void login() throws Exception {
        ContentTests.login();
    }

    /** The detail of the first event (an offline one the user signed up for). */
    private static View detail(EventActivity activity) throws Exception {
        row(activity, 0).performClick();
        // The fragment appears only after the click's work has run on the looper, so the tag is
        // polled before its view is read.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("eventDetialFragment") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("eventDetialFragment").getView();
    }

    @Test
    public void myEventsThenTheDetailCancelsTheSignUpAndSignsUpAgain() throws Exception {
        // The seed data gives four events in all, two of which are in the list opened with
        // isPrivate true.
        assertEquals(2, count(open(EventActivity.class, "isPrivate", true)));
        EventActivity activity = open(EventActivity.class);
        assertEquals(4, count(activity));
        Button join = detail(activity).findViewById(R.id.join_event);
        assertEquals("取消报名", join.getText().toString());
        join.performClick();
        // Cancelling needs a confirmation; signing up again below does not, so no confirm()
        // follows the second click.
        confirm();
        // The label changes only after the server call returns; the presenter's selected event
        // changes with it.
        TestServer.await(() -> "我要报名".equals(join.getText().toString()));
        assertFalse(activity.presenter.getSelectedEvent().isSignUpState());

        join.performClick();
        TestServer.await(() -> "取消报名".equals(join.getText().toString()));
        assertTrue(activity.presenter.getSelectedEvent().isSignUpState());
    }

    @Test
    public void callingTheContactAsksForThePhonePermission() throws Exception {
        EventActivity activity = open(EventActivity.class);
        TextView phone = detail(activity).findViewById(R.id.phone_number);
        TestServer.await(() -> phone.getText().toString().contains("13800000001"));
        phone.performClick();
        confirm();
        // Without CALL_PHONE, the confirmed click starts a permission request instead of a call,
        // and nothing else is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is granted, the same click and confirmation start ACTION_CALL with a
        // tel: URI of the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        confirm();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}
