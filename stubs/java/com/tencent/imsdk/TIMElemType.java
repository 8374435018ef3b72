/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the kinds of message element. */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Video, File, Custom
}
