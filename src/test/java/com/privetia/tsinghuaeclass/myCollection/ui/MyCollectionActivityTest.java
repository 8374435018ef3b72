/*
 * Tests the favourites list using the ContentTests helpers: api and sign for direct signed calls,
 * row and started for list rows and launched intents, and screen for an intent's class name.
 * Before each test it logs in, adds five favourites through the API and opens the screen. After
 * each test it removes them, leaving the two seeded favourites. The tests tap each kind to see
 * which detail fragment or activity it opens, and search then delete a favourite, confirming on
 * the server that the course is no longer collected.
 */
package com.privetia.tsinghuaeclass.myCollection.ui;

import static com.privetia.tsinghuaeclass.ContentTests.api;
import static com.privetia.tsinghuaeclass.ContentTests.row;
import static com.privetia.tsinghuaeclass.ContentTests.screen;
import static com.privetia.tsinghuaeclass.ContentTests.sign;
import static com.privetia.tsinghuaeclass.ContentTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.config.EnumValues.LivingPlayingType;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /** Type and id of the favourites added for these tests, besides the seeded news 2 and course 1. */
    private static final int[][] ADDED = {{2, 1}, {2, 2}, {4, 2}, {5, 3}, {6, 2}};

    private MyCollectionActivity activity;

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    /**
     * blockingFirst waits for the reply, so the favourite exists on the server before the screen
     * loads its list.
     */
    private static void collect(int type, int id, boolean on) {
        api().postStateChange(sign("setCollection", "type", String.valueOf(type), "typeId", String.valueOf(id),
                "isCollection", String.valueOf(on))).blockingFirst();
    }

    @Before
    public void open() throws Exception {
        ContentTests.login();
        for (int[] c : ADDED) {
            collect(c[0], c[1], true);
        }
        activity = ContentTests.open(MyCollectionActivity.class);
    }

    @After
    public void removeAdded() {
        // Runs even when a test fails, so the server's favourites are the same for every test.
        for (int[] c : ADDED) {
            collect(c[0], c[1], false);
        }
    }

    @SuppressWarnings("unchecked")
    private List<CollectionBean> rows() {
        // The adapter is cast to the base adapter of CollectionBean to read its backing list.
        return ((BaseAdapter<CollectionBean>) ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter()).getData();
    }

    /** Taps the favourite of the kind and id. */
    private void tap(String chType, String typeId) {
        // The loop has no bound, so a favourite that is not listed ends in an
        // IndexOutOfBoundsException from get and fails the test.
        for (int i = 0; ; i++) {
            if (rows().get(i).getChType().equals(chType) && rows().get(i).getTypeId().equals(typeId)) {
                row(activity, i).performClick();
                return;
            }
        }
    }

    private void shows(String fragment) throws Exception {
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(fragment) != null);
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentByTag(fragment).getTag());
    }

    @Test
    public void opensEachKindInItsOwnScreen() throws Exception {
        // Five added plus two seeded favourites give 7 rows.
        assertEquals(7, rows().size());
        tap("1", "2");
        // Kinds 1 and 4 open as fragments inside this activity, so they are checked by tag.
        shows("newsDetailFragment");
        tap("4", "2");
        shows("stylesDetailFragment");
        tap("2", "1");
        shows("eventDetailFragment");
        // The same type 2 opened a fragment for id 1 but opens an activity for id 2, so the target
        // depends on the item's own data, not on its type alone.
        tap("2", "2");
        assertEquals(LivingEventActivity.class.getName(), screen(started(activity)));
        tap("3", "1");
        assertEquals(CourseDetailJoinedActivity.class.getName(), screen(started(activity)));
        tap("5", "3");
        assertEquals(LivingJoinActivity.class.getName(), screen(started(activity)));
        tap("6", "2");
        Intent vod = started(activity);
        assertEquals(LiveActivity.class.getName(), screen(vod));
        // Type 6 starts the player in on-demand mode, and the default of -1 fails the check if the
        // extra is missing.
        assertEquals(LivingPlayingType.点播播放.value, vod.getIntExtra("type", -1));
    }

    @Test
    public void searchThenRemove() throws Exception {
        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("领导力");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard action that runs the search.
        input.onEditorAction(3);
        TestServer.await(() -> rows().size() == 1);
        assertEquals("3", rows().get(0).getChType());

        row(activity, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> rows().isEmpty());
        assertEquals(0, rows().size());
        // Asks the server directly, so the removal is known to be stored and not only dropped from
        // the list.
        assertFalse(api().fetchCourse(sign("getCoursesInfo", "courseId", "1")).blockingFirst().getData().isCollection());
        // Adds the seeded course favourite back, because it is not in ADDED and the after-method
        // would leave it removed.
        collect(3, 1, true);
    }
}
