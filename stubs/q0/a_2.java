/*
 * Stand-in for the local broadcast manager (androidx.localbroadcastmanager) as the app's minified
 * build names it. Receivers are registered in its maps directly (see NoiseFragment.L() and C());
 * send() delivers an Intent at once to the live records of its action.
 */
package q0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {

    private static a_2 instance;

    private final Context context;
    /** Each receiver's records. */
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    /** Each action's records. */
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    private a_2(Context context) {
        this.context = context;
    }

    /** The app's one manager. */
    public static a_2 a(Context context) {
        synchronized (a_2.class) {
            if (instance == null) {
                instance = new a_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    public void send(Intent intent) {
        ArrayList<c_2> records;
        synchronized (b) {
            ArrayList<c_2> actionRecords = c.get(intent.getAction());
            if (actionRecords == null) {
                return;
            }
            records = new ArrayList<>(actionRecords);
        }
        // Delivery here is synchronous and ignores each record's filter, while the library's
        // sendBroadcast matches filters and delivers later on the main thread.
        for (c_2 record : records) {
            if (!record.d) {
                record.b.onReceive(context, intent);
            }
        }
    }

    /** One registration: a filter and its receiver. */
    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        /** Set once the receiver is unregistered. */
        public boolean d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }
}
