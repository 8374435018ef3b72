/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a group's details. No group service is here, so none is made. */
package com.tencent.imsdk.ext.group;

public abstract class TIMGroupDetailInfo {

    public abstract String getGroupId();
}
