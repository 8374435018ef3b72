/*
 * ButterKnife binding for a message row. The constructor finds each of the eight views in the row
 * by id and stores it in the matching MessageItemHolder field, and unbind sets those fields back
 * to null.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.SwipeItemLayout;

public class MessageItemHolder_ViewBinding implements Unbinder {
    private MessageItemHolder target;

    @UiThread
    public MessageItemHolder_ViewBinding(MessageItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the row layout or the view has
        // another class. The layout must therefore contain all eight views, including time and the
        // unread flag, which only notice rows show.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
        target.itemSwipeRoot = Utils.findRequiredViewAsType(source, R.id.item_swipe_root, "field 'itemSwipeRoot'", SwipeItemLayout.class);
        target.unreadFlag = Utils.findRequiredViewAsType(source, R.id.unread_flag, "field 'unreadFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageItemHolder target = this.target;
        // Clearing the target before the fields makes a repeated unbind fail with
        // IllegalStateException instead of running twice. The holder must not touch its views
        // after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.userIcon = null;
        target.name = null;
        target.desc = null;
        target.time = null;
        target.agree = null;
        target.itemSwipeRoot = null;
        target.unreadFlag = null;
    }
}
