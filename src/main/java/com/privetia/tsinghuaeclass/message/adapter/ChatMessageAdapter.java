/*
 * Feeds chat messages to a list view. getView reuses a recycled row when one is given. Otherwise
 * it inflates the layout passed to the constructor and caches the row's child views in a
 * ChatViewHolder stored as the row's tag. Each message then draws itself through bindView,
 * receiving the holder and the context. The adapter sets no view state itself beyond building the
 * holder.
 */
package com.privetia.tsinghuaeclass.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.im.model.ChatMessage;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {
    private int layoutRes;
    /**
     * holder and itemView are fields overwritten by every getView call, so they only hold the row
     * currently being built.
     */
    private ChatViewHolder holder;
    private View itemView;
    public ChatMessageAdapter(Context context, int resource, List<ChatMessage> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView != null){
            itemView = convertView;
            // A recycled row has its holder tag, since every freshly inflated row sets it below
            // before being returned.
            holder = (ChatViewHolder) itemView.getTag();
        }else{
            // Inflated with a null parent, so the layout parameters of the row's root element are
            // not resolved against the list.
            itemView  = LayoutInflater.from(getContext()).inflate(layoutRes,null);
            holder = new ChatViewHolder();
            holder.leftMessageLayout = itemView.findViewById(R.id.leftMessage);
            holder.rightMessageLayout = itemView.findViewById(R.id.rightMessage);
            holder.leftPanel = itemView.findViewById(R.id.leftPanel);
            holder.rightPanel = itemView.findViewById(R.id.rightPanel);
            holder.sendingProgress = itemView.findViewById(R.id.sending);
            holder.sendErrorIcon = itemView.findViewById(R.id.sendError);
            holder.senderName = itemView.findViewById(R.id.sender);
            holder.rightDesc = itemView.findViewById(R.id.rightDesc);
            holder.systemMessage = itemView.findViewById(R.id.systemMessage);
            holder.rightAvatar = itemView.findViewById(R.id.rightAvatar);
            holder.leftAvatar = itemView.findViewById(R.id.leftAvatar);
            itemView.setTag(holder);
        }
        // Guards against a position at or beyond the item count. In that case no message is bound
        // and the row keeps whatever it last showed.
        if(position < getCount()){
            ChatMessage message = getItem(position);
            message.bindView(holder,getContext());
        }
        return itemView;
    }

    /**
     * Holds the row's child views, looked up once at inflation, so rebinding a recycled row needs
     * no findViewById calls.
     */
    public class ChatViewHolder{
        public RelativeLayout leftMessageLayout;
        public RelativeLayout rightMessageLayout;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sendingProgress;
        public ImageView sendErrorIcon;
        public TextView senderName;
        public TextView rightDesc;
        public TextView systemMessage;
        public ImageView rightAvatar;
        public ImageView leftAvatar;
    }

}
