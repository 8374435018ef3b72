/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the kinds of conversation. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group, System
}
