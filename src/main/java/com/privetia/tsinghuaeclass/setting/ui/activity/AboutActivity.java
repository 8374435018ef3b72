/*
 * Shows the about screen with the app's version and two links that open agreement pages. initView
 * sets the toolbar title and formats the version name into the version label. onClick is wired to
 * the two text views by AboutActivity_ViewBinding. It picks a title and page address and hands
 * both to WebViewActivity as extras.
 */
package com.privetia.tsinghuaeclass.setting.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.version_name)
    TextView versionName;
    /**
     * Starts this screen from any FragmentActivity with no extras.
     */
    public static void start(FragmentActivity activity){
        activity.startActivity(new Intent(activity,AboutActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("关于我们");
        versionName.setText(String.format("当前版本: %s",AppHtmlUtils.getVersionName(ToastUtils.getContext())));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
    @OnClick({R.id.tv_serve, R.id.tv_privacy})
    public void onClick(View view) {
        Intent intent;
        String url = "";
        // Each handled case assigns intent, and the default returns early. Under Java's
        // definite-assignment rule, this lets intent be used after the switch, where it is always
        // set.
        switch (view.getId()) {
            case R.id.tv_serve:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("TITLE", "服务协议");
                url = "http://e.app.example/privacy/e-student-service.html";
                break;
            case R.id.tv_privacy:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                url = "http://e.app.example/privacy/e-student-privacy.html";
                break;
            default:
                return;
        }
        // Both cases share this step, which puts the chosen address under the url key before
        // starting the page.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
