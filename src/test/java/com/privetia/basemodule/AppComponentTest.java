/*
 * Starts a local HTTP server on a free port before the tests and points the system property
 * app.server at it. The test then gets the API service from the application's component and posts
 * a state through it. The server records the last request line and always answers with a success
 * JSON. The test checks both the parsed reply and the method, path and query parameters that
 * reached the server.
 */
package com.privetia.basemodule;

import static org.junit.Assert.assertTrue;

import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread.
     */
    private static volatile String lastRequest;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            byte[] body = "{\"success\":true,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void componentFromTheManifestCallsTheServerWithVersionAndDevice() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        OpenApiService api = app.getAppComponent().appEnvironment().obtainService(OpenApiService.class);

        StateJson reply = api.postState("{}").blockingFirst();

        assertTrue(reply.isSuccess());
        // The posted "{}" appears percent-encoded in the sign parameter.
        assertTrue(lastRequest, lastRequest.startsWith("POST /openapi?&sign=%7B%7D"));
        assertTrue(lastRequest, lastRequest.contains("version=1.0.0"));
        assertTrue(lastRequest, lastRequest.endsWith("device=3"));
    }
}
