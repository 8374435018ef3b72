/*
 * Lets the top child slide left, driven by a ViewDragHelper, to uncover the bottom child, which
 * stays in place. The helper's callback clamps the drag and picks open or closed on release. It
 * also raises the delegate's start, opened and closed events, using the shared opened and dragged
 * flags. computeScroll keeps settle animations running frame by frame. open() and closeDirectly()
 * jump without animation or callbacks, while close() animates and reports the close through
 * onViewPositionChanged.
 */
package com.privetia.tsinghuaeclass.widgets;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左滑露出菜单的条目：第一个子 View 是靠右的菜单（如删除），第二个是盖在上面的内容
 */
public class SwipeItemLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View menuView;
    private View contentView;
    private SwipeDelegate delegate;
    private boolean opened;
    private boolean dragged;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the content child can be captured for dragging; the menu child never moves.
                return child == contentView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return menuView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between fully open and fully closed: with a 120 px menu, left
                // -150 becomes -120 and +10 becomes 0.
                return Math.max(-menuView.getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    dragged = true;
                    // Once a horizontal drag has begun, stops the parent list from taking over the
                    // gesture as a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (delegate != null) {
                        delegate.onSwipeStart(SwipeItemLayout.this);
                    }
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Any leftward fling opens and any rightward fling closes. With no velocity the
                // row opens past half the menu width: with a 120 px menu, left -70 is below -60,
                // so it opens.
                boolean open = xvel < 0 || (xvel == 0 && child.getLeft() < -menuView.getWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -menuView.getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Callbacks fire only when the content reaches an exact end and the flag changes,
                // so a drag that stops halfway reports nothing.
                if (left == -menuView.getWidth() && !opened) {
                    opened = true;
                    if (delegate != null) {
                        delegate.onSwipeOpened(SwipeItemLayout.this);
                    }
                } else if (left == 0 && opened) {
                    opened = false;
                    if (delegate != null) {
                        delegate.onSwipeClosed(SwipeItemLayout.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuView = getChildAt(0);
        contentView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (opened) {
            // The FrameLayout pass puts the content back at left 0, so an opened row is shifted
            // again to stay open.
            contentView.offsetLeftAndRight(-menuView.getWidth());
        }
    }

    public void setDelegate(SwipeDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * 直接显示为打开状态（不回调）
     */
    public void open() {
        if (!opened) {
            opened = true;
            // Shifts by the difference to the target: content at -30 with a 120 px menu moves by
            // -90 to reach -120.
            contentView.offsetLeftAndRight(-menuView.getWidth() - contentView.getLeft());
        }
    }

    /**
     * 直接显示为关闭状态（不回调）
     */
    public void closeDirectly() {
        opened = false;
        // Stops any running settle first so it cannot move the content again after the jump.
        dragHelper.abort();
        contentView.offsetLeftAndRight(-contentView.getLeft());
    }

    /**
     * 滑动关闭，关闭后回调 onSwipeClosed
     */
    public void close() {
        // onSwipeClosed comes later from onViewPositionChanged, and only if the row was marked
        // opened.
        if (dragHelper.smoothSlideViewTo(contentView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = false;
        }
        dragHelper.processTouchEvent(ev);
        if (dragged) {
            // 滑动过就不再当作点击
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The cancel clears the pressed and pending click state in the base View handling, so
            // a swipe never ends in a click. Returning true keeps the rest of the gesture coming
            // to this view.
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }

    public interface SwipeDelegate {
        void onSwipeStart(SwipeItemLayout layout);

        void onSwipeClosed(SwipeItemLayout layout);

        void onSwipeOpened(SwipeItemLayout layout);
    }
}
