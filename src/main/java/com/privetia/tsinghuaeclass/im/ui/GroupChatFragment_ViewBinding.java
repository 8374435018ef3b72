/*
 * Butter Knife binding for GroupChatFragment. The constructor looks up the input panel, message
 * list, voice-sending overlay and title bar in the fragment's view and stores them in its
 * @BindView fields. unbind sets all four back to null, and a second call throws because the target
 * is cleared the first time. Every lookup must succeed before initView uses these fields.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.TemplateTitle;
import com.tencent.qcloud.ui.VoiceSendingView;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  @UiThread
  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    // Throws if R.id.input_panel is missing or is not a ChatInput; the message names the field.
    target.input = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input'", ChatInput.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.voiceSendingView = Utils.findRequiredViewAsType(source, R.id.voice_sending, "field 'voiceSendingView'", VoiceSendingView.class);
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TemplateTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail instead of clearing the fields twice.
    this.target = null;

    target.input = null;
    target.listView = null;
    target.voiceSendingView = null;
    target.chatTitle = null;
  }
}
