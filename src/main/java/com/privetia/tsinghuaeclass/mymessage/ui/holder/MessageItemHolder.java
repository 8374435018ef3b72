/*
 * Binds one row of the message list, which is either a friend request (ApplyMessageBean) or a
 * system notice (SystemMessageBean), chosen by the type passed to the constructor. The row sits in
 * a SwipeItemLayout that reveals a delete action. Its open state is kept on the bean, so a
 * recycled view is restored to match its data. All rows share the static openedLayouts list, so
 * opening one row closes the rest. Button taps go to the inherited listener as onItemChildClick
 * with a ClickType value, and that listener does the actual handling.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.holder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.widgets.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageItemHolder<T> extends BaseViewHolder<T> {
    private final MyApplication application;
    private final AppComponent appComponent;
    private final ImageLoader3 imageLoader;
    private final int type;
    /**
     * Static, so one list is shared by every holder. It holds the layouts reported open by the
     * swipe delegates and is emptied by closeAllOpened.
     */
    public static List<SwipeItemLayout> openedLayouts = new ArrayList<>();
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.item_swipe_root)
    SwipeItemLayout itemSwipeRoot;
    @BindView(R.id.unread_flag)
    TextView unreadFlag;


    /**
     * The image loader and app component come from the application object, so the item view's
     * context must belong to a MyApplication.
     */
    public MessageItemHolder(View itemView, int type) {
        super(itemView);
        application = (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();
        this.type = type;
    }

    @Override
    public void bind(T data, final int position) {
        if (type == EnumValues.MessageType.新的好友.value) {
            final ApplyMessageBean bean = (ApplyMessageBean) data;
            name.setText(bean.getReqUserName());
            desc.setText(bean.getReqContent());
            // Glide is given the current activity as context, or the application when none is
            // tracked; mine_head is shown while the image loads and on error.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                            appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.newBuilder()
                            .setUrl(bean.getReqUserAvatar())
                            .setErrorResId(R.drawable.mine_head)
                            .setPlaceholderResId(R.drawable.mine_head)
                            .setImageView(userIcon)
                            .build()
            );
            // Only a pending request gets an active blue button, labelled by request type; any
            // other status shows a plain label that does nothing on click.
            if (Integer.valueOf(bean.getReqStatus()) == EnumValues.RequestState.处理中.value) {
                agree.setText(bean.getReqType() == EnumValues.RequestType.个人.value ? "接受" : "同意");
                agree.setBackgroundResource(R.drawable.shape_blue_solid);
                agree.setTextColor(Color.WHITE);
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemChildClick(v, position, EnumValues.ClickType.同意.value);

                    }
                });
            } else {
                // The label is 已拉黑 for a blacklisted personal request and otherwise the name of
                // the RequestState constant whose ordinal equals the status, e.g. status 2 picks
                // the third constant. A status outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                agree.setText(bean.getReqType() == EnumValues.RequestType.个人.value && bean.isBlack() ? "已拉黑" :
                        EnumValues.RequestState.values()[Integer.valueOf(bean.getReqStatus())].name());
                agree.setBackgroundResource(0);
                agree.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.content_color));
                agree.setOnClickListener(null);
            }

            // The swipe state is set from the bean on every bind because the layout may come from
            // a recycled row left in the other state.
            if (bean.isOpen) {
                itemSwipeRoot.open();
            } else {
                itemSwipeRoot.closeDirectly();
            }
            // The delegate is set on each bind so its callbacks capture the bean shown now rather
            // than the row's earlier data.
            itemSwipeRoot.setDelegate(new SwipeItemLayout.SwipeDelegate() {
                @Override
                public void onSwipeStart(SwipeItemLayout layout) {
                    closeAllOpened();
                }

                @Override
                public void onSwipeClosed(SwipeItemLayout layout) {
                    openedLayouts.remove(layout);
                    bean.isOpen = false;
                }

                @Override
                public void onSwipeOpened(SwipeItemLayout layout) {
                    // Every other open row is closed and forgotten before this layout is recorded
                    // and its bean marked open.
                    closeAllOpened();
                    openedLayouts.add(layout);
                    bean.isOpen = true;
                }
            });
        } else if (type == EnumValues.MessageType.系统消息.value) {
            final SystemMessageBean bean = (SystemMessageBean) data;
            // Notice types start at 1, so the type is shifted to a zero-based ordinal: type 1
            // shows the name of the first SystemMsgType constant.
            name.setText(EnumValues.SystemMsgType.values()[Integer.valueOf(bean.getNoticeType()) - 1].name());
            desc.setText(bean.getNoticeContent());
            // Notices show a time and hide the avatar and accept button.
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtils.normalizeDateMinutes(bean.getCreateTime()));
            userIcon.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the flag's space in the layout for read notices.
            if (bean.getType() == EnumValues.MessageState.未读.value) {
                unreadFlag.setVisibility(View.VISIBLE);
            } else {
                unreadFlag.setVisibility(View.INVISIBLE);
            }
            if (bean.isOpen) {
                itemSwipeRoot.open();
            } else {
                itemSwipeRoot.closeDirectly();
            }
            itemSwipeRoot.setDelegate(new SwipeItemLayout.SwipeDelegate() {
                @Override
                public void onSwipeStart(SwipeItemLayout layout) {
                    closeAllOpened();
                }

                @Override
                public void onSwipeClosed(SwipeItemLayout layout) {
                    openedLayouts.remove(layout);
                    bean.isOpen = false;
                }

                @Override
                public void onSwipeOpened(SwipeItemLayout layout) {
                    closeAllOpened();
                    openedLayouts.add(layout);
                    bean.isOpen = true;
                }
            });
        }

        // The delete action is wired for both kinds and reports the bound position with ClickType
        // 删除.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChildClick(v, position, EnumValues.ClickType.删除.value);

            }
        });

    }

    // Closes every item that is currently swiped open and forgets it.
    public static void closeAllOpened() {
        for (SwipeItemLayout layout : openedLayouts) {
            layout.close();
        }
        openedLayouts.clear();

    }
}
