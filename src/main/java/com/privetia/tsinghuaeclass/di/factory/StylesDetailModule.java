/*
 * Keeps one StylesView and provides it, a StylesRemoteDataSource returned unchanged as
 * StylesDataSource, and StylesDetailFragment instances.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract5.StylesDataSource;
import com.privetia.tsinghuaeclass.contract5.StylesView;
import com.privetia.tsinghuaeclass.remote.StylesRemoteDataSource;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

public class StylesDetailModule {
    private final StylesView component;

    public StylesDetailModule(StylesView component) {
        this.component = component;
    }

    StylesDataSource bindPresenter(StylesRemoteDataSource stylesRemoteDataSource) {
        return stylesRemoteDataSource;
    }

    StylesView getComponent() {
        return component;
    }

    /**
     * Builds a new fragment on every call, so callers never share one instance.
     */
    StylesDetailFragment createStylesDetailFragment(){
        return new StylesDetailFragment();
    }
}
