/*
 * Starts the web screen as the app does, through WebViewActivity.start from another activity. It
 * checks the title, the URL loaded, the page the test server returns for that URL, and the result
 * set on back.
 */
package com.privetia.tsinghuaeclass.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsThePageOfTheServerUnderItsTitle() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, "http://feedback.example/fackback/toFeedback.do?userId=1", "意见反馈");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_center)).getText().toString());
        // The regex drops one trailing slash, so joining the server with the path does not give a
        // double slash.
        String server = System.getProperty("app.server").replaceAll("/$", "");
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The given link's host is not what is loaded. The page comes from app.server, with the
        // path and query kept.
        assertEquals(server + "/fackback/toFeedback.do?userId=1", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // The \\A delimiter makes the Scanner return the whole body as one token.
        String html = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<title>/fackback/toFeedback.do</title>") && html.contains("userId: 1"));
        activity.onBackPressed();
        // Going back sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
