/*
 * Links the holder's four annotated view fields to views inside an item view, and later clears
 * them. The constructor looks each one up by id and expected type, and unbind nulls them so the
 * holder stops referencing the views.
 */
package com.privetia.tsinghuaeclass.mygroup.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class GroupListItemHolder_ViewBinding implements Unbinder {
  private GroupListItemHolder target;

  @UiThread
  public GroupListItemHolder_ViewBinding(GroupListItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name is used in that error.
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupHost = Utils.findRequiredViewAsType(source, R.id.group_host, "field 'groupHost'", TextView.class);
    target.groupManager = Utils.findRequiredViewAsType(source, R.id.group_manager, "field 'groupManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListItemHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupIcon = null;
    target.groupName = null;
    target.groupHost = null;
    target.groupManager = null;
  }
}
