/*
 * Drives the news list against the test server: paging with a load-more footer, pull-to-refresh
 * with its header spinner, the favourite toggle on the first row, and the detail screen with its
 * share button. Before each test, open logs in, opens NewsActivity and keeps the refresh layout.
 * The first and last children of that layout are the spinners read by header and footer.
 */
package com.privetia.tsinghuaeclass.news.ui;

import static com.privetia.tsinghuaeclass.ContentTests.count;
import static com.privetia.tsinghuaeclass.ContentTests.open;
import static com.privetia.tsinghuaeclass.ContentTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private NewsActivity activity;
    private EasyRefreshLayout refresh;

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    @Before
    public void open() throws Exception {
        ContentTests.login();
        activity = ContentTests.open(NewsActivity.class);
        refresh = activity.findViewById(R.id.refresh);
    }

    /** The layout's spinners: over the list while refreshing, under it while loading more. */
    private int header() {
        // The header is the layout's first child.
        return refresh.getChildAt(0).getVisibility();
    }

    private int footer() {
        // The footer is the last child, so its index comes from the current child count.
        return refresh.getChildAt(refresh.getChildCount() - 1).getVisibility();
    }

    private String collected() {
        return ((TextView) row(activity, 0).findViewById(R.id.collection)).getText().toString();
    }

    @Test
    public void pagesUntilTheServerTotalThenStopsLoadingMore() throws Exception {
        // The first page holds 20 items, and the server has 25 in all, so one more page completes
        // the list.
        assertEquals(20, count(activity));
        RecyclerView list = activity.findViewById(R.id.rlv);
        // A scroll far longer than the list reaches its end, which starts loading the next page.
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, footer());
        TestServer.await(() -> count(activity) == 25);
        // With all 25 loaded, the footer hides and stays hidden after another scroll to the end,
        // since nothing is left to load.
        assertEquals(View.GONE, footer());
        list.scrollBy(0, 100000);
        assertEquals(View.GONE, footer());
    }

    @Test
    public void pullToRefreshStopsItsOwnSpinner() throws Exception {
        long t = SystemClock.uptimeMillis();
        // The drag is built from raw events sharing one down time: down at y 20, moves from 100 to
        // 400 in steps of 100, then up at 400, a 380-pixel pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        for (int y = 100; y <= 400; y += 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 400, 0));
        // The header shows at once and must hide on its own once the refresh has run.
        assertEquals(View.VISIBLE, header());
        TestServer.await(() -> header() == View.GONE);
        assertEquals(View.GONE, header());
    }

    @Test
    public void favouriteTogglesOnAndBack() throws Exception {
        String before = collected();
        // The expected label is the opposite of the current one, so the test works from either
        // starting state.
        String after = "收藏".equals(before) ? "已收藏" : "收藏";
        row(activity, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> after.equals(collected()));
        assertEquals(after, collected());
        row(activity, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> before.equals(collected()));
        assertEquals(before, collected());
    }

    @Test
    public void detailShowsTheNewsAndSharesTheLink() throws Exception {
        String title = ((TextView) row(activity, 0).findViewById(R.id.news_title)).getText().toString();
        row(activity, 0).performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("newsDetialFragment") != null);
        // The detail is the fragment tagged "newsDetialFragment"; its title is filled in after
        // loading, hence the wait below.
        View detail = activity.getSupportFragmentManager().findFragmentByTag("newsDetialFragment").getView();
        TextView shown = detail.findViewById(R.id.news_title);
        TestServer.await(() -> title.equals(shown.getText().toString()));
        assertEquals(title, shown.getText().toString());

        detail.findViewById(R.id.tv_right).performClick();
        // Sharing starts a chooser. Its EXTRA_INTENT holds the send intent, whose EXTRA_TEXT
        // carries the link.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/share/newShow.do?id="));
    }
}
