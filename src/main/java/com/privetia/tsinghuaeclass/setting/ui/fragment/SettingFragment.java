/*
 * Settings screen that shows the bound phone and WeChat values cached in SpUtil and forwards the
 * push and chat switches to ChatPushPresenter. It also offers cache clearing, update, feedback,
 * about, password reset and logout. Binding screens are started for a result with REQUEST_CODE,
 * and onActivityResult writes the returned text to both the TextView and SpUtil, so initData and
 * onResume read the same stored values. Cache clearing and logout share one confirmation dialog,
 * and isClearingCache decides which action its confirm button runs. Logout signs out of the IM SDK
 * first and wipes local state only if that succeeds.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerSettingFragmentComponent;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.di.factory.StylesModule;
import com.privetia.tsinghuaeclass.im.model.ImSessionManager;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.jpush.JPushManager;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.login.activity.ResetPwdActivity;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;
import com.privetia.tsinghuaeclass.setting.presenter.ChatPushPresenter;
import com.privetia.tsinghuaeclass.setting.service.DownLoadService;
import com.privetia.tsinghuaeclass.setting.ui.activity.AboutActivity;
import com.privetia.tsinghuaeclass.utils.CacheUtils;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.io.File;

public class SettingFragment extends BaseFragment<ChatPushPresenter> implements ChatPushView{
    @BindView(R.id.reset_password)
    LinearLayout resetPassword;
    @BindView(R.id.binding_phone_num)
    LinearLayout bindingPhoneNum;
    @BindView(R.id.binding_wechat)
    LinearLayout bindingWechat;
    @BindView(R.id.push_switch)
    SwitchCompat pushSwitch;
    @BindView(R.id.message_switch)
    SwitchCompat messageSwitch;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.update_content)
    LinearLayout update;
    @BindView(R.id.suggestion)
    LinearLayout suggestion;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.wechat_number)
    TextView wechatNumber;
    @BindView(R.id.update_notify)
    TextView updateNotify;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    /**
     * Set by onClick just before showConfirmDialog and read both for the dialog text and when
     * confirm is tapped: true clears the cache, false logs out.
     */
    private boolean isClearingCache;

    /**
     * When true, onResume reloads phoneNumber from the "PhoneNum" key instead of keeping the text
     * already shown.
     */
    public static boolean phoneNeedRefresh=false; //onResume时是否从本地重新读取绑定的手机号
    public static boolean wechatNeedRefresh=false; //onResume时是否从本地重新读取绑定的微信号
    /**
     * Both binding launches share this one request code, and onActivityResult tells them apart by
     * result code instead.
     */
    public static int REQUEST_CODE=101;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("设置");
        toolBar.setLeftButtonVisible(true);
        // "PhoneNum" and "wechatNum" are the same keys that onActivityResult writes and onResume
        // reads; the "" default shows an unbound value as blank.
        phoneNumber.setText((String) SpUtil.get(getActivity(),"PhoneNum",""));
        wechatNumber.setText((String) SpUtil.get(getActivity(),"wechatNum",""));
        updateNotify.setVisibility(AppState.hasUpdate?View.VISIBLE:View.GONE);
    }

    /**
     * Sends the type and current value under keys BindingActivity reads verbatim, so the
     * "bingdingType" spelling must match on both sides.
     */
    private void gotoBinding(int type,String detailNum) {
        Intent i=new Intent(getActivity(),BindingActivity.class);
        i.putExtra("bingdingType", type);
        i.putExtra("Content",detailNum);

        startActivityForResult(i,REQUEST_CODE);
    }

    /**
     * Phone binding goes through ForgetPwdActivity, flagged with IsBinding, under the same request
     * code.
     */
    private void gotoBindPhone() {
        Intent i=new Intent(getActivity(),ForgetPwdActivity.class);
        i.putExtra("IsBinding",true);
        startActivityForResult(i,REQUEST_CODE);
    }

    /**
     * Shows the formatted size of the cache directory. If the directory is missing, the old text
     * stays, and the null check skips the update when the view is not bound.
     */
    private void refreshCacheSize() {
        final File file = new File(CacheUtils.getCacheDirPath());
        if (!file.exists()) {
            return;
        }
        if (cacheSize != null) {
            String sizeStr = CacheUtils.formatSize(CacheUtils.getFolderSize(file));
            cacheSize.setText(sizeStr);
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerSettingFragmentComponent.Builder builder = DaggerSettingFragmentComponent.builder();
        builder.appComponent(appComponent);
        builder.module(new StylesModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        // The saved state is applied before the listener is attached, so restoring
        // AppState.pushEnabled does not fire applySwitch.
        pushSwitch.setChecked(AppState.pushEnabled);
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Index 0 is the push switch and index 1 is the chat-message switch.
                presenter.applySwitch(0, isChecked);
            }
        });

        messageSwitch.setChecked(AppState.chatEnabled);
        messageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.applySwitch(1, isChecked);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 0 and 1 are the binding type that BindingActivity passes to setResult. For
        // example, result 1 with text "x" sets phoneNumber and stores "x" under "PhoneNum". Other
        // codes are ignored.
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case 0:
                    // A canceled activity also reports code 0 but normally with null data, which
                    // this check skips.
                    if(null!=wechatNumber&&null!=data){
                        wechatNumber.setText(data.getStringExtra("text"));
                        SpUtil.put(ToastUtils.getContext(),"wechatNum",data.getStringExtra("text"));
                    }
                    break;
                case 1:
                    if (null != phoneNumber&&null!=data) {
                        phoneNumber.setText(data.getStringExtra("text"));
                        SpUtil.put(ToastUtils.getContext(),"PhoneNum",data.getStringExtra("text"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.reset_password, R.id.binding_phone_num, R.id.binding_wechat,
            R.id.clear_cache, R.id.exit,R.id.update_content,R.id.suggestion,
            R.id.about})
    public void onClick(View view) {
        // Each ID maps to one action; the two switches are handled by their own listeners, not
        // here.
        switch (view.getId()) {
            case R.id.reset_password:
                gotoResetPassword();
                break;
            case R.id.binding_phone_num:
                gotoBindPhone();
                break;
            case R.id.binding_wechat:
                // Passes "" for an empty field so BindingActivity gets a non-null string to
                // prefill and measure.
                gotoBinding(EnumValues.BindingType.微信号码.value, TextUtils.isEmpty(wechatNumber.getText())?"":wechatNumber.getText().toString());
                break;
            case R.id.clear_cache:
                // The flag must be set before the dialog is built, because the dialog reads it for
                // its message.
                isClearingCache = true;
                showConfirmDialog();
                break;
            case R.id.exit:
                isClearingCache = false;
                showConfirmDialog();
                break;
            case R.id.update_content:
                // With an update flagged, DownLoadService receives AppState.downloadUrl under
                // "download_url"; otherwise a toast says the app is current.
                if(AppState.hasUpdate){
                    Intent intent=new Intent(getActivity(),DownLoadService.class);
                    intent.putExtra("download_url", AppState.downloadUrl);
                    getActivity().startService(intent);
                }else{
                    showToast("已是最新版本,无需更新");
                }
                break;
            case R.id.suggestion:
                // Opens the feedback page in WebViewActivity with AppState.userId appended as the
                // userId query parameter.
                WebViewActivity.start(getActivity(),"http://feedback.example/fackback/toFeedback.do?userId"+"="+ AppState.userId,"意见反馈");
                break;
            case R.id.about:
                AboutActivity.start(getActivity());
                break;
        }
    }

    private void gotoResetPassword() {
        ResetPwdActivity.start(getActivity(),"",true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-measured on every resume, so changes made while another screen was in front show up.
        refreshCacheSize();
        if(phoneNeedRefresh&&null!=phoneNumber)
            phoneNumber.setText((String) SpUtil.get(getActivity(),"PhoneNum",""));
        if(wechatNeedRefresh&&null!=wechatNumber)
            wechatNumber.setText((String) SpUtil.get(getActivity(),"wechatNum",""));
    }

    private void showConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        // isClearingCache is read when the dialog is built and read again when confirm is tapped.
        confirmDialog.setMessage(isClearingCache ? "确定清理本地缓存吗?" : "您确定退出吗?");
        confirmDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClearingCache) {
                    CacheUtils.clearCache();
                    showToast("清理成功");
                    // Shows "0KB" directly after clearing rather than measuring the folder again.
                    cacheSize.setText("0KB");
                } else {
                    logout();
                }
            }
        });
        confirmDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmDialog.show();
    }

    /**
     * Local data is wiped only in onSuccess; on error the user stays signed in and sees a toast if
     * the fragment is still attached.
     */
    public void logout(){
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if(null!=getActivity()) {
                    ToastUtils.showToast("IM退出登录失败,请重试");
                }
            }

            @Override
            public void onSuccess() {
                // Clears the IM event, session and user caches if each singleton exists, then
                // wipes all SpUtil data. IS_FRIST_START is written back as false after the wipe so
                // it survives, and then the cache directory and push badge are reset.
                if (MessageEvent.getInstance() != null) {
                    MessageEvent.getInstance().clear();
                }
                if (ImSessionManager.getInstance() != null) {
                    ImSessionManager.getInstance().clear();
                }
                if (UserCacheManager.getInstance() != null) {
                    UserCacheManager.getInstance().clear();
                }
                //清空本地保存的登录数据
                SpUtil.clear(getActivity());
                // 第一次进入APP重新标志位
                SpUtil.put(getActivity(), "IS_FRIST_START", false);
                // 清除本地缓存
                CacheUtils.clearCache();
                //重置推送Count
                resetJPushCount();
                // Returning to login comes last, after every local store has been cleared.
                LoginActivity.backToLogin(getActivity());
            }
        });
    }

    /**
     * Raises the shared JPushManager.badgeCount by one, e.g. 4 becomes 5, and sends an enabled
     * type-3 notification carrying the new count through the application context.
     */
    private void resetJPushCount() {
        JPushManager.PushNotification notification = new JPushManager.PushNotification();
        notification.type = 3;
        JPushManager.badgeCount += 1;
        notification.enabled = true;
        JPushManager.getInstance().sendNotification(ToastUtils.getContext(), JPushManager.badgeCount, notification);
    }
}
