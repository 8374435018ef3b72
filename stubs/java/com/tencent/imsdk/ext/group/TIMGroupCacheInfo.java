/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: cached information on a group. No group service is here, so none is made. */
package com.tencent.imsdk.ext.group;

public abstract class TIMGroupCacheInfo {

    public abstract TIMGroupDetailInfo getGroupInfo();
}
