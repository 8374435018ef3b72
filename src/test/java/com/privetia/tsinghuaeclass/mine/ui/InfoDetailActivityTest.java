/*
 * Tests the profile detail screen, opened with a readOnly flag, a user id and ShowRight. The open
 * helper marks external storage as mounted, builds the activity and waits until the user name
 * arrives from the server, the sign that the profile has loaded. The own-profile tests edit a
 * field through a fragment and pick a region from a dialog, then check each change on screen and
 * again on the server through a fresh login. The read-only test checks that editing is blocked,
 * that chat opens, and that deleting the friend finishes with RESULT_OK.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static InfoDetailActivity open(boolean readOnly, int uid) throws Exception {
        // Set before the activity is built, so the screen sees mounted storage from its first
        // lifecycle call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent().putExtra("readOnly", readOnly).putExtra("UID", uid).putExtra("ShowRight", true);
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
        // An empty name means the profile request has not answered yet.
        TestServer.await(() -> text(activity, R.id.user_name).length() > 0);
        return activity;
    }

    private static String text(InfoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileShowsAndSavesAnEditedField() throws Exception {
        TestServer.login("wangfang", "Teach#2024");
        // Id 3 is the logged-in user's own id, so fields are editable.
        InfoDetailActivity activity = open(false, 3);
        assertEquals("wangfang_t", text(activity, R.id.wechat));

        activity.findViewById(R.id.my_wechat).performClick();
        // Idling runs the pending fragment transaction, so the edit fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        View edit = activity.getSupportFragmentManager().findFragmentByTag("infoDetialFragment").getView();
        ((EditText) edit.findViewById(R.id.et_text)).setText("wangfang_2024");
        edit.findViewById(R.id.tv_right).performClick();
        // Saving goes through the server before the field updates, hence the wait.
        TestServer.await(() -> text(activity, R.id.wechat).equals("wangfang_2024"));

        assertEquals("wangfang_2024", text(activity, R.id.wechat));
        // A fresh login returns the stored profile, which proves the edit reached the server.
        assertEquals("wangfang_2024", TestServer.login("wangfang", "Teach#2024").getWechatNum());
    }

    @Test
    public void regionIsPickedFromTheBundledCities() throws Exception {
        TestServer.login("wangfang", "Teach#2024");
        InfoDetailActivity activity = open(false, 3);
        activity.findViewById(R.id.my_address).performClick();
        // The region picker shows asynchronously, so the test waits for the dialog.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The first province, city and district of the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The shown address is the province, city and district names joined with no separator.
        TestServer.await(() -> text(activity, R.id.address).equals("北京市北京市东城区"));
        assertEquals("北京市北京市东城区", text(activity, R.id.address));
        assertEquals("北京市北京市东城区", TestServer.login("wangfang", "Teach#2024").getChRegion());
    }

    @Test
    public void friendCardIsReadOnlyOpensChatAndRemovesTheFriend() throws Exception {
        TestServer.login("chenjing", "Chen@2468");
        // readOnly with another user's id shows that friend's card.
        InfoDetailActivity activity = open(true, 2);
        assertEquals("李娜", text(activity, R.id.user_name));
        activity.findViewById(R.id.my_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In read-only mode a tap on a field opens no edit fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("infoDetialFragment"));

        activity.findViewById(R.id.tv_chat).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.delete_friend).performClick();
        // The confirm dialog is shown synchronously, so its positive button can be tapped at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The screen finishes only after the server confirms the deletion.
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("已删除好友", ShadowToast.getTextOfLatestToast());
    }
}
