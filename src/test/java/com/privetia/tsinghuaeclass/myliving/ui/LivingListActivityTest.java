/*
 * Drives the live-course list against the test server through the shared ContentTests helpers:
 * opening the list, reading its rows and checking which screen each row starts. Row 1 shows live 2
 * and row 2 shows live 3, which is why live and collected pair those rows with those ids. The
 * tests change server state (replay counts, favourites and sign-up) and read it back through live,
 * so assertions compare before and after values instead of fixed numbers.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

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
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues.LivingPlayingType;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myliving.ui.adapter.LivingItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LivingListActivityTest {

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void login() throws Exception {
        ContentTests.login();
    }

    private static LivingData live(int id) {
        // Signs a getLiveInfo request for one live id and synchronously returns the server's
        // current record.
        return api().fetchLiving(sign("getLiveInfo", "liveId", String.valueOf(id))).blockingFirst().getData();
    }

    private static String collected(Activity activity) {
        // Reads the favourite label on row 1, the row backed by live 2.
        return ((TextView) row(activity, 1).findViewById(R.id.collection)).getText().toString();
    }

    @Test
    public void allAndMineRoutedByTypeAndSignUpOnDemandCounted() throws Exception {
        // Opened with "isPrivate" set to true, the list holds one live, against three in the full
        // list.
        assertEquals(1, count(open(LivingListActivity.class, "isPrivate", true)));
        LivingListActivity activity = open(LivingListActivity.class);
        assertEquals(3, count(activity));
        row(activity, 0).performClick();
        Intent ended = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), screen(ended));
        // Row 0 opens LiveActivity in the 直播结束 mode.
        assertEquals(LivingPlayingType.直播结束.value, ended.getIntExtra("type", -1));
        // The replay count is read before the plays so the later check is relative: starting at 7,
        // two plays must give 9.
        int plays = Integer.parseInt(live(2).getReplayNum());
        for (int i = 0; i < 2; i++) {
            row(activity, 1).performClick();
            Intent vod = shadowOf(activity).getNextStartedActivity();
            assertEquals(LivingPlayingType.点播播放.value, vod.getIntExtra("type", -1));
            // Each LiveActivity is set up with the row's intent, so the server sees two plays.
            Robolectric.buildActivity(LiveActivity.class, vod).setup();
        }
        TestServer.await(() -> Integer.parseInt(live(2).getReplayNum()) == plays + 2);
        // A newly opened list loads again from the server, so its second item must already carry
        // the raised count.
        RecyclerView reopened = open(LivingListActivity.class).findViewById(R.id.rlv);
        assertEquals(String.valueOf(plays + 2), ((LivingItemAdapter) reopened.getAdapter()).getData().get(1).getReplayNum());
        row(activity, 2).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingJoinActivity.class.getName(), screen(join));
        // The read defaults to true, so false can only come from the list putting ShowRight as
        // false.
        assertFalse(join.getBooleanExtra("ShowRight", true));
    }

    @Test
    public void searchFindsATeachersLives() throws Exception {
        LivingListActivity activity = open(LivingListActivity.class);
        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("赵磊");
        // Firing the editor action submits the teacher's name typed above; the list then narrows
        // to that teacher's single live.
        input.onEditorAction(3);
        TestServer.await(() -> count(activity) == 1);
        assertEquals("宏观经济讲座回放", ((TextView) row(activity, 0).findViewById(R.id.course_title)).getText().toString());
    }

    @Test
    public void favouriteTogglesOnAndBack() throws Exception {
        LivingListActivity activity = open(LivingListActivity.class);
        boolean was = live(2).isCollection();
        row(activity, 1).findViewById(R.id.collection_content).performClick();
        // The label to wait for depends on the starting state: if live 2 was a favourite, the
        // first click leaves "收藏", otherwise "已收藏".
        TestServer.await(() -> (was ? "收藏" : "已收藏").equals(collected(activity)));
        assertEquals(!was, live(2).isCollection());
        row(activity, 1).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> (was ? "已收藏" : "收藏").equals(collected(activity)));
        // The second click returns the server to its starting state.
        assertEquals(was, live(2).isCollection());
    }

    @Test
    public void joinWatchLiveAndCancelBackToTheList() throws Exception {
        // The controller is kept so that a new intent can later be delivered to this same list.
        ActivityController<LivingListActivity> list = Robolectric.buildActivity(LivingListActivity.class).setup();
        TestServer.await(() -> ((RecyclerView) list.get().findViewById(R.id.rlv)).getAdapter() != null);
        row(list.get(), 2).performClick();
        Intent opened = shadowOf(list.get()).getNextStartedActivity();

        LivingJoinActivity join = Robolectric.buildActivity(LivingJoinActivity.class, opened).setup().get();
        join.findViewById(R.id.join_living).performClick();
        TestServer.await(join::isFinishing);
        // Joining finishes the join screen with RESULT_OK and itself starts the live in 直播中 mode.
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        Intent watch = shadowOf(join).getNextStartedActivity();
        assertEquals(LivingPlayingType.直播中.value, watch.getIntExtra("type", -1));
        assertTrue(live(3).isSignUpState());
        // Once the OK result is fed back, row 2 opens the live directly instead of the join
        // screen.
        shadowOf(list.get()).receiveResult(opened, Activity.RESULT_OK, null);
        row(list.get(), 2).performClick();
        assertEquals(LiveActivity.class.getName(), screen(shadowOf(list.get()).getNextStartedActivity()));

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, watch).setup().get();
        assertEquals("在线人数: " + live(3).getOnlineNum(), ((TextView) live.findViewById(R.id.number_data)).getText().toString());
        live.findViewById(R.id.cancle_living).performClick();
        // Cancelling asks for confirmation. After the positive button, the live screen starts the
        // list with SignUpState false.
        confirm();
        Intent back = started(live);
        assertEquals(LivingListActivity.class.getName(), screen(back));
        assertFalse(back.getBooleanExtra("SignUpState", true));
        assertFalse(live(3).isSignUpState());
        // Delivers that intent to the kept list, after which row 2 leads to the join screen again,
        // matching the server's cleared sign-up.
        list.newIntent(back);
        row(list.get(), 2).performClick();
        assertEquals(LivingJoinActivity.class.getName(), screen(shadowOf(list.get()).getNextStartedActivity()));
    }
}
