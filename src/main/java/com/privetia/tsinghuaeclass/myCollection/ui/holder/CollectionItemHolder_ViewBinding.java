/*
 * Connects a CollectionItemHolder to its row view and later releases it. The constructor looks up
 * each annotated id in the source view, checks its class and stores it in the matching holder
 * field. unbind nulls the same fields so the holder stops referencing the views. An instance can
 * be unbound only once.
 */
package com.privetia.tsinghuaeclass.myCollection.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class CollectionItemHolder_ViewBinding implements Unbinder {
    private CollectionItemHolder target;

    @UiThread
    public CollectionItemHolder_ViewBinding(CollectionItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another class.
        // The quoted field name goes into that error message.
        target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
        target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'collectionTitle'", TextView.class);
        target.collectionState = Utils.findRequiredViewAsType(source, R.id.collection_state, "field 'collectionState'", TextView.class);
        target.collectionTime = Utils.findRequiredViewAsType(source, R.id.collection_time, "field 'collectionTime'", TextView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
        target.collectionIcon2 = Utils.findRequiredViewAsType(source, R.id.collection_icon2, "field 'collectionIcon2'", ImageView.class);
        target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionItemHolder target = this.target;
        // A second unbind throws instead of passing quietly, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches every later call.
        this.target = null;

        // Every field set in the constructor is reset here. A new binding must be added in both
        // places.
        target.collectionIcon = null;
        target.collectionTitle = null;
        target.collectionState = null;
        target.collectionTime = null;
        target.collection = null;
        target.collectionIcon2 = null;
        target.collectionContent = null;
    }
}
