/*
 * Connects EventItemHolder's ten view fields to the views with matching ids in the row's item
 * view, and unbind sets them all back to null. Each lookup goes through findRequiredViewAsType, so
 * a row layout that lacks one of these ids, or uses another view type for it, fails at
 * construction with a message naming the field. The holder's bind method relies on every one of
 * these fields being set. A binding object can be unbound only once.
 */
package com.privetia.tsinghuaeclass.event.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;

public class EventItemHolder_ViewBinding implements Unbinder {
    /**
     * Holds the row holder until unbind, and is null afterwards.
     */
    private EventItemHolder target;

    @UiThread
    public EventItemHolder_ViewBinding(EventItemHolder target, View source) {
        this.target = target;

        // For example, a row layout without R.id.event_icon fails here with an error naming field
        // 'eventIcon', before bind can run.
        target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'eventIcon'", ImageView.class);
        target.signupIcon = Utils.findRequiredViewAsType(source, R.id.signup_icon, "field 'signupIcon'", ImageView.class);
        target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
        target.eventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTime'", TextView.class);
        target.eventAttribute = Utils.findRequiredViewAsType(source, R.id.event_attribute, "field 'eventAttribute'", TextView.class);
        // The id is event_State with a capital S, so the layout must use that exact spelling.
        target.eventState = Utils.findRequiredViewAsType(source, R.id.event_State, "field 'eventState'", TextView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
        target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collectionIcon'", ImageView.class);
        target.eventAddress = Utils.findRequiredViewAsType(source, R.id.event_address, "field 'eventAddress'", TextView.class);
        target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventItemHolder target = this.target;
        // Repeating unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later unbind sees null and is rejected.
        this.target = null;

        // Once these are null, bind on this holder would fail, so a holder must not be rebound
        // after it is unbound.
        target.eventIcon = null;
        target.signupIcon = null;
        target.eventTitle = null;
        target.eventTime = null;
        target.eventAttribute = null;
        target.eventState = null;
        target.collection = null;
        target.collectionIcon = null;
        target.eventAddress = null;
        target.collectionContent = null;
    }
}
