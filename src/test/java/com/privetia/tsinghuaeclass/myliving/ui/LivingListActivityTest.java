package com.privetia.tsinghuaeclass.myliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues.LivingPlayingType;
import com.privetia.tsinghuaeclass.course.ui.CourseActivityTest;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LivingListActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    private static ActivityController<LivingListActivity> open(boolean isPrivate) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingListActivity.class).putExtra("isPrivate", isPrivate);
        ActivityController<LivingListActivity> controller = Robolectric.buildActivity(LivingListActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
        return controller;
    }

    private static View row(Activity activity, int position) {
        return CourseActivityTest.row((RecyclerView) activity.findViewById(R.id.rlv), position);
    }

    private static LivingData live(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getLiveInfo");
        map.put("userId", "1");
        map.put("liveId", String.valueOf(id));
        return MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .fetchLiving(Validator.signParams(map)).blockingFirst().getData();
    }

    @Test
    public void allAndMineRoutedByTypeAndSignUp() throws Exception {
        assertEquals(1, ((RecyclerView) open(true).get().findViewById(R.id.rlv)).getAdapter().getItemCount());
        LivingListActivity activity = open(false).get();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter().getItemCount());

        row(activity, 0).performClick();
        Intent ended = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals(LivingPlayingType.直播结束.value, ended.getIntExtra("type", -1));

        row(activity, 1).performClick();
        assertEquals(LivingPlayingType.点播播放.value, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        row(activity, 2).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingJoinActivity.class.getName(), join.getComponent().getClassName());
        assertFalse(join.getBooleanExtra("ShowRight", true));
    }

    @Test
    public void favouriteTogglesOnAndBack() throws Exception {
        LivingListActivity activity = open(false).get();
        boolean was = live(2).isCollection();
        String on = was ? "收藏" : "已收藏";
        row(activity, 1).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> on.equals(((TextView) row(activity, 1).findViewById(R.id.collection)).getText().toString()));
        assertEquals(!was, live(2).isCollection());

        String off = was ? "已收藏" : "收藏";
        row(activity, 1).findViewById(R.id.collection_content).performClick();
        TestServer.await(() -> off.equals(((TextView) row(activity, 1).findViewById(R.id.collection)).getText().toString()));
        assertEquals(was, live(2).isCollection());
    }

    @Test
    public void joinWatchLiveAndCancelBackToTheList() throws Exception {
        ActivityController<LivingListActivity> list = open(false);
        row(list.get(), 2).performClick();
        Intent opened = shadowOf(list.get()).getNextStartedActivity();

        LivingJoinActivity join = Robolectric.buildActivity(LivingJoinActivity.class, opened).setup().get();
        join.findViewById(R.id.join_living).performClick();
        TestServer.await(join::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        Intent watch = shadowOf(join).getNextStartedActivity();
        assertEquals(LivingPlayingType.直播中.value, watch.getIntExtra("type", -1));
        assertTrue(live(3).isSignUpState());
        shadowOf(list.get()).receiveResult(opened, Activity.RESULT_OK, null);
        row(list.get(), 2).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, watch).setup().get();
        TextView count = live.findViewById(R.id.number_data);
        TestServer.await(() -> ("在线人数: " + live(3).getOnlineNum()).equals(count.getText().toString()));
        assertEquals("在线人数: " + live(3).getOnlineNum(), count.getText().toString());

        live.findViewById(R.id.cancle_living).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestServer.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent back = shadowOf(live).getNextStartedActivity();
        assertEquals(LivingListActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("SignUpState", true));
        assertFalse(live(3).isSignUpState());
        list.newIntent(back);
        row(list.get(), 2).performClick();
        assertEquals(LivingJoinActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onDemandSendsTheViewCount() throws Exception {
        LivingData vod = live(2);
        int before = Integer.parseInt(vod.getOnlineNum()) + Integer.parseInt(vod.getReplayNum());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("data", vod).putExtra("type", LivingPlayingType.点播播放.value);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        assertEquals("播放次数: " + vod.getReplayNum(), ((TextView) activity.findViewById(R.id.number_data)).getText().toString());
        TestServer.await(() -> Integer.parseInt(live(2).getOnlineNum()) + Integer.parseInt(live(2).getReplayNum()) == before + 1);
        assertEquals(before + 1, Integer.parseInt(live(2).getOnlineNum()) + Integer.parseInt(live(2).getReplayNum()));
    }
}
