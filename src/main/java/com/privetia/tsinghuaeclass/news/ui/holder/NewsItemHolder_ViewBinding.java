/*
 * Butterknife binding for NewsItemHolder. The constructor looks up each annotated view by id in
 * the source view and stores it in the matching holder field, and unbind nulls those fields again.
 * Five views are optional and end up null when the layout lacks their id. Only collectionContent
 * must exist.
 */
package com.privetia.tsinghuaeclass.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class NewsItemHolder_ViewBinding implements Unbinder {
  private NewsItemHolder target;

  @UiThread
  public NewsItemHolder_ViewBinding(NewsItemHolder target, View source) {
    this.target = target;

    // Optional lookups return null instead of failing when the id is absent from the layout.
    target.newsIcon = Utils.findOptionalViewAsType(source, R.id.news_icon, "field 'newsIcon'", ImageView.class);
    target.newsTitle = Utils.findOptionalViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsType = Utils.findOptionalViewAsType(source, R.id.news_type, "field 'newsType'", TextView.class);
    target.collectionIcon = Utils.findOptionalViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.collection = Utils.findOptionalViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    // A required lookup throws if the layout has no collection_content view; the message uses the
    // field description.
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsItemHolder target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsIcon = null;
    target.newsTitle = null;
    target.newsType = null;
    target.collectionIcon = null;
    target.collection = null;
    target.collectionContent = null;
  }
}
