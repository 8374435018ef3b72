/*
 * Checks the settings page of the main screen against the test server. openSettings logs in, goes
 * through the launcher to the main screen, opens the Mine tab and its settings button, and returns
 * the settings fragment's view. click taps a view and runs the main looper so the work it posts is
 * done before the checks. One test covers the switches, phone binding and update download. The
 * other covers logout, which must also end the IM session and drop its caches.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.im.ui.ChatActivityTest;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.setting.service.DownLoadService;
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
public class SettingFragmentTest {

    /**
     * Set by openSettings; the tests read started intents and preferences from it.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Settings as the user reaches them: the launcher with the saved login, the main screen, the
     * Mine tab, its settings button.
     */
    private View openSettings() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The intent the launcher started is used to build the main screen, so the saved login
        // decides where the user lands. visible() attaches the window.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().visible().get();
        // The update flag is awaited so the update check is done, because the download test later
        // reads AppState.downloadUrl.
        TestServer.await(() -> AppState.hasUpdate);
        activity.findViewById(R.id.tab_mine).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // If no MineFragment is among the fragments, nothing is clicked. The lookup by tag
                // below then gives null, and getView throws.
                f.getView().findViewById(R.id.tv_right).performClick();
            }
        }
        // The settings fragment is added by a transaction that runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("settingFragment").getView();
    }

    private void click(View settings, int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesBindingAndUpdate() throws Exception {
        View settings = openSettings();
        // The login saved the bound phone and WeChat number.
        assertEquals("13800000001", ((TextView) settings.findViewById(R.id.phone_number)).getText().toString());
        assertEquals("zhangwei88", ((TextView) settings.findViewById(R.id.wechat_number)).getText().toString());
        ((SwitchCompat) settings.findViewById(R.id.message_switch)).setChecked(false);
        // Reading CHATSTATE with a default of true shows that a false was stored, not that the key
        // is missing.
        assertFalse(AppState.chatEnabled);
        assertFalse(SpUtil.get(activity, "CHATSTATE", true));
        ((SwitchCompat) settings.findViewById(R.id.message_switch)).setChecked(true);

        // The switch was turned back on above so chat is enabled again. Binding a phone reuses
        // ForgetPwdActivity.
        click(settings, R.id.binding_phone_num);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), bind.getComponent().getClassName());

        click(settings, R.id.update_content);
        // The download is handed to a started service, which is read from the application's
        // shadow.
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(AppState.downloadUrl, download.getStringExtra("download_url"));
    }

    /** Logout ends the IM session too: the chat caches are cleared and the observers dropped. */
    @Test
    public void logoutGoesBackToLoginAndEndsTheImSession() throws Exception {
        View settings = openSettings();
        // openChat fills the C2C cache for user "2", so the check after logout shows the cache was
        // really cleared.
        ChatActivityTest.openChat();
        assertNotNull(UserCacheManager.getInstance().get(TIMConversationType.C2C, "2"));
        click(settings, R.id.exit);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_positive).performClick();
        // The confirm click posts the logout work, and idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With a default of false, this passes whether the flag was set to false or removed.
        assertFalse(SpUtil.get(activity, "isLogin", false));
        assertNull(TIMManager.getInstance().getLoginUser());
        assertNull(UserCacheManager.getInstance().get(TIMConversationType.C2C, "2"));
        assertEquals(0, MessageEvent.getInstance().countObservers());
    }
}
