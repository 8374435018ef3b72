/*
 * Downloads an APK in the background and offers it for installation. onStartCommand reads the
 * download_url extra, makes sure the target folder exists and calls startDownload. That method
 * posts a progress notification, fetches the file through OpenApiService and streams it to disk
 * while updateProgress raises the percentage. The saved file is accepted only if it is non-empty
 * and carries this app's package name and signatures; the install screen then opens, and otherwise
 * the notification reports failure. Both endings stop the service, and every state uses one
 * notification id, so each update replaces the last.
 */
package com.privetia.tsinghuaeclass.setting.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.utils.CacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.ResponseBody;

/**
 * @packageName   com.privetia.tsinghuaeclass.setting.service
 */

public class DownLoadService extends Service {
    private Context context;
    private String downloadUrl;

    /**
     * Every download writes to the same fixed file name in this folder, replacing any earlier
     * file.
     */
    private String downloadDir = CacheUtils.getApkPath();
    private String fileName = "tsinghuae.apk";

    /**
     * Last whole percentage passed to updateProgress, used to skip repeat notifications.
     */
    private int progress = 0;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * One id for start, progress, success and failure, so each notify replaces the previous
     * notice.
     */
    private int notificationId = 1000;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        context = this;
        // A null intent leaves no URL to fetch, so the service stops this start request without
        // asking to be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("download_url");
        File file = new File(downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        startDownload();
        return super.onStartCommand(intent, flag, startId);
    }


    private void startDownload() {
        // showNotification must run first: it creates the builder and manager that updateProgress
        // and both result handlers use.
        showNotification();
        MyApplication application
                = (MyApplication) this.getApplicationContext();
        application.getAppComponent().appEnvironment()
                .obtainService(OpenApiService.class)
                .downloadFile(downloadUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // The File object is returned whether or not anything was written; the
                        // subscriber's length and signature checks decide the outcome.
                        File file = new File(downloadDir, fileName);
                        if (responseBody != null) {
                            writeResponseBodyToFile(responseBody, file);
                        }
                        return file;
                    }

                }).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Success needs all three checks. For example, a non-empty file from
                        // another package fails hasOwnSignature and leads to the failure notice.
                        if (file != null && file.length() > 0 && hasOwnSignature(file)) {
                            showInstallNotification(file);
                        } else {
                            showDownloadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showDownloadFailed();
                    }
                });
    }


    /**
     * 安装应用提示
     */
    private void showInstallNotification(File apkFile) {

        // Guarded on the builder because the notification update below needs it; showNotification
        // sets the builder before any download starts.
        if (null != notificationBuilder) {
            Intent installIntent = createInstallIntent(apkFile);
            // The installer opens at once, and the same intent is also wrapped in a PendingIntent
            // so tapping the notification opens it again later.
            startActivity(installIntent);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so the
            // tap uses this file's intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true)
                    .setProgress(100, 100, false)
                    .setTicker("下载成功")
                    .setContentText("下载成功 点击安装应用")
                    .setContentIntent(pendingIntent);

            notificationManager.notify(notificationId, notificationBuilder.build());
            stopSelf();
        }

    }

    private void showDownloadFailed() {
        if (null != notificationBuilder) {

            notificationBuilder.setAutoCancel(true)
                    .setContentText("下载失败")
                    .setTicker("应用下载失败下载失败")
                    .setAutoCancel(true)
                    .setOngoing(false);
            notificationManager.notify(notificationId, notificationBuilder.build());
            stopSelf();
        }
    }

    /**
     * Returns true only when the archive parses, lists signatures and has this app's package name,
     * and its signature array equals the installed app's element by element in order. Any miss, or
     * a failed lookup of the installed package, gives false.
     */
    private boolean hasOwnSignature(File apkFile) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Intent createInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        return intent;
    }

    /*
       显示下载通知
    */
    public void showNotification() {
        // Builds the ongoing notice at 0 of 100 and keeps both the builder and the manager in
        // fields for later updates.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("0%")
                .setContentTitle("下载清华e同学")
                .setProgress(100, 0, false)
                .setOngoing(true)
                .setTicker("开始下载");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * 更新进度条
     */
    public void updateProgress(float getProgress) {
        // Notifies only when the whole percentage rises. With progress at 12, a value of 12.7
        // truncates to 12 and posts nothing, while 13.1 posts 13.
        if (progress < (int) getProgress) {
            notificationBuilder.setContentText("正在下载 " + (int) getProgress + "%");
            notificationBuilder.setProgress(100, (int) getProgress, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        // Stored even when lower, so the next comparison is against the latest value.
        progress = (int) getProgress;

    }

    /**
     * @methodsName: writeResponseBodyToFile
     * @description: 向文件写入二进制下载流
     * @param: [body, file]
     * @return: boolean
     */

    public boolean writeResponseBodyToFile(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Copies the body in 4 KB chunks and reports progress after each one; for an 8192-byte
            // body, a first chunk of 4096 bytes reports 50.0.
            byte[] fileReader = new byte[1024 * 4];
            long fileSize = body.contentLength();
            long sumCount = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                sumCount += read;
                updateProgress(((float) sumCount / fileSize) * 100);
            }
            outputStream.flush();
            // Returns true once the loop reaches the end of the stream and the output is flushed;
            // an IOException while copying returns false.
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                // A return here replaces the earlier result, so a failure while closing gives
                // false even after a full copy.
                return false;
            }
        }
    }

}
