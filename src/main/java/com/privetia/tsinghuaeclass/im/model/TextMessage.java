/*
 * Text message: the public constructor wraps a string for sending, and the package constructor
 * wraps a received message. Its text, all its elements joined, serves as the summary, the bubble
 * content and the clipboard copy. fromDraft rebuilds the input text from a saved draft's elements.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * A text message.
 */
public class TextMessage extends ChatMessage {

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The text of a saved draft: its text parts one after the other.
     */
    public static CharSequence fromDraft(List<TIMElem> elems, Context context) {
        StringBuilder text = new StringBuilder();
        for (TIMElem elem : elems) {
            // Non-text draft elements are skipped, so a draft of text, image, text yields just the
            // two texts joined.
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text;
    }

    private String getText() {
        StringBuilder text = new StringBuilder();
        // Joins the elements in order, so "Hi " and "there" give "Hi there"; every element is read
        // as a text element.
        for (int i = 0; i < message.getElementCount(); i++) {
            text.append(((TIMTextElem) message.getElement(i)).getText());
        }
        return text.toString();
    }

    @Override
    public String getSummary() {
        return getText();
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context) {
        TextView textView = new TextView(context);
        textView.setText(getText());
        getBubbleView(holder).addView(textView);
    }

    @Override
    public void performAction(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's primary clip with the full text, under the label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", getText()));
    }
}
