/*
 * Connects a LivingItemHolder to its row view: the constructor assigns each annotated field by
 * looking its ID up in the source view, and unbind nulls them all again, throwing if called a
 * second time.
 */
package com.privetia.tsinghuaeclass.myliving.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class LivingItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so a repeated call can be detected.
   */
  private LivingItemHolder target;

  @UiThread
  public LivingItemHolder_ViewBinding(LivingItemHolder target, View source) {
    this.target = target;

    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    // The field named state is bound to the living_type ID, so here the field name and the view ID
    // differ.
    target.state = Utils.findRequiredViewAsType(source, R.id.living_type, "field 'state'", TextView.class);
    target.livingName = Utils.findRequiredViewAsType(source, R.id.living_name, "field 'livingName'", TextView.class);
    target.livingTime = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'livingTime'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.reportState = Utils.findRequiredViewAsType(source, R.id.report_state, "field 'reportState'", TextView.class);
    target.signupIcon = Utils.findRequiredViewAsType(source, R.id.signup_icon, "field 'signupIcon'", ImageView.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is reset to null.
    LivingItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseIcon = null;
    target.courseTitle = null;
    target.state = null;
    target.livingName = null;
    target.livingTime = null;
    target.collection = null;
    target.collectionIcon = null;
    target.reportState = null;
    target.signupIcon = null;
    target.collectionContent = null;
  }
}
