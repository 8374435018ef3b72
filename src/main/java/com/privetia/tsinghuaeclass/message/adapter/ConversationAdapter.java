/*
 * Shows the conversation list. getView reuses or inflates a row, caches its views in a
 * ConversationViewHolder tag, and fills in the name, last message summary, formatted time and an
 * unread badge from each BaseConversation. Avatars are loaded through the app's shared
 * ImageLoader3, which is taken from the AppComponent reached through the application context. A
 * fixed placeholder and error drawable are used. The image load starts on every getView call,
 * including for recycled rows.
 */
package com.privetia.tsinghuaeclass.message.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.model.BaseConversation;
import com.privetia.tsinghuaeclass.im.utils.TimeFormatUtils;

import java.util.List;

public class ConversationAdapter extends ArrayAdapter<BaseConversation> {
    private int layoutRes;
    private ConversationViewHolder holder;
    private View itemView;
    private final AppComponent appComponent;
    private final ImageLoader3 imageLoader;
    public ConversationAdapter(Context context, int resource, List<BaseConversation> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
        // The context from ToastUtils must be a MyApplication, otherwise this cast throws. The
        // image loader is fetched once here and reused for every row.
        appComponent = ((MyApplication) ToastUtils.getContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    /**
     * Builds the full address by appending the conversation's avatar path to a fixed base. The
     * same drawable serves as placeholder and error image, so a missing or failed avatar shows the
     * default head.
     */
    private void loadAvatar(ImageView imageView,String avatarUrl){
        ImageLoader3 imageLoader = this.imageLoader;
        // 优先使用当前顶部的Activity, 否则使用Application
        ContextWrapper context = appComponent.appEnvironment().getTopActivity() == null
                ? appComponent.application()
                : appComponent.appEnvironment().getTopActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl("http://avatar.example/"+avatarUrl);
        builder.setPlaceholderResId(R.drawable.mine_head);
        builder.setErrorResId(R.drawable.mine_head);
        builder.setImageView(imageView);

        imageLoader.loadImage(context,builder.build());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView != null){
            itemView = convertView;
            holder = (ConversationViewHolder) itemView.getTag();
        }else{
            itemView = LayoutInflater.from(getContext()).inflate(layoutRes,null);
            holder = new ConversationViewHolder();
            holder.nameView = itemView.findViewById(R.id.name);
            holder.avatarView = itemView.findViewById(R.id.avatar);
            holder.lastMessageView = itemView.findViewById(R.id.last_message);
            holder.messageTimeView = itemView.findViewById(R.id.message_time);
            holder.unreadNumView = itemView.findViewById(R.id.unread_num);
            itemView.setTag(holder);
        }
        // Name, avatar, summary, time and badge visibility are written on every call, so a
        // recycled row shows nothing left over from its previous conversation.
        BaseConversation conversation = getItem(position);
        holder.nameView.setText(conversation.getName());
        loadAvatar(holder.avatarView,conversation.getAvatarUrl());
        holder.lastMessageView.setText(conversation.getLastMessageSummary());
        holder.messageTimeView.setText(TimeFormatUtils.formatConversationTime(conversation.getTime()));
        long unreadCount = conversation.getUnreadNum();
        // Zero or negative counts hide the badge with INVISIBLE rather than GONE, so the badge
        // keeps its space in the row.
        if(unreadCount <= 0){
            holder.unreadNumView.setVisibility(View.INVISIBLE);
        }else{
            holder.unreadNumView.setVisibility(View.VISIBLE);
            String cnt = String.valueOf(unreadCount);
            // Counts from 1 to 9 use the point1 background and show the number, so 5 shows "5".
            // From 10 to 99 they use point2 with the number, so 42 shows "42". Above 99, for
            // example 150, point2 is kept but the text becomes the time_more string resource.
            if(unreadCount < 10){
                holder.unreadNumView.setBackground(getContext().getResources().getDrawable(R.drawable.point1));
            }else{
                holder.unreadNumView.setBackground(getContext().getResources().getDrawable(R.drawable.point2));
                if(unreadCount > 99){
                    cnt = getContext().getResources().getString(R.string.time_more);
                }
            }
            holder.unreadNumView.setText(cnt);
        }

        return itemView;
    }
    /**
     * Holds the row's child views, found once at inflation, so rebinding needs no lookups. A
     * recycled row's tag must be this type, or the cast in getView fails.
     */
    public class ConversationViewHolder{

        public TextView nameView;
        public ImageView avatarView;
        public TextView lastMessageView;
        public TextView unreadNumView;
        public TextView messageTimeView;
    }
}
