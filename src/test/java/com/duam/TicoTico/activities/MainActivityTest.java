/*
 * Drives the real MainActivity under Robolectric, with the stubbed grid, broadcast manager and ad
 * classes, and checks the screen through the tiles' views. Each test starts from a resumed
 * activity and a fresh AdManager, and pauses the activity afterwards so the grids unregister. The
 * helpers read a tile by grid and item index, along with its look, its font and the play/pause
 * image, so the tests can follow taps through the player, the ad counter and the "stop_all"
 * broadcast.
 */
package com.duam.TicoTico.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duam.TicoTico.R;
import com.duam.TicoTico.model.Noise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.noise.NoiseFragment;
import data.NoiseList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // ShadowMediaPlayer needs media info for each source; this gives every one a 100 ms
        // duration and no prepare delay so MediaPlayer.create succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The static instance outlives a test; clearing it keeps earlier starts out of the
        // every-third count checked below.
        AdManager.instance = null;
        // setup() runs create, start and resume, so every grid is resumed before a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Pausing runs every grid's C(), so no receiver stays registered in the static manager for
        // the next test.
        controller.pause();
    }

    private View tile(int position, int index) {
        return activity.fragments[position].recyclerView.getChildAt(index);
    }

    private List<String> names(int position) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.fragments[position].recyclerView.getChildCount(); i++) {
            names.add(((TextView) tile(position, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private void assertLook(View tile, int backgroundResId, int colorResId) {
        ImageView icon = tile.findViewById(R.id.imv_icon);
        assertEquals(backgroundResId, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(activity.getColor(colorResId), ((TextView) tile.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    private String font(View tile) {
        return shadowOf(((TextView) tile.findViewById(R.id.tv_name)).getTypeface()).getFontDescription().getFamilyName();
    }

    private int playPauseImage() {
        return shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    /** The start: prints what the four grids show. */
    @Test
    public void showsEachCategoryGridAndWhatPlays() {
        for (int position = 0; position < 4; position++) {
            System.out.println("Grid " + position + ": " + String.join(", ", names(position)));
        }
        // The three columns come from the GridLayoutManager stub's fixed span.
        assertEquals(3, activity.fragments[0].recyclerView.getColumnCount());
        assertEquals("canto do tico tico 1", names(0).get(0));
        assertEquals("tico tico chamando na natureza 9", names(0).get(8));
        assertEquals("tico tico fêmea chamando muito 1", names(2).get(0));
        assertEquals("Canto de canário", names(3).get(0));
        assertEquals("USDT", names(3).get(8));
        List<String> defaultNames = new ArrayList<>();
        for (Noise noise : NoiseList.getNoises()) {
            defaultNames.add(noise.name);
        }
        assertEquals(defaultNames, names(1));

        NoiseFragment grid = activity.fragments[2];
        // Toggling through the player skips the tile's own handling, so b() rebinds every row from
        // the player's state.
        activity.player.toggle(grid.adapter.noises.get(0));
        grid.adapter.b();
        assertLook(tile(2, 0), R.drawable.app_select_selected, R.color.color_white);
        // The same sound on another tile is another Noise.
        assertLook(tile(2, 2), R.drawable.app_select_default, R.color.color_regular);

        // The noise still plays, yet with playerReady false a bind draws every tile as idle.
        activity.playerReady = false;
        grid.adapter.b();
        assertLook(tile(2, 0), R.drawable.app_select_default, R.color.color_regular);
    }

    @Test
    public void tapStartsAndStopsItsSoundUpToTenAtATime() {
        View tile = tile(0, 0);
        // A tap that starts a sound selects the tile, bolds its name and shows the pause icon.
        tile.performClick();
        assertEquals(R.drawable.nav_pause, playPauseImage());
        assertLook(tile, R.drawable.app_select_selected, R.color.color_regular);
        assertEquals("fonts/bold.ttf", font(tile));

        // A second tap on the same tile stops it and restores the default look, the medium font
        // and the play icon.
        tile.performClick();
        assertTrue(activity.player.activeNoises.isEmpty());
        assertLook(tile, R.drawable.app_select_default, R.color.color_regular);
        assertEquals("fonts/medium.ttf", font(tile));
        assertEquals(R.drawable.nav_play, playPauseImage());

        // Example: nothing plays after the stop, so nine starts on grid 0 and one on grid 2 reach
        // the limit of ten.
        for (int i = 0; i < 9; i++) {
            tile(0, i).performClick();
        }
        tile(2, 0).performClick();
        View eleventh = tile(2, 1);
        Typeface typeface = ((TextView) eleventh.findViewById(R.id.tv_name)).getTypeface();
        // The refused tap shows the limit toast, keeps ten sounds and leaves the tile's typeface
        // object and look unchanged.
        eleventh.performClick();
        assertEquals("10 sounds can be played at a time", ShadowToast.getTextOfLatestToast());
        assertEquals(10, activity.player.activeNoises.size());
        assertSame(typeface, ((TextView) eleventh.findViewById(R.id.tv_name)).getTypeface());
        assertLook(eleventh, R.drawable.app_select_default, R.color.color_regular);
    }

    @Test
    public void tapWhilePlayerIsNotReadyResetsTheTile() {
        // Without a ready player the tap starts nothing and the tile is redrawn as idle.
        activity.playerReady = false;
        View tile = tile(3, 0);
        tile.performClick();
        assertTrue(activity.player.activeNoises.isEmpty());
        assertLook(tile, R.drawable.app_select_default, R.color.color_regular);
        assertEquals("fonts/medium.ttf", font(tile));
    }

    @Test
    public void everyThirdStartShowsTheLoadedInterstitial() {
        // Two starts set clickCount to 2 and show nothing yet.
        for (int i = 0; i < 2; i++) {
            tile(0, i).performClick();
        }
        w2.a_2 loaded = AdManager.instance.interstitialAd;
        assertTrue(ShadowLog.getLogsForTag("w2").isEmpty());
        // The third start shows the held ad over this activity; the stub logs the show and reports
        // the dismissal at once.
        tile(0, 2).performClick();
        assertSame(activity, AdManager.activity);
        assertEquals(1, ShadowLog.getLogsForTag("w2").size());
        // The callback dropped the dismissed ad and loaded the next.
        assertNotSame(loaded, AdManager.instance.interstitialAd);

        // Starts four to six: the sixth is again a multiple of three and shows the replacement ad.
        for (int i = 3; i < 6; i++) {
            tile(0, i).performClick();
        }
        assertEquals(2, ShadowLog.getLogsForTag("w2").size());

        // With the slot emptied, the ninth start finds no ad to show and logs under "___ads"
        // instead.
        AdManager.instance.interstitialAd = null;
        for (int i = 6; i < 9; i++) {
            tile(0, i).performClick();
        }
        assertEquals(9, AdManager.instance.clickCount);
        assertEquals(2, ShadowLog.getLogsForTag("w2").size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("___ads");
        assertEquals("The interstitial wasn't loaded yet.", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void stopAllReBindsTheResumedGridsOnly() {
        tile(0, 0).performClick();
        tile(3, 0).performClick();
        activity.playPauseButton.performClick();
        assertTrue(activity.player.activeNoises.isEmpty());
        assertEquals(R.drawable.nav_play, playPauseImage());
        assertLook(tile(0, 0), R.drawable.app_select_default, R.color.color_regular);
        assertLook(tile(3, 0), R.drawable.app_select_default, R.color.color_regular);

        q0.a_2 broadcastManager = q0.a_2.a(activity);
        NoiseFragment grid = activity.fragments[0];
        // One grid's C() leaves the others' records under their actions.
        grid.C();
        assertFalse(broadcastManager.b.containsKey(grid.playbackReceiver));
        assertEquals(3, broadcastManager.c.get("stop_all").size());
        controller.pause();
        for (NoiseFragment fragment : activity.fragments) {
            assertFalse(broadcastManager.b.containsKey(fragment.playbackReceiver));
        }
        // Once the last record goes the action key is removed, so the map gives null rather than
        // an empty list.
        assertNull(broadcastManager.c.get("stop_all"));

        // After the pause no grid listens, so stopAll releases the tapped sound without rebinding
        // any tile.
        tile(0, 0).performClick();
        View playing = tile(0, 0);
        activity.player.stopAll();
        // The view is the same object, so nothing rebuilt it, and it still shows as selected
        // though nothing plays.
        assertSame(playing, tile(0, 0));
        assertLook(playing, R.drawable.app_select_selected, R.color.color_regular);

        // Resuming again passes the framework's check that L() made the base call.
        controller.resume();
        // Resume registers grid 0's receiver once, not on top of a leftover record.
        assertEquals(1, broadcastManager.b.get(grid.playbackReceiver).size());
        activity.player.stopAll();
        assertLook(tile(0, 0), R.drawable.app_select_default, R.color.color_regular);
    }
}
