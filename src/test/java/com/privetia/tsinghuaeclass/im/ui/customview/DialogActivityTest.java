/*
 * Tests the dialog shown when the IM account is forced offline while a chat is open. forcedOffline
 * opens a chat, calls forceOffline, checks that a DialogActivity was started and builds it. The
 * positive button must log the account back in and finish the dialog. The negative one must clear
 * the cached chat user and start the login screen. Idling the main looper after each click lets
 * posted work run before the assertions.
 */
package com.privetia.tsinghuaeclass.im.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.im.ui.ChatActivityTest;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
    }

    /** The account logs in elsewhere while a chat is open: the offline dialog opens. */
    private static DialogActivity forcedOffline() {
        ChatActivityTest.openChat();
        TIMManager.getInstance().forceOffline();
        // The dialog is started through the application, not the chat activity, so its intent is
        // read from the application's shadow.
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        return Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
    }

    @Test
    public void loggingInAgainRestoresTheImSession() {
        DialogActivity dialog = forcedOffline();
        // Forcing offline leaves no logged-in user. After the positive click the user is "1", the
        // test account's id.
        assertNull(TIMManager.getInstance().getLoginUser());

        dialog.findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void exitClearsTheChatCachesAndGoesToLogin() {
        DialogActivity dialog = forcedOffline();
        dialog.findViewById(R.id.btn_neg).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The cached user for peer "2", filled when the chat opened, must be gone after exit.
        assertNull(UserCacheManager.getInstance().get(TIMConversationType.C2C, "2"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
