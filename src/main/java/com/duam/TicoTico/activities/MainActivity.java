/*
 * Builds the main screen around one NoisePlayer shared with four NoiseFragment grids, each given
 * its index as a "position" argument and attached into the grids container. The activity passes
 * its own resume and pause on to every fragment. The play/pause button stops all sounds through
 * the player, then redraws its icon from whether any noise is still active.
 */
package com.duam.TicoTico.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.duam.TicoTico.R;
import com.duam.TicoTico.player.NoisePlayer;

import app.noise.NoiseFragment;

/**
 * Shows the four category grids under a play/pause button that stops every sound.
 */
public class MainActivity extends Activity {

    public boolean playerReady;
    public NoisePlayer player;
    public ImageButton playPauseButton;
    public final NoiseFragment[] fragments = new NoiseFragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        player = new NoisePlayer(this);
        playerReady = true;
        playPauseButton = findViewById(R.id.btn_play_pause);
        playPauseButton.setOnClickListener(v -> {
            // With nothing playing the button only redraws, so no empty "stop_all" broadcast is
            // sent.
            if (!player.activeNoises.isEmpty()) {
                player.stopAll();
            }
            updateControls();
        });
        ViewGroup grids = findViewById(R.id.grids);
        for (int position = 0; position < fragments.length; position++) {
            fragments[position] = new NoiseFragment();
            fragments[position].n = new Bundle();
            fragments[position].n.putInt("position", position);
            // n is filled before attach, since attach calls B() at once to build and add the
            // grid's view.
            fragments[position].attach(this, grids);
        }
        updateControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (NoiseFragment fragment : fragments) {
            fragment.performResume();
        }
    }

    @Override
    protected void onPause() {
        for (NoiseFragment fragment : fragments) {
            fragment.C();
        }
        super.onPause();
    }

    public void updateControls() {
        playPauseButton.setImageResource(player.activeNoises.isEmpty() ? R.drawable.nav_play : R.drawable.nav_pause);
    }
}
