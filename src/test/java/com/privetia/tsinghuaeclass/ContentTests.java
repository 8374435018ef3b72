/*
 * Shared helpers for the Robolectric tests of the content screens. server() starts the StubServer
 * and points the app.server property at it, and login() drives the real login form as zhangwei;
 * sign() and api() let a test query the server directly to check the state that a screen changed.
 * start() and open() build activities with extras, row() and count() read the R.id.rlv list, and
 * confirm() and started() follow dialogs and hand-offs between screens. Tests need the calls in
 * this order: server() from a @BeforeClass, then login(), then the screen helpers.
 */
package com.privetia.tsinghuaeclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the content screens (news, styles, events, lives, courses, collection, PDF):
 * the stand-in server, the user they run as, and the steps their tests share.
 */
public final class ContentTests {

    /** Points the app at the stand-in server; call from a @BeforeClass. */
    public static void server() {
        // TestServer.start() reuses a server that is already running, so every test class in the
        // JVM talks to the same server and shares its state.
        System.setProperty("app.server", TestServer.start().baseUrl());
    }

    /** Logs in as zhangwei (user 1), the user the seed data of these screens is written for. */
    public static void login() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
    }

    public static OpenApiService api() {
        return MyApplication.getInstance().getAppComponent().appEnvironment().obtainService(OpenApiService.class);
    }

    /** A signed request of user 1: the method name, then key and value pairs. */
    public static String sign(String method, String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", method);
        map.put("userId", "1");
        // Steps by two, so an odd number of keysAndValues throws ArrayIndexOutOfBoundsException; a
        // pair with the key methodName or userId overrides the value set above.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The result is the single argument the service methods take; for example,
        // sign("getCoursesInfo", "courseId", "3") asks for course 3 as user 1.
        return Validator.signParams(map);
    }

    /** Starts the screen with the extras: key, value (Boolean or Parcelable) pairs. */
    public static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            // Only Boolean and Parcelable values are handled; any other value type fails the cast
            // below with ClassCastException.
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (android.os.Parcelable) extras[i + 1]);
            }
        }
        // setup() takes the screen through create, start and resume, but its server calls may
        // still be pending, which is what open() waits for.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts a list screen (start) and waits for its list (R.id.rlv). */
    public static <T extends Activity> T open(Class<T> screen, Object... extras) throws Exception {
        T activity = start(screen, extras);
        RecyclerView list = activity.findViewById(R.id.rlv);
        // Waits until the screen has set an adapter on R.id.rlv, pumping the main looper through
        // TestServer.await.
        TestServer.await(() -> list.getAdapter() != null);
        return activity;
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout. The explicit measure and layout at the list's current
        // size bind the view holder so that findViewHolderForAdapterPosition can find it. If the
        // position is still not laid out, that lookup returns null and .itemView throws
        // NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.rlv), position);
    }

    public static int count(Activity activity) {
        // Counts adapter items, not laid-out rows, and throws NullPointerException if no adapter
        // is set yet, so call it after open().
        return ((RecyclerView) activity.findViewById(R.id.rlv)).getAdapter().getItemCount();
    }

    /** Presses the confirm button of the dialog last shown (widgets.ConfirmDialog). */
    public static void confirm() {
        // Acts on the latest dialog Robolectric recorded, so call it right after the click that
        // shows the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
    }

    /** Waits for the screen to start another one and returns its intent. */
    public static Intent started(Activity activity) throws Exception {
        // peek leaves the intent queued and the get below removes it, so a second call waits for
        // the next screen that is started.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
