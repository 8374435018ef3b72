/*
 * Connects EventDetailFragment's eight view fields to the views with matching ids under the given
 * root view. unbind clears all of them. The constructor must run before any of these fields is
 * read, since they are null until then. Each lookup uses findRequiredViewAsType, which throws when
 * an id is missing or the view has a different type, and names the field in the error. A binding
 * can be cleared only once.
 */
package com.privetia.tsinghuaeclass.event.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class EventDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used to detect a second unbind.
   */
  private EventDetailFragment target;

  @UiThread
  public EventDetailFragment_ViewBinding(EventDetailFragment target, View source) {
    this.target = target;

    // For example, a layout without R.id.event_title fails here with an error naming field
    // 'eventTitle'.
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'eventIcon'", ImageView.class);
    target.eventSecretary = Utils.findRequiredViewAsType(source, R.id.event_secretary, "field 'eventSecretary'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", WebView.class);
    target.joinEvent = Utils.findRequiredViewAsType(source, R.id.join_event, "field 'joinEvent'", Button.class);
    target.numLimit = Utils.findRequiredViewAsType(source, R.id.num_limit, "field 'numLimit'", TextView.class);
    target.numLimitContent = Utils.findRequiredViewAsType(source, R.id.num_limit_content, "field 'numLimitContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later unbind call is rejected.
    this.target = null;

    // After this the fragment's view fields read as null, so they must not be used once the view
    // is unbound.
    target.eventTitle = null;
    target.eventIcon = null;
    target.eventSecretary = null;
    target.phoneNumber = null;
    target.contentText = null;
    target.joinEvent = null;
    target.numLimit = null;
    target.numLimitContent = null;
  }
}
