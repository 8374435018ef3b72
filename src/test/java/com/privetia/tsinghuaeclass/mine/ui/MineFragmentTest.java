/*
 * Opens the main screen as a logged-in user and switches to the mine tab, then finds MineFragment
 * among the attached fragments and checks the name and class it shows. It then taps the friends
 * entry and the title bar's right button. These check that the friends list opens in non-blacklist
 * mode and that the settings fragment is added under its tag.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheUserAndOpensMenuEntriesAndSettings() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_mine).performClick();
        // The loop keeps the last MineFragment it finds; if none is attached, mine stays null and
        // the first assertion throws.
        MineFragment mine = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertEquals("张伟", ((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString());
        assertEquals("2018级EMBA1班", ((TextView) mine.getView().findViewById(R.id.user_class)).getText().toString());

        mine.getView().findViewById(R.id.my_friends).performClick();
        // Idling lets the posted click handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent friends = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFriendsActivity.class.getName(), friends.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(friends.getBooleanExtra("isBlackList", true));

        mine.getView().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is looked up in the activity's fragment manager, not the
        // fragment's child manager.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("settingFragment"));
        assertEquals(SettingFragment.class, activity.getSupportFragmentManager().findFragmentByTag("settingFragment").getClass());
    }
}
