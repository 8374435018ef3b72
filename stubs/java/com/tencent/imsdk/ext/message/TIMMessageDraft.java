/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: the unsent draft of a conversation. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMElem;

import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems;

    public TIMMessageDraft(List<TIMElem> elems) {
        this.elems = elems;
    }

    public List<TIMElem> getElems() {
        return elems;
    }
}
