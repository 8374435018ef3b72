/*
 * Wires StylesItemHolder's seven annotated view fields to the views in an inflated item layout,
 * and releases them again. The constructor looks each id up in the source view and assigns it
 * straight into the holder's package-visible fields. unbind() must be called at most once, because
 * the stored target is cleared on the first call.
 */
package com.privetia.tsinghuaeclass.styles.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class StylesItemHolder_ViewBinding implements Unbinder {
  private StylesItemHolder target;

  /**
   * Each lookup fails if the id is missing from source or the view is not of the given class, and
   * the quoted field name is used in that failure message.
   */
  @UiThread
  public StylesItemHolder_ViewBinding(StylesItemHolder target, View source) {
    this.target = target;

    target.stylesIcon = Utils.findRequiredViewAsType(source, R.id.styles_icon, "field 'stylesIcon'", ImageView.class);
    target.stylesState = Utils.findRequiredViewAsType(source, R.id.styles_state, "field 'stylesState'", TextView.class);
    target.stylesTitle = Utils.findRequiredViewAsType(source, R.id.styles_title, "field 'stylesTitle'", TextView.class);
    target.stylesTime = Utils.findRequiredViewAsType(source, R.id.styles_time, "field 'stylesTime'", TextView.class);
    target.stylesCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'stylesCollection'", TextView.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StylesItemHolder target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stylesIcon = null;
    target.stylesState = null;
    target.stylesTitle = null;
    target.stylesTime = null;
    target.stylesCollection = null;
    target.collectionIcon = null;
    target.collectionContent = null;
  }
}
