// Stand-in for the Chartboost SDK's CBAnalytics: records each in-app purchase event it is asked
// to send (its seven values, in order) in `events` and logs it.
package com.chartboost.sdk.Tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CBAnalytics {
    private static final String TAG = "CBAnalytics";

    /** Each event as {title, description, price, currency, productId, purchaseData, purchaseSignature}. */
    public static final List<String[]> events = new ArrayList<String[]>();

    public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price,
                                                         String currency, String productId,
                                                         String purchaseData, String purchaseSignature) {
        String[] event = {title, description, price, currency, productId, purchaseData, purchaseSignature};
        events.add(event);
        Log.i(TAG, "trackInAppGooglePlayPurchaseEvent" + Arrays.toString(event));
    }
}
