/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the SDK's downloader. downloadToFile copies the first of the urls (file:,
 * http: ...) to the path on a background thread and reports on the main thread.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.utils.QualityReportHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

public class IMMsfCoreProxy {
    private static final IMMsfCoreProxy instance = new IMMsfCoreProxy();

    public static IMMsfCoreProxy get() {
        return instance;
    }

    public void downloadToFile(final List<String> urls, final String path, final TIMCallBack callBack,
                               QualityReportHelper report, long time) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(urls.get(0)).openStream();
                     OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(-1, e.toString());
                        }
                    });
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess();
                    }
                });
            }
        }).start();
    }
}
