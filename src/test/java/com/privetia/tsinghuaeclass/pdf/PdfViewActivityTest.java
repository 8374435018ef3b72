package com.privetia.tsinghuaeclass.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.utils.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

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
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    private static PdfViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("pdfUrl", url).putExtra("TITLE", "讲义");
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    private static String toast() throws Exception {
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadsCachesAndShowsTheDocument() throws Exception {
        PdfViewActivity activity = open("http://files.example/docs/1.pdf");
        assertEquals("加载pdf成功", toast());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.page_num)).getText().toString());
        assertTrue(new File(CacheUtils.getPdfPath(), "1.pdf").length() > 0);
    }

    @Test
    public void aCachedFileIsShownWithoutDownloading() throws Exception {
        File dir = new File(CacheUtils.getPdfPath());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "notes.doc"))) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        open("http://files.example/missing/notes.doc");
        assertEquals("加载pdf成功", toast());
    }

    @Test
    public void failuresAreToasted() throws Exception {
        open("http://files.example/missing/other.doc");
        assertEquals("网络未连接,请检查网络设置", toast());
        ShadowToast.reset();
        open("http://files.example/docs/cover.png");
        assertEquals("很抱歉,打开pdf失败", toast());
    }
}
