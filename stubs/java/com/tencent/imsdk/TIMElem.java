/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: one part of a message (text, image, sound...). */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
