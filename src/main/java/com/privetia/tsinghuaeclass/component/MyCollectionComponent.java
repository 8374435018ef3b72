/*
 * Declares one method that injects dependencies into a MyCollectionActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.myCollection.ui.MyCollectionActivity;

public interface MyCollectionComponent {
    void inject(MyCollectionActivity activity);
}
