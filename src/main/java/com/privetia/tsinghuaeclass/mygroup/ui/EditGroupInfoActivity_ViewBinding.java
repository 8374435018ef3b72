/*
 * Binds six views of an EditGroupInfoActivity's layout into its fields and later clears them. The
 * constructor looks up each id in the source view and casts it to the field's type, and unbind
 * nulls the same six fields. unbind may run at most once after construction.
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

public class EditGroupInfoActivity_ViewBinding implements Unbinder {
    private EditGroupInfoActivity target;

    @UiThread
    public EditGroupInfoActivity_ViewBinding(EditGroupInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
        target.groupTheme = Utils.findRequiredViewAsType(source, R.id.group_theme, "field 'groupTheme'", EditText.class);
        target.createGroup = Utils.findRequiredViewAsType(source, R.id.create_group, "field 'createGroup'", Button.class);
        target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", LinearLayout.class);
        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
        // The field main is bound from the id main_view.
        target.main = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditGroupInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first while the local copy still reaches the activity for the
        // assignments below.
        this.target = null;

        target.groupName = null;
        target.groupTheme = null;
        target.createGroup = null;
        target.choosePic = null;
        target.groupIcon = null;
        target.main = null;
    }
}
