/*
 * Checks that an incoming message raises a notification only while the app is in the background.
 * With the login screen alive, a delivery posts nothing. After that activity is paused, stopped
 * and destroyed, the next delivery posts notification 1. Its title is the sender id, its text is
 * the message, and tapping it opens the main screen.
 */
package com.privetia.tsinghuaeclass.im.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.model.TextMessage;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageNotifierTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void aMessageArrivingInTheBackgroundIsNotifiedAndOpensTheMainScreen() throws Exception {
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
        // A live activity keeps the app in the foreground. Destroying it later is what makes the
        // second delivery a background one.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("在前台").getMessage());
        assertEquals(0, shadowOf(manager).size());

        login.pause().stop().destroy();
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("你好").getMessage());
        // The notification is looked up by id 1. Its title is the raw sender id "2".
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("2", shadowOf(notification).getContentTitle().toString());
        assertEquals("你好", shadowOf(notification).getContentText().toString());
        // The tap opens MainActivity, even though the login screen was the last one shown.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
