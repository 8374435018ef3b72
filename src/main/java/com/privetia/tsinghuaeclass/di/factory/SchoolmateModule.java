/*
 * Keeps the FriendView given at construction, which ProvideFriendViewFactory reads through
 * getPresenterRepository. It also lets BindFriendDataSourceFactory expose a FriendRemoteDataSource
 * as a FriendDataSource; bindPresenter just returns its argument.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract5.FriendDataSource;
import com.privetia.tsinghuaeclass.contract5.FriendView;
import com.privetia.tsinghuaeclass.remote.FriendRemoteDataSource;

public class SchoolmateModule {

    private final FriendView presenterRepository;

    public SchoolmateModule(FriendView presenterRepository) {
        this.presenterRepository = presenterRepository;
    }
    FriendDataSource bindPresenter(FriendRemoteDataSource remote) {
        return remote;
    }
    FriendView getPresenterRepository() {
        return presenterRepository;
    }
}
