/*
 * Holds one FriendsView and supplies it, a FriendsModelImpl exposed as FriendsModel, the
 * PinyinHelper from getInstance(), and a SortLetterComparator.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.contract4.FriendsView;
import com.privetia.tsinghuaeclass.model2.FriendsModelImpl;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

public class PresenterModule3 {
    private final FriendsView component;

    public PresenterModule3(FriendsView component) {
        this.component = component;
    }

    FriendsModel bindPresenter(FriendsModelImpl presenter) {
        return presenter;
    }

    PinyinHelper provideUtils(){
        return PinyinHelper.getInstance();
    }

    /**
     * Unlike provideUtils, which defers to getInstance, this builds a new comparator on each call.
     */
    SortLetterComparator createLoader(){
        return new SortLetterComparator();
    }

    FriendsView getComponent() {
        return component;
    }
}
