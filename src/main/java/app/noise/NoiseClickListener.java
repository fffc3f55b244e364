/*
 * Handles a tap on one sound tile. It toggles that sound in the activity's player and switches the
 * play/pause button when the sound starts. Each start is counted toward an interstitial ad. The
 * tile's icon background and name font are then restyled to match. NoiseAdapter builds one
 * listener per bound row, passing in the adapter, sound and holder, and this class only reads
 * them.
 */
package app.noise;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.duam.TicoTico.R;
import com.duam.TicoTico.activities.MainActivity;
import com.duam.TicoTico.model.Noise;

import ads.AdManager;
import ads.InterstitialCallback;

public final class NoiseClickListener implements View.OnClickListener{



    public final NoiseFragment.NoiseAdapter adapter;
    public final Noise noise;
    public final NoiseFragment.NoiseAdapter.NoiseViewHolder holder;

    public NoiseClickListener(NoiseFragment.NoiseAdapter adapter, Noise noise, NoiseFragment.NoiseAdapter.NoiseViewHolder holder) {
        this.adapter = adapter;
        this.noise = noise;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {


        MainActivity activity = adapter.activity;

        // 1: started, 2: stopped, 3: too many sounds playing
        int result = 0;

        // If the player is not ready, nothing is toggled and updateControls is skipped; result is
        // forced to 2 so the tile is shown unselected.
        if (activity.playerReady){

            result = activity.player.toggle(noise);

            if (result == 1) {
                activity.playPauseButton.setImageResource(R.drawable.nav_pause);
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager.activity = activity;
                AdManager singleton = AdManager.instance;
                singleton.clickCount++;
                // Only starts advance clickCount, and an ad is tried on each multiple of the
                // resource value: with 3, that is the 3rd, 6th and 9th start. A non-numeric value
                // throws NumberFormatException, and 0 makes the modulo throw ArithmeticException.
                int limite = Integer.parseInt(activity.getResources().getString(R.string.ad_clicks_before_show));
                if (singleton.clickCount % limite == 0) {
                    w2.a_2 interstitialAd = singleton.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.c(new InterstitialCallback(singleton));
                        singleton.interstitialAd.e(activity);
                    } else {
                        Log.d("___ads", "The interstitial wasn't loaded yet.");
                    }
                } else {
                    Log.d("___ads", "Count not valid");
                }
            } else if (result == 3) {

                Toast.makeText(activity, "10 sounds can be played at a time", Toast.LENGTH_LONG).show();
            }
            activity.updateControls();
        } else {
            result = 2;
        }
        Typeface typeface = null;
        // Result 1 gives the selected background and bold font, and 2 gives the default background
        // and medium font. Result 3 or any other value returns, leaving the tile as it was.
        switch (result){
            case 1:
                holder.icon.setBackgroundResource(R.drawable.app_select_selected);
                typeface = Typeface.createFromAsset(adapter.fragment.j().getAssets(), "fonts/bold.ttf");
                break;
            case 2:
                holder.icon.setBackgroundResource(R.drawable.app_select_default);
                typeface = Typeface.createFromAsset(adapter.fragment.j().getAssets(), "fonts/medium.ttf");
                break;
            default:
                return;

        }
        holder.name.setTypeface(typeface);




    }
}
