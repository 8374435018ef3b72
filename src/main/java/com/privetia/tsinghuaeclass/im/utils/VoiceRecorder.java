/*
 * Records one AMR-NB clip from the microphone into a new cache file named after the current time.
 * Call start, then stop; after that getPath and getDuration describe the clip. A further start
 * begins a new file and a new timing.
 */
package com.privetia.tsinghuaeclass.im.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records one voice message from the microphone into a file of the chat cache.
 */
public class VoiceRecorder {
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private long duration;

    public void start() {
        path = FileUtil.getCacheFilePath("voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * Ends the recording; a recording that could not start lasts 0 seconds.
     */
    public void stop() {
        if (recorder == null) {
            duration = 0;
            return;
        }
        // Whole seconds, rounded down: a 2,900 ms clip lasts 2 seconds.
        duration = (System.currentTimeMillis() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no audio was captured, for example right after start;
            // the clip then counts as 0 seconds.
            duration = 0;
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Length of the last recording in whole seconds.
     */
    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
