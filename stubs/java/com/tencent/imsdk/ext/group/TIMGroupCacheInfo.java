/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: cached information on a group. */
package com.tencent.imsdk.ext.group;

public class TIMGroupCacheInfo {
    private final TIMGroupDetailInfo groupInfo;

    public TIMGroupCacheInfo(String groupId) {
        groupInfo = new TIMGroupDetailInfo(groupId);
    }

    public TIMGroupDetailInfo getGroupInfo() {
        return groupInfo;
    }
}
