/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: what a chat screen shows and the actions its ChatInput asks for. */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

public interface ChatView {
    /** One new message, to add at the end. */
    void showMessage(TIMMessage message);

    /** Older history, newest first. */
    void showMessage(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sendText();

    void sendImage();

    void sendPhoto();

    void sendFile();

    void videoAction();

    void sendVideo(String fileName);

    /** The user is typing. */
    void sending();
}
