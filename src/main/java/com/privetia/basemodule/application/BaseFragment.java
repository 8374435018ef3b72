/*
 * Fragment counterpart to BaseActivity. The view is inflated once and cached in rootView, and
 * toolbar setup and initView run only on that first inflate, while a cached view is just rebound.
 * Injection from the host BaseActivity's component and initData happen in onActivityCreated, so
 * the host must be a BaseActivity. Teardown is split: onDestroyView unbinds ButterKnife, onDestroy
 * releases the presenter and cached references, and onDetach clears the child fragment manager by
 * reflection.
 */
package com.privetia.basemodule.application;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetia.basemodule.R;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.mvp.BasePresenter2;
import com.privetia.basemodule.widgets.MyToolBar;

import java.lang.reflect.Field;

public abstract class BaseFragment<P extends BasePresenter2> extends com.trello.rxlifecycle2.components.support.RxFragment {

    protected final String tag = getClass().getSimpleName();

    protected BaseActivity activity;

    protected View rootView;

    private Unbinder unbinder;
    private LayoutInflater inflater;
    private ViewGroup container;
    protected P presenter;

    public MyToolBar toolBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view survives onDestroyView, which unbound it, so it is bound again here;
        // initView is not repeated.
        if (rootView != null) {
                unbinder =  ButterKnife.bind(this, rootView);
            return rootView;
        }
        this.inflater = inflater;
        this.container = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), this.container, false);
        // 绑定到butterknife
        unbinder =  ButterKnife.bind(this, rootView);
        initToolBar(rootView);
        initView(rootView);
        if (rootView==null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    private void initToolBar(View rootView) {
        toolBar= rootView.findViewById(R.id.tool_bar);
        if(null!=toolBar){
            toolBar.setLeftBtnAction(v -> getActivity().onBackPressed());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A host that is not a BaseActivity throws ClassCastException here; its app field was set
        // in BaseActivity.onCreate.
        activity= (BaseActivity) getActivity();
        injectComponent(activity.app.getAppComponent());
        // initData runs after injection, so the presenter is available, and it runs again on every
        // onActivityCreated.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDestroy();
        }

        presenter=null;
        // Clearing rootView means a later onCreateView inflates a new view instead of reusing the
        // old one.
        rootView=null;
        inflater=null;
        container=null;
        activity=null;
        unbinder=null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is ButterKnife's sentinel for a target with no bindings.
        if(unbinder!=Unbinder.EMPTY){
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空support Fragment私有的mChildFragmentManager
        try {
            // The private support-library field is found by name; if it does not exist, the
            // exception is rethrown and detach fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private ProgressDialog progressDialog;

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            // The host activity is the dialog's context; only one dialog is tracked, as in
            // BaseActivity.
            progressDialog = ProgressDialog.show(getActivity(), null, message);
            TextView messageView = progressDialog.findViewById(android.R.id.message);
            messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_text_color));
        }
    }

    public void showLoading() {
        showProgressDialog("正在努力加载中");
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 获取布局文件
     *
     * @return id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     *
     * @param view 根view
     */
    protected abstract void initView(View view);

    /**
     * Called from onActivityCreated after injectComponent.
     */
    protected abstract void initData();


    /**
     * 注入器，使得能够注入到当前Fragment中
     */
    public abstract void injectComponent(AppComponent appComponent);

}
