/*
 * Runs as a dialog-styled activity shown when the account has logged in on another device. The
 * negative button clears the IM session and user cache, posts a notification and returns to login.
 * The positive button retries the IM login with the stored id and signature; on success it
 * re-registers vendor push and closes, and on error it takes the same logout path. Back and
 * outside touches are ignored, so only the two buttons close it.
 */
package com.privetia.tsinghuaeclass.im.ui.customview;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.model.ImSessionManager;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.jpush.JPushManager;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.huawei.android.pushagent.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 控件 用来退出登录
 */
public class DialogActivity extends Activity implements View.OnClickListener {


    /**
     * Holds the binding from ButterKnife.bind so that onDestroy can release the views and click
     * listeners.
     */
    private Unbinder unbinder;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_msg) TextView txtMsg;
    @BindView(R.id.btn_neg) Button btnNeg;
    @BindView(R.id.btn_pos) Button btnPos;

    //发送一条高优先级通知
    private void showPushNotification() {
        JPushManager.PushNotification pushNotification = new JPushManager.PushNotification();
        pushNotification.type = 3;
        // The shared static id is advanced before posting, so this notification is posted under a
        // different id from the previous one.
        JPushManager.notificationId++;
        pushNotification.highPriority = true;
        JPushManager.getInstance().push(ToastUtils.getContext(),JPushManager.notificationId, pushNotification);

    }

    //设置对话框文本
    private void setDialogTexts() {
        txtTitle.setText("下线通知");
        txtMsg.setText("你的账号于另外一台设备上登录");
        btnPos.setText("重新登录");
        btnNeg.setText("退出");
    }

    //清除数据，并退出登录.
    private void logoutToLogin() {
        //退出
        if(ImSessionManager.getInstance()!=null){
            ImSessionManager.getInstance().logout();
        }

        if(UserCacheManager.getInstance()!=null){
            UserCacheManager.getInstance().clear();
        }

        // The session and user cache are cleared before the notification is posted and login
        // opens as the only screen.
        showPushNotification();
        LoginActivity.backToLogin(this);
    }


    /**
     * 判断是否当前进程是主进程.
     */
    private boolean isMainProcess() {
        // Returns true only when a running process has this pid and a process name equal to the
        // package name. Another process of the app has a different name and gets false.
        ActivityManager am = ((ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Back is swallowed, so the dialog can be left only through its buttons.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }


    /**
     * 监听事件
     *
     * @param view 被点击的按钮
     */
    @OnClick({ R.id.btn_neg, R.id.btn_pos })
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_neg:
                logoutToLogin();
                break;
            case R.id.btn_pos:
                // Missing stored values fall back to -1 and an empty string. The login id then
                // becomes "-1", and login is still attempted.
                Integer userId = (Integer) SpUtil.get(this,"UID",-1);
                String imSig = (String) SpUtil.get(this,"IMsig","");
                //登录腾讯IM
                LoginBusiness.loginIm(userId + "", imSig, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                // A failed IM login ends in the same logout path as the negative
                                // button.
                                logoutToLogin();
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast("重新登录成功");
                                // 下面操作用户刷新推送信息
                                String manufacturer = Build.MANUFACTURER;
                                if (manufacturer.equals("Xiaomi")) {
                                    // 进行小米推送注册
                                    if (isMainProcess()) {
                                        // 打开推送
                                        MiPushClient.registerPush(getApplicationContext(),
                                                "YOUR_MIPUSH_APP_ID",
                                                "YOUR_MIPUSH_APP_KEY");
                                    }
                                } else if (manufacturer.equals("HUAWEI")) {
                                    // 进行华为推送token注册
                                    PushManager.requestToken(getApplicationContext());
                                }
                                // The dialog closes itself only after a successful login.
                                finish();
                            }

                        });

                break;
        }
    }


    /**
     * 创建activity
     *
     * @param savedInstanceState activity 存储instances
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_alertdialog);
        // Binding must follow setContentView so that the bound views exist.
        unbinder = ButterKnife.bind(this);

        // Touching outside the window's bounds does not finish this activity.
        setFinishOnTouchOutside(false);

        //设置Dialog文本控件
        setDialogTexts();

    }

    /**
     * The binding is released unless it is Unbinder.EMPTY, then the field is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
        unbinder = null;
    }
}
