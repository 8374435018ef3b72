/*
 * Checks the search screen against the test server in two modes: people results load a page at a
 * time as the list is pulled up, and a found group opens that group's chat. search builds the
 * screen for a mode, sets the keyword and taps the search icon. pullUp fakes the drag that asks
 * for the next page. The page size is a shared static that one test lowers and every test puts
 * back.
 */
package com.privetia.tsinghuaeclass.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    @After
    public void pageSize() {
        // ListConfig.PAGE_SIZE is static and outlives a test. Without this, a later test in the
        // same run would page by 2.
        ListConfig.PAGE_SIZE = 20;
    }

    private static SearchListActivity search(int mode, String keyword) {
        Intent intent = new Intent().putExtra("searchMode", mode);
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        search.setSearchText(keyword);
        // The keyword is submitted by the icon's click.
        search.findViewById(R.id.search_iv).performClick();
        return activity;
    }

    private static void pullUp(EasyRefreshLayout refresh) {
        // Exact specs give the layout a real 1080x1920 size. Without measure and layout, the touch
        // events would land on a zero-sized view.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // A drag from y=1500 to y=900, 600 px upward in two moves, all stamped with the same time
        // t and then released. This is the gesture that asks for more at the bottom of the list.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 1200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 900, 0));
    }

    /** People come a page at a time; when the pages cover the total, loading more stops. */
    @Test
    public void peopleArePagedUntilTheLastPage() throws Exception {
        ListConfig.PAGE_SIZE = 2;
        SearchListActivity activity = search(EnumValues.SearchMode.人员.value, "班");
        RecyclerView list = activity.findViewById(R.id.rlv);
        EasyRefreshLayout refresh = activity.findViewById(R.id.refresh);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The footer is taken as the layout's last child, and it shows while a page loads.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);

        pullUp(refresh);
        // Straight after the pull the footer is visible, before the second page has arrived.
        assertEquals(View.VISIBLE, footer.getVisibility());
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, footer.getVisibility());
        // Two pages of 2 rows make the 4 rows, so the presenter stands at page 2.
        assertEquals(2, activity.presenter.getCurrentPage());
        // The last page is in: pulling up again loads nothing.
        pullUp(refresh);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void aFoundGroupOpensItsChatForAMember() throws Exception {
        SearchListActivity activity = search(EnumValues.SearchMode.群组.value, "北京校友会");
        RecyclerView list = activity.findViewById(R.id.rlv);
        // The one match has to be bound before its row can be clicked, hence the wait and the
        // layout below.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so getNext below can still take it. The -1 fallback for a
        // missing identify would fail the check against 101.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chat = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(101, chat.getIntExtra("identify", -1));
    }
}
