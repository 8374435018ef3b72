/*
 * Helpers that take the application context from BaseApplication for toasts, screen metrics and dp
 * conversion.
 */
package com.privetia.basemodule.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.privetia.basemodule.application.BaseApplication;

/**
 * Toasts and small helpers that need the application context.
 */
public class ToastUtils {

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static void showToast(String message) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }
}
