/*
 * Declares one inject method taking a SearchListActivity, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity;

public interface SearchListComponent2 {

    void inject(SearchListActivity activity) ;

}
