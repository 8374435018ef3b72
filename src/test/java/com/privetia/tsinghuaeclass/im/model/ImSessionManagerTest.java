package com.privetia.tsinghuaeclass.im.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.ui.ChatActivityTest;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImSessionManagerTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void theSavedLoginStartsTheImSessionAndTheSettingsLogoutEndsItAndClearsTheChatCaches() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        TIMManager.getInstance().logout();
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ChatActivityTest.openChat();
        assertNotNull(UserCacheManager.getInstance().get(TIMConversationType.C2C, "2"));

        main.findViewById(R.id.tab_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.tv_right).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("settingFragment").getView().findViewById(R.id.exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(TIMManager.getInstance().getLoginUser());
        assertNull(UserCacheManager.getInstance().get(TIMConversationType.C2C, "2"));
        assertEquals(0, MessageEvent.getInstance().countObservers());
    }
}
