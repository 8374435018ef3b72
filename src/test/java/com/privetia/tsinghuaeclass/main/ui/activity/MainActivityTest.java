/*
 * Logs in, opens the main screen visible, and waits until its version check sets
 * AppState.hasUpdate and the download URL. It then taps the bottom tabs and checks that the view
 * pager follows, with mine as page 1 and home as page 0.
 */
package com.privetia.tsinghuaeclass.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.AppState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void tabsTurnThePagesAndTheNewVersionIsNoted() throws Exception {
        // hasUpdate is static and may carry over from earlier work in the same process, so it is
        // cleared first or the wait below would pass at once.
        AppState.hasUpdate = false;
        TestServer.login("zhangwei", "Abc@12345");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestServer.await(() -> AppState.hasUpdate);

        // The server offers 1.1.0 to the running 1.0.0; its package is what the settings download.
        assertTrue(AppState.hasUpdate);
        assertEquals("http://files.example/app/tsinghuae.apk", AppState.downloadUrl);
        NoScrollViewPager pager = activity.findViewById(R.id.vp_main);
        // The main screen opens on the home page.
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.tab_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
