/*
 * File message: the public constructor wraps a local path and its file name for sending, and the
 * package constructor wraps a received message. The bubble shows the file name, and save copies
 * the file into the save folder under that name.
 */
package com.privetia.tsinghuaeclass.im.model;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.utils.FileUtil;
import com.privetia.tsinghuaeclass.message.adapter.ChatMessageAdapter;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

/**
 * A file message, shown by the file's name.
 */
public class FileMessage extends ChatMessage {

    public FileMessage(String path) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        elem.setFileName(new File(path).getName());
        message.addElement(elem);
    }

    FileMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[文件]";
    }

    @Override
    public void bindView(ChatMessageAdapter.ChatViewHolder holder, Context context) {
        TextView textView = new TextView(context);
        // The first element is taken as the file element, since MessageParser only builds this
        // class for messages whose first element is a File.
        textView.setText(((TIMFileElem) message.getElement(0)).getFileName());
        getBubbleView(holder).addView(textView);
    }

    @Override
    public void save(Context context) {
        TIMFileElem elem = (TIMFileElem) message.getElement(0);
        // An existing file of the same name is never overwritten; a failed copy ends without a
        // toast.
        if (FileUtil.isSaveFileExist(elem.getFileName())) {
            Toast.makeText(context, context.getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
        } else if (FileUtil.copyFile(elem.getPath(), FileUtil.getSaveFilePath(elem.getFileName()))) {
            Toast.makeText(context, context.getString(R.string.save_succ), Toast.LENGTH_SHORT).show();
        }
    }
}
