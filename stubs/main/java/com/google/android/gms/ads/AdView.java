// Stand-in for the Google Mobile Ads SDK's banner view, which is not rebuilt here: loadAd shows a placeholder,
// a solid box of the ad's size with the word AD, and logs the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId);
        TextView box = new TextView(getContext());
        box.setText("AD");
        box.setTextSize(24);
        box.setTypeface(Typeface.DEFAULT_BOLD);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFFD84315);
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(box, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
