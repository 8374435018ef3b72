/*
 * Keyboard helpers: one hides the soft keyboard for a window token, and one decides whether a
 * touch landed outside the focused EditText.
 */
package com.privetia.tsinghuaeclass.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(IBinder token, Context context) {
        // A null token makes this a no-op.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in the window. Edges count as outside, because the comparisons are strict. For
     * example, an EditText at (100,200) sized 300x50 spans x 100–400 and y 200–250, so a touch at
     * (50,220) returns true. The event's getX/getY are compared with window coordinates.
     */
    public static boolean isTouchOutside(View currentFocus, MotionEvent event) {
        if (currentFocus != null && currentFocus instanceof EditText) {
            //得到输入框在屏幕中上下左右的位置
            int[] location = {0, 0};
            currentFocus.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + currentFocus.getHeight(), right = left
                    + currentFocus.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击位置如果是EditText的区域，忽略它，不收起键盘。
                return false;
            } else {

                return true;
            }
        }
        return false;
    }

}
