package com.privetia.tsinghuaeclass.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private NewsActivity activity;
    private RecyclerView list;
    private EasyRefreshLayout refresh;

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void open() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        list = activity.findViewById(R.id.rlv);
        refresh = activity.findViewById(R.id.refresh);
        TestServer.await(() -> count() > 0);
    }

    private int count() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger drag over the pull-to-refresh layout, from one height to another. */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pagesUntilTheServerTotalThenStopsLoadingMore() throws Exception {
        assertEquals(20, count());
        assertTrue(refresh.isEnableLoadMore());

        list.scrollBy(0, 100000);
        assertTrue(refresh.isLoadingMore());
        TestServer.await(() -> count() == 25);

        assertEquals(25, count());
        assertFalse(refresh.isLoadingMore());
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void pullToRefreshStopsItsOwnSpinner() throws Exception {
        drag(refresh, 20, 400);
        assertTrue(refresh.isRefreshing());
        TestServer.await(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        assertEquals(20, count());
    }

    @Test
    public void searchFiltersByTitle() throws Exception {
        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("第12期");
        input.onEditorAction(3);
        TestServer.await(() -> count() == 1);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_title);
        assertTrue(title.getText().toString().contains("第12期"));
    }

    @Test
    public void favouriteTogglesOnAndBack() throws Exception {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView label = row.findViewById(R.id.collection);
        String before = label.getText().toString();

        row.findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> !before.equals(textOfFirst()));
        assertEquals("收藏".equals(before) ? "已收藏" : "收藏", textOfFirst());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> before.equals(textOfFirst()));
        assertEquals(before, textOfFirst());
    }

    private String textOfFirst() {
        TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collection);
        return label.getText().toString();
    }

    @Test
    public void detailShowsTheBodyAndSharesTheLink() throws Exception {
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_title)).getText().toString();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("newsDetialFragment") != null);
        View detail = activity.getSupportFragmentManager().findFragmentByTag("newsDetialFragment").getView();
        TextView detailTitle = detail.findViewById(R.id.news_title);
        TestServer.await(() -> title.equals(detailTitle.getText().toString()));
        assertEquals(title, detailTitle.getText().toString());

        View share = detail.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/share/newShow.do?id="));
    }
}
