/*
 * Message centre screen with three rows (verify, system, chat), each with a count badge. After the
 * Dagger component fills the presenter and both fragment fields, initData asks MessagePresenter
 * for the counts, which come back through showMessageTypes. Tapping a row adds the matching
 * fragment over the window content with a back-stack entry. The verify and system rows share one
 * MessageFragment, told which list to show through its arguments, and the presenter's list
 * callbacks (setAdapter and the two empty-list hooks) go to that same fragment.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.component.DaggerMyMessageComponent;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.di.factory.MessageModule2;
import com.privetia.tsinghuaeclass.im.ui.ConversationFragment;
import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;
import com.privetia.tsinghuaeclass.message.presenter.MessagePresenter;
import com.privetia.tsinghuaeclass.mymessage.adapter.MessageAdapter;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageFragment;

import java.util.List;

/**
 * 我的消息：验证消息、系统消息、聊天消息三类及其数量，点一类打开对应的列表
 */
public class MyMessageActivity extends BaseActivity<MessagePresenter> implements MessageTypeView {

    /**
     * Set by MyMessageActivity_MembersInjector, hence package-private; the same instance serves
     * both the verify and the system list.
     */
    MessageFragment messageFragment;

    ConversationFragment conversationFragment;

    private TextView verifyCount;
    private TextView systemCount;
    private TextView chatCount;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // MessageModule2 is given this activity; inject must run before any click or initData,
        // because presenter and both fragment fields stay null until then.
        DaggerMyMessageComponent.builder()
                .appComponent(appComponent)
                .myMessageModule(new MessageModule2(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        toolBar.setTitleText("我的消息");
        verifyCount = findViewById(R.id.verify_count);
        systemCount = findViewById(R.id.system_count);
        chatCount = findViewById(R.id.chat_count);
        findViewById(R.id.verify_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageList(EnumValues.MessageType.新的好友.value);
            }
        });
        findViewById(R.id.system_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageList(EnumValues.MessageType.系统消息.value);
            }
        });
        findViewById(R.id.chat_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two rows, no arguments are set; the conversation fragment is
                // shown as injected.
                showFragment(conversationFragment, "conversationFragment");
            }
        });
    }

    @Override
    protected void initData() {
        // The counts are not returned here; they arrive later through showMessageTypes.
        presenter.loadMessageCount(true);
    }

    private void showMessageList(int listType) {
        // While the shared fragment is added, a tap on either list row does nothing, so its list
        // type is never changed while it is showing.
        if (!messageFragment.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(ListConfig.LIST_TYPE_KEY, listType);
            messageFragment.setArguments(args);
            showFragment(messageFragment, "messageFragment");
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        // Adding an instance that is already added makes FragmentManager throw, hence the guard.
        // The fragment goes over android.R.id.content without replacing anything, and the
        // back-stack entry under the same tag lets the back button remove it.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    @Override
    public void showMessageTypes(List<MessageTypeBean> messageTypelist) {
        // Each bean sets one badge: the verify or system type picks its own, and any other type
        // falls to the chat badge. A count of 0 hides the badge and 3 shows "3"; a type missing
        // from the list leaves its badge as it was.
        for (MessageTypeBean bean : messageTypelist) {
            TextView count;
            if (bean.getMsgType() == EnumValues.MessageType.新的好友.value) {
                count = verifyCount;
            } else if (bean.getMsgType() == EnumValues.MessageType.系统消息.value) {
                count = systemCount;
            } else {
                count = chatCount;
            }
            count.setText(String.valueOf(bean.getMsgNum()));
            count.setVisibility(bean.getMsgNum() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdapter(MessageAdapter adapter) {
        messageFragment.setAdapter(adapter);
    }

    /**
     * MessagePresenter 在系统消息为空时调用
     */
    @Override
    public void showEmptySystemMessages() {
        messageFragment.showEmptySystemMessage();
    }

    /**
     * MessagePresenter 在验证消息为空时调用
     */
    @Override
    public void showEmptyVerifyMessages() {
        messageFragment.showEmptyVerifyMessage();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }
}
