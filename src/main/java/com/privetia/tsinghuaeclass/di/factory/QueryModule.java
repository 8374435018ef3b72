package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.query.contract.QueryModel;
import com.privetia.tsinghuaeclass.query.contract.QueryView;
import com.privetia.tsinghuaeclass.query.model.QueryModelImpl;

public class QueryModule {

    public QueryModule(QueryView view) {
        this.view = view;
    }

    private final QueryView view;

    QueryView getView() {
        return view;
    }

    /**
     * Returns the QueryModelImpl unchanged, exposed only through the QueryModel interface.
     */
    QueryModel bindPresenter(QueryModelImpl presenter) {
        return presenter;
    }

}
