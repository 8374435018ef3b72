/*
 * Holds the FriendsView given at construction and returns it, a FriendsModel typed as FriendsApi,
 * sorting helpers and an RxPermissions wrapped around that view to the factories in this package
 * that call it.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;
import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;
import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
import com.privetia.tsinghuaeclass.friends.model.FriendsModel;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ActivityModule {

    private final FriendsView component;

    public ActivityModule(FriendsView component) {
        this.component = component;
    }

    /**
     * Returns the same object, only widened to its FriendsApi interface.
     */
    FriendsApi bindPresenter(FriendsModel presenter) {
        return presenter;
    }

    PinyinHelper provideUtils() {
        return PinyinHelper.getInstance();
    }

    /**
     * A new comparator is built on each call, so nothing is kept between calls.
     */
    SortLetterComparator provideCache() {
        return new SortLetterComparator();
    }

    // The view handed to this module is expected to be an Activity.
    RxPermissions provideNavigator() {
        // A view that is not an Activity makes this cast throw ClassCastException, and each call
        // builds a new RxPermissions.
        return new RxPermissions((Activity) component);
    }

    FriendsView getComponent() {
        return component;
    }
}
