// Stand-in for the Google Analytics SDK's entry point: makes plain trackers that record and log the hits sent to them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }

    public Tracker newTracker(int xmlRes) {
        return newTracker(context.getResources().getResourceEntryName(xmlRes));
    }
}
