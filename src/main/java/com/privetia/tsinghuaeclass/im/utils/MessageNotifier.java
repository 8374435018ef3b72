/*
 * Posts a system notification for an incoming chat message when AppForegroundTracker reports that
 * the app was not in the foreground. One instance, created when the class initializes, registers
 * as an observer of MessageEvent. update receives each message, and showNotification filters it,
 * parses it and posts a notification under a fixed id, replacing any earlier one.
 * cancelNotification removes that notification by the same id. All notification work uses the
 * application context from BaseApplication.
 */
package com.privetia.tsinghuaeclass.im.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.im.model.ChatMessage;
import com.privetia.tsinghuaeclass.im.model.CustomMessage;
import com.privetia.tsinghuaeclass.im.model.MessageParser;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

public class MessageNotifier implements Observer {
    private static final String TAG = MessageNotifier.class.getSimpleName();

    /**
     * Private, so the eager static instance is the only one. Registering here means notifications
     * begin once the class is first loaded, for example by getInstance.
     */
    private MessageNotifier() {
        MessageEvent.getInstance().addObserver(this);
    }

    private void showNotification(TIMMessage timMsg) {
        // Returns early in these cases: chat is turned off, the app is in the foreground, the
        // conversation is neither group nor one-to-one, the message is the user's own, or the
        // receive option is set to receive without notifying.
        if (!AppState.chatEnabled || timMsg == null
                || AppForegroundTracker.getInstance().isWasForeground()
                || (timMsg.getConversation().getType() != TIMConversationType.Group && timMsg.getConversation().getType() != TIMConversationType.C2C)
                || timMsg.isSelf()
                || timMsg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
            return;
        }

        if (MessageParser.parse(timMsg) instanceof CustomMessage) { //若为自定义消息，不在通知栏显示信息
            return;
        }
        // The message is parsed again for display; a null result posts nothing.
        ChatMessage chatMsg = MessageParser.parse(timMsg);
        if (chatMsg == null) {
            return;
        }
        String senderStr = chatMsg.getMessage().getSenderProfile().getNickName();
        String contentStr = chatMsg.getSummary();
        Log.d(TAG, "recv msg " + contentStr);

        //发notification
        //消息NotificationManager管理
        NotificationManager manager = (NotificationManager) BaseApplication.getContext().
                getSystemService(BaseApplication.getContext().NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getContext(), "chat");
        //当点击消息时就触发了这个Intent
        Intent msgIntent = new Intent(BaseApplication.getContext(), MainActivity.class);
        // Together these flags bring an existing MainActivity to the front instead of stacking a
        // new one on top.
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //将Intent封装进PendingIntent中
        PendingIntent p = PendingIntent.getActivity(BaseApplication.getContext(), 0,
                msgIntent, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentTitle(senderStr)//设置通知栏标题
                .setContentText(contentStr)
                .setContentIntent(p) //设置通知栏点击意图
                .setTicker(senderStr + ":" + contentStr) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setDefaults(Notification.DEFAULT_ALL) //向通知添加声音、闪灯和振动效果
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Fixed id 1, so each new message replaces the previous notification instead of adding
        // another one.
        manager.notify(1, notification);
    }

    public static MessageNotifier getInstance() {
        return instance;
    }

    public void cancelNotification(){
        NotificationManager manager = (NotificationManager) BaseApplication.getContext().
                getSystemService(BaseApplication.getContext().NOTIFICATION_SERVICE);
        manager.cancel(1);
    }

    /**
     * Set during class initialization, so getInstance returns this registered instance.
     */
    private static MessageNotifier instance = new MessageNotifier();

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // The cast assumes MessageEvent delivers TIMMessage objects; null data is ignored.
            TIMMessage message = (TIMMessage) data;
            if (message != null) {
                showNotification(message);
            }
        }
    }
}
