/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the unsent draft of a conversation. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMElem;

import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems;
    private final long timestamp;

    public TIMMessageDraft(List<TIMElem> elems, long timestamp) {
        this.elems = elems;
        this.timestamp = timestamp;
    }

    public List<TIMElem> getElems() {
        return elems;
    }

    /** Seconds since 1970 when the draft was saved. */
    public long getTimestamp() {
        return timestamp;
    }
}
