// Stand-in for the Adjust SDK's Adjust: logs the session calls, and records and logs each event
// it is asked to track (token, revenue and currency) in `events`.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static final String TAG = "Adjust";

    /** The events tracked, in order. */
    public static final List<AdjustEvent> events = new ArrayList<AdjustEvent>();

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
        Log.i(TAG, "trackEvent token=" + event.token + " revenue=" + event.revenue + " " + event.currency);
    }
}
