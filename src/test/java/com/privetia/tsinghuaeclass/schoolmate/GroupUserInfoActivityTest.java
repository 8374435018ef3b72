/*
 * Drives the user card against the test server. A card opened for user id 3 shows the loaded name,
 * and a tap on the avatar starts the full-size image screen. The add-friend button sends a request
 * and closes the card with RESULT_OK. The request is then checked on the server side by listing
 * user 3's requests through the app's own API service, so the test covers both the screen and what
 * it posted.
 */
package com.privetia.tsinghuaeclass.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.im.ui.HeadImageViewActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GroupUserInfoActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        TestServer.login("liuyang", "Liu@98765");
    }

    /** A card opened with a user id loads the profile; 加好友 sends a request the other user receives. */
    @Test
    public void addingAFriendSendsARequest() throws Exception {
        Intent intent = new Intent().putExtra("UID", 3);
        GroupUserInfoActivity card = Robolectric.buildActivity(GroupUserInfoActivity.class, intent).setup().get();
        TextView name = card.findViewById(R.id.user_name);
        // The name arrives after a server round trip, so reading it straight after setup could see
        // an empty view.
        TestServer.await(() -> name.getText().length() > 0);
        assertEquals("王芳", name.getText().toString());

        card.findViewById(R.id.user_icon).performClick();
        // getNextStartedActivity also takes the intent off the shadow's queue, so each started
        // screen can be read only once.
        Intent zoom = shadowOf(card).getNextStartedActivity();
        assertEquals(HeadImageViewActivity.class.getName(), zoom.getComponent().getClassName());

        TextView add = card.findViewById(R.id.reject);
        assertEquals("加好友", add.getText().toString());
        add.performClick();
        // The card finishes itself once the request is through, and the result code is checked
        // only after that.
        TestServer.await(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getRequests");
        map.put("userId", "3");
        boolean received = false;
        // The list call is signed like any app call and read with blockingFirst, which gives the
        // first response emitted. Any entry from user id 4 with type 4 and status "0" sets
        // received. The |= keeps it true through later entries, so the order of entries and
        // duplicates do not matter.
        for (ApplyMessageBean q : MyApplication.getInstance().getAppComponent().appEnvironment()
                .obtainService(OpenApiService.class).listApplyMessages(Validator.signParams(map)).blockingFirst().getData()) {
            received |= q.getReqUserId() == 4 && q.getReqType() == 4 && "0".equals(q.getReqStatus());
        }
        assertTrue(received);
    }
}
