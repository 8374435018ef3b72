/*
 * Owns the single StubServer that the app's tests talk to, and the two steps most tests need
 * around it. start() lazily creates the server on a free port and publishes its base URL in the
 * app.server property. login() drives LoginActivity so the app's saved state is what a real login
 * leaves, and await() pumps the main looper while background calls finish. start() has to run
 * before the app reads app.server, which is why callers put it in a @BeforeClass.
 */
package com.privetia.tsinghuaeclass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: the stand-in server for the app (started once, before the app is created: call
 * start() from a @BeforeClass), a saved login as the app's login leaves it, and waiting for the
 * app's background calls.
 */
public final class TestServer {
    /**
     * Shared by every test class in the JVM; it is created once and never stopped here.
     */
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; baseUrl() reports the port chosen.
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only the first, so the property points at the server again even
        // if something changed it in between.
        System.setProperty("app.server", server.baseUrl());
        return server;
    }

    /**
     * Logs in through the launcher's form, so the login is saved as the app saves it (SpUtil, the
     * remembered account, AppState, IM), and returns the user as the server has it.
     */
    public static UserData login(String account, String password) throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Clearing the flag first makes the await below wait for this login, not for one saved
        // earlier.
        SpUtil.put(app, "isLogin", false);
        ActivityController<LoginActivity> launcher = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity form = launcher.get();
        ((EditText) form.findViewById(R.id.et_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
        // Ends once the app's login has written isLogin as true; a wrong password leaves it false
        // until await gives up after about 30 seconds, and the fetchUser below still runs.
        await(() -> SpUtil.get(app, "isLogin", false));
        // The launcher is gone, and the main screen it started is left to the test.
        launcher.pause().stop().destroy();
        // Drops the main screen the login started, so a test's started() or getNextStartedActivity
        // sees only the screens it opened itself.
        shadowOf(form).clearNextStartedActivities();
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "login");
        map.put("account", account);
        // A signed login request with the password passed through AppUtils.encrypt; blockingFirst
        // waits on this thread for the server's answer.
        map.put("password", AppUtils.encrypt(password));
        return app.getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .fetchUser(Validator.signParams(map)).blockingFirst().getData();
    }

    /**
     * Runs the main looper until the condition holds (the app's calls finish on other threads).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 3000 rounds of an idle plus a 10 ms sleep, about 30 seconds in all; on
        // timeout it returns without failing, so callers assert afterwards.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs any tasks posted by the work that just made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
