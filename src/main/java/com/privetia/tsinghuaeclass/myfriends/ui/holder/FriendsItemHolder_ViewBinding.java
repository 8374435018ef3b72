/*
 * Wires a FriendsItemHolder to its row view: the constructor looks up the four child views by id
 * and stores them in the holder's fields, and unbind clears them again.
 */
package com.privetia.tsinghuaeclass.myfriends.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class FriendsItemHolder_ViewBinding implements Unbinder {
  private FriendsItemHolder target;

  @UiThread
  public FriendsItemHolder_ViewBinding(FriendsItemHolder target, View source) {
    this.target = target;

    // Each lookup checks that the view is present and of the given type, and fails, naming the
    // quoted field, if the layout lacks that id or holds another view type.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.userClass = null;
    target.userAddress = null;
  }
}
