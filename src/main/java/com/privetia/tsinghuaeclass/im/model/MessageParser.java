/*
 * Static dispatcher from an SDK message to its ChatMessage wrapper, chosen only by the type of the
 * first element.
 */
package com.privetia.tsinghuaeclass.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps a TIMMessage in the ChatMessage of its kind, told by its first element; null for a
 * message without elements or of another kind.
 */
public class MessageParser {

    public static ChatMessage parse(TIMMessage message) {
        // Checked first because getElement(0) needs at least one element.
        if (message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                return new CustomMessage(message);
            // Any other element type yields null, so callers must handle a null result, as
            // ChatConversation does.
            default:
                return null;
        }
    }
}
