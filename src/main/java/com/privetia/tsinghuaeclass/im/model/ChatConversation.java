/*
 * Wraps one IM SDK conversation for the conversation list. The constructor parses the newest
 * stored message for the summary and the time, and setLastMessage replaces that message. The name
 * and the chat intent live in UserCacheManager, keyed by type and peer. loadName fills that entry
 * from the server when it is absent, getName and open read it, and chat builds a fresh intent when
 * nothing is cached. Equality is by type and peer.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.content.Intent;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepo;
import com.privetia.tsinghuaeclass.repository.UserInfoRepository;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A one-to-one or group conversation. Its name is the title its chat was last opened with, or
 * that loadName got from the server (UserCacheManager), else the peer's id.
 */
public class ChatConversation extends BaseConversation {
    private final TIMConversation conversation;
    /**
     * Null when the conversation has no stored message or MessageParser could not wrap it; the
     * summary and the time then fall back to empty and 0.
     */
    private ChatMessage lastMessage;

    public ChatConversation(TIMConversation conversation) {
        this.conversation = conversation;
        // Only the newest message is fetched; an empty list leaves lastMessage null.
        List<TIMMessage> last = conversation.getLastMsgs(1);
        if (!last.isEmpty()) {
            lastMessage = MessageParser.parse(last.get(0));
        }
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String getPeer() {
        return conversation.getPeer();
    }

    @Override
    public String getName() {
        Intent chat = UserCacheManager.getInstance().get(getType(), getPeer());
        // The cached intent's TITLE extra is the name; without an entry, a peer "1024" reads as
        // "1024" until loadName succeeds.
        return chat == null ? getPeer() : chat.getStringExtra("TITLE");
    }

    /**
     * For a chat not opened since login: asks the server for the user's profile, or for the group
     * as a course loads its group, keeps the chat's intent with that name (and a group's data for
     * its info page) in UserCacheManager, then runs loaded. A failed call leaves the peer's id.
     */
    public void loadName(final Runnable loaded) {
        // Returns without calling loaded when an entry already exists, so loaded only runs after a
        // fresh fetch.
        if (UserCacheManager.getInstance().get(getType(), getPeer()) != null) return;
        AppComponent app = MyApplication.getInstance().getAppComponent();
        HashMap<String, String> params = new HashMap<>();
        Observable<? extends BaseJson> call;
        if (getType() == TIMConversationType.C2C) {
            params.put("methodName", "getUserInfo");
            params.put("userId", getPeer());
            params.put("friendId", AppState.userId);
            // The parameters are signed once all three are in; the data of this reply is read as
            // UserData below.
            call = new UserInfoRepository(app.appEnvironment()).fetchUserInfo(Validator.signParams(params));
        } else {
            params.put("methodName", "getGroupInfo");
            params.put("groupId", getPeer());
            params.put("type", String.valueOf(EnumValues.FromType.群聊.value));
            call = new CourseInfoRepo(app.appEnvironment()).fetchMyGroup(Validator.signParams(params));
        }
        // The request runs on the io scheduler and the reply is handled on the main thread, so
        // loaded can touch views; errors go to the app's error handler.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(app.errorHandler()) {
                    @Override
                    public void onNext(BaseJson json) {
                        // An unsuccessful reply stores nothing and skips loaded, so getName keeps
                        // returning the peer id.
                        if (json.isSuccess()) {
                            Object data = json.getData();
                            // A group reply keeps its bean for the info page; a user reply keeps
                            // only the name.
                            UserCacheManager.getInstance().put(getType(), getPeer(), data instanceof MyGroupBean
                                    ? chat(((MyGroupBean) data).getGroupName(), (MyGroupBean) data)
                                    : chat(((UserData) data).getUserName(), null));
                            loaded.run();
                        }
                    }
                });
    }

    /**
     * loadName keeps only the name: there is no avatar, and the default one shows.
     */
    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getTime() {
        // The timestamp is read from the wrapped message; a conversation with no message gives 0,
        // which sorts last.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    /**
     * Opens the chat as it was last opened or loaded; a chat without either opens with the peer's
     * id as title.
     */
    @Override
    public void open(Context context) {
        Intent chat = UserCacheManager.getInstance().get(getType(), getPeer());
        // A copy of the cached intent is started, so the cache entry is left untouched; an
        // uncached chat's fresh intent is not stored.
        context.startActivity(chat != null ? new Intent(chat) : chat(getPeer(), null));
    }

    /**
     * The chat's intent, titled name. A group with its data opens as a searched group does: as
     * 我的群, whose bean carries the group's own type for its info page.
     */
    private Intent chat(String name, MyGroupBean group) {
        Context app = MyApplication.getInstance();
        if (getType() == TIMConversationType.C2C) {
            return ChatActivity.intent(app, getPeer(), TIMConversationType.C2C, name, true, EnumValues.FromType.聊天列表.value);
        }
        Intent intent = new Intent(app, GroupChatActivity.class);
        // The group id is parsed as an int for GroupChatActivity; a peer that is not a decimal
        // number throws NumberFormatException here.
        intent.putExtra("identify", Integer.parseInt(getPeer()));
        intent.putExtra("TITLE", name);
        intent.putExtra("FromType", EnumValues.FromType.聊天列表.value);
        // Without group data, as when open finds no cache entry, the member-list and info-page
        // extras are left out.
        if (group != null) {
            intent.putExtra("ShowGroupUser", true);
            intent.putExtra("GROUPTYPE", EnumValues.GroupType.我的群.value);
            intent.putExtra("data", group);
        }
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChatConversation)) {
            return false;
        }
        ChatConversation other = (ChatConversation) o;
        // Matches on type and peer only, so two wrappers of the same conversation are equal
        // whatever their last message is.
        return getType() == other.getType() && getPeer().equals(other.getPeer());
    }

    @Override
    public int hashCode() {
        return getType().hashCode() * 31 + getPeer().hashCode();
    }
}
