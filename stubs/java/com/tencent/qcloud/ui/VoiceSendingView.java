/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the overlay shown while a voice message is recorded. */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VoiceSendingView extends LinearLayout {
    private final TextView text;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        addView(text);
    }

    public void showRecording() {
        // Plain text stands in for the IM demo's microphone animation.
        text.setText("正在录音，松开发送");
    }

    public void release() {
        text.setText("");
    }
}
