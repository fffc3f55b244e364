/*
 * Owns one looping MediaPlayer per active Noise, keyed by the Noise object itself; toggle() starts
 * or stops one sound, and stopAll() releases every player and then broadcasts "stop_all".
 */
package com.duam.TicoTico.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.duam.TicoTico.model.Noise;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Plays each started sound's raw resource in a loop, up to MAX_SOUNDS at a time.
 */
public class NoisePlayer {

    public static final int MAX_SOUNDS = 10;

    private final Context context;
    final Map<Noise, MediaPlayer> players = new LinkedHashMap<>();
    /**
     * A live key view, so it always matches the map with no separate update.
     */
    public final Set<Noise> activeNoises = players.keySet();

    public NoisePlayer(Context context) {
        this.context = context;
    }

    /**
     * Starts the noise, or stops it when it plays. Returns 1 started, 2 stopped, 3 too many sounds
     * playing.
     */
    public int toggle(Noise noise) {
        // Removing first both tests for and stops a playing noise, so stopping works even with ten
        // active.
        MediaPlayer mediaPlayer = players.remove(noise);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            return 2;
        }
        // Example: with ten playing, a new noise gives 10 >= 10, so 3 returns before any player is
        // made.
        if (players.size() >= MAX_SOUNDS) {
            return 3;
        }
        mediaPlayer = MediaPlayer.create(context, noise.soundResId);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        players.put(noise, mediaPlayer);
        return 1;
    }

    /** Stops every sound and tells the grids through the "stop_all" broadcast. */
    public void stopAll() {
        for (MediaPlayer mediaPlayer : players.values()) {
            mediaPlayer.release();
        }
        players.clear();
        q0.a_2.a(context).send(new Intent("stop_all"));
    }
}
