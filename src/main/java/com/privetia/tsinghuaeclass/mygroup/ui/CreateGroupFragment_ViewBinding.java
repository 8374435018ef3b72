/*
 * Binds the CreateGroupFragment fields for the picture chooser, icon, name, theme, submit button
 * and scrollable main container by resource ID, and nulls them on unbind. A second unbind call
 * fails.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CreateGroupFragment_ViewBinding implements Unbinder {
  private CreateGroupFragment target;

  @UiThread
  public CreateGroupFragment_ViewBinding(CreateGroupFragment target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
    target.groupTheme = Utils.findRequiredViewAsType(source, R.id.group_theme, "field 'groupTheme'", EditText.class);
    target.createGroup = Utils.findRequiredViewAsType(source, R.id.create_group, "field 'createGroup'", Button.class);
    target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", LinearLayout.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    // The main_view container goes into the field named main, which the fragment's keyboard
    // listener scrolls.
    target.main = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupFragment target = this.target;
    // Repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupTheme = null;
    target.createGroup = null;
    target.choosePic = null;
    target.groupIcon = null;
    target.main = null;
  }
}
