/*
 * Checks that the app's image loader, given a GlideImageConfig with an absolute URL on the
 * img.example host, ends up putting a drawable on an ImageView while the TestServer that start()
 * brings up before the app is created is running.
 */
package com.privetia.basemodule.imageloader;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader3Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void pictureOnTheAppsHostComesFromTheServerOfTheSetting() throws Exception {
        MyApplication app = MyApplication.getInstance();
        ImageView view = new ImageView(app);
        // Gives the view a 100x100 size so the loader has non-zero bounds to load into.
        view.layout(0, 0, 100, 100);

        app.getAppComponent().imageLoader().loadImage(app,
                GlideImageConfig.newBuilder().setUrl("http://img.example/banner1.png").setImageView(view).build());

        // Pumps the main looper until the asynchronous load sets a drawable; await returns after
        // about 30 seconds without failing, so the assert below is what reports a timeout.
        TestServer.await(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());
    }
}
