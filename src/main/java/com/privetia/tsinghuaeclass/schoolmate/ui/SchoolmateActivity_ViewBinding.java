/*
 * Finds the search box, tab bar and pager in a root view and assigns them to SchoolmateActivity.
 * unbind nulls them and can be called only once.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.SearchView;

public class SchoolmateActivity_ViewBinding implements Unbinder {
  private SchoolmateActivity target;

  @UiThread
  public SchoolmateActivity_ViewBinding(SchoolmateActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolmateActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tablayout = null;
    target.vpContent = null;
  }
}
