/*
 * ButterKnife binding for LivingEventActivity. The constructor finds each @BindView field's view
 * by id under the source view and assigns it, and unbind sets every one of those fields back to
 * null. Construction is marked for the UI thread, and unbind can succeed only once per binding.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.mediaplay.view.LandLayoutVideo;

public class LivingEventActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound marker.
   */
  private LivingEventActivity target;

  @UiThread
  public LivingEventActivity_ViewBinding(LivingEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing under
    // source or the view has another type, so every id listed here must exist in the bound layout.
    target.problemDesc = Utils.findRequiredViewAsType(source, R.id.problem_desc, "field 'problemDesc'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.numberData = Utils.findRequiredViewAsType(source, R.id.number_data, "field 'numberData'", TextView.class);
    target.eventTheme = Utils.findRequiredViewAsType(source, R.id.event_theme, "field 'eventTheme'", TextView.class);
    target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'eventIcon'", ImageView.class);
    target.eventSecretary = Utils.findRequiredViewAsType(source, R.id.event_secretary, "field 'eventSecretary'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.livingDesc = Utils.findRequiredViewAsType(source, R.id.living_desc, "field 'livingDesc'", WebView.class);
    target.postDetailNestedScroll = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.joinLivingEvent = Utils.findRequiredViewAsType(source, R.id.join_living_event, "field 'joinLivingEvent'", Button.class);
    target.mediaPalyContent = Utils.findRequiredViewAsType(source, R.id.media_paly_content, "field 'mediaPalyContent'", LinearLayout.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.selectPartContent = Utils.findRequiredViewAsType(source, R.id.select_part_content, "field 'selectPartContent'", LinearLayout.class);
    target.themeIcon = Utils.findRequiredViewAsType(source, R.id.theme_icon, "field 'themeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingEventActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // After this the activity's view fields are null; showOnlineNum checks numberData against
    // null, while the other methods use their views without a check.
    target.problemDesc = null;
    target.detailPlayer = null;
    target.numberData = null;
    target.eventTheme = null;
    target.eventIcon = null;
    target.eventSecretary = null;
    target.phoneNumber = null;
    target.livingDesc = null;
    target.postDetailNestedScroll = null;
    target.joinLivingEvent = null;
    target.mediaPalyContent = null;
    target.numLimit = null;
    target.numLimitContent = null;
    target.rlv = null;
    target.selectPartContent = null;
    target.themeIcon = null;
  }
}
