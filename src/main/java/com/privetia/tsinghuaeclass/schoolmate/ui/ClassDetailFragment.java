/*
 * Shows a vertical list screen with a letter side bar and its popup letter view. The three views
 * are assigned by ClassDetailFragment_ViewBinding, and initView only attaches a vertical layout
 * manager and puts title on the toolbar.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

public class ClassDetailFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    private String title;


    @Override
    protected int getLayoutId() {
        return R.layout.head_index_list_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(layoutManager);
        // toolBar comes from BaseFragment, and the toolbar shows whatever title holds when
        // initView runs.
        toolBar.setTitleText(title);

    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
