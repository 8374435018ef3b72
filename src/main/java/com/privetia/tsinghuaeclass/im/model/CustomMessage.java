/*
 * Control message that carries its Type as the name bytes of a custom element. The public
 * constructor encodes a type for sending, and the package constructor decodes a received one.
 * getSummary is empty and bindView adds nothing, so it never shows.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;

import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A message the app sends for itself, never shown: its data is the name of its type. Data of no
 * known type is INVALID.
 */
public class CustomMessage extends ChatMessage {

    public enum Type {
        /** The user is typing. */
        TYPING,
        INVALID
    }

    private final Type type;

    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(type.name().getBytes());
        message.addElement(elem);
    }

    CustomMessage(TIMMessage message) {
        this.message = message;
        Type parsed;
        try {
            // valueOf throws on an unknown name, and the cast or the index can throw on a
            // malformed message; any RuntimeException maps to INVALID instead of failing the
            // parse.
            parsed = Type.valueOf(new String(((TIMCustomElem) message.getElement(0)).getData()));
        } catch (RuntimeException e) {
            parsed = Type.INVALID;
        }
        type = parsed;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context) {
    }
}
