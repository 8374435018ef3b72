/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the state of a message. */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
