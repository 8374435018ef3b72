/*
 * Binds a target's ButterKnife-annotated fields to views found inside the given view, such as an
 * adapter's item view.
 */
package com.privetia.basemodule.util;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the annotated fields of a target (a view holder) from its view.
 */
public class ViewInjector {

    public static void inject(Object target, View view) {
        ButterKnife.bind(target, view);
    }
}
