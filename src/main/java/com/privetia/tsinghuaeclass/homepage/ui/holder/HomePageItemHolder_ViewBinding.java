/*
 * Connects HomePageItemHolder to its row view: the constructor looks up the icon and name views by
 * id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.privetia.tsinghuaeclass.homepage.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class HomePageItemHolder_ViewBinding implements Unbinder {
  private HomePageItemHolder target;

  @UiThread
  public HomePageItemHolder_ViewBinding(HomePageItemHolder target, View source) {
    this.target = target;

    // Optional lookup: a missing id leaves the field null instead of throwing.
    target.icon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageItemHolder target = this.target;
    // unbind works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mName = null;
  }
}
