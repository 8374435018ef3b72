/*
 * ButterKnife Unbinder for PartItemHolder. The constructor looks up R.id.item in the row view and
 * stores it in the holder's item field. unbind clears that field once and throws
 * IllegalStateException if it is called again.
 */
package com.privetia.tsinghuaeclass.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class PartItemHolder_ViewBinding implements Unbinder {
  private PartItemHolder target;

  @UiThread
  public PartItemHolder_ViewBinding(PartItemHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
