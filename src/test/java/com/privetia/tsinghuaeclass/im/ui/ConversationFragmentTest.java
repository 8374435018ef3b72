/*
 * Tests the conversation list on the messages screen. Messages pushed through the event bus create
 * conversations. The list is then opened by tapping the chat tab, and its order, last message,
 * unread badge, server-loaded names, row clicks and context menu are checked. Setup clears the
 * bus, logs in, empties the user cache and deletes every stored conversation, so each test sees
 * only what it delivers. Sleeping 1100 ms between deliveries keeps the two conversations'
 * last-message times at least a second apart, which makes the expected order unambiguous.
 */
package com.privetia.tsinghuaeclass.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.im.model.BaseConversation;
import com.privetia.tsinghuaeclass.im.model.TextMessage;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() throws Exception {
        MessageEvent.getInstance().clear();
        TestServer.login("zhangwei", "Abc@12345");
        // As a logout leaves it: no chat opened since this login.
        UserCacheManager.getInstance().clear();
        // Every stored conversation is deleted, not just the peers used here, because a leftover
        // one would change the list's count and order.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            TIMManager.getInstance().deleteConversation(c.getType(), c.getPeer());
        }
    }

    private static ListView openConversations() {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // After the tab click, idling the main looper runs the work the click posted, such as a
        // fragment transaction, before the list view is looked up.
        messages.findViewById(R.id.chat_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return messages.findViewById(R.id.list);
    }

    @Test
    public void conversationsShowTheLatestFirstAndOpenTheirChat() throws Exception {
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "3", "3", new TextMessage("明天见").getMessage());
        // This pause makes peer "3"'s message strictly older than the two that follow from peer
        // "2".
        Thread.sleep(1100);
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("你好").getMessage());
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("在吗").getMessage());

        ListView list = openConversations();
        // Two deliveries to peer "2" fold into one row, so three messages give two conversations,
        // with "2" first as the most recent.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", ((BaseConversation) list.getAdapter().getItem(0)).getPeer());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("在吗", ((TextView) row.findViewById(R.id.last_message)).getText().toString());
        // The badge reads 2 because both messages from peer "2" are unread. The last-message text
        // is the later of the two.
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_num)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent chat = shadowOf((MyMessageActivity) list.getContext()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("identify"));
    }

    /**
     * Builds a fresh row view for the position and reads its name. A fresh view is needed because
     * names arrive from the server after the list is first drawn.
     */
    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void theListNamesUsersAndGroupsFromTheServerAndAGroupOpensWithItsInfo() throws Exception {
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("你好").getMessage());
        Thread.sleep(1100);
        MessageEvent.getInstance().deliver(TIMConversationType.Group, "401", "2", new TextMessage("周六见").getMessage());

        ListView list = openConversations();
        // Names load from the server asynchronously, so this condition holds only once both rows
        // show them. The group, delivered last, is at position 0.
        TestServer.await(() -> "周末登山群".equals(name(list, 0)) && "李娜".equals(name(list, 1)));
        assertEquals("周末登山群", name(list, 0));
        assertEquals("李娜", name(list, 1));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent chat = shadowOf((MyMessageActivity) list.getContext()).getNextStartedActivity();
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        // The right toolbar button opens the group home fragment; the test waits until it is added
        // before reading the host name it shows.
        group.findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> group.applyGroupFragment.isAdded());
        TextView host = group.applyGroupFragment.getView().findViewById(R.id.group_host);
        assertEquals("张伟", host.getText().toString());
    }

    @Test
    public void aMessageWhileTheListIsOpenMovesItsConversationFirst() throws Exception {
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("你好").getMessage());
        ListView list = openConversations();
        Thread.sleep(1100);
        MessageEvent.getInstance().deliver(TIMConversationType.Group, "401", "2", new TextMessage("周六见").getMessage());

        // The list is already open when the group message arrives a second later. The live update
        // moves the group to position 0 without adding a duplicate row.
        assertEquals("401", ((BaseConversation) list.getAdapter().getItem(0)).getPeer());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void theMenuOpensTheFeedbackPageAndDeletesTheConversation() {
        MessageEvent.getInstance().deliver(TIMConversationType.C2C, "2", "2", new TextMessage("你好").getMessage());
        ListView list = openConversations();
        MyMessageActivity messages = (MyMessageActivity) list.getContext();
        ConversationFragment fragment = (ConversationFragment) messages.getSupportFragmentManager()
                .findFragmentByTag("conversationFragment");
        // Menu id 2 on the only row opens the feedback web page. Its url ends with the logged-in
        // account's id, userId=1.
        fragment.onContextItemSelected(ChatActivityTest.menuItem(2, 0));
        Intent feedback = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getStringExtra("url").endsWith("userId=1"));

        // Menu id 1 on the same row deletes the conversation.
        fragment.onContextItemSelected(ChatActivityTest.menuItem(1, 0));

        assertEquals(0, list.getAdapter().getCount());
        // Deletion removes the conversation from the SDK store as well as from the adapter.
        assertFalse(TIMManager.getInstance().getConversationList().iterator().hasNext());
    }
}
