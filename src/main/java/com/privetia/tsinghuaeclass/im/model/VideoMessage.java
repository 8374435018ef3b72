/*
 * Wraps an IM message that holds one TIMVideoElem. The public constructors build it from a local
 * file for sending, and the package-private one wraps a received TIMMessage. In the chat bubble it
 * shows the summary text followed by the duration.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMVideoElem;

/**
 * A video message: the video file, its cover image and its length in seconds.
 */
public class VideoMessage extends ChatMessage {

    /**
     * Sends only the file, with no cover and a duration of 0, so the bubble reads "[视频] 0″".
     */
    public VideoMessage(String videoPath) {
        this(videoPath, null, 0);
    }

    public VideoMessage(String videoPath, String coverPath, long duration) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        elem.setSnapshotPath(coverPath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    VideoMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context) {
        TextView textView = new TextView(context);
        // Reads the duration from element 0, so the video element must be the message's first
        // element; a 12-second clip shows "[视频] 12″".
        textView.setText(getSummary() + " " + ((TIMVideoElem) message.getElement(0)).getDuration() + "″");
        getBubbleView(holder).addView(textView);
    }
}
