// Stand-in for the game's ad-network layer (jp.co.welrovan.ad), which is not rebuilt here: the constants and
// the zone look-up MainActivity uses, and what the helpers share: a state per zone (getState, isReady, show, for
// the zone given or the network's one zone), resume and pause, and placeholder ads.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class BaseHelper {
    private static final String TAG = "BaseHelper";

    public static final int AD_MOVIE_INIT_DIRECT = 0;
    public static final int AD_MOVIE_INIT_ADFURIKUN = 1;

    public static final int AD_MOVIE_TYPE_Adcolony = 0;
    public static final int AD_MOVIE_TYPE_Maio = 1;
    public static final int AD_MOVIE_TYPE_Vungle = 2;
    public static final int AD_MOVIE_TYPE_Smaad = 3;
    public static final int AD_MOVIE_TYPE_Chartboost = 4;
    public static final int AD_MOVIE_TYPE_Admob = 5;
    public static final int AD_MOVIE_TYPE_AppLovin = 6;

    public static final int MOVIE_PRIORITY_HIGH = 0;
    public static final int MOVIE_PRIORITY_LOW = 1;

    // A zone's state: ready is 0, as MainActivity's getMaioState reads it.
    static final int STATE_READY = 0;
    static final int STATE_NOT_LOADED = 1;
    static final int STATE_PLAYING = 2;

    // Placeholder colours, one per kind of ad, each dark enough for white text on a black game screen.
    static final int COLOR_MOVIE = 0xFF1565C0;
    static final int COLOR_INTERSTITIAL = 0xFF6A1B9A;
    static final int COLOR_BANNER = 0xFFD84315;
    static final int COLOR_RECTANGLE = 0xFF00796B;

    // A zone list holds the zones of request codes 0 .. ZONE_REQ_CODES - 1 for each priority in turn: the zone of
    // request code r at priority p is at index p * ZONE_REQ_CODES + r (AdColony has priority 0 only; Maio has
    // MOVIE_PRIORITY_HIGH, then MOVIE_PRIORITY_LOW). Any other request code, or one past the list, has no zone (null).
    static final int ZONE_REQ_CODES = 2;

    public static String getZoneIdByReqCode(List<String> zoneIds, int req_code, int priority) {
        int index = priority * ZONE_REQ_CODES + req_code;
        if (req_code < 0 || req_code >= ZONE_REQ_CODES || index >= zoneIds.size()) {
            return null;
        }
        return zoneIds.get(index);
    }

    private final HashMap<String, Integer> states = new HashMap<String, Integer>();
    private Activity activity;
    private MovieAdFinishListener listener;
    // The one zone of a network that has one (Vungle, SmaAD, Adfurikun, AdMob, AppLovin)
    private String zone;

    void attach(Activity activity, MovieAdFinishListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    // A network with one zone: ready after init
    void attach(Activity activity, MovieAdFinishListener listener, String zone) {
        attach(activity, listener);
        this.zone = zone;
        load(zone);
    }

    void load(String zone) {
        Log.i(TAG, "load " + zone);
        states.put(zone, STATE_READY);
    }

    public int getState(String zone) {
        Integer state = states.get(zone);
        return (state == null) ? STATE_NOT_LOADED : state;
    }

    public boolean isReady(String zone) {
        return getState(zone) == STATE_READY;
    }

    public void show(String zone, int req_code) {
        play(zone, req_code, true);
    }

    public int getState() {
        return getState(zone);
    }

    public boolean isReady() {
        return isReady(zone);
    }

    public void show(int req_code) {
        show(zone, req_code);
    }

    // Every network follows the activity's resume and pause; the stand-ins only log them.
    public void resume() {
        Log.i(getClass().getSimpleName(), "resume");
    }

    public void pause() {
        Log.i(getClass().getSimpleName(), "pause");
    }

    // Plays the zone's ad over the game when it is ready, else ends it as not shown. Closing it ends it as shown;
    // the zone is then ready again when the network loads its next ad itself (reload), else once loaded again.
    void play(final String zone, final int req_code, final boolean reload) {
        Log.i(TAG, "play " + zone + " for request " + req_code + ", state " + getState(zone));
        if (getState(zone) != STATE_READY) {
            listener.onAdFinished(false, req_code);
            return;
        }
        states.put(zone, STATE_PLAYING);
        showOverGame(activity, COLOR_MOVIE, new Runnable() {
            @Override
            public void run() {
                states.put(zone, reload ? STATE_READY : STATE_NOT_LOADED);
                listener.onAdFinished(true, req_code);
                listener.onCloseEndCard();
            }
        });
    }

    // A solid box with the word AD; the caller gives it its size.
    static TextView box(Context context, int color) {
        TextView box = new TextView(context);
        box.setText("AD");
        box.setTextSize(24);
        box.setTypeface(Typeface.DEFAULT_BOLD);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(color);
        return box;
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    // A full-screen ad over the game with a close button; closing it runs onClose.
    static void showOverGame(Activity activity, int color, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(box(activity, color));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        dialog.setContentView(frame);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                Log.i(TAG, "ad closed");
                onClose.run();
            }
        });
        dialog.show();
    }
}
