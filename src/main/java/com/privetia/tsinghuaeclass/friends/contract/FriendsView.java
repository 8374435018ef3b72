/*
 * Callbacks a presenter drives on the friends screen: install the list adapter, open a chat for an
 * id, and show or hide the empty state.
 */
package com.privetia.tsinghuaeclass.friends.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;

public interface FriendsView extends IView {
    void setAdapter(FriendsAdapter adapter);

    void openChat(String id);

    void showEmptyState(boolean b);
}
