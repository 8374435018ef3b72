/*
 * Adapter for the verify and system message lists: every row, whatever its view type, inflates
 * item_message and gets a MessageItemHolder carrying the list type fixed at construction, so one
 * adapter serves one kind of list.
 */
package com.privetia.tsinghuaeclass.mymessage.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.mymessage.ui.holder.MessageItemHolder;

import java.util.List;

/**
 * 验证消息/系统消息列表，type 为 EnumValues.MessageType 的值
 */
public class MessageAdapter<T> extends BaseAdapter<T> {

    private final int type;

    public MessageAdapter(List<T> data, int type) {
        super(data);
        this.type = type;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public BaseViewHolder<T> newViewHolder(View v, int viewType) {
        return new MessageItemHolder<>(v, type);
    }
}
