/*
 * Exercises NoisePlayer directly against the application context: ten distinct noises start, an
 * eleventh is refused, and stopping one releases its player and frees a slot.
 */
package com.duam.TicoTico.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.duam.TicoTico.R;
import com.duam.TicoTico.model.Noise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoisePlayerTest {

    @Test
    public void toggleLoopsEachSoundAndRefusesAnEleventh() {
        // Every source needs media info here; 100 ms with no prepare delay lets create() return a
        // working player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        NoisePlayer player = new NoisePlayer(RuntimeEnvironment.getApplication());
        List<Noise> noises = new ArrayList<>();
        // Eleven objects that share one sound stay distinct keys, since Noise matches by
        // reference.
        for (int i = 0; i < 11; i++) {
            noises.add(new Noise("noise " + i, R.drawable.iconnumber1, R.raw.canarioexpdef3, R.drawable.noise_item_1_selector));
        }
        for (int i = 0; i < 10; i++) {
            assertEquals(1, player.toggle(noises.get(i)));
        }
        // players is package-private and reachable because the test shares NoisePlayer's package.
        MediaPlayer first = player.players.get(noises.get(0));
        assertTrue(first.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // Example: ten are active, so the eleventh gets 3 and is not added.
        assertEquals(3, player.toggle(noises.get(10)));
        assertFalse(player.activeNoises.contains(noises.get(10)));

        assertEquals(2, player.toggle(noises.get(0)));
        assertFalse(player.activeNoises.contains(noises.get(0)));
        // release() moves the shadow player to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // With nine left, the freed slot admits the eleventh.
        assertEquals(1, player.toggle(noises.get(10)));
        assertTrue(player.activeNoises.contains(noises.get(10)));
    }
}
