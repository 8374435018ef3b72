/*
 * Provides the shared Activity setup, where onCreate runs a fixed sequence: set the layout from
 * getLayoutId, bind ButterKnife views, let the subclass inject itself from the application's
 * AppComponent, wire the optional toolbar back button, then call initView and initData. The
 * presenter is expected to be set during injectComponent and is released in onDestroy together
 * with the ButterKnife binding. Every screen is also pinned to a font scale of 1.0, and at most
 * one progress dialog is tracked at a time.
 */
package com.privetia.basemodule.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetia.basemodule.R;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.mvp.BasePresenter2;
import com.privetia.basemodule.widgets.MyToolBar;

/**
 * 基类Activity
 */

public abstract class BaseActivity<P extends BasePresenter2> extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {

    protected final String tag = getClass().getSimpleName();

    protected BaseApplication app;


    public P presenter;

    public MyToolBar toolBar;

    private Unbinder unbinder;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to extend BaseApplication;
        // BaseFragment.onActivityCreated later reads this field to reach the component.
        app= (BaseApplication) getApplication();
        // The content view must be set before ButterKnife.bind and findViewById, or they find no
        // views.
        setContentView(getLayoutId());
        //绑定ButterKnife
        unbinder=  ButterKnife.bind(this);
        //直接使用appComponent对当前Activity注入
        injectComponent(app.getAppComponent());
        // Injection has already run here, so initView and initData can use the presenter.
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        // A layout with no view of id tool_bar yields null and gets no back action.
        toolBar= findViewById(R.id.tool_bar);
        if(null!=toolBar){
            toolBar.setLeftBtnAction(v -> onBackPressed());
        }
    }

    /**
     *  任何字体都是标准大小，不会随系统设置中的字体进行变化
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(resetFontScale(newBase));
    }

    private static Context resetFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // With fontScale forced to 1.0, sp sizes render as at the default scale, so a system
        // setting of 1.3 still draws 16sp text at 16sp.
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null if the subclass's injection never assigned it.
        if(null!=presenter){
            presenter.onDestroy();
        }
        // Unbinder.EMPTY is ButterKnife's sentinel for a target with no bindings, so it is
        // skipped.
        if(unbinder!=Unbinder.EMPTY){
            unbinder.unbind();
        }
        this.presenter=null;
        unbinder=null;
        app=null;
    }

    private ProgressDialog progressDialog;

    public void showProgressDialog(String message) {
        // Only one dialog is kept: a second call while one is showing leaves the first message in
        // place.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, message);
            // This looks up the platform's message TextView inside the dialog to recolor its text.
            TextView messageView = progressDialog.findViewById(android.R.id.message);
            messageView.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        }
    }

    public void showLoadingDialog() {
        showProgressDialog("正在努力加载中");
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Resetting to null lets the next showProgressDialog create a new dialog.
            progressDialog = null;
        }
    }

    /**
     * 获取根布局资源Id,初始化完成后将自动被ButterKnife注入
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 注入器，使得能够注入到当前Activity中
     */
    protected abstract void injectComponent(AppComponent appComponent);

    /**
     * 初始化View，系统会在合适的时机调用该方法完成初始化
     */
    protected abstract void initView();

    /**
     * 初始化数据，系统会在合适的时机调用该方法完成初始化
     */
    protected abstract void initData();

}
