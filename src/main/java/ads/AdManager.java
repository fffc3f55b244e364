/*
 * Shares one ad state: a start counter and the current interstitial, requested by the constructor
 * and replaced by each loadInterstitial through the load callback.
 */
package ads;

import android.app.Activity;

/**
 * Counts sound starts and holds the loaded interstitial that every Nth start shows.
 */
public class AdManager {

    public static AdManager instance;
    /** The activity that the ad is shown over. */
    public static Activity activity;

    public int clickCount;
    public w2.a_2 interstitialAd;

    public AdManager() {
        loadInterstitial();
    }

    public void loadInterstitial() {
        w2.a_2.load(ad -> interstitialAd = ad);
    }
}
