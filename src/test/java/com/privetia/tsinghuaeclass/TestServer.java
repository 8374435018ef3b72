package com.privetia.tsinghuaeclass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: the stand-in server for the app (started once, before the app is created: call
 * start() from a @BeforeClass), a saved login as the app's login leaves it, and waiting for the
 * app's background calls.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.server", server.baseUrl());
        return server;
    }

    /**
     * Logs in on the server and keeps the user as the app keeps a login (SpUtil, AppState, IM).
     */
    public static UserData login(String account, String password) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "login");
        map.put("account", account);
        map.put("password", String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8")))));
        MyApplication app = MyApplication.getInstance();
        BaseJson<UserData> json = app.getAppComponent().appEnvironment().obtainService(OpenApiService.class)
                .fetchUser(Validator.signParams(map)).blockingFirst();
        UserData user = json.getData();
        SpUtil.put(app, "UID", user.getUserId());
        SpUtil.put(app, "isLogin", true);
        SpUtil.put(app, "UserName", user.getUserName());
        SpUtil.put(app, "className", user.getClassName());
        SpUtil.put(app, "UserIcon", user.getUserAvatar());
        SpUtil.put(app, "IMsig", user.getSignIM());
        AppState.uid = user.getUserId();
        AppState.userId = String.valueOf(user.getUserId());
        LoginBusiness.loginIm(AppState.userId, user.getSignIM(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        return user;
    }

    /**
     * Runs the main looper until the condition holds (the app's calls finish on other threads).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
