/*
 * Declares one method that injects dependencies into a MyMessageActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;

public interface MyMessageComponent {
    void inject(MyMessageActivity activity);
}
