/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: hears when the IM login of this device ends without the user asking. */
package com.tencent.imsdk;

/**
 * The IM SDK's listener also has onUserSigExpired, which this one lacks.
 */
public interface TIMUserStatusListener {
    /** The account logged in on another device; this one is logged out. */
    void onForceOffline();
}
