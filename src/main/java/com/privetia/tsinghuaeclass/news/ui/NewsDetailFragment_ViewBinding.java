/*
 * Looks up the detail fragment's four views in the given root by id, checks each against its
 * expected class, and stores them in the fragment's fields; unbind sets them back to null.
 */
package com.privetia.tsinghuaeclass.news.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    // content_text must be a WebView in the layout, or the lookup fails.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", WebView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    target.newsSubTitle = Utils.findRequiredViewAsType(source, R.id.news_sub_title, "field 'newsSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitle = null;
    // After unbind, contentText is null, so any later use of it in the fragment would fail.
    target.contentText = null;
    target.newsTime = null;
    target.newsSubTitle = null;
  }
}
