/*
 * Drives the home tab of the main screen against the test server. It logs in, grants storage,
 * builds the main activity and reads the banner's private image list until it fills. It then
 * checks the first banner's title, the six menu entries, where tapping the first menu entry leads,
 * and where tapping a banner leads. The server is started once for the class. Login must come
 * before the activity is built, because the banner and menu content are requested as that user.
 */
package com.privetia.tsinghuaeclass.homepage.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.news.ui.NewsActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void bannersAndMenuOpenTheirScreens() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        // The storage the home tab asks for is granted, so no permission screen comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Banner banner = activity.findViewById(R.id.homepage_banner);
        // The banner library keeps its image list in a private field, so it is read by reflection.
        // A nonzero size shows the server reply has been applied, which keeps the title and click
        // checks below from racing the load.
        TestServer.await(() -> ReflectionHelpers.<java.util.List<?>>getField(banner, "images").size() > 0);

        // The first banner's title shows under it.
        TextView title = (TextView) banner.getChildAt(1);
        assertEquals("年度校友大会召开", title.getText().toString());

        RecyclerView menu = activity.findViewById(R.id.homepage_rcv);
        // The menu adapter must hold exactly six entries.
        assertEquals(6, menu.getAdapter().getItemCount());
        // The first menu entry is expected to start NewsActivity. getNextStartedActivity consumes
        // that intent, so it cannot be mistaken for the banner's later one.
        menu.getChildAt(0).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The third banner is a course the user has joined: it is fetched and opened as joined.
        ReflectionHelpers.<OnBannerListener>getField(banner, "listener").OnBannerClick(2);
        // The banner click fetches the course before anything is started, so the test waits on
        // peekNextStartedActivity, which does not consume the intent. The next line then takes it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailJoinedActivity.class.getName(), course.getComponent().getClassName());
    }
}
