/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a video part of a message: its length in seconds. No IM cloud is here to upload to, so the video file and cover image are not kept. */
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private long duration;

    public void setVideoPath(String videoPath) {
    }

    public void setSnapshotPath(String snapshotPath) {
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
