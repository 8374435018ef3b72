/*
 * Runs one conversation through ChatPresenter. initView reads the conversation id and optional
 * type from the arguments, builds the presenter and the list adapter over messages, and starts the
 * presenter. The presenter calls back showMessage with single new messages, which go to the
 * bottom, or with history batches, which go to the top. ChatInput triggers the send methods.
 * Picked or captured media come back to onActivityResult by request code 100 to 500, and images go
 * through ImagePreviewActivity (code 400) before they are sent. pauseChat and stopChat are called
 * by the host and need initView to have built the presenter.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.model.ChatMessage;
import com.privetia.tsinghuaeclass.im.model.CustomMessage;
import com.privetia.tsinghuaeclass.im.model.FileMessage;
import com.privetia.tsinghuaeclass.im.model.ImageMessage;
import com.privetia.tsinghuaeclass.im.model.MessageParser;
import com.privetia.tsinghuaeclass.im.model.TextMessage;
import com.privetia.tsinghuaeclass.im.model.VideoMessage;
import com.privetia.tsinghuaeclass.im.model.VoiceMessage;
import com.privetia.tsinghuaeclass.im.utils.AudioPlayer;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;
import com.privetia.tsinghuaeclass.im.utils.VoiceRecorder;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.TemplateTitle;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */

public class GroupChatFragment extends LazyLoadFragment implements ChatView {

    @BindView(R.id.input_panel)
    ChatInput input;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.voice_sending)
    VoiceSendingView voiceSendingView;
    @BindView(R.id.chat_title)
    TemplateTitle chatTitle;
    /**
     * Wraps the same messages list, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private ChatMessageAdapter messageAdapter;
    /**
     * Camera output location. sendPhoto sets it and request code 100 reads it; it stays null until
     * the first capture.
     */
    private Uri photoUri;
    /**
     * Oldest message at index 0 and newest at the end; this is the order the adapter shows.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    /**
     * The conversation id, taken as a string from the "identify" argument.
     */
    private String identify;
    private ChatPresenter chatPresenter;
    /**
     * Group unless the arguments carry a "type".
     */
    private TIMConversationType conversationType = TIMConversationType.Group;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        chatTitle.setVisibility(View.GONE);
        if (getArguments() != null) {
            identify = getArguments().getString("identify");
            // ChatActivity gives the type of its one-to-one chat; GroupChatActivity gives none.
            if (getArguments().getSerializable("type") != null) conversationType = (TIMConversationType) getArguments().getSerializable("type");
            chatPresenter = new ChatPresenter(this, identify, conversationType);
            input.setChatView(this);
            messageAdapter = new ChatMessageAdapter(getActivity(), R.layout.item_message_im, messages);
            listView.setAdapter(messageAdapter);
            // In normal transcript mode the list follows new bottom items only when the last item
            // is already visible.
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 点击消息列表，关闭软键盘
                        input.setInputMode(ChatInput.InputMode.NONE);
                    }
                    // Returning false lets the list go on handling scrolls and the long press that
                    // opens the context menu.
                    return false;
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                // The last value reported by onScroll, checked when scrolling stops.
                private int firstVisibleItem;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 滑动到消息页首时，读取更多聊天消息
                    if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                        // The oldest loaded message is the anchor for fetching earlier history.
                        // When the list is empty, null is passed.
                        chatPresenter.getMessage(messages.size() > 0 ? messages.get(0).getMessage() : null);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    this.firstVisibleItem = firstVisibleItem;
                }
            });
            // A long press on a row opens the menu built in onCreateContextMenu.
            registerForContextMenu(listView);
            // Started after the adapter is set, so messages delivered by the presenter already
            // have a list to go into.
            chatPresenter.start();
        } else {
            ToastUtils.showToast("聊天界面加载失败");
        }
    }


    /**
     * 停止会话
     */
    public void stopChat() {
        // Throws if initView found no arguments, because chatPresenter is then null.
        chatPresenter.stop();
    }

    /**
     * 暂停会话
     */
    public void pauseChat() {
        // 退出聊天时保存草稿
        if (input.getText().length() > 0) {
            // The typed text is wrapped in a TextMessage to get the IM message that saveDraft
            // stores. Passing null clears any saved draft.
            ChatMessage draft = new TextMessage(input.getText());
            chatPresenter.saveDraft(draft.getMessage());
        } else {
            chatPresenter.saveDraft(null);
        }
        // 退出聊天时已阅读消息
        chatPresenter.readMessages();
        // 退出聊天时停止音频播放
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void injectComponent(AppComponent baseComponent) {

    }

    @Override
    public void clearAllMessage() {
        messages.clear();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only refreshes the list, for example after clearAllMessage.
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            ChatMessage mMessage = MessageParser.parse(message);
            // Messages that MessageParser cannot turn into a ChatMessage are dropped.
            if (mMessage == null) return;
            // 过滤掉自定义消息
            if (mMessage instanceof CustomMessage) return;
            // 关联上一条消息
            TIMMessage lastMessage;
            // The new message is linked to the current last message, the one it will sit under.
            if (messages.size() == 0) {
                lastMessage = null;
            } else {
                lastMessage = messages.get(messages.size() - 1).getMessage();
            }
            mMessage.setAdjacentMessage(lastMessage);
            messages.add(mMessage);
            messageAdapter.notifyDataSetChanged();
            // Scrolls to the newly added bottom row.
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    /**
     * Each kept element is inserted at index 0, so element i+1 ends up above element i. For input
     * [c, b, a] the list begins a, b, c, followed by the older contents.
     */
    @Override
    public void showMessage(List<TIMMessage> message) {
        int n = 0;
        for (int i = 0; i < message.size(); ++i) {
            ChatMessage mMessage = MessageParser.parse(message.get(i));
            if (mMessage == null) continue;
            // Messages marked as deleted are skipped.
            if (message.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            // Only typing and invalid custom messages are dropped here, while the single-message
            // showMessage drops every CustomMessage.
            if (mMessage instanceof CustomMessage) {
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING) {
                    continue;
                } else if (((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID) {
                    continue;
                }
            }
            n += 1;
            // 关联后一条消息，最后一条消息没有
            TIMMessage lastMessage = null;
            // The neighbour comes from the raw list at i+1, so it may be a message that this loop
            // skipped.
            if (i != message.size() - 1) lastMessage = message.get(i + 1);
            mMessage.setAdjacentMessage(lastMessage);
            messages.add(0, mMessage);
        }
        messageAdapter.notifyDataSetChanged();
        // Keeps the previous top row in place: when n is 3, the old first message is now at index
        // 3.
        listView.setSelection(n);
    }

    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        voiceRecorder.start();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        voiceRecorder.stop();
        // Recordings whose duration is under 1 or over 60 are refused with a toast. For example, a
        // duration of 0 shows the too-short message and nothing is sent.
        if (voiceRecorder.getDuration() < 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (voiceRecorder.getDuration() > 60) {
            Toast.makeText(getActivity(), getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            ChatMessage message = new VoiceMessage(voiceRecorder.getDuration(), voiceRecorder.getPath());
            chatPresenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void sendText() {
        ChatMessage message = new TextMessage(input.getText());
        chatPresenter.sendMessage(message.getMessage());
        // Clears the input only after the message has been handed to the presenter.
        input.setText("");
    }

    @Override
    public void sendImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back under code 200.
        startActivityForResult(intent, 200);
    }

    @Override
    public void sendPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            String path = getActivity().getFilesDir() + File.separator + "images" + File.separator;
            // The fixed name means each capture overwrites the previous file.
            File file = new File(path, "test.jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(getActivity(),
                        "com.privetia.tsinghuaeclass.fileprovider",
                        file);
            } else {
                photoUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The captured photo comes back under code 100.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void sendFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // The picked file comes back under code 300.
        startActivityForResult(intent, 300);
    }

    @Override
    public void videoAction() {

    }

    @Override
    public void sendVideo(String videoPath) {
        VideoMessage videoMessage = new VideoMessage(videoPath);
        chatPresenter.sendMessage(videoMessage.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pre-N camera branch and the image-picker branch leave a path here; they fall
        // through to previewImagePath at the end, while every other branch returns early.
        String path = null;
        if (requestCode == 100) {
            // 相机
            if (resultCode != Activity.RESULT_OK) return;
            if (photoUri == null) return;
            // On N and later photoUri is a content URI with no usable file path, so the URI itself
            // goes to the preview.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                previewImageUri(photoUri);
                return;
            } else {
                path = photoUri.getPath();
            }
        } else if (requestCode == 200) {
            // 图片
            if (resultCode != Activity.RESULT_OK || data == null) return;
            path = FileUtil.getPathFromUri(getActivity(), data.getData());
        } else if (requestCode == 300) {
            // 文件
            if (resultCode == Activity.RESULT_OK) {
                path = FileUtil.getPathFromUri(getActivity(), data.getData());
                sendFileMessage(path);
            }
            return;
        } else if (requestCode == 400) {
            // 预览图片回传
            if (resultCode == Activity.RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String imgPath = data.getStringExtra("path");
                File file = new File(imgPath);
                if (file.exists() && file.length() > 0) {
                    // 10 * 1024 * 1024 is 10,485,760 bytes; a file of exactly that size is still
                    // sent.
                    if (file.length() <= 10 * 1024 * 1024) {
                        ChatMessage message = new ImageMessage(imgPath, isOri);
                        chatPresenter.sendMessage(message.getMessage());
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        } else if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {
                // 小视频回传
                String videoPath = data.getStringExtra("videoPath");
                String coverPath = data.getStringExtra("coverPath");
                // A missing duration extra is sent as 0.
                long duration = data.getLongExtra("duration", 0);
                ChatMessage message = new VideoMessage(videoPath, coverPath, duration);
                chatPresenter.sendMessage(message.getMessage());
            }
            return;
        }
        // For an unknown request code, or when no path was found, path is null and
        // previewImagePath returns at once.
        previewImagePath(path);
    }

    /**
     * 上下文菜单
     */

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The position indexes messages directly, because the adapter shows that list in the same
        // order.
        ChatMessage message = messages.get(contextMenuInfo.position);
        // Item ids 1 to 4 must match the cases in onContextItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.chat_del));
        if (message.isResendable()) {
            // 会重发
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.chat_resend));
        }
        if (message instanceof ImageMessage || message instanceof FileMessage) {
            // 保存图片和文件
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.chat_save));
        }
        if (message instanceof TextMessage) {
            // 复制文本
            menu.add(Menu.NONE, 4, Menu.NONE, getString(R.string.chat_copy));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        ChatMessage message = messages.get(contextMenuInfo.position);
        switch (item.getItemId()) {
            case 1:
                // 删除消息
                message.delete();
                // Removes by position after message.delete(), so the row goes away at once.
                messages.remove(contextMenuInfo.position);
                messageAdapter.notifyDataSetChanged();
                break;
            case 2:
                // 重发消息
                messages.remove(message);
                chatPresenter.sendMessage(message.getMessage());
                break;
            case 3:
                message.save(getActivity());
                break;
            case 4:
                // Item 4 is offered only for TextMessage (copy), and performAction carries it out.
                message.performAction(getActivity());
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int errorCode, String errorMsg, TIMMessage message) {
        long msgId = message.getMsgUniqueId();
        for (ChatMessage msg : messages) {
            // The failed message is found by its unique id. Only error 80001 sets an error text
            // here; other codes leave the row as it is.
            if (msg.getMessage().getMsgUniqueId() == msgId) {
                if (errorCode == 80001) {
                    msg.setErrorText(getString(R.string.chat_content_bad));
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // The draft is appended to any text already in the input rather than replacing it.
        input.getText().append(TextMessage.fromDraft(draft.getElems(), getActivity()));
    }

    @Override
    public void sending() {
        // Only a one-to-one chat (ChatActivity) sends a typing notice.
        if (conversationType == TIMConversationType.C2C) {
            // 发送正在输入状态
            ChatMessage message = new CustomMessage(CustomMessage.Type.TYPING);
            chatPresenter.sendOnlineMessage(message.getMessage());
        }
    }

    /**
     * 图片预览
     *
     * @param uri
     */
    private void previewImageUri(Uri uri) {
        // Both preview paths return their result under code 400, which sends the image.
        if (uri == null) return;
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.setData(uri);
        intent.putExtra("use7Flg", true);
        startActivityForResult(intent, 400);
    }

    /**
     * 图片预览
     *
     * @param path
     */
    private void previewImagePath(String path) {
        // The use7Flg extra is false here and true in previewImageUri, so the preview can tell a
        // path from a URI.
        if (path == null) return;
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("use7Flg", false);
        startActivityForResult(intent, 400);
    }

    /**
     * 发送文件
     *
     * @param path
     */
    private void sendFileMessage(String path) {
        // Covers a picked file whose path could not be resolved.
        if (path == null) return;
        File file = new File(path);
        if (file.exists()) {
            // 文件大小不能超过10M
            if (file.length() <= 10 * 1024 * 1024) {
                ChatMessage message = new FileMessage(path);
                chatPresenter.sendMessage(message.getMessage());
            } else {
                Toast.makeText(getActivity(), getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }
}
