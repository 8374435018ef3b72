/*
 * Binds InfoUpdateFragment's etText field to R.id.et_text with ButterKnife and clears it in
 * unbind. A missing or non-EditText view fails construction, and because target is cleared on the
 * first call, a second unbind throws.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class InfoUpdateFragment_ViewBinding implements Unbinder {
  private InfoUpdateFragment target;

  @UiThread
  public InfoUpdateFragment_ViewBinding(InfoUpdateFragment target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
  }
}
