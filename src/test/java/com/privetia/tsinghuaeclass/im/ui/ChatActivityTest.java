/*
 * Exercises the one-to-one chat screen. openChat starts it the way a friend's entry does and
 * builds it from the captured intent. send types into the input panel and taps the button labelled
 * for sending. menuItem fakes a context-menu selection for a list row. Each test starts from a
 * cleared event bus, a fresh login and no stored conversation with peer "2", so rows, drafts and
 * unread counts begin empty. The helpers are not private because the image, group and dialog tests
 * reuse them.
 */
package com.privetia.tsinghuaeclass.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.model.ChatMessage;
import com.privetia.tsinghuaeclass.im.model.TextMessage;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.ui.ChatInput;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        // The event bus is a singleton that outlives each test, so its state from earlier tests is
        // cleared before anything is delivered.
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
        // Deleting the stored conversation makes the message list and unread count start empty.
        // The single-row and count-of-one assertions depend on this.
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, "2");
    }

    /** Opens the chat with 李娜 as her entry in My friends does. */
    public static ActivityController<ChatActivity> openChat() {
        // A plain activity acts as the caller, so the intent ChatActivity.start builds, with all
        // its extras, can be taken from its shadow and replayed.
        Activity friends = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.start(friends, "2", TIMConversationType.C2C, "李娜", true, EnumValues.FromType.我的好友.value);
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(friends).getNextStartedActivity()).setup();
    }

    /**
     * Depth-first search of the view tree for the first Button whose label equals text. Only
     * Buttons match, so a TextView with the same text is skipped; null is returned when nothing
     * matches.
     */
    static View findByText(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void send(Activity chat, String text) {
        ChatInput input = chat.findViewById(R.id.input_panel);
        input.setText(text);
        // The send button is found by its visible label. Changing that string breaks every test
        // that sends.
        findByText(input, "发送").performClick();
    }

    /** The item the chat's context menu gives for the row at position. */
    static MenuItem menuItem(int id, int position) {
        // The menu info carries only the row position; its view is null and its id is 0.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        // A dynamic proxy that answers only getItemId, with id, and getMenuInfo, with info. Every
        // other method returns null, so a handler that calls a method with a primitive result gets
        // a NullPointerException on unboxing.
        return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class[]{MenuItem.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? id
                        : method.getName().equals("getMenuInfo") ? info : null);
    }

    private static TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2");
    }

    @Test
    public void aTextIsSentShownAndKeptInTheConversation() {
        ChatActivity chat = openChat().get();
        send(chat, "你好");

        ListView list = chat.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("你好", ((ChatMessage) list.getAdapter().getItem(0)).getSummary());
        // Sending empties the input panel.
        assertEquals("", ((ChatInput) chat.findViewById(R.id.input_panel)).getText().toString());
        assertEquals("李娜", ((TextView) chat.findViewById(R.id.tv_center)).getText().toString());
        // The message is stored in the conversation itself, not only shown on screen, and is
        // marked as sent by this account.
        assertTrue(conversation().getLastMsgs(1).get(0).isSelf());
    }

    @Test
    public void theDraftIsRestoredWhenTheChatOpensAgain() {
        ActivityController<ChatActivity> chat = openChat();
        ((ChatInput) chat.get().findViewById(R.id.input_panel)).setText("还没写完");
        // Pausing, stopping and destroying is the lifecycle path the draft must survive. The
        // second openChat builds a new activity, so the restored text can only come from what was
        // stored.
        chat.pause().stop().destroy();

        ChatInput input = openChat().get().findViewById(R.id.input_panel);
        assertEquals("还没写完", input.getText().toString());
    }

    @Test
    public void theUnreadCountIsClearedOnceTheChatIsRead() {
        // The message arrives from peer "2" before any chat screen exists, so the conversation
        // holds one unread message.
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("在吗").getMessage());
        assertEquals(1, conversation().getUnreadMessageNum());

        ActivityController<ChatActivity> chat = openChat();
        ListView list = chat.get().findViewById(R.id.list);
        assertEquals("在吗", ((ChatMessage) list.getAdapter().getItem(0)).getSummary());
        // The count is checked only after pause, so the assertion holds whether reading is
        // recorded on showing the chat or on leaving it.
        chat.pause();
        assertEquals(0, conversation().getUnreadMessageNum());
    }

    @Test
    public void aMessageThatFailedOfflineIsResentAfterLogin() throws Exception {
        ChatActivity chat = openChat().get();
        // Logging out of the IM session before sending makes the send fail, which shows the error
        // icon on the row.
        TIMManager.getInstance().logout();
        send(chat, "收到请回复");
        ListView list = chat.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, ((ChatMessageAdapter.ChatViewHolder) row.getTag()).sendErrorIcon.getVisibility());

        TestServer.login("zhangwei", "Abc@12345");
        // The chat's content fragment is a GroupChatFragment even for a one-to-one chat, and
        // resending goes through its context-menu handler.
        GroupChatFragment fragment = (GroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.chat_content);
        // Menu id 2 on row 0 resends here. The list still has one row afterwards, so the resent
        // message replaces the failed one rather than being appended.
        fragment.onContextItemSelected(menuItem(2, 0));

        assertEquals(1, list.getAdapter().getCount());
        assertEquals(TIMMessageStatus.SendSucc, ((ChatMessage) list.getAdapter().getItem(0)).getMessage().status());
    }
}
