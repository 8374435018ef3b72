package com.privetia.tsinghuaeclass.event.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @BeforeClass
    public static void server() {
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    @Before
    public void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    static EventActivity open(boolean isPrivate) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtra("isPrivate", isPrivate);
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv);
        TestServer.await(() -> list.getAdapter() != null);
        return activity;
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
    }

    private static Fragment openDetail(EventActivity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rlv);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("eventDetialFragment") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("eventDetialFragment");
    }

    @Test
    public void allEventsAndMyEvents() throws Exception {
        assertEquals(3, ((RecyclerView) open(false).findViewById(R.id.rlv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) open(true).findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    @Test
    public void detailCancelsAndSignsUpAgain() throws Exception {
        EventActivity activity = open(false);
        Fragment detail = openDetail(activity, 0);
        Button join = detail.getView().findViewById(R.id.join_event);
        assertEquals("取消报名", join.getText().toString());

        join.performClick();
        confirm();
        TestServer.await(() -> "我要报名".equals(join.getText().toString()));
        assertEquals("我要报名", join.getText().toString());
        assertEquals(false, activity.presenter.getSelectedEvent().isSignUpState());

        join.performClick();
        TestServer.await(() -> "取消报名".equals(join.getText().toString()));
        assertEquals(true, activity.presenter.getSelectedEvent().isSignUpState());
    }

    @Test
    public void callingTheContactAsksForThePhonePermission() throws Exception {
        EventActivity activity = open(false);
        Fragment detail = openDetail(activity, 0);
        TextView phone = detail.getView().findViewById(R.id.phone_number);
        TestServer.await(() -> phone.getText().toString().contains("13800000001"));

        phone.performClick();
        confirm();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        confirm();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}
