/*
 * Wires AboutActivity to its layout. The constructor stores the icon and version views in the
 * activity's fields. It also sets click listeners on the service and privacy text views that
 * forward to the activity's onClick. The two clickable views are kept in fields so that unbind can
 * remove their listeners and release them along with the activity's fields.
 */
package com.privetia.tsinghuaeclass.setting.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View serveView;
  private View privacyView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_serve, "method 'onClick'");
    serveView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has finished
    // handling the current one, so a quick double tap starts one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.versionName = null;

    serveView.setOnClickListener(null);
    serveView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
