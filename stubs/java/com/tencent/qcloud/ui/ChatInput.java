/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the chat input bar, built in code: a voice/keyboard switch, the text box
 * (or a hold-to-talk button), "+" and send; "+" opens a row with image, photo, file and video.
 * Each calls the ChatView set with setChatView.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.presentation.viewfeatures.ChatView;

public class ChatInput extends LinearLayout implements View.OnClickListener {

    /**
     * There is no EMOTICON mode and no emoticon panel, unlike the IM demo's ChatInput.
     */
    public enum InputMode {
        TEXT, VOICE, MORE, NONE
    }

    private final Button voiceButton;
    private final EditText editText;
    private final Button holdButton;
    private final Button moreButton;
    private final Button sendButton;
    private final LinearLayout morePanel;
    private final Button imageButton;
    private final Button photoButton;
    private final Button fileButton;
    private final Button videoButton;
    private ChatView chatView;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        voiceButton = addButton(bar, "语音");
        editText = new EditText(context);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        holdButton = new Button(context);
        holdButton.setText("按住说话");
        holdButton.setVisibility(GONE);
        bar.addView(holdButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = addButton(bar, "+");
        // Both "+" and send stay shown; the IM demo's bar swaps them as the text box fills or
        // empties.
        sendButton = addButton(bar, "发送");
        addView(bar);
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        imageButton = addButton(morePanel, "图片");
        photoButton = addButton(morePanel, "拍照");
        fileButton = addButton(morePanel, "文件");
        videoButton = addButton(morePanel, "视频");
        addView(morePanel);

        holdButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    chatView.startSendVoice();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    chatView.endSendVoice();
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chatView != null && s.length() > 0) chatView.sending();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        parent.addView(button);
        return button;
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** TEXT and VOICE switch the bar; MORE opens the extra row; NONE closes it and the keyboard. */
    public void setInputMode(InputMode mode) {
        if (mode == InputMode.TEXT || mode == InputMode.VOICE) {
            boolean voice = mode == InputMode.VOICE;
            editText.setVisibility(voice ? GONE : VISIBLE);
            holdButton.setVisibility(voice ? VISIBLE : GONE);
            voiceButton.setText(voice ? "键盘" : "语音");
        }
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            if (editText.length() > 0) chatView.sendText();
        } else if (v == voiceButton) {
            setInputMode(holdButton.getVisibility() == VISIBLE ? InputMode.TEXT : InputMode.VOICE);
        } else if (v == moreButton) {
            setInputMode(morePanel.getVisibility() == VISIBLE ? InputMode.NONE : InputMode.MORE);
        } else if (v == imageButton) {
            chatView.sendImage();
        } else if (v == photoButton) {
            chatView.sendPhoto();
        } else if (v == fileButton) {
            chatView.sendFile();
        } else if (v == videoButton) {
            chatView.videoAction();
        }
    }
}
