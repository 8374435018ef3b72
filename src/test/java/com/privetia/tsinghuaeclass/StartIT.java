/*
 * Launches the app under Robolectric at a 360x640dp xhdpi phone size with native graphics. It can
 * log in first, and it follows a launcher that immediately forwards to another screen. After about
 * a second of pumping the main looper, it prints the visible view tree with sizes and texts to
 * standard output and writes a PNG of the decor view. The system properties start.user,
 * start.activity and start.png steer the run, and TestServer.start in the @BeforeClass must run
 * before the app is created.
 */
package com.privetia.tsinghuaeclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app against the stand-in server: MyApplication, then the manifest's launcher (or the
 * Activity named by -Dstart.activity), prints its views and saves a picture of the screen.
 *   mvn -q test -Dtest=StartIT [-Dstart.activity=com.privetia.tsinghuaeclass.main.ui.activity.MainActivity]
 *       [-Dstart.user=zhangwei:Abc@12345] [-Dstart.png=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartIT {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        // As on a phone, the external storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // start.user is account:password, split at the first colon, so the password may itself
        // contain colons; a value with no colon makes indexOf return -1 and substring throw.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            TestServer.login(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        }
        Context app = RuntimeEnvironment.getApplication();
        // The default screen is the manifest's launch intent; start.activity overrides it.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        String name = System.getProperty("start.activity", launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // visible() attaches the window so the decor view is laid out and has a size to draw.
        Activity activity = Robolectric.buildActivity(cls).setup().visible().get();
        // A launcher that hands on at once (a saved login goes to the main screen) is followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A screen is followed only if it has both finished and started another, and only one hop
        // is followed; a launcher that starts a screen but stays open is captured itself.
        if (activity.isFinishing() && next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            cls = nextCls;
            activity = Robolectric.buildActivity(cls, next).setup().visible().get();
        }
        // Lets the screen's first calls to the server come back.
        long end = System.currentTimeMillis() + 1000;
        // The condition is a deadline, so await idles the main looper every 10 ms for about one
        // second, whatever the screen does.
        TestServer.await(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size; the qualifiers give a 720x1280-pixel
        // display (360x640dp at the xhdpi factor of 2), which bounds it.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The default name is per screen, for example target/screen-MainActivity.png; the
        // directory must already exist, or FileOutputStream throws.
        File out = new File(System.getProperty("start.png", "target/screen-" + cls.getSimpleName() + ".png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    /**
     * Prints the tree depth-first with two spaces of indent per level; a view that isn't VISIBLE
     * is skipped along with its whole subtree, so GONE and INVISIBLE branches never appear.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views add their text in quotes, so the output shows what the screen displays.
        String extra = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getName() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
