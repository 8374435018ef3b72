/*
 * Shows the user's C2C and group chats as a sorted list, each with its last message and unread
 * count. On first creation the view wires a ListView to an adapter over the shared conversations
 * list, then creates the presenters that call back into the ConversationView methods here.
 * initView rebuilds the list, updateMessage moves or adds one chat per incoming message, and
 * refresh sorts and redraws. Every change to the list must be followed by notifyDataSetChanged,
 * because the adapter reads this same list. Tapping a chat with no last message deletes it; a long
 * press offers delete or feedback.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.im.model.BaseConversation;
import com.privetia.tsinghuaeclass.im.model.ChatConversation;
import com.privetia.tsinghuaeclass.im.model.CustomMessage;
import com.privetia.tsinghuaeclass.im.model.MessageParser;
import com.privetia.tsinghuaeclass.im.utils.MessageNotifier;
import com.privetia.tsinghuaeclass.message.adapter.ConversationAdapter;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 会话界面
 * <p>
 * 显示所有会话及最后一条消息和未读消息数
 */
public class ConversationFragment extends Fragment implements ConversationView, FriendshipMessageView,
        GroupManageMessageView {

    private View rootView;
    /**
     * The adapter is built over this same list, so any add, remove or sort here shows on screen
     * only after notifyDataSetChanged.
     */
    private List<BaseConversation> conversations = new LinkedList<>();
    private ConversationAdapter conversationAdapter;
    private ConversationPresenter conversationPresenter;
    private FriendshipManagerPresenter friendshipPresenter;
    private GroupManagerPresenter groupPresenter;
    /**
     * Rebuilt by initView with the peer id of each C2C or group conversation kept, in the same
     * order as the rows.
     */
    private List<String> peerIds;
    private ListView listView;

    /**
     * Sums getUnreadNum over every shown conversation. For example, chats with 2, 0 and 5 unread
     * give 7, and an empty list gives 0.
     */
    public int getTotalUnreadCount() {
        int unread = 0;
        for (BaseConversation conversation : conversations) {
            unread += conversation.getUnreadNum();
        }
        return unread;
    }

    /**
     * 初始化会话列表
     *
     * @param list 会话列表
     */
    @Override
    public void initView(List<TIMConversation> list) {
        // Clearing first makes initView replace the rows rather than append to them, so repeated
        // loads do not duplicate chats.
        conversations.clear();
        peerIds = new ArrayList<>();
        for (TIMConversation item : list) {
            // Only C2C and group conversations become rows. System conversations are skipped here;
            // their messages are routed to the group presenter in updateMessage instead.
            switch (item.getType()) {
                case C2C:
                case Group:
                    conversations.add(new ChatConversation(item));
                    peerIds.add(item.getPeer());
                    break;
                case System:
                default:
                    break;
            }
        }
        // Names come back from the server for chats not opened since login.
        for (BaseConversation conversation : conversations) {
            ((ChatConversation) conversation).loadName(conversationAdapter::notifyDataSetChanged);
        }
        // Friendship and group-management summaries are requested again each time the conversation
        // list is rebuilt.
        friendshipPresenter.getFriendshipLastMessage();
        groupPresenter.getGroupManageLastMessage();
    }

    /**
     * 处理会话列表上下文菜单：删除会话或情况反馈
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The row position indexes conversations directly, which works because the adapter draws
        // this list. The cast holds because initView and updateMessage only ever add
        // ChatConversation.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final ChatConversation conversation = (ChatConversation) conversations.get(menuInfo.position);
        // Ids 1 and 2 match the items added in onCreateContextMenu. Item 1 deletes the chat; item
        // 2 opens the feedback page with the current user id.
        switch (item.getItemId()) {
            case 1:
                if (conversation != null) {
                    // The row is removed locally only when the presenter reports that the deletion
                    // succeeded, so a failed delete leaves the list as it was.
                    if (conversationPresenter.delConversation((conversation.getType()), conversation.getPeer())) {
                        conversations.remove(conversation);
                        conversationAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 2:
                if (conversation != null) {
                    WebViewActivity.start(getActivity(), "http://feedback.example/appReport" +
                            "/toAppReport.do?userId=" + AppState.userId, "情况反馈");
                }
                break;
            default:
                break;
        }

        return super.onContextItemSelected(item);

    }

    /**
     * 会话列表绘制上下文菜单
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Both menu items are offered only for ChatConversation rows.
        BaseConversation conversation = conversations.get(adapterMenuInfo.position);
        if (conversation instanceof ChatConversation) {
            menu.add(0, 1, 0, getString(R.string.conversation_del));
            menu.add(0, 2, 0, getString(R.string.situation_feedback));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, adapter and presenter setup run only on the first call. Later calls reuse
        // rootView and the same adapter, and only redraw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_conversation, container, false);
            listView = rootView.findViewById(R.id.list);
            conversationAdapter = new ConversationAdapter(getActivity(), R.layout.item_conversation, conversations);
            listView.setAdapter(conversationAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (conversations.get(position) != null) {
                        // An empty last-message summary is taken to mean the chat can no longer be
                        // used. A toast explains why (group membership or friendship lost), then
                        // the conversation is deleted. Otherwise the chat is opened.
                        if (TextUtils.isEmpty(conversations.get(position).getLastMessageSummary())) {
                            ChatConversation conversation = (ChatConversation) conversations.get(position);
                            switch (conversation.getType()){
                                case Group:
                                    String s1 = "您已不是该群成员,无法会话";
                                    ToastUtils.showToast(s1);
                                    break;
                                case C2C:
                                    String s = "该用户已经不是您的好友,无法会话";
                                    ToastUtils.showToast(s);
                                    break;
                                default:
                                    break;

                            }
                            //清除无效的会话
                            if (conversationPresenter.delConversation((conversation.getType()), conversation.getPeer())) {
                                conversations.remove(conversation);
                                conversationAdapter.notifyDataSetChanged();
                            }
                        }else{
                            conversations.get(position).open(getActivity());
                        }
                    }
                }
            });
            // The presenters are created after the adapter exists, because callbacks such as
            // initView and updateMessage call conversationAdapter. getConversation starts the load
            // that fills the list.
            friendshipPresenter = new FriendshipManagerPresenter(this);
            groupPresenter = new GroupManagerPresenter(this);
            conversationPresenter = new ConversationPresenter(this);
            conversationPresenter.getConversation();
            registerForContextMenu(listView);
        }
        // Runs on every call, so a reused view still shows changes made while it was detached.
        conversationAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> messages) {
        // A new friendship list triggers a fresh last-message request; the passed list itself is
        // not read.
        friendshipPresenter.getFriendshipLastMessage();
    }

    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadCount) {

    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> messages) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sorts and redraws on each resume, then clears the message notification, since the
        // list is now in view.
        refresh();
        MessageNotifier.getInstance().cancelNotification();

    }

    /**
     * 更新会话界面，并排序
     */
    @Override
    public void refresh() {
        // Order comes from BaseConversation's compareTo.
        Collections.sort(conversations);
        conversationAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeConversation(String identify) {
        // Only the first conversation whose peer equals identify is removed. Rows with a null peer
        // are skipped, and when nothing matches, nothing is redrawn.
        Iterator<BaseConversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            BaseConversation conversation = iterator.next();
            if (conversation.getPeer() != null && conversation.getPeer().equals(identify)) {
                iterator.remove();
                conversationAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void updateFriendshipMessage() {
        friendshipPresenter.getFriendshipLastMessage();
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        // Leaves the list unchanged. It redraws only when a shown peer equals the group id.
        Iterator<BaseConversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            BaseConversation conversation = iterator.next();
            if (conversation.getPeer() != null && conversation.getPeer().equals(info.getGroupInfo().getGroupId())) {
                conversationAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 有新消息
     *
     * @param message 最后一条消息
     */
    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the list.
        if (message == null) {
            conversationAdapter.notifyDataSetChanged();
            return;
        }
        // Messages in system conversations go to the group presenter and never become rows.
        if (message.getConversation().getType() == TIMConversationType.System) {
            groupPresenter.getGroupManageLastMessage();
            return;
        }
        // Custom messages leave the list untouched.
        if (MessageParser.parse(message) instanceof CustomMessage) return;
        //更新会话
        ChatConversation conversation = new ChatConversation(message.getConversation());
        // The new ChatConversation is used only for comparison. If an equal one is already shown,
        // that existing object is kept and taken out, so it is re-added once with its own state
        // rather than duplicated.
        Iterator<BaseConversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            BaseConversation item = iterator.next();
            if (conversation.equals(item)) {
                conversation = (ChatConversation) item;
                iterator.remove();
                break;
            }
        }
        conversation.setLastMessage(MessageParser.parse(message));
        conversation.loadName(conversationAdapter::notifyDataSetChanged);
        // The conversation is appended and sorted, so its new last message decides its position;
        // refresh then sorts again and redraws.
        conversations.add(conversation);
        Collections.sort(conversations);
        refresh();
    }
}
