package com.privetia.tsinghuaeclass.event.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.config.EnumValues;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.HashMap;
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

    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void login() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestServer.login("zhangwei", "Abc@12345");
    }

    @After
    public void clock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void signUpIsHandedBackToTheListAndCancelReturnsToIt() throws Exception {
        ActivityController<EventActivity> list = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity events = list.get();
        RecyclerView rows = events.findViewById(R.id.rlv);
        TestServer.await(() -> rows.getAdapter() != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(EnumValues.EventLiveType.报名中.value, opened.getIntExtra("type", -1));

        LivingEventActivity signUp = Robolectric.buildActivity(LivingEventActivity.class, opened).setup().get();
        Button join = signUp.findViewById(R.id.join_living_event);
        assertEquals("我要报名", join.getText().toString());
        join.performClick();
        TestServer.await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        Intent live = shadowOf(signUp).getNextStartedActivity();
        assertEquals(EnumValues.EventLiveType.直播中.value, live.getIntExtra("type", -1));

        shadowOf(events).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(events.presenter.getSelectedEvent().isSignUpState());

        LivingEventActivity watching = Robolectric.buildActivity(LivingEventActivity.class, live).setup().get();
        watching.findViewById(R.id.join_living_event).performClick();
        EventActivityTest.confirm();
        TestServer.await(() -> shadowOf(watching).peekNextStartedActivity() != null);
        Intent back = shadowOf(watching).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), back.getComponent().getClassName());
        list.newIntent(back);
        assertEquals(false, events.presenter.getSelectedEvent().isSignUpState());
    }

    @Test
    public void onlineCountIsPolledEverySixtySeconds() throws Exception {
        OpenApiService api = MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class);
        EventBean event = api.fetchEvent(sign("getActivityInfo", "activityId", "2")).blockingFirst().getData();
        int online = event.getOnlineNum();
        event.setOnlineNum(-1);
        Intent intent = new Intent(MyApplication.getInstance(), LivingEventActivity.class)
                .putExtra("data", event)
                .putExtra("type", EnumValues.EventLiveType.直播中.value);
        LivingEventActivity activity = Robolectric.buildActivity(LivingEventActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.number_data);
        TestServer.await(() -> ("在线人数: " + online).equals(count.getText().toString()));
        assertEquals("在线人数: " + online, count.getText().toString());

        api.postStateUpdate(sign("setActivityLiveNum", "activityId", "2")).blockingFirst();
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals("在线人数: " + online, count.getText().toString());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestServer.await(() -> ("在线人数: " + (online + 1)).equals(count.getText().toString()));
        assertEquals("在线人数: " + (online + 1), count.getText().toString());
    }

    private static String sign(String method, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", method);
        map.put("userId", "1");
        map.put(key, value);
        return Validator.signParams(map);
    }
}
