/*
 * Assigns and clears the fourteen annotated view fields of LivingJoinActivity. The constructor,
 * given the activity and a root view, looks up each field's view by id and expected type and
 * stores it on the activity. unbind drops the stored activity reference and nulls every field,
 * after which the activity's view fields are null.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class LivingJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null means unbind has already run.
   */
  private LivingJoinActivity target;

  /**
   * The lookups walk the view hierarchy, so the annotation marks construction as a main-thread
   * call.
   */
  @UiThread
  public LivingJoinActivity_ViewBinding(LivingJoinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or the found view has another class. The
    // lookups run in order, so fields after a failing line stay unset.
    target.livingTheme = Utils.findRequiredViewAsType(source, R.id.living_theme, "field 'livingTheme'", TextView.class);
    target.livingIcon = Utils.findRequiredViewAsType(source, R.id.living_icon, "field 'livingIcon'", ImageView.class);
    target.speakerName = Utils.findRequiredViewAsType(source, R.id.speaker_name, "field 'speakerName'", TextView.class);
    target.speakerPosition = Utils.findRequiredViewAsType(source, R.id.speaker_position, "field 'speakerPosition'", TextView.class);
    target.speakerDesc = Utils.findRequiredViewAsType(source, R.id.speaker_desc, "field 'speakerDesc'", TextView.class);
    target.livingHost = Utils.findRequiredViewAsType(source, R.id.living_host, "field 'livingHost'", TextView.class);
    target.livingAddress = Utils.findRequiredViewAsType(source, R.id.living_address, "field 'livingAddress'", TextView.class);
    target.livingTime = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'livingTime'", TextView.class);
    // livingDesc must be a WebView because the activity calls loadDataWithBaseURL and destroy on
    // it.
    target.livingDesc = Utils.findRequiredViewAsType(source, R.id.living_desc, "field 'livingDesc'", WebView.class);
    target.postDetailNestedScroll = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.joinLiving = Utils.findRequiredViewAsType(source, R.id.join_living, "field 'joinLiving'", Button.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
    target.livingType = Utils.findRequiredViewAsType(source, R.id.living_type, "field 'livingType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingJoinActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingTheme = null;
    target.livingIcon = null;
    target.speakerName = null;
    target.speakerPosition = null;
    target.speakerDesc = null;
    target.livingHost = null;
    target.livingAddress = null;
    target.livingTime = null;
    // Nulling livingDesc drops only the reference; the WebView itself is destroyed by the
    // activity's onDestroy.
    target.livingDesc = null;
    target.postDetailNestedScroll = null;
    target.joinLiving = null;
    target.numLimit = null;
    target.numLimitContent = null;
    target.livingType = null;
  }
}
