/*
 * Uses ButterKnife to find the eleven views StylesDetailFragment uses by id in the given root
 * view, assign them to its fields in the constructor, and set every one back to null in unbind.
 * Each lookup goes through findRequiredViewAsType, which throws if the id is missing or the view
 * has an unexpected type. The root passed as source must therefore contain all eleven views, with
 * matching types.
 */
package com.privetia.tsinghuaeclass.styles.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.mediaplay.view.LandLayoutVideo;

public class StylesDetailFragment_ViewBinding implements Unbinder {
  private StylesDetailFragment target;

  @UiThread
  public StylesDetailFragment_ViewBinding(StylesDetailFragment target, View source) {
    this.target = target;

    target.styleIcon = Utils.findRequiredViewAsType(source, R.id.style_icon, "field 'styleIcon'", ImageView.class);
    target.stylesTitle = Utils.findRequiredViewAsType(source, R.id.styles_title, "field 'stylesTitle'", TextView.class);
    target.stylesTime = Utils.findRequiredViewAsType(source, R.id.styles_time, "field 'stylesTime'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.user_class, "field 'userClass'", TextView.class);
    target.addFriends = Utils.findRequiredViewAsType(source, R.id.add_friends, "field 'addFriends'", TextView.class);
    // contentText must be a WebView and detailPlayer a LandLayoutVideo; a view of another class
    // under the same id fails the type check.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", WebView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StylesDetailFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference, so the fragment stops holding the old views; code that touches
    // these fields afterwards finds null.
    target.styleIcon = null;
    target.stylesTitle = null;
    target.stylesTime = null;
    target.userAvatar = null;
    target.userName = null;
    target.userCompany = null;
    target.userPosition = null;
    target.userClass = null;
    target.addFriends = null;
    target.contentText = null;
    target.detailPlayer = null;
  }
}
