/*
 * Binds the views of an ApplyGroupFragment layout into the fragment's fields, and clears them
 * again. The constructor looks up each view in source by its resource ID and casts it to the
 * field's type. unbind releases the target and nulls the same fields, and it can succeed only once
 * per binding.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class ApplyGroupFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private ApplyGroupFragment target;

  @UiThread
  public ApplyGroupFragment_ViewBinding(ApplyGroupFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error naming the quoted field when an ID is
    // absent from source or the view has another type, so every listed ID must exist in the layout
    // with the matching widget class.
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupHost = Utils.findRequiredViewAsType(source, R.id.group_host, "field 'groupHost'", TextView.class);
    target.groupNumbers = Utils.findRequiredViewAsType(source, R.id.group_numbers, "field 'groupNumbers'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.joinGroup = Utils.findRequiredViewAsType(source, R.id.join_group, "field 'joinGroup'", Button.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.groupUsersNumbers = Utils.findRequiredViewAsType(source, R.id.group_users_numbers, "field 'groupUsersNumbers'", TextView.class);
    target.groupUsers = Utils.findRequiredViewAsType(source, R.id.group_users, "field 'groupUsers'", LinearLayout.class);
    target.groupVerify = Utils.findRequiredViewAsType(source, R.id.group_verify, "field 'groupVerify'", SwitchCompat.class);
    target.verifyContent = Utils.findRequiredViewAsType(source, R.id.verify_content, "field 'verifyContent'", LinearLayout.class);
    target.themeContent = Utils.findRequiredViewAsType(source, R.id.theme_content, "field 'themeContent'", LinearLayout.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGroupFragment target = this.target;
    // A second unbind call lands here, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree that was bound in the
    // constructor.
    target.groupIcon = null;
    target.groupName = null;
    target.groupHost = null;
    target.groupNumbers = null;
    target.createTime = null;
    target.joinGroup = null;
    target.theme = null;
    target.groupUsersNumbers = null;
    target.groupUsers = null;
    target.groupVerify = null;
    target.verifyContent = null;
    target.themeContent = null;
    target.groupEdit = null;
  }
}
