/*
 * Keeps a single MediaPlayer for the whole app. play releases the current player before making a
 * new one. stop releases the player and clears the field, so calling stop a second time does
 * nothing.
 */
package com.privetia.tsinghuaeclass.im.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays voice messages, one at a time: playing another stops the one before.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // Releases the half-prepared player when the file cannot be read, so nothing is left
            // playing.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
