/*
 * Connects DialogActivity's four view fields to the layout and routes both button clicks to its
 * onClick. The constructor sets the fields and listeners. unbind clears them and may run only
 * once.
 */
package com.privetia.tsinghuaeclass.im.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View btnNegView;
  private View btnPosView;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View view) {
    this.target = target;

    View view1;
    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a null field.
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(view, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.btn_neg, "field 'btnNeg' and method 'onClick'");
    target.btnNeg = Utils.castView(view1, R.id.btn_neg, "field 'btnNeg'", Button.class);
    btnNegView = view1;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, then reach
    // onClick, which tells the buttons apart by id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn_pos, "field 'btnPos' and method 'onClick'");
    target.btnPos = Utils.castView(view1, R.id.btn_pos, "field 'btnPos'", Button.class);
    btnPosView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtMsg = null;
    target.btnNeg = null;
    target.btnPos = null;

    // Listeners are removed so the buttons no longer call into the destroyed activity.
    btnNegView.setOnClickListener(null);
    btnNegView = null;
    btnPosView.setOnClickListener(null);
    btnPosView = null;
  }
}
