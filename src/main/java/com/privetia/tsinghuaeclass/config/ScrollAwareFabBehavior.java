/*
 * FloatingActionButton behavior that hides the button while content scrolls one way and shows it
 * again when scrolling back. onStartNestedScroll accepts every vertical nested scroll, so
 * onNestedScroll is called. onNestedScroll acts on the sign of the consumed vertical distance.
 */
package com.privetia.tsinghuaeclass.config;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFabBehavior extends FloatingActionButton.Behavior {

    /**
     * The context and attributes are unused, but CoordinatorLayout calls this two-argument
     * constructor when the behavior is named in a layout.
     */
    public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);


        // A positive dyConsumed means the target scrolled toward later content, and a negative one
        // toward earlier content. The visibility checks stop hide or show from being repeated on
        // every scroll step.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE ) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // Keep the button INVISIBLE rather than GONE so nested scroll calls still reach it.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }


}
