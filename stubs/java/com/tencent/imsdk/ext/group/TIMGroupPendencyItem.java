/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a pending group request or invitation. The IM cloud is not rebuilt, so none
 * ever exists here.
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
}
