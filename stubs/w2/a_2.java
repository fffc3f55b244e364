/*
 * Stand-in for the ad SDK's interstitial ad as the app's minified build names it. Its service
 * always has an ad to load; it shows nothing: showing logs it and reports the ad dismissed at once.
 */
package w2;

import android.app.Activity;
import android.util.Log;

import java.util.function.Consumer;

public final class a_2 {

    private Callback callback;

    /** Loads an interstitial and hands it to onLoaded. */
    public static void load(Consumer<a_2> onLoaded) {
        onLoaded.accept(new a_2());
    }

    /** Sets the full-screen content callback. */
    public void c(Callback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        Log.i("w2", "Interstitial shown over " + activity.getLocalClassName());
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    /** The full-screen content callback. */
    public abstract static class Callback {
        public abstract void onAdDismissed();
    }
}
