/*
 * Stand-in for androidx.fragment.app.Fragment as the app's minified build names it: only the
 * members that the app calls. MainActivity attaches each fragment to itself with attach() and
 * resumes it with performResume().
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** The arguments. */
    public Bundle n;
    /** Set when a lifecycle call has run. */
    public boolean K;
    private Activity host;

    /** The host activity. */
    public final Activity g() {
        return host;
    }

    /** The context: the host activity. */
    public final Context j() {
        return host;
    }

    /** The host's resources. */
    public final Resources u() {
        return host.getResources();
    }

    /** Creates the fragment's view. */
    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the host resumes. */
    public void L() {
        K = true;
    }

    /** Resumes the fragment as the framework does: an L() that skips the base call throws. */
    public final void performResume() {
        K = false;
        L();
        if (!K) {
            // The library throws SuperNotCalledException here; this stub throws
            // IllegalStateException with the same message.
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onResume()");
        }
    }

    /** Called when the host pauses. */
    public void C() {
        K = true;
    }

    /** Hosts the fragment in the activity and adds its view to the container. */
    public final void attach(Activity activity, ViewGroup container) {
        host = activity;
        container.addView(B(activity.getLayoutInflater(), container));
    }
}
