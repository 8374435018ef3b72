/*
 * Wraps an IM message whose first element is a TIMSoundElem, built from a recording for sending or
 * wrapped around a received message. In its bubble it shows the duration. A tap hands the
 * element's path to the shared AudioPlayer, which releases any clip already playing before it
 * starts this one.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.im.utils.AudioPlayer;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

/**
 * A voice message: a recording and its length in seconds. A tap plays it.
 */
public class VoiceMessage extends ChatMessage {

    public VoiceMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context) {
        // Final so the click listener can still read the path when the user taps, long after
        // bindView has returned.
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        TextView textView = new TextView(context);
        textView.setText(elem.getDuration() + "″");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayer.getInstance().play(elem.getPath());
            }
        });
        getBubbleView(holder).addView(textView);
    }
}
