package com.privetia.tsinghuaeclass.myCollection.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.config.EnumValues.LivingPlayingType;
import com.privetia.tsinghuaeclass.course.ui.CourseActivityTest;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /** Type and id of the favourites added for these tests, besides the seeded news and course. */
    private static final int[][] ADDED = {{2, 1}, {2, 2}, {4, 2}, {5, 3}, {6, 2}};

    private MyCollectionActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    private static void collect(int type, int id, boolean on) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "setCollection");
        map.put("userId", "1");
        map.put("type", String.valueOf(type));
        map.put("typeId", String.valueOf(id));
        map.put("isCollection", String.valueOf(on));
        MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .postStateChange(Validator.signParams(map)).blockingFirst();
    }

    @Before
    public void open() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        for (int[] c : ADDED) {
            collect(c[0], c[1], true);
        }
        activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        list = activity.findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
    }

    @After
    public void removeAdded() {
        for (int[] c : ADDED) {
            collect(c[0], c[1], false);
        }
    }

    @SuppressWarnings("unchecked")
    private List<CollectionBean> rows() {
        return ((BaseAdapter<CollectionBean>) list.getAdapter()).getData();
    }

    /** Taps the favourite of the kind and id. */
    private void tap(String chType, String typeId) {
        List<CollectionBean> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getChType().equals(chType) && rows.get(i).getTypeId().equals(typeId)) {
                CourseActivityTest.row(list, i).performClick();
                return;
            }
        }
        throw new AssertionError("no favourite " + chType + "/" + typeId);
    }

    private Intent started() throws Exception {
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Object fragment(String tag) throws Exception {
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void opensEachKindInItsOwnScreen() throws Exception {
        assertEquals(7, rows().size());

        tap("1", "2");
        assertNotNull(fragment("newsDetailFragment"));
        tap("4", "2");
        assertNotNull(fragment("stylesDetailFragment"));
        tap("2", "1");
        assertNotNull(fragment("eventDetailFragment"));

        tap("2", "2");
        assertEquals(LivingEventActivity.class.getName(), started().getComponent().getClassName());
        tap("3", "1");
        assertEquals(CourseDetailJoinedActivity.class.getName(), started().getComponent().getClassName());
        tap("5", "3");
        assertEquals(LivingJoinActivity.class.getName(), started().getComponent().getClassName());
        tap("6", "2");
        Intent vod = started();
        assertEquals(LiveActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals(LivingPlayingType.点播播放.value, vod.getIntExtra("type", -1));
    }

    @Test
    public void searchThenRemove() throws Exception {
        EditText input = activity.findViewById(R.id.search_et_input);
        input.setText("领导力");
        input.onEditorAction(3);
        TestServer.await(() -> rows().size() == 1);
        assertEquals("3", rows().get(0).getChType());

        CourseActivityTest.row(list, 0).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> rows().isEmpty());
        assertEquals(0, rows().size());
        assertFalse(CourseActivityTest.course(1).isCollection());
        collect(3, 1, true);
    }
}
