/*
 * Connects the views of LiveActivity's layout to its fields and later clears them. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching field of
 * target. A missing or wrongly typed view therefore fails at once, with the quoted field name in
 * the error. unbind detaches target and sets every bound field to null, after which the activity's
 * null check in showOnlineNum skips updates.
 */
package com.privetia.tsinghuaeclass.mediaplay;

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

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which marks the bindings as
   * cleared.
   */
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has a
    // different type.
    target.postDetailNestedScroll = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.livingTheme = Utils.findRequiredViewAsType(source, R.id.living_theme, "field 'livingTheme'", TextView.class);
    target.livingIcon = Utils.findRequiredViewAsType(source, R.id.living_icon, "field 'livingIcon'", ImageView.class);
    target.speakerName = Utils.findRequiredViewAsType(source, R.id.speaker_name, "field 'speakerName'", TextView.class);
    target.speakerPosition = Utils.findRequiredViewAsType(source, R.id.speaker_position, "field 'speakerPosition'", TextView.class);
    target.speakerDesc = Utils.findRequiredViewAsType(source, R.id.speaker_desc, "field 'speakerDesc'", TextView.class);
    target.livingDesc = Utils.findRequiredViewAsType(source, R.id.living_desc, "field 'livingDesc'", WebView.class);
    target.livingHost = Utils.findRequiredViewAsType(source, R.id.living_host, "field 'livingHost'", TextView.class);
    target.livingAddress = Utils.findRequiredViewAsType(source, R.id.living_address, "field 'livingAddress'", TextView.class);
    target.livingTime = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'livingTime'", TextView.class);
    target.numberData = Utils.findRequiredViewAsType(source, R.id.number_data, "field 'numberData'", TextView.class);
    target.cancleLiving = Utils.findRequiredViewAsType(source, R.id.cancle_living, "field 'cancleLiving'", Button.class);
    target.livingDescContent = Utils.findRequiredViewAsType(source, R.id.living_desc_content, "field 'livingDescContent'", LinearLayout.class);
    target.problemDesc = Utils.findRequiredViewAsType(source, R.id.problem_desc, "field 'problemDesc'", TextView.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.selectPartContent = Utils.findRequiredViewAsType(source, R.id.select_part_content, "field 'selectPartContent'", LinearLayout.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", LinearLayout.class);
    target.livingType = Utils.findRequiredViewAsType(source, R.id.living_type, "field 'livingType'", TextView.class);
    target.descPart = Utils.findRequiredViewAsType(source, R.id.desc_part, "field 'descPart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the same field set as the constructor, so any field bound there must also be cleared
    // here.
    target.postDetailNestedScroll = null;
    target.detailPlayer = null;
    target.livingTheme = null;
    target.livingIcon = null;
    target.speakerName = null;
    target.speakerPosition = null;
    target.speakerDesc = null;
    target.livingDesc = null;
    target.livingHost = null;
    target.livingAddress = null;
    target.livingTime = null;
    target.numberData = null;
    target.cancleLiving = null;
    target.livingDescContent = null;
    target.problemDesc = null;
    target.numLimit = null;
    target.numLimitContent = null;
    target.rlv = null;
    target.selectPartContent = null;
    target.activityDetailPlayer = null;
    target.livingType = null;
    target.descPart = null;
  }
}
