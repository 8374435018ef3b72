/*
 * Checks each new touch in onInterceptTouchEvent before normal list handling. When the touch lands
 * on empty space, or on any row that is not an opened SwipeItemLayout, it asks the listener to
 * close all opened rows.
 */
package com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privetia.tsinghuaeclass.widgets.SwipeItemLayout;

/**
 * 按下的不是已经滑开的那一行时，先让监听器收起所有滑开的行
 */
public class TouchableRecyclerView extends RecyclerView {

    private OnCloseAllOpenedItemListener listener;

    public TouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCloseAllOpenedItemListener(OnCloseAllOpenedItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            View child = findChildViewUnder(e.getX(), e.getY());
            // Only the row view itself is tested, so touching the opened row leaves it to its own
            // swipe handling.
            if (!(child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpened())) {
                listener.closeAllOpened();
            }
        }
        // Never consumes the event itself.
        return super.onInterceptTouchEvent(e);
    }

    public interface OnCloseAllOpenedItemListener {
        void closeAllOpened();
    }
}
