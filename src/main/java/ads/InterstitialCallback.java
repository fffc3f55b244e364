/*
 * Links an ad's dismissal back to the AdManager that owns it, emptying its interstitial slot first
 * and then requesting a replacement through loadInterstitial.
 */
package ads;

/**
 * Once the interstitial is dismissed, drops it and loads the next one.
 */
public class InterstitialCallback extends w2.a_2.Callback {

    public final AdManager adManager;

    public InterstitialCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdDismissed() {
        adManager.interstitialAd = null;
        adManager.loadInterstitial();
    }
}
