/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a pending friend request. The IM cloud is not rebuilt, so none ever exists
 * here.
 */
package com.tencent.imsdk.ext.sns;

public class TIMFriendFutureItem {
}
