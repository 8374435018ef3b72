/*
 * Declares one inject method that fills a MyFriendsActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;

public interface MyFriendsComponent {
    void inject(MyFriendsActivity activity);
}
