/*
 * Checks PdfViewActivity's outcomes by the toast each one leaves: a download, a cached file and
 * two kinds of failure. open starts the screen the way a course's document list does, sets up the
 * intent that start produced, and returns the latest toast.
 */
package com.privetia.tsinghuaeclass.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privetia.tsinghuaeclass.ContentTests;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.utils.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    @BeforeClass
    public static void server() {
        ContentTests.server();
    }

    /** Opens the document the way a course's document list does, and returns the toast it gives. */
    private static String open(String url) throws Exception {
        // Clears earlier toasts so the wait below ends only on this opening's toast.
        ShadowToast.reset();
        PdfViewActivity.start(Robolectric.setupActivity(Activity.class), url, "讲义");
        // The start is made from a plain activity, and the resulting intent is taken from the
        // application's queue of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadsCachesAndShowsTheDocument() throws Exception {
        assertEquals("加载pdf成功", open("http://files.example/docs/1.pdf"));
        // The download is kept under the PDF path, named after the last segment of the URL.
        assertEquals(true, new File(CacheUtils.getPdfPath(), "1.pdf").length() > 0);
    }

    @Test
    public void aCachedFileIsShownWithoutDownloading() throws Exception {
        // The directory may not exist yet, so it is created before the file is written.
        new File(CacheUtils.getPdfPath()).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(CacheUtils.getPdfPath(), "notes.doc"))) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF\n".getBytes("US-ASCII"));
        }
        // The cached file has the name of the URL's last segment, so a URL the server cannot serve
        // still opens from the cache.
        assertEquals("加载pdf成功", open("http://files.example/missing/notes.doc"));
    }

    @Test
    public void failuresAreToasted() throws Exception {
        assertEquals("网络未连接,请检查网络设置", open("http://files.example/missing/other.doc"));
        // A URL the server cannot serve, with no cached file, gives the network toast; a
        // downloaded file that is not a PDF gives the open-failure toast.
        assertEquals("很抱歉,打开pdf失败", open("http://files.example/docs/cover.png"));
    }
}
