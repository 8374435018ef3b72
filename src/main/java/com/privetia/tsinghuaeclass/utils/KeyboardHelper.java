/*
 * Watches layout passes of the view's root through a global-layout listener registered in the
 * constructor, compares the visible window frame with the root height, and calls the listener only
 * when the shown or hidden state flips. The listener can be set at any time; release must be
 * called to unregister from the ViewTreeObserver.
 */
package com.privetia.tsinghuaeclass.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：窗口可见区域比根布局矮出四分之一以上时认为键盘弹出
 */
public class KeyboardHelper {

    private final View rootView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnKeyboardChangeListener listener;
    private boolean showing;

    public KeyboardHelper(View view) {
        rootView = view.getRootView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = rootView.getHeight();
                int keyboardHeight = height - visible.bottom;
                // With a 1920-pixel root and a visible bottom of 1100, 820 > 480 counts as shown;
                // a gap of up to a quarter of the height does not.
                boolean show = keyboardHeight > height / 4;
                if (show != showing) {
                    showing = show;
                    if (listener != null) {
                        listener.onKeyboardChange(show, show ? keyboardHeight : 0);
                    }
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void release() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
