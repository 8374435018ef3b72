/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the kinds of quality-report event. */
package com.tencent.imcore;

public enum QrEventType {
    kEventRecvPic;

    public int swigValue() {
        return ordinal();
    }
}
