/*
 * Declares a lazily loaded fragment, built on LazyLoadFragment and StylesContract. It holds a
 * RecyclerView and an EasyRefreshLayout that the generated UserFragment_ViewBinding assigns from
 * the inflated layout.
 */
package com.privetia.tsinghuaeclass.user.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.styles.contract.StylesContract;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

/**
 * @describe: 个人中心
 */

public class UserFragment extends LazyLoadFragment<Object> implements StylesContract {

    @BindView(R.id.user_rc_content)
    RecyclerView    mRecyclerView;
    @BindView(R.id.pull_to_refresh_layout)
    EasyRefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(View view) {
        throw new AbstractMethodError();
    }

    @Override
    protected void lazyLoad() {
        throw new AbstractMethodError();
    }
}
