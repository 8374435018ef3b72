/*
 * Callbacks for a saved profile value and for the data of a sent code.
 */
package com.privetia.tsinghuaeclass.data;

import com.privetia.basemodule.mvp.IView;

public interface ProfileView extends IView {

    void onProfileUpdated(String value);
    void onCodeSent(String subString);
}
