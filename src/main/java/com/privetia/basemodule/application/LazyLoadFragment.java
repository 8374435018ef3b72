/*
 * Defers loading until the fragment's view exists and it is visible to the user. tryLazyLoad is
 * the single gate: it needs viewCreated, visibleToUser, and either a first load or needReload.
 * Visibility comes from setUserVisibleHint, used by paging containers, or onHiddenChanged, used by
 * show and hide. initData is left empty, so onActivityCreated in BaseFragment loads nothing
 * itself.
 */
package com.privetia.basemodule.application;

import android.os.Bundle;

import com.privetia.basemodule.mvp.BasePresenter2;

public abstract class LazyLoadFragment<P extends BasePresenter2> extends BaseFragment<P> {

    /**
     * 第一次加载
     */
    private boolean firstLoad = true;

    /**
     * fragment是否可见
     */
    private boolean visibleToUser;

    /**
     * 是否需要重新加载
     */
    private boolean needReload = false;

    /**
     * fragment创建完成
     */
    private boolean viewCreated;

    @Override
    protected void initData() {
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    protected void tryLazyLoad() {
        // Example: setUserVisibleHint(true) before the view exists sets only visibleToUser, so
        // nothing loads; onActivityCreated then sets viewCreated and lazyLoad runs once. Later
        // visibility changes do nothing while firstLoad and needReload are false.
        if (isViewCreated() && isVisibleToUser() && (needReload || isFirstLoad())) {
            needReload = false;
            firstLoad = false;
            lazyLoad();
        }
    }

    protected void onInvisible() {
        visibleToUser = false;
    }

    protected void onVisible() {
        visibleToUser = true;
        tryLazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is set after super, so injection and the presenter are ready before lazyLoad.
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With viewCreated false, visibility changes while the view is gone never load; firstLoad
        // stays false, so a recreated view does not load again by itself.
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
