/*
 * Shows a system notice: initView finds the text view and sets the title, then initData copies the
 * "Content" argument into it; without arguments the text view keeps its layout content.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;

/**
 * 系统消息详情：显示参数 Content 中的通知内容
 */
public class MessageDetailFragment extends BaseFragment {

    private TextView content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initView(View view) {
        content = view.findViewById(R.id.content);
        toolBar.setTitleText("消息详情");
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            content.setText(getArguments().getString("Content"));
        }
    }

    /**
     * Nothing is injected; this fragment has no dependencies.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
