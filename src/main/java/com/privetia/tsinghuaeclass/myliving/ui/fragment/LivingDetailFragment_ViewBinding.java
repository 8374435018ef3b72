/*
 * Connects a LivingDetailFragment to its view hierarchy: the constructor assigns each annotated
 * field from the source view by ID, and unbind later nulls every field so the fragment stops
 * referring to the views. Unbind may succeed only once per instance.
 */
package com.privetia.tsinghuaeclass.myliving.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class LivingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LivingDetailFragment target;

  @UiThread
  public LivingDetailFragment_ViewBinding(LivingDetailFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException that names the given
    // field description when the ID is missing or the view is not of the requested class, so one
    // missing view aborts the whole binding.
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    target.livingTheme = Utils.findRequiredViewAsType(source, R.id.living_theme, "field 'livingTheme'", TextView.class);
    target.livingIcon = Utils.findRequiredViewAsType(source, R.id.living_icon, "field 'livingIcon'", ImageView.class);
    target.speakerName = Utils.findRequiredViewAsType(source, R.id.speaker_name, "field 'speakerName'", TextView.class);
    target.speakerPosition = Utils.findRequiredViewAsType(source, R.id.speaker_position, "field 'speakerPosition'", TextView.class);
    target.speakerDesc = Utils.findRequiredViewAsType(source, R.id.speaker_desc, "field 'speakerDesc'", TextView.class);
    target.livingHost = Utils.findRequiredViewAsType(source, R.id.living_host, "field 'livingHost'", TextView.class);
    target.livingAddress = Utils.findRequiredViewAsType(source, R.id.living_address, "field 'livingAddress'", TextView.class);
    target.livingTime = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'livingTime'", TextView.class);
    target.livingDesc = Utils.findRequiredViewAsType(source, R.id.living_desc, "field 'livingDesc'", TextView.class);
    target.postDetailNestedScroll = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.joinLiving = Utils.findRequiredViewAsType(source, R.id.join_living, "field 'joinLiving'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before this.target is reset, so the fields can still be
    // nulled afterwards.
    LivingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be released while the fragment object lives on.
    target.detailContent = null;
    target.livingTheme = null;
    target.livingIcon = null;
    target.speakerName = null;
    target.speakerPosition = null;
    target.speakerDesc = null;
    target.livingHost = null;
    target.livingAddress = null;
    target.livingTime = null;
    target.livingDesc = null;
    target.postDetailNestedScroll = null;
    target.joinLiving = null;
  }
}
