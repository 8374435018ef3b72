package com.privetia.tsinghuaeclass.setting.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.setting.service.DownLoadService;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Settings as the user reaches them: the main screen, the Mine tab, its settings button.
     */
    private View openSettings() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestServer.await(() -> AppState.hasUpdate);
        activity.findViewById(R.id.tab_mine).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.tv_right).performClick();
            }
        }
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
        ((SwitchCompat) settings.findViewById(R.id.message_switch)).setChecked(false);
        assertFalse(AppState.chatEnabled);
        assertFalse(SpUtil.get(activity, "CHATSTATE", true));
        ((SwitchCompat) settings.findViewById(R.id.message_switch)).setChecked(true);

        click(settings, R.id.binding_phone_num);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), bind.getComponent().getClassName());

        click(settings, R.id.update_content);
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(AppState.token, download.getStringExtra("download_url"));
    }

    @Test
    public void logoutGoesBackToLogin() throws Exception {
        View settings = openSettings();
        click(settings, R.id.exit);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtil.get(activity, "isLogin", false));
    }
}
