/*
 * Hosts one conversation. start or intent packs the peer id, conversation type, title, the profile
 * flag and the source into extras. initView reads them back, records the intent in
 * UserCacheManager under the type and id, and adds a GroupChatFragment given the id and type.
 * Pause and destroy are passed on to that fragment, so those callbacks depend on initView having
 * created it.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.tencent.imsdk.TIMConversationType;

/**
 * 聊天界面 of one user: the chat of GroupChatFragment, titled with the user's name. With showInfo
 * the title bar's right button opens the user's profile.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Created in initView; onPause and onDestroy call into it.
     */
    private GroupChatFragment chatFragment;

    public static void start(Context context, String identify, TIMConversationType type, String name, boolean showInfo, int fromType) {
        context.startActivity(intent(context, identify, type, name, showInfo, fromType));
    }

    /**
     * Returns the intent without starting it, and start uses it; the extra keys written here are
     * the ones initView reads back.
     */
    public static Intent intent(Context context, String identify, TIMConversationType type, String name, boolean showInfo, int fromType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("TITLE", name);
        intent.putExtra("ShowInfo", showInfo);
        intent.putExtra("FromType", fromType);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        final String identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        toolBar.setTitleText(getIntent().getStringExtra("TITLE"));
        UserCacheManager.getInstance().put(type, identify, getIntent());
        // A missing extra counts as false, which keeps the profile button hidden.
        if (getIntent().getBooleanExtra("ShowInfo", false)) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightBtnText("资料");
            // On tap the peer id goes through Integer.parseInt, which throws NumberFormatException
            // for an id that is not a decimal number; a missing FromType is passed on as -1.
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile gets no chat button, so it does not open this chat again.
                    InfoDetailActivity.start(ChatActivity.this, true, Integer.parseInt(identify), false,
                            getIntent().getIntExtra("FromType", -1));
                }
            });
        }
        chatFragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("identify", identify);
        bundle.putSerializable("type", type);
        chatFragment.setArguments(bundle);
        // The fragment reads identify and type from this bundle; the layout must contain the
        // chat_content container it is added to.
        getSupportFragmentManager().beginTransaction().add(R.id.chat_content, chatFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the draft, marks the messages read and stops the audio.
        chatFragment.pauseChat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatFragment.stopChat();
    }
}
