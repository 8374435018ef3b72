/*
 * Tests the live-event screen opened from the events list in three states: open for sign-up, live,
 * and ended with a replay. Each test swaps the RxJava computation scheduler for a TestScheduler so
 * the online-count poll can be stepped by hand. RxJavaPlugins.reset in @After restores real time
 * for later tests, and server state is checked with fetchEvent calls signed by ContentTests.sign.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.privetia.tsinghuaeclass.ContentTests.api;
import static com.privetia.tsinghuaeclass.ContentTests.confirm;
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
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.config.EnumValues.EventLiveType;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LivingEventActivityTest {

    /**
     * A new TestScheduler for each test instance; its time moves only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void login() throws Exception {
        // Installed before login and before any screen is built, so code that asks for
        // Schedulers.computation() during the test gets this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ContentTests.login();
    }

    @After
    public void clock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void signUpIsHandedBackToTheListAndCancelReturnsToIt() throws Exception {
        ActivityController<EventActivity> list = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity events = list.get();
        TestServer.await(() -> ((RecyclerView) events.findViewById(R.id.rlv)).getAdapter() != null);
        // Row 1 is the event open for sign-up, so the list opens LivingEventActivity with type
        // 报名中.
        row(events, 1).performClick();
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(EventLiveType.报名中.value, opened.getIntExtra("type", -1));

        LivingEventActivity signUp = Robolectric.buildActivity(LivingEventActivity.class, opened).setup().get();
        Button join = signUp.findViewById(R.id.join_living_event);
        assertEquals("我要报名", join.getText().toString());
        join.performClick();
        // Signing up finishes this screen with RESULT_OK and starts the same screen again with
        // type 直播中.
        TestServer.await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        Intent live = shadowOf(signUp).getNextStartedActivity();
        assertEquals(EventLiveType.直播中.value, live.getIntExtra("type", -1));
        // The result is handed back by hand; afterwards the list's selected event is marked as
        // signed up.
        shadowOf(events).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(events.presenter.getSelectedEvent().isSignUpState());

        LivingEventActivity watching = Robolectric.buildActivity(LivingEventActivity.class, live).setup().get();
        watching.findViewById(R.id.join_living_event).performClick();
        confirm();
        // Cancelling from the live screen starts EventActivity instead of finishing; once that
        // intent is delivered through newIntent, the list's selected event is no longer signed up.
        Intent back = started(watching);
        assertEquals(EventActivity.class.getName(), screen(back));
        list.newIntent(back);
        assertFalse(events.presenter.getSelectedEvent().isSignUpState());
    }

    @Test
    public void onlineCountIsPolledEverySixtySeconds() throws Exception {
        EventBean event = api().fetchEvent(sign("getActivityInfo", "activityId", "2")).blockingFirst().getData();
        int online = event.getOnlineNum();
        // Set to -1 so that the expected number can appear on screen only through the screen's own
        // fetch.
        event.setOnlineNum(-1);
        LivingEventActivity activity = Robolectric.buildActivity(LivingEventActivity.class, new Intent()
                .putExtra("data", event).putExtra("type", EventLiveType.直播中.value)).setup().get();
        TextView count = activity.findViewById(R.id.number_data);
        TestServer.await(() -> ("在线人数: " + online).equals(count.getText().toString()));
        assertEquals("在线人数: " + online, count.getText().toString());

        count.setText("");
        // After 59 seconds of scheduler time no poll has fired; the 200 ms sleep and the idle give
        // any call that did fire time to reach the view.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals("", count.getText().toString());
        // The sixtieth second fires the poll, which fetches again and rewrites the count.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestServer.await(() -> ("在线人数: " + online).equals(count.getText().toString()));
        assertEquals("在线人数: " + online, count.getText().toString());
    }

    private static int replays() {
        // Reads event 4's replay count from the server; the test calls it before and after opening
        // the replay.
        return api().fetchEvent(sign("getActivityInfo", "activityId", "4")).blockingFirst().getData().getReplayNum();
    }

    /** An ended live event opens on its replay, and each opening adds one to its replay count. */
    @Test
    public void anEndedLiveEventPlaysItsReplayAndCountsIt() throws Exception {
        int replays = replays();
        EventActivity events = ContentTests.open(EventActivity.class);
        // Row 3 is the ended event whose count replays() reads.
        row(events, 3).performClick();
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(EventLiveType.已结束.value, opened.getIntExtra("type", -1));

        LivingEventActivity replay = Robolectric.buildActivity(LivingEventActivity.class, opened).setup().get();
        // The label already includes this opening once the screen is set up; the server's own
        // count is waited for separately below.
        assertEquals("回放次数: " + (replays + 1), ((TextView) replay.findViewById(R.id.number_data)).getText().toString());
        assertEquals(View.VISIBLE, replay.findViewById(R.id.detail_player).getVisibility());
        TestServer.await(() -> replays() == replays + 1);
        assertEquals(replays + 1, replays());
    }
}
