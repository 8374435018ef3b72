/*
 * Connects UserItemHolder to its row layout. The constructor finds the avatar, name, class and
 * address views in the row root and stores them in the holder's fields, and unbind nulls them
 * again. The holder's bind relies on these fields being set first.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class UserItemHolder_ViewBinding implements Unbinder {
    private UserItemHolder target;

    @UiThread
    public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or the view has a different type,
        // and the message names the field.
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserItemHolder target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAvatar = null;
        target.userName = null;
        target.userClass = null;
        target.userAddress = null;
    }
}
