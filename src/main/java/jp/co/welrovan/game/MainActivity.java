/*
 * Hosts the Cocos2d-x game view and serves as the Java side of a bridge to native game code.
 * Static entry points post UI work with runOnUiThread onto the one Activity instance held in
 * activity, and they send results back through the native methods declared near the end. onCreate
 * stacks overlay layers above the game view: a loading frame, local HTML WebViews, the opening
 * movie, banner, native and icon ad roots, and the AdGenerationHelper layouts. Three parallel
 * billing flows (main, side story, bonus story) each run helper setup, an inventory query with
 * consumption, a detail lookup, then purchases checked against a stored developer payload. The
 * lifecycle callbacks pass start, resume, pause, stop and destroy on to each ad and analytics
 * helper that has been created.
 */
package jp.co.welrovan.game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.amoad.AMoAdLogger;
import com.amoad.AMoAdLoggerListener;
import com.amoad.AMoAdWeb;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductAttrModel;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;
import com.igaworks.liveops.IgawLiveOps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.welrovan.ad.AdColonyHelper;
import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdfurikunHelper;
import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.ad.AdmobRewardVideoHelper;
import jp.co.welrovan.ad.AppLovinNativeHelper;
import jp.co.welrovan.ad.AppLovinRewardVideoHelper;
import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.ad.MaioHelper;
import jp.co.welrovan.ad.MovieAdFinishListener;
import jp.co.welrovan.ad.SmaADHelper;
import jp.co.welrovan.ad.VungleHelper;
import jp.co.welrovan.adv.slg.princeofbeauty.R;
import jp.co.fullspeed.aid.AdController;
import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Inventory;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;
import jp.co.rakuten.reward.rewardsdk.api.RakutenReward;
import jp.co.rakuten.reward.rewardsdk.api.activity.RakutenRewardLifecycle;
import jp.co.rakuten.reward.rewardsdk.api.data.MissionAchievementData;
import jp.co.rakuten.reward.rewardsdk.api.data.RakutenRewardUser;
import jp.co.rakuten.reward.rewardsdk.api.listener.RakutenRewardListener;
import jp.co.rakuten.reward.rewardsdk.api.status.Status;

import org.apache.commons.codec.binary.Base64;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The single game Activity. Every static entry point reaches instance state through the static
 * activity field, so none of them may run before onCreate has assigned it. It also registers as
 * the reward SDK listener, and its three listener methods are left empty.
 */
public class MainActivity extends Cocos2dxActivity   implements  RakutenRewardListener {
    static {
       // Loads the native library when the class is first initialized, before any of the native
       // methods declared below can be called; if loading fails, class initialization fails and
       // the Activity cannot start.
       System.loadLibrary("cocos2dcpp");
    }
    
    /**
     * Keys for the lazily built analytics trackers in mTrackers; getTracker builds each key's
     * tracker from a different source.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    /**
     * Cache of trackers built by getTracker, at most one per TrackerName; it is a plain HashMap,
     * so access goes only through the synchronized getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    /**
     * Read from string resources in onCreate and used only when getTracker first builds
     * APP_TRACKER, so onCreate must run before any tracking call.
     */
    private static String GA_PROPERTY_ID;
    public static final String onLaunchFromMessage = "onLaunchFromMessage";
    private static final String TAG = "princeofbeauty::";

    /**
     * Set to the current instance in onCreate; every static method dereferences it, so a call
     * before onCreate throws NullPointerException, and after a recreation it points at the newest
     * instance.
     */
    private static MainActivity activity;
    /**
     * Full-screen loading overlay inflated in onCreate and toggled by showNowLoading and
     * hideNowLoading.
     */
    private static FrameLayout mNowLodingFrame;
    /**
     * One spinner dialog shared by all three billing flows; showProgress shows it and
     * dismissProgress hides it, so overlapping flows share a single dialog and one flow's dismiss
     * also hides another's.
     */
    private static ProgressDialog _progress;

    /**
     * Request code for the review mail intent; onActivityResult matches it to report the mail
     * result to native code.
     */
    private static final int RC_REVIEW_MAIL = 10001;

    /**
     * Vertical container for local HTML WebViews; each new child pulls itself over the previous
     * one through a negative bottom margin, so the views overlay each other instead of stacking
     * downward.
     */
    private static LinearLayout mWebViewRoot;
    /**
     * WebViews keyed by the caller's tag. Entries are added and removed on the UI thread while
     * ServiceExist may read from another thread, which is why the map is concurrent.
     */
    private static ConcurrentHashMap<Integer,WebView> mWebViews = new ConcurrentHashMap<Integer,WebView>();

    /**
     * Logical content width: pixel sizes are the caller's values times windowWidht / 320, so a
     * 1080-pixel-wide screen gives a scale of 3.375.
     */
    private static float WEB_VIEW_CONTENT_SIZE = 320f;
    /**
     * Screen size in pixels from Display.getSize in onCreate; used to scale and centre the local
     * WebViews.
     */
    private static int windowWidht;
    private static int windowHeight;
    private static Resources resource;

    private AdColonyHelper adColonyHelper = null;
    /**
     * Zone ids returned by AdColonyHelper.init in initMovieAd; the AdColony state, ready and show
     * calls pass it to BaseHelper.getZoneIdByReqCode together with the request code.
     */
    private List<String> adColonyZoneIdList;

    private MaioHelper maioHelper = null;
    private List<String> maioZoneIdList;

    private VungleHelper vungleHelper = null;

    private AdfurikunHelper adfurikunHelper = null;

    private SmaADHelper smaADHelper = null;

    private AdmobRewardVideoHelper admobRewardVideoHelper = null;

    ChartboostHelper mChartboostHelper = null;

    private AppLovinRewardVideoHelper appLovinRewardVideoHelper = null;


    /**
     * Slot ids for AdGenerationHelper, passed as the tag to initAdgRect and showAdgRect;
     * initAdgRect maps each of the five values to its container view and ignores any other value.
     */
    private static final int AdgAdType_rect        = 1;
    private static final int AdgAdType_inter_one   = 2;
    private static final int AdgAdType_inter_two   = 3;
    private static final int AdgAdType_header      = 4;
    private static final int AdgAdType_footer      = 5;

    //---AM○Ad INTO---
    private static final String AMOAD_TAG = "ad-01";
    /**
     * Period of the icon refresh timer, 30 * 1000 = 30000 ms, used both as the first delay and as
     * the repeat interval.
     */
    private static final int AMOAD_UPDATE_INTERVAL = 30 * 1000;
    /**
     * Number of timer ticks after which the next show reloads the icon at once; with a 30-second
     * period, 2 ticks is 60 seconds.
     */
    private static final int AMOAD_UPDATE_WAIT_TIME = 2;
    /**
     * Icon root size in units of a 640-wide layout; setupAmoad scales it by screen width / 640, so
     * 114 becomes 192 pixels on a 1080-wide screen.
     */
    private static final float amoadWebViewWidth = 114;
    private static final float amoadWebViewHeight = 114;

    private static LinearLayout mAmoadViewRoot = null;
    private static Timer amoadUpdateTimer = null;
    private static WebView amoadWebView = null;
    /**
     * Counts page loads finished in the icon WebView; the value is only logged.
     */
    private static int amoad_load_counter = 0;
    /**
     * Incremented on every timer tick and reset when a tick reloads the visible icon, so it counts
     * the ticks spent while the icon is hidden.
     */
    private static int amoad_load_wait_counter = 0;
    /**
     * True until the icon is first shown. The first show loads the icon URL directly, and no
     * refresh timer is created while the flag is still true.
     */
    private static boolean is_first_amoad_load = true;

    //---ムービーイントロ---
    private static VideoView mVideoView = null;
    private static LinearLayout mVideoViewRoot = null;
    /**
     * Playback position in milliseconds, saved by pauseOpeningMovie and restored by
     * resumeOpeningMovie; reset to 0 when the movie stops.
     */
    private static int seekPoint = 0;
    /**
     * Music stream volume from before the movie lowered it; stopOpeningMovie writes this value
     * back.
     */
    private static int old_volume = 0;

    //---マルチイン---
    private boolean is_req_back_key=false;

    //---appLovinAd---
    public static AppLovinNativeHelper applovinNativeHelper = null;
    /**
     * Bottom-centred layout holding the AppLovinNativeHelper views; createAppLovinView rebuilds it
     * each time it runs.
     */
    private static LinearLayout mAppLovinRectViewRoot = null;
    /**
     * Outer frame of the native ad layer. A non-null value tells createAppLovinView that the layer
     * was built before and must be torn down and its helper rebuilt.
     */
    private static FrameLayout mAppLovinRectView_fl = null;

    //---Admobバナー---
    private static LinearLayout mAdmobHeaderViewRoot = null;
    private static LinearLayout mAdmobFooterViewRoot = null;
    /**
     * Banner views created on first show and only hidden afterwards; createAdmobViews resets them
     * to null, so a rebuilt Activity gets fresh views.
     */
    private static AdView mAdmobHeaderView = null;
    private static AdView mAdmobFooterView = null;

    //---Admobネイティブ---
    private static LinearLayout mAdmobRectViewRoot = null;
    /**
     * Unit ids remembered by showAdmobHeader and showAdmobFooter; because they are static they
     * outlive an Activity recreation and let createAdmobViews show the banners again.
     */
    private static String mAdmobHeaderUnitId = null;
    private static String mAdmobFooterUnitId = null;
    public static AdmobNativeHelper admobNativeHelper = null;
    /**
     * Remembered by initAdmobNativeAd so that createAdmobViews can rebuild the native ad inside a
     * new Activity instance.
     */
    public static String admobNativeRectUnitId = null;

    //---Admobインタースティシャル---
    private static AdmobInterstitialHelper mAdmobInterstitialHelper = null;

    //---Admobリワード広告---
    private static String admobRewardVideoUnitId = null;







    /**
     * Returns the cached tracker for trackerId, building it on first request: APP_TRACKER from the
     * property id string, GLOBAL_TRACKER and every other value from XML tracker configurations.
     * Synchronized because the backing map is a plain HashMap.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(GA_PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
           }
            // Advertising id collection is switched on once at creation; the three send methods
            // below switch it on again before each hit.
            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }
    /**
     * Sends a screen view hit on the app tracker; the screen name stays set on the tracker for
     * later hits until another call changes it.
     */
    public static void sendGAScreenTracking(String screenName) {
        Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }
    /**
     * Sends an event hit tagged with the screen name; value is an int and becomes the event value.
     */
    public static void sendGAEventTracking(String screenName, String category, String action, String label, int value) {
        Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(screenName);
        t.send(new HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setValue(value)
            .build());
    }
    /**
     * Sends a social interaction hit. Unlike the other two senders it does not set a screen name,
     * so the name set by the last screen or event call stays on the tracker.
     */
    public static void sendGASocialTracking(String network, String action, String target) {
        Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.send(new HitBuilders.SocialBuilder()
            .setNetwork(network)
            .setAction(action)
            .setTarget(target)
            .build());
    }

    /**
     * Builds every overlay and SDK the static bridges rely on. Order matters: activity must be
     * assigned before createAdmobViews, setupAmoad and createAppLovinView, which read it, and each
     * addContentView draws above the earlier ones, so the AdGenerationHelper layouts end up over
     * the loading frame, WebViews, movie and the other ad layers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        //ソフトキーボードを常に隠す
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //play store publick keyをstrings.xmlから読み出す
        base64EncodedPublicKey = getString(R.string.google_public_key);

        // Read here, before any tracker is built, so getTracker never creates the app tracker from
        // an unset id.
        GA_PROPERTY_ID = getString(R.string.google_analytics_id);

        // The test-mode string is read only to be logged.
        String is_test_mode = getString(R.string.adjust_is_test_mode);
        Log.i("Adjust::","Adjust is_test_mode="+is_test_mode);

        // FileUtil and DebugUtil receive the context before anything below may use them.
        FileUtil.setContext(this);
        DebugUtil.init(this);

        resource = getResources();
        //スマフォの画面幅取得
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Display.getSize gives the usable screen size in pixels; both static dimensions feed the
        // WebView scaling later.
        Display disp = wm.getDefaultDisplay();
        Point screenSize = new Point();
        disp.getSize(screenSize);
        // Assigned after super.onCreate and before the first helper that reads the static field.
        activity = this;
        windowWidht = screenSize.x;
        windowHeight = screenSize.y;

        //プログレスバー的なやつ
        LayoutInflater infrater = activity.getLayoutInflater();
        // Short aliases for the layout constants: mp fills the parent and cp wraps content.
        final int mp = LayoutParams.MATCH_PARENT;
        final int cp = LayoutParams.WRAP_CONTENT;
        // Added first among the overlays, so every later content view draws over it; it starts
        // hidden.
        mNowLodingFrame = (FrameLayout)infrater.inflate(R.layout.now_loading, null);
        activity.addContentView(mNowLodingFrame, new LayoutParams(cp, cp));
        mNowLodingFrame.setVisibility(View.INVISIBLE);

        //webview
        FrameLayout fl = new FrameLayout(activity);
        // A wrapping frame holds the WebView root; each child WebView sets its own pixel size and
        // margins.
        activity.addContentView(fl, new LayoutParams(cp, cp));
        mWebViewRoot = new LinearLayout(activity);
        mWebViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mWebViewRoot.setOrientation(LinearLayout.VERTICAL);
        mWebViewRoot.setLayoutParams(new LayoutParams(cp, cp));
        fl.addView(mWebViewRoot);
        
        //ムービー親viewの初期化
        FrameLayout moviefl = new FrameLayout(activity);
        // The movie layer fills the screen so the inflated movie layout can cover the game view.
        moviefl.setLayoutParams(new LayoutParams(mp, mp));
        activity.addContentView(moviefl, new LayoutParams(mp, mp));
        mVideoViewRoot = new LinearLayout(activity);
        mVideoViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mVideoViewRoot.setOrientation(LinearLayout.VERTICAL);
        mVideoViewRoot.setLayoutParams(new LayoutParams(mp, mp));
        moviefl.addView(mVideoViewRoot);

        //アドジェネ初期設定
        adGenerationHelper = new AdGenerationHelper(this);

        //Admobネイティブ初期設定
        createAdmobViews();
        // createAdmobViews has just added the banner and native rect layers and may re-show
        // banners remembered from an earlier instance; setupAmoad then adds the icon layer above
        // them.
        setupAmoad();

        //appLovin
        AppLovinSdk.initializeSdk(this);
        // The SDK is initialized before createAppLovinView, which on a rebuild immediately
        // recreates the native ad helper.
        createAppLovinView();

        //AID//
        try {
            // Reads the media code from manifest meta-data. If the application has no meta-data
            // bundle, the resulting exception is caught below and no controller is created.
            String aid_media_code = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA).metaData.getString("aid_media_code");
            Log.i(TAG,"aid_media_code = " + aid_media_code);
            // The controller is static, so a recreated Activity keeps the controller that was
            // built with the first instance.
            if (aidAdController == null) {
               // The anonymous subclass turns the dialog's quit button into the native cocosEnd
               // call.
               aidAdController = new AdController(aid_media_code,MainActivity.activity){
                   @Override
                   protected void dialogQuitButtonWasClicked(Dialog dialog, View view) {
                       Log.i(TAG,"dialogQuitButtonWasClicked()");
                       MainActivity.this.cocosEnd();
                   }
               };
                aidAdController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
            }
        }
        catch(Exception e){
            Log.w(TAG,"princeofbeauty::[AID]Exception in onCreate");
            e.printStackTrace();
        }

        //AID_text//
        try {
            String aid_text_media_code = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA).metaData.getString("aid_text_media_code");
            // The text controller is created only when its meta-data key is present; otherwise it
            // stays null and showAdWall does nothing.
            if (aidTextAdController == null && aid_text_media_code != null) {
                aidTextAdController = new AdController(aid_text_media_code,MainActivity.activity);
                aidTextAdController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
            }
        }
        catch(Exception e){
            Log.w(TAG,"princeofbeauty::[AID text]Exception in onCreate");
            e.printStackTrace();
        }

        // A generated UUID, URL-encoded as UTF-8, becomes the analytics user id; if encoding
        // fails, the raw UUID is used instead.
        String uuid = FileUtil.createUUID();
        String encodedResult = uuid;
        try {
            encodedResult = URLEncoder.encode(uuid, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        IgawCommon.setUserId(this, encodedResult);
        IgawLiveOps.initialize(this);


        // One dialog is created per Activity instance and stored statically for the billing flows.
        // The user cannot cancel it, so every flow must dismiss it on each of its paths.
        _progress = new ProgressDialog(this);
        _progress.setCancelable(false);
        _progress.setIndeterminate(true);
        _progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);



        //アドジェネ広告領域
        View rectView = View.inflate(this, R.layout.adg_rect, null);
        // Five AdGenerationHelper layouts, each filling the screen, are added here; initAdgRect
        // later finds their containers by id.
        addContentView(rectView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        View interOneView = View.inflate(this, R.layout.adg_interstitial_one, null);
        addContentView(interOneView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        View interTwoView = View.inflate(this, R.layout.adg_interstitial_two, null);
        addContentView(interTwoView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        View headerView = View.inflate(this, R.layout.adg_header, null);
        addContentView(headerView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        View footerView = View.inflate(this, R.layout.adg_footer, null);
        addContentView(footerView, new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        // The empty click listeners make both interstitial layouts clickable, so touches on them
        // are consumed and do not reach the game beneath.
        interOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });

        interTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });

        // The close buttons hide their interstitial slot through showAdgRect, using the same
        // location id that showed it.
        Button adgInterOneClose = (Button) findViewById(R.id.adg_inter_one_close);
        adgInterOneClose.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdgRect(false, activity.getString(R.string.adg_inter_one_adid), AdgAdType_inter_one);
            }
        });

        Button adgInterTwoClose = (Button) findViewById(R.id.adg_inter_two_close);
        adgInterTwoClose.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdgRect(false, activity.getString(R.string.adg_inter_two_adid), AdgAdType_inter_two);
            }
        });


        // The ChartboostHelper is built eagerly here, while the other video helpers are created on
        // request by initMovieAd.
        initCB();


        //楽天リワード--------------------------------------------------
        RakutenRewardLifecycle.onCreate(this);
        //-------------------------------------------------------------

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the intent that relaunched the
        // Activity rather than the first one.
        setIntent(intent);

    }

    /**
     * Starts the helpers that need start and stop callbacks and registers this Activity as the
     * reward listener; helpers are null until created, which is why each call is guarded.
     */
    @Override
    protected void onStart() {
        Log.i(TAG, "onStart()");
        super.onStart();

        if (mChartboostHelper != null) mChartboostHelper.start();
        if (admobRewardVideoHelper != null) admobRewardVideoHelper.start();
        if (appLovinRewardVideoHelper != null)appLovinRewardVideoHelper.start();
        if (adfurikunHelper != null) adfurikunHelper.start();

        //楽天リワード-------------------------------------------------
        RakutenReward.getInstance().setListener(this);
        RakutenRewardLifecycle.onStart(this);
        //------------------------------------------------------------
    }

    /**
     * Undoes onPause: restarts AID preloading, seeks the opening movie back to its saved position,
     * opens analytics sessions and resumes every ad helper that exists.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "onResume()");
        super.onResume();
        if (aidAdController != null) {
            aidAdController.startPreloading();
        }
        if (aidTextAdController != null) {
            aidTextAdController.startPreloading();
        }
        if (adGenerationHelper != null) {
            adGenerationHelper.resume();
        }
        // Posted to the UI thread; if a movie is playing, it seeks to the position saved by
        // pauseOpeningMovie.
        resumeOpeningMovie();
        IgawCommon.startSession(this);
        IgawLiveOps.resume(this);
        Adjust.onResume();
        if(adColonyHelper != null) adColonyHelper.resume();
        if(maioHelper != null) maioHelper.resume();
        if(vungleHelper != null) vungleHelper.resume();
        if(smaADHelper != null) smaADHelper.resume();
        if(mChartboostHelper != null) mChartboostHelper.resume();
        if(admobNativeHelper != null) admobNativeHelper.resume();
        if(admobRewardVideoHelper != null) admobRewardVideoHelper.resume();
        if(applovinNativeHelper != null) applovinNativeHelper.resume();
        if(appLovinRewardVideoHelper != null) appLovinRewardVideoHelper.resume();
        if(adfurikunHelper != null) adfurikunHelper.resume();




        //楽天リワード...
        RakutenRewardLifecycle.onResume(this);

     }

    /**
     * Mirrors onResume helper by helper and calls super.onPause last.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "onPause()");
        if (aidAdController != null) {
            aidAdController.stopPreloading();
        }
        if (aidTextAdController != null) {
            aidTextAdController.stopPreloading();
        }
        if (adGenerationHelper != null) {
            adGenerationHelper.pause();
        }
        // Saves the movie position asynchronously on the UI thread.
        pauseOpeningMovie();
        // Ends the analytics session opened by startSession in onResume.
        IgawCommon.endSession();
        Adjust.onPause();
        if(adColonyHelper != null) adColonyHelper.pause();
        if(maioHelper != null) maioHelper.pause();
        if(vungleHelper != null) vungleHelper.pause();
        if(smaADHelper != null) smaADHelper.pause();
        if(mChartboostHelper != null) mChartboostHelper.pause();
        if(adfurikunHelper != null) adfurikunHelper.pause();

        // The icon refresh timer is cancelled and cleared here; setVisibleAmoadIcon creates a new
        // one on the next show.
        if (amoadUpdateTimer != null){
            amoadUpdateTimer.cancel();
            amoadUpdateTimer = null;
        }
        if(admobNativeHelper != null) admobNativeHelper.pause();
        if(admobRewardVideoHelper != null) admobRewardVideoHelper.pause();

        if(applovinNativeHelper != null) applovinNativeHelper.pause();
        if(appLovinRewardVideoHelper != null) appLovinRewardVideoHelper.pause();
        //楽天リワード...
        RakutenRewardLifecycle.onPause(this);

        super.onPause();
    }


    /**
     * Stops the three helpers that onStart started.
     */
    @Override
    protected void onStop() {
        Log.i(TAG, "--> onStop()");

        if (mChartboostHelper != null) mChartboostHelper.stop();
        if (admobRewardVideoHelper != null) admobRewardVideoHelper.stop();
        if (appLovinRewardVideoHelper != null)appLovinRewardVideoHelper.stop();
        super.onStop();
    }

    /**
     * Releases the helpers that have destroy methods, plus the main billing helper.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "--> onDestroy()");

        if (vungleHelper != null) vungleHelper.destroy();
        if (mChartboostHelper != null) mChartboostHelper.destroy();
        if (admobRewardVideoHelper != null) admobRewardVideoHelper.destroy();
        if (adfurikunHelper != null) adfurikunHelper.destroy();

        //mHelperは必ずnullチェック
        if (mHelper != null) {
            mHelper.dispose();
        }
        // Cleared after dispose; the main consume listeners check mHelper for null and treat null
        // as a failure.
        mHelper = null;
        //アドジェネ解放処理
        adGenerationHelper.clean();
        super.onDestroy();



        RakutenRewardLifecycle.onDestroy();


    }

    /**
     * Routes results by request code. Each purchase code goes to its IabHelper when that helper
     * exists, and to the superclass if the helper does not handle it. The review mail code is
     * reported to native code. Anything else, including a purchase code whose helper is null, goes
     * to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult("+requestCode+","+resultCode+","+data+")");
        if (requestCode == RC_REQUEST && mHelper != null) {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if (requestCode == RC_REQUEST_SIDESTORY && mHelperSideStory != null) {
            if (!mHelperSideStory.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if (requestCode == RC_REQUEST_BONUSSTORY && mHelperBonusStory != null) {
            if (!mHelperBonusStory.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if(requestCode == RC_REVIEW_MAIL){
            Log.i("------------","----------RC_REVIEW_MAIL---- resultCode = " + resultCode);
            // The result code is only logged; native code is told true in every case.
            onSendMailResult(true);
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Create a GLSurfaceView instance and return it to system
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Log.d(TAG, "onCreateView()");
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB 5-6-5 colour with no alpha channel, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * Handles keys while the two web overlays are open. With RecmWebView shown, a back-key release
     * is consumed and turned into RecmWebView.goBack on the UI thread. Other events reach normal
     * dispatch only when no overlay blocks them; the rest are swallowed by returning true.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP &&
            RecmWebView.is_show) {
            // Set here and cleared by the posted runnable, so two quick releases before the first
            // runnable runs lead to a single goBack.
            is_req_back_key = true;

            Log.i("keydown", "KEYCODE_BACK=" + KeyEvent.KEYCODE_BACK+ " event=" + event.getKeyCode());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("", "onKeyDown: KEYCODE_BACK");
                    if(is_req_back_key) {
                        RecmWebView.goBack();
                        is_req_back_key = false;
                    }

                }
            });
            return true;
        }
        else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK?!RecmWebView.is_show &&  !RewardWebView.is_show :!RewardWebView.is_show){
            // Reached when the first branch does not apply. For the back key, dispatch goes on
            // only if neither RecmWebView nor RewardWebView is shown; for any other key, only if
            // RewardWebView is not shown. A back-key press (down) while RecmWebView is shown is
            // therefore swallowed below.
            return super.dispatchKeyEvent(event);
        }
        // Swallowed: the event reaches neither the views nor the game.
        return true;
    }

    /**
     * Implemented in the native library loaded by the static block.
     */
    public static native void enableBGMSound(boolean enabled);


//---

    public static void ServiceRequestLocalLeft(String load_file,float left,float top,float width,float height,int tag_id) {
        // Adds a local HTML page from the app assets as a transparent WebView registered under
        // tag_id. Width, height and left are scaled by windowWidht / 320, but top is used as
        // given. Arguments are cast to int before scaling, so fractions are dropped first: left
        // 10.7 becomes 10, then 10 * 3.375 = 33.75, truncated to 33.
        Log.d(TAG, "ServiceRequestLocalLeft:" + tag_id);
        final int l_tag_id = tag_id;
        final String l_load_file=load_file;
        final int l_left=(int)left;
        final int l_top=(int)top;
        final int l_width=(int)width;
        final int l_height=(int)height;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView v = new WebView(activity);
                v.setBackgroundColor(Color.TRANSPARENT);
                // JavaScript is enabled for the local page, and both scroll bars are off.
                v.getSettings().setJavaScriptEnabled(true);
                v.setHorizontalScrollBarEnabled(false);
                v.setVerticalScrollBarEnabled(false);
                v.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url){
                        Log.d(TAG,"shouldOverrideUrlLoading:"+url);
                        boolean res = true;
                        if(url.length()>= 9 && url.substring(0,9).equals("native://")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http")));
                            activity.startActivity(browserIntent);
                        }else if(url.length()>= 10 && url.substring(0,10).equals("natives://")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https")));
                            activity.startActivity(browserIntent);
                        }else{
                            res =  false;
                        }
                        return res;
                    }
                });
                // With a screen 1080 pixels wide the scale is 3.375, so a 100 x 50 request becomes
                // 337 x 168 pixels after 337.5 and 168.75 are truncated.
                float scale= windowWidht / WEB_VIEW_CONTENT_SIZE;
                int v_width=(int)(l_width*scale);
                int v_height=(int)(l_height*scale);
                // Top is not scaled in this variant, unlike left, width and height.
                int v_top=l_top;
                int v_left=(int)(l_left*scale);
                Log.d(TAG, "windowWidht:" + windowWidht);
                Log.d(TAG, "windowHeight:" + windowHeight);
                Log.d(TAG, "l_width:" + l_width);
                Log.d(TAG, "l_height:" + l_height);
                Log.d(TAG, "v_width:" + v_width);
                Log.d(TAG, "v_height:" + v_height);
                Log.d(TAG, "v_top:" + v_top);
                Log.d(TAG, "v_left:" + v_left);


                // The caller passes a name without an extension; ".html" is appended and the file
                // is loaded from the assets folder.
                String url=String.format("file:///android_asset/%s.html",l_load_file);
                Log.d(TAG, "load url:" + url);
                v.loadUrl(url);
                // With a duplicate tag the map keeps only the newer view; the older one stays in
                // the layout, and ServiceRemove can no longer reach it.
                mWebViews.put(l_tag_id, v);
                // getChildAt returns null when the root is empty, so the first view skips the
                // overlap step.
                View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                if(last_view != null) {
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) last_view.getLayoutParams();
                    // A bottom margin of minus the last child's height makes the next child start
                    // at that child's top, so views overlay instead of stacking down. A child not
                    // yet laid out has height 0 and gets no overlap.
                    llp.bottomMargin = last_view.getHeight() * -1;
                    last_view.setLayoutParams(llp);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width,v_height);
                // The left margin is measured from the root's left edge and the top margin from
                // where the previous child ends.
                lp.setMargins(v_left, v_top, 0,0);
                v.setLayoutParams(lp);
                mWebViewRoot.addView(v);
           }
        });
    }

    /**
     * Works like ServiceRequestLocalLeft, but positions the view relative to the vertical centre
     * of the screen and sends every link to an external activity.
     */
    public static void ServiceRequestLocalCenter(String load_file,float left,float top,float width,float height,int tag_id) {
        Log.d(TAG, "ServiceRequestLocalCenter:" + tag_id);
        final int l_tag_id = tag_id;
        final String l_load_file=load_file;
        final int l_left=(int)left;
        final int l_top=(int)top;
        final int l_width=(int)width;
        final int l_height=(int)height;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView v = new WebView(activity);
                v.setBackgroundColor(Color.TRANSPARENT);
                v.getSettings().setJavaScriptEnabled(true);
                v.setHorizontalScrollBarEnabled(false);
                v.setVerticalScrollBarEnabled(false);
                v.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url){
                        Log.d(TAG,"shouldOverrideUrlLoading:"+url);
                        if(url.length()>= 6 && url.substring(0,6).equals("native")){
                            url=url.replaceFirst("native", "http");
                        }
                        // Every navigation, ordinary http links included, is handed to an external
                        // activity, and the WebView never navigates away from its page.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(browserIntent);
                        return true;
                    }
                });
                float scale= windowWidht / WEB_VIEW_CONTENT_SIZE;
                int v_width=(int)(l_width*scale);
                int v_height=(int)(l_height*scale);
                // Top is measured from half the screen height: a height of 1920, top -50 and scale
                // 3.375 give 960 - 168.75 = 791.25, truncated to 791.
                int v_top=(int)(windowHeight/ 2.0f+l_top*scale);
                // Left gets an extra 10 logical units: left 20 at scale 3.375 gives 67.5 + 33.75 =
                // 101.25, truncated to 101.
                int v_left=(int)(l_left*scale+10.0f*scale);
                Log.d(TAG, "windowWidht:" + windowWidht);
                Log.d(TAG, "windowHeight:" + windowHeight);
                Log.d(TAG, "l_width:" + l_width);
                Log.d(TAG, "l_height:" + l_height);
                Log.d(TAG, "v_width:" + v_width);
                Log.d(TAG, "v_height:" + v_height);
                Log.d(TAG, "v_top:" + v_top);
                Log.d(TAG, "v_left:" + v_left);


                String url=String.format("file:///android_asset/%s.html",l_load_file);
                Log.d(TAG, "load url:" + url);
                v.loadUrl(url);
                mWebViews.put(l_tag_id, v);
                View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                if(last_view != null) {
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) last_view.getLayoutParams();
                    llp.bottomMargin = last_view.getHeight() * -1;
                    last_view.setLayoutParams(llp);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width,v_height);
                lp.setMargins(v_left, v_top, 0, 0);
                v.setLayoutParams(lp);
                mWebViewRoot.addView(v);
            }
        });
    }
    /**
     * Returns 1 if a WebView is registered under tag and 0 otherwise. Registration happens in a
     * posted runnable, so right after a request this can still return 0 until the UI thread has
     * run it.
     */
    public static int ServiceExist(int tag) {
        Log.d(TAG, "ServiceExist:" + tag);
        boolean exist=mWebViews.containsKey(tag);
        if(exist)return 1;
        return 0;
    }
    /**
     * Removes the tagged WebView on the UI thread; an unknown tag does nothing.
     */
    public static void ServiceRemove(int tag) {
        Log.d(TAG, "ServiceRemove:" + tag);
        final int l_tag = tag;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView v = mWebViews.get(l_tag);
                if (v != null) {
                    mWebViewRoot.removeView(v);
                    mWebViews.remove(l_tag);
                    // The new last child has no following view left to overlap, so its negative
                    // bottom margin is reset to 0.
                    final View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                    if (last_view != null) {
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) last_view.getLayoutParams();
                        llp.bottomMargin = 0;
                        last_view.setLayoutParams(llp);
                    }
                }
            }
        });
    }
    /**
     * Shows the text AdController dialog on demand if the controller exists and its dialog is not
     * already shown, so repeated calls show at most one dialog.
     */
    public static void showAdWall() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aidTextAdController != null && !aidTextAdController.isDialogShown()) {
                    aidTextAdController.showDialog(AdController.DialogType.ON_DEMAND);
                }
            }
        });
    }
    /**
     * Shows the exit dialog of the image AdController; its quit button calls cocosEnd through the
     * subclass created in onCreate.
     */
    public static void showAidExit() {
        Log.i(TAG, "showAidExit()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (aidAdController != null && !aidAdController.isDialogShown())
                    aidAdController.showDialog(AdController.DialogType.ON_EXIT);
            }
        });

    }
    public static void showAppliPromotionWall() {
    }
    public static void showAppliPromotionWallPopup() {
    }

    /**
     * Returns false on every call.
     */
    public static boolean isFirstShowAppliPromotionWallOnToday() {
        return false;
    }
    //Android端末がタブレットかどうかを判定します。
    public static boolean isTablet() {
        // The test depends on API level. Before HONEYCOMB_MR2 the screen size bucket must be LARGE
        // or bigger. From then on the smallest width must be at least 600 dp, so 600 passes and
        // 599 does not.
        boolean isTablet;
        Context context = activity.getApplicationContext();
        Resources r = context.getResources();
        Configuration configuration = r.getConfiguration();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            final int mask = Configuration.SCREENLAYOUT_SIZE_MASK;
            final int large = Configuration.SCREENLAYOUT_SIZE_LARGE;
            // SCREENLAYOUT_SIZE_MASK isolates the size bucket; XLARGE is numerically above LARGE,
            // so the >= test accepts both.
            isTablet = (configuration.screenLayout & mask) >= large;
        } else {
            isTablet = configuration.smallestScreenWidthDp >= 600;
        }
        Log.i(TAG, "  isTablet = " + isTablet);
        return isTablet;
    }
    //URLを開く
    public static void goURL(String urlName,int urlType) {
        // Opens urlName with an ACTION_VIEW intent on the UI thread. A URL that no installed
        // activity can handle makes startActivity throw there.
        Log.d(TAG, "princeofbeauty::goURL");
        final String lc_UrlName = urlName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lc_UrlName));
                 activity.startActivity(browserIntent);
            }
        });
    }
    //スクショ保存
    public static void saveStill(final byte[] data, final String saveFilePath)
    {
        // Writes data to saveFilePath on the UI thread. The public Pictures directory is created
        // if it is missing, but the target file's own parent directory is not.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                //SDカードのパスを取得
                File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                //保存ファイルオブジェクトを作成
                File saveFile = new File(saveFilePath);

                if (!savePath.exists())
                {
                    // mkdir creates only the last level of the path.
                    savePath.mkdir();
                }
                // try-with-resources closes the stream even when write throws; any failure is only
                // logged.
                try (FileOutputStream fos = new FileOutputStream(saveFile))
                {
                    // 書き込みはバイト単位
                    fos.write(data);
                }
                catch (Exception e)
                {
                    Log.e("Debug", e.getMessage());
                }
            }
        });
    }
    //URL起動
    public static void launchUrl(String path) {

        // Unlike goURL, this calls startActivity on the calling thread instead of posting it.
        Intent i = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(path) );
        activity.startActivity(i);

    }

    //---AM○Ad INTO---

    private static void setupAmoad(){
        // Turns SDK logging on and routes it to Log.i, then builds the icon layer: a full-screen
        // LinearLayout holding a scaled root that carries the shared icon WebView.
        AMoAdLogger.getInstance().setEnabled(true);
        AMoAdLogger.getInstance().setAMoAdLoggerListener(new AMoAdLoggerListener() {

            @Override
            public void onLog(final int level, final String tag,
                              final String msg, final Throwable throwable) {
                Log.i("AMoAdLogger", tag + ": " + msg);
            }
        });
        // Prepares the SDK with this Activity before the icon WebView is created below.
        AMoAdWeb.prepareAd(activity);
        LinearLayout fl = new LinearLayout(activity);
        activity.addContentView(fl, new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT));

        //既存のViewをクリア
        if (mAmoadViewRoot != null) mAmoadViewRoot.removeAllViews();
        // On a recreation the old root is emptied first. This detaches the static WebView from it,
        // because adding a view that still has a parent to the new root would throw.
        mAmoadViewRoot = new LinearLayout(activity);
        Point point = FileUtil.getRealSize(activity);
        // Scale factor against a 640-pixel layout width, from FileUtil.getRealSize: a width of
        // 1080 gives 1.6875, so the 114-unit root becomes 192 pixels square.
        float scale_rate = (float)point.x/640;
        Log.i("----------", "point.x = " + point.x + ", scale_rate = " + scale_rate);
        mAmoadViewRoot.setLayoutParams(new LayoutParams((int)(amoadWebViewWidth* scale_rate),(int)(amoadWebViewHeight* scale_rate)));
        mAmoadViewRoot.setHorizontalScrollBarEnabled(false);
        mAmoadViewRoot.setVerticalScrollBarEnabled(false);
        fl.addView(mAmoadViewRoot);


        // The WebView is created once per process and reused across Activity instances; only its
        // container is rebuilt.
        if (amoadWebView == null){
            amoadWebView = new WebView(activity);
            amoadWebView.getSettings().setJavaScriptEnabled(true);
            amoadWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The SDK's AMoAdWeb.shouldOverrideUrlLoading decides each navigation, and its
                    // answer is returned unchanged.
                    boolean isShouldOverrideUrlLoading = AMoAdWeb.shouldOverrideUrlLoading(view, url);
                    Log.i("amoad::", "url = " + url + " ret=" + isShouldOverrideUrlLoading);
                    return isShouldOverrideUrlLoading;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    amoad_load_counter++;
                    Log.i("amoad::", "onPageFinished: count( " + amoad_load_counter + " ) url=" + url);
                    super.onPageFinished(view, url);
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.i("amoad::", "onPageStarted: url=" + url);
                    super.onPageStarted(view, url, favicon);
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Log.e("amoad::", "onReceivedSslError: error=" + error.toString());
                    // Calling the superclass keeps the default WebViewClient handling of SSL
                    // errors.
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String url) {
                    Log.e("amoad::", "onReceivedError: url=" + url + " desc=" + description);
                }
            });
            // Overview mode and a wide viewport make the page fit the small square root.
            amoadWebView.getSettings().setLoadWithOverviewMode(true);
            amoadWebView.getSettings().setUseWideViewPort(true);
            amoadWebView.setBackgroundColor(Color.TRANSPARENT);
            amoadWebView.setHorizontalScrollBarEnabled(false);
            amoadWebView.setVerticalScrollBarEnabled(false);
        }


        mAmoadViewRoot.addView(amoadWebView);

        // The WebView starts attached but hidden; setVisibleAmoadIcon loads the URL on the first
        // show.
        mAmoadViewRoot.setVisibility(View.INVISIBLE);
    }
    /**
     * Starts the 30-second refresh timer unless one already exists or the icon has never been
     * shown. Ticks run on the Timer's own thread, and the reload itself is posted to the UI
     * thread.
     */
    public static void createAmoadIconintervalTimer(){
        if (amoadUpdateTimer == null && !is_first_amoad_load) {
            amoadUpdateTimer = new Timer();
            amoadUpdateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Every tick counts up, and a visible icon resets the count and reloads. The
                    // count therefore grows only while the icon is hidden: two hidden ticks make
                    // it 2, which meets AMOAD_UPDATE_WAIT_TIME.
                    amoad_load_wait_counter++;
                    if (amoadWebView != null && mAmoadViewRoot.getVisibility() == View.VISIBLE) {
                        amoad_load_wait_counter = 0;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("load...", "loadUrl: " + activity.getString(R.string.amoad_icon_url));
                                amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                            }
                        });
                    }
                }
            }, AMOAD_UPDATE_INTERVAL, AMOAD_UPDATE_INTERVAL);
        }
    }
    /**
     * Shows or hides the icon. x and y are in 640-wide layout units and are scaled like the root;
     * negative values keep the current position.
     */
    public static void setVisibleAmoadIcon(final boolean show, final int x, final int y){
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("----------", "setVisibleAmoadIcon: point: x = " + x + ", y = " + y);
                Point point = FileUtil.getRealSize(activity);
                float scale_rate = (float)point.x/640;

                //既存のViewをクリア
                mAmoadViewRoot.removeAllViews();

                // Hiding leaves the WebView detached, because every view was removed just above.
                if (!show){
                    mAmoadViewRoot.setVisibility(View.INVISIBLE);
                }else{
                    // The first show loads the URL directly; later shows rely on the timer or on
                    // the staleness check below.
                    if (is_first_amoad_load){
                        is_first_amoad_load = false;
                        amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                    }

                    // If the icon stayed hidden for at least two ticks and a timer exists, the
                    // timer is cancelled and the page reloads now. createAmoadIconintervalTimer
                    // below then builds a new timer, so its 30-second period restarts from this
                    // reload.
                    if (amoad_load_wait_counter >= AMOAD_UPDATE_WAIT_TIME && amoadUpdateTimer != null){
                        amoad_load_wait_counter = 0;
                        amoadUpdateTimer.cancel();
                        amoadUpdateTimer = null;
                        amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                    }

                    //pointの変更が必要な場合
                    if (x >= 0 && y >=0) {
                        // setupAmoad gave the root LinearLayout params, which are margin params,
                        // so this cast holds. On a 1080-wide screen, x 100 and y 40 become margins
                        // of 168 and 67 pixels.
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAmoadViewRoot.getLayoutParams();
                        layoutParams.setMargins((int) (x * scale_rate), (int) (y * scale_rate), 0, 0);
                        mAmoadViewRoot.requestLayout();
                    }

                    mAmoadViewRoot.setVisibility(View.VISIBLE);
                    mAmoadViewRoot.addView(amoadWebView);
                    // Creates a timer only when none exists, for example after onPause cancelled
                    // it or after the staleness check above.
                    createAmoadIconintervalTimer();
                }
            }
        });
    }

    //---ムービーイントロ---

    public static void playOpeningMovie(int i_isEnableSkip, final float volume){
        // Plays the bundled opening movie over the game in a full-screen layout. The music volume
        // is scaled by volume while it plays and restored on stop. Completion, or a tap when
        // skipping is allowed, stops the movie and calls the native openingMovieEnd.
        final boolean isEnableSkip = (i_isEnableSkip != 0);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int mp = LayoutParams.MATCH_PARENT;
                final FrameLayout fl = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.movie_layout, null);
                fl.setLayoutParams(new LayoutParams(mp, mp));
                // The inflated layout goes into the movie root, which stopOpeningMovie empties.
                mVideoViewRoot.addView(fl);

                mVideoView = (VideoView)fl.findViewById(R.id.movie_videoView);

                // An android.resource URI addresses the raw resource by its numeric id.
                String filepath = "android.resource://"+activity.getPackageName() +"/" + R.raw.welrovan;
                Log.i(TAG, "filepath = " + filepath + " isEnableSkip: " + isEnableSkip);
                fl.setBackgroundColor(Color.TRANSPARENT);

                AudioManager manager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                // Saves the current music volume and scales it: an old volume of 10 with volume
                // 0.5 gives 5, and the cast truncates, so 7 with 0.5 gives 3.
                old_volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(old_volume * volume), 0);

                // Media overlay Z order places the video surface above the game's GL surface.
                mVideoView.setZOrderMediaOverlay(true);


                /*---Movieの読み込み---*/
                mVideoView.setVideoPath(filepath);
                /*---MediaPlayerの生成待ち受け---*/
                mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    // Playback starts only once the player is prepared.
                    public void onPrepared(MediaPlayer mp) {   mVideoView.start(); }
                });
                /*---MediaPlayer終了時のリスナー---*/
                mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // The natural end and the skip tap share one path: restore the volume, remove
                    // the views, notify native code.
                    public void onCompletion(MediaPlayer mp) {
                        stopOpeningMovie();
                        activity.openingMovieEnd();
                    }
                });
                if (isEnableSkip){
                    LinearLayout frame = (LinearLayout)fl.findViewById(R.id.movie_frame);
                    // The frame is made clickable only when skipping is enabled; otherwise a tap
                    // does not stop the movie.
                    frame.setClickable(true);
                    frame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i(TAG,"  onClick");
                           stopOpeningMovie();
                           activity.openingMovieEnd();
                       }
                    });
                }
            }
        });
    }

    /**
     * Restores the volume saved by playOpeningMovie, stops and drops the video view, clears the
     * saved position and removes the movie layout. The null check lets it run when no movie is
     * playing.
     */
    public static void stopOpeningMovie(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioManager manager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, old_volume, 0);

                if (mVideoView != null) {
                    mVideoView.setZOrderMediaOverlay(false);
                    mVideoView.stopPlayback();
                    mVideoView = null;
                }

                seekPoint = 0;
                mVideoViewRoot.removeAllViews();
            }
        });
    }

    public static void pauseOpeningMovie(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null) {
                    // Reads the position on the UI thread after the pause has been posted;
                    // resumeOpeningMovie later seeks back to it.
                    seekPoint = mVideoView.getCurrentPosition();
                }
            }
        });
    }

    public static void resumeOpeningMovie(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null) {
                    // Only seeks; whether playback continues is left to the VideoView.
                    mVideoView.seekTo(seekPoint);
                }
            }
        });
    }

    /**
     * The visibility change is posted to the UI thread, so this pair can be called from any
     * thread.
     */
    public static void showNowLoading() {
       activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
           mNowLodingFrame.setVisibility(View.VISIBLE);
            }
        });

    }

    public static void hideNowLoading() {
       activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
           mNowLodingFrame.setVisibility(View.INVISIBLE);
            }
        });

    }

    //---マルチイン---
    native public void openingMovieEnd();
    /**
     * Native callbacks in the loaded library: openingMovieEnd fires after the movie and cocosEnd
     * fires from the AID quit button.
     */
    native public void cocosEnd();
    /**
     * Binds an AdGenerationHelper slot to its full-screen container by tag. The rect and both
     * interstitial tags use initRectangle, header and footer use their banner initializers, and an
     * unknown tag does nothing.
     */
    static void initAdgRect(String location_id, final int tag) {
        Log.i("Adgeneration", "initAdgRect() location_id = " + location_id);

        final String for_tag_location_id = location_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adGenerationHelper != null) {
                    switch (tag){
                        case AdgAdType_rect:
                        {
                            RelativeLayout ad_container = (RelativeLayout) activity.findViewById(R.id.adg_rect);
                            adGenerationHelper.initRectangle(for_tag_location_id, ad_container, tag);
                            break;
                        }
                        case AdgAdType_inter_one:
                        {
                            RelativeLayout ad_container = (RelativeLayout) activity.findViewById(R.id.adg_inter_one);
                            adGenerationHelper.initRectangle(for_tag_location_id, ad_container, tag);
                            break;
                        }
                        case AdgAdType_inter_two:
                        {
                            RelativeLayout ad_container = (RelativeLayout) activity.findViewById(R.id.adg_inter_two);
                            adGenerationHelper.initRectangle(for_tag_location_id, ad_container, tag);
                            break;
                        }
                        case AdgAdType_header:
                        {
                            RelativeLayout ad_container = (RelativeLayout) activity.findViewById(R.id.adg_header);
                            adGenerationHelper.initBannerHeader(for_tag_location_id, ad_container, tag);
                            break;
                        }
                        case AdgAdType_footer:
                        {
                            RelativeLayout ad_container = (RelativeLayout) activity.findViewById(R.id.adg_footer);
                            adGenerationHelper.initBannerFooter(for_tag_location_id, ad_container, tag);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
    }
    /**
     * Shows or hides a slot through the helper on the UI thread; the helper is null only before
     * onCreate.
     */
    static void showAdgRect(final boolean isShow, final String location_id, final int tag){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adGenerationHelper != null){
                    adGenerationHelper.showRectangle(isShow, location_id, tag);
                }
            }
        });
    }

    //ローカルプッシュ
    public static void RequestLocalPush(int pushTimeSec, String message, String label) {
        // Fire time in epoch milliseconds is now plus the delay. The 1000L literal makes the
        // product a long; in int arithmetic, 3000000 seconds * 1000 would overflow.
        long pushTime = new java.util.Date().getTime();
        pushTime += (pushTimeSec * 1000L);

        Log.i(TAG, "scheduleLocalNotification::" + new java.util.Date(pushTime));

        // LocalPushManager schedules the message under label; CancelLocalPush uses the same label
        // to cancel it.
        LocalPushManager.getInstance(activity).setLocalPush(label, message, pushTime);
    }
    public static void CancelLocalPush(String label) {
        LocalPushManager.getInstance(activity).resetLocalPush(label);
    }

    /**
     * Returns the versionCode from the package manager, or 0 if the package lookup fails.
     */
    public static int getVersionCode() {
        PackageManager pm = activity.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * These wrappers post to the UI thread and then call showAdgRect or initAdgRect, which post
     * once more, so the work runs two turns of the UI loop later.
     */
    public static void showAdgenerationHeader(){
        Log.i(TAG, "showAdgenerationHeader()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(true, activity.getString(R.string.adg_banner_header_adid), AdgAdType_header);
            }
        });
    }

    public static void hideAdgenerationHeader(){
        Log.i(TAG, "hideAdgenerationHeader()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(false, activity.getString(R.string.adg_banner_header_adid), AdgAdType_header);
            }
        });
    }

    public static void showAdgenerationFooter(){
        Log.i(TAG, "showAdgenerationFooter()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(true, activity.getString(R.string.adg_banner_footer_adid), AdgAdType_footer);
            }
        });
    }
    public static void hideAdgenerationFooter(){
        Log.i(TAG, "hideAdgenerationFooter()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(false, activity.getString(R.string.adg_banner_footer_adid), AdgAdType_footer);
            }
        });
    }

    /**
     * Only the second interstitial slot is initialized here.
     */
    public static void initAdgenerationInterstatial(){
        Log.i(TAG, "initAdgenerationInterstatial()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAdgRect(activity.getString(R.string.adg_inter_two_adid), AdgAdType_inter_two);
            }
        });
    }

    public static void showAdgenerationInterstatial(){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(true, activity.getString(R.string.adg_inter_two_adid), AdgAdType_inter_two);
            }
        });

    }

    /*
     * app lovin
     */
    public static void createAppLovinView(){

        // Builds the bottom-centred layer for the native AppLovin ad. On a second call, such as
        // from a recreated Activity, it first removes the old frame from its parent and then
        // re-initializes the helper in the new layout.
        boolean is_first_create = true;

        if (mAppLovinRectView_fl != null){
            is_first_create = false;
            mAppLovinRectView_fl.removeAllViews();
            ((ViewGroup)mAppLovinRectView_fl.getParent()).removeView(mAppLovinRectView_fl);
            mAppLovinRectView_fl = null;
        }

        final int mp = LayoutParams.MATCH_PARENT;
        mAppLovinRectView_fl = new FrameLayout(activity);
        mAppLovinRectView_fl.setLayoutParams(new LayoutParams(mp, mp));
        // Added as a new topmost content view of the current Activity.
        activity.addContentView(mAppLovinRectView_fl, new LayoutParams(mp, mp));
        mAppLovinRectViewRoot = new LinearLayout(activity);
        mAppLovinRectViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mAppLovinRectViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAppLovinRectViewRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mAppLovinRectViewRoot.setLayoutParams(new LayoutParams(mp, mp));
        mAppLovinRectView_fl.addView(mAppLovinRectViewRoot);

        if (!is_first_create) {
            // Dropping the old helper makes initAppLovinRect build a new one bound to this
            // Activity and layout.
            applovinNativeHelper = null;
            initAppLovinRect();
        }
    }

    /**
     * Creates the helper on the first call; later calls point the existing helper at the activity
     * and run init again in the current root.
     */
    public static void initAppLovinRect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (applovinNativeHelper == null) {
                    applovinNativeHelper = new AppLovinNativeHelper(activity);
                    applovinNativeHelper.init(mAppLovinRectViewRoot);
                }else{
                    applovinNativeHelper.setContext(activity);
                    applovinNativeHelper.init(mAppLovinRectViewRoot);
                }
            }
        });
    }

    /**
     * Show and hide are ignored until initAppLovinRect has created the helper.
     */
    public static void showAppLovinRect(final boolean isShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (applovinNativeHelper != null){
                    if (isShow){
                        applovinNativeHelper.show();
                    }else{
                        applovinNativeHelper.hide();
                    }
                }
            }
        });
    }

    //---Admobバナー---
    private static void createAdmobViews(){
        // Builds a full-screen banner layer with three roots: header at top centre, footer at
        // bottom centre and the native rect at bottom centre. Unit ids left in static fields by an
        // earlier instance trigger a rebuild of each ad here.
        final int mp = LayoutParams.MATCH_PARENT;

        FrameLayout admobfl = new FrameLayout(activity);
        admobfl.setLayoutParams(new LayoutParams(mp, mp));
        activity.addContentView(admobfl, new LayoutParams(mp, mp));

        mAdmobHeaderViewRoot = new LinearLayout(activity);
        mAdmobHeaderViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mAdmobHeaderViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobHeaderViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        mAdmobHeaderViewRoot.setLayoutParams(new LayoutParams(mp, mp));
        admobfl.addView(mAdmobHeaderViewRoot);

        mAdmobFooterViewRoot = new LinearLayout(activity);
        mAdmobFooterViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mAdmobFooterViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobFooterViewRoot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mAdmobFooterViewRoot.setLayoutParams(new LayoutParams(mp, mp));
        admobfl.addView(mAdmobFooterViewRoot);

        mAdmobRectViewRoot = new LinearLayout(activity);
        mAdmobRectViewRoot.setBackgroundColor(Color.TRANSPARENT);
        mAdmobRectViewRoot.setOrientation(LinearLayout.VERTICAL);
        mAdmobRectViewRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mAdmobRectViewRoot.setLayoutParams(new LayoutParams(mp, mp));
        admobfl.addView(mAdmobRectViewRoot);

        if (mAdmobHeaderUnitId != null) {
            // The old AdView belonged to the previous Activity, so it is dropped and
            // showAdmobHeader creates a new one in this layer.
            mAdmobHeaderView = null;
            showAdmobHeader(mAdmobHeaderUnitId);
        }

        if (mAdmobFooterUnitId != null) {
            mAdmobFooterView = null;
            showAdmobFooter(mAdmobFooterUnitId);
        }

        // Rebuilds the reward video helper with the remembered unit id.
        if (admobRewardVideoUnitId != null){
            initMovieAd(BaseHelper.AD_MOVIE_INIT_DIRECT, BaseHelper.AD_MOVIE_TYPE_Admob, admobRewardVideoUnitId);
        }

        if (admobNativeRectUnitId != null) {
            initAdmobNativeAd(admobNativeRectUnitId);
        }
    }

    /**
     * Shows the header banner. The first call creates, attaches and loads a standard banner; later
     * calls only make it visible, even with a different unitID, although the new id is still
     * remembered.
     */
    public static void showAdmobHeader(final String unitID) {
        Log.i(TAG, "showAdmobHeader()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdmobHeaderUnitId = unitID;

                if (mAdmobHeaderView != null) {
                    mAdmobHeaderView.setVisibility(View.VISIBLE);
                } else {
                    mAdmobHeaderView = new AdView(activity);
                    mAdmobHeaderView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    mAdmobHeaderView.setAdSize(AdSize.BANNER);
                    mAdmobHeaderView.setAdUnitId(unitID);

                    mAdmobHeaderView.setVisibility(View.VISIBLE);
                    mAdmobHeaderViewRoot.addView(mAdmobHeaderView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdmobHeaderView.loadAd(adRequest);
                }
            }
        });
    }

    /**
     * Hides the banner without destroying it, so the next show needs no new ad request.
     */
    public static void hideAdmobHeader() {
        Log.i(TAG, "hideAdmobHeader()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobHeaderView != null) {
                    mAdmobHeaderView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Footer counterpart of showAdmobHeader, with the same create-once rule.
     */
    public static void showAdmobFooter(final String unitID) {
        Log.i(TAG, "showAdmobFooter()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdmobFooterUnitId = unitID;

                if (mAdmobFooterView != null) {
                    mAdmobFooterView.setVisibility(View.VISIBLE);
                } else {
                    mAdmobFooterView = new AdView(activity);
                    mAdmobFooterView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    mAdmobFooterView.setAdSize(AdSize.BANNER);
                    mAdmobFooterView.setAdUnitId(unitID);

                    mAdmobFooterView.setVisibility(View.VISIBLE);
                    mAdmobFooterViewRoot.addView(mAdmobFooterView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdmobFooterView.loadAd(adRequest);
                }
            }
        });
    }

    public static void hideAdmobFooter() {
        Log.i(TAG, "hideAdmobFooter()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobFooterView != null) {
                    mAdmobFooterView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    //---Admobインタースティシャル---

    public static void initAdmobInterstatial(final String unitID){
        // Each call builds a new AdmobInterstitialHelper that replaces any earlier one.
        Log.i(TAG, "initAdmobInterstatial()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdmobInterstitialHelper = new AdmobInterstitialHelper(activity);
                mAdmobInterstitialHelper.initAdmobInterstatial(unitID);
            }
        });
    }

    /**
     * Returns false until initAdmobInterstatial has run on the UI thread.
     */
    public static boolean isReadyAdmobInterstatial(){
        return (mAdmobInterstitialHelper == null) ? false : mAdmobInterstitialHelper.isReadyAdmobInterstatial();
    }

    public static void forceReloadAdmobInterstatial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobInterstitialHelper != null) {
                    mAdmobInterstitialHelper.forceReloadAdmobInterstatial();
                }
            }
        });
    }

    public static void showAdmobInterstatial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobInterstitialHelper != null) {
                    mAdmobInterstitialHelper.showAdmobInterstatial();
                }
            }
        });
    }

    //---AdmobネイティブAd---
    public static void initAdmobNativeAd(final String unit_id) {
        // Creates a new native ad helper in the rect root and remembers unit_id for recreation.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobNativeRectUnitId = unit_id;
                admobNativeHelper = new AdmobNativeHelper(activity);
                admobNativeHelper.init(unit_id, mAdmobRectViewRoot);
            }
        });
    }

    public static void showAdmobNativeAd(){
        // The null check runs on the calling thread, so a call made just after initAdmobNativeAd
        // may find the helper still null and do nothing.
        if (admobNativeHelper != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admobNativeHelper.show();
                }
            });
        }
    }
    public static void hideAdmobNativeAd(){
        if (admobNativeHelper != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admobNativeHelper.hide();
                }
            });
        }
    }

    // 各種変数
    // The helper object
    private static IabHelper mHelper;
    /**
     * The main, side story and bonus story products each have their own helper, SKU list, detail
     * map and listeners, and each flow uses only its own set.
     */
    private static IabHelper mHelperSideStory;
    private static IabHelper mHelperBonusStory;
 
    // The License key
    private static String base64EncodedPublicKey;
 
    // (arbitrary) request code for the purchase flow
    private static final int RC_REQUEST = 1001;
    /**
     * onActivityResult routes by these codes: 1001 for main, 1002 for side story, 1003 for bonus
     * story.
     */
    private static final int RC_REQUEST_SIDESTORY = 1002;
    private static final int RC_REQUEST_BONUSSTORY = 1003;
 
    // SKUリスト
    static private ArrayList<String> skuList;
    static private ArrayList<String> skuListSideStory;
    static private ArrayList<String> skuListBonusStory;
    
    // クリエイトペイロード用文字列
    static private String _payload;
    static private String _payloadSideStory;
    static private String _payloadBonusStory;

    /**
     * Static so they survive recreation; onCreate creates each one only while it is null.
     */
    static private AdController aidAdController = null;
    static private AdController aidTextAdController = null;
    static private AdGenerationHelper adGenerationHelper = null;
 
    //プロダクトIDごとのデータを保持するhash
    static private HashMap<String, SkuDetails> skuDetailsList = new HashMap<String, SkuDetails>();
    /**
     * SkuDetails by SKU, filled by the getAll...SkuDetails methods and read by the purchase
     * listeners for analytics.
     */
    static private HashMap<String, SkuDetails> skuDetailsListSideStory = new HashMap<String, SkuDetails>();
    static private HashMap<String, SkuDetails> skuDetailsListBonusStory = new HashMap<String, SkuDetails>();

    static public int GENERAL_TRACKER = 0;

    // 購入履歴の取得完了時：未消費の購入があれば通知して消費する
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after the main helper's inventory query. Every owned purchase of a listed SKU is
        // reported to native code, as a success if its payload matches the stored one. All found
        // purchases are then consumed together, and the product details are fetched.
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "princeofbeauty::Query inventory finished.");
            // On failure only the progress dialog is closed; native code receives no product list
            // from this path.
            if (result.isFailure()) {
                Log.d(TAG, "princeofbeauty::Query inventory finished. failure");
                dismissProgress();
                return;
            }
            // Collects the purchases to consume; valid and invalid ones are both added, so each is
            // consumed either way.
            ArrayList<Purchase> list = new ArrayList<Purchase>();
            Log.d(TAG, "princeofbeauty::Query inventory was successful.");
            // Only SKUs in skuList are checked; owned items with other SKUs are left untouched.
            for (String sku : skuList) {
                Log.d(TAG, "princeofbeauty::before request comsume:" + sku);
                Purchase purchase = inventory.getPurchase(sku);
                Log.d(TAG, "princeofbeauty::before request comsume:" + purchase);
                if (purchase == null) {
                    continue;
                }
                Log.d(TAG, "princeofbeauty::We have purchase. Consuming it." + sku);
                list.add(purchase);
                if (verifyDeveloperPayload(purchase)) {
                    Log.d(TAG, "princeofbeauty::server_update::valid payload");
                    // Native code is told of a successful purchase before consumption has
                    // finished.
                    onFinishedPurchase(true, sku);
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        SkuDetails item = inventory.getSkuDetails(sku);
                        if (item != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            // An empty signature is replaced by "test" for the analytics call.
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (item != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(item.getTitle(),
                                        item.getDescription(), item.getPrice(), "JPY", purchase.getSku(),
                                        data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    // continue skips the invalid-payload branch below.
                    continue;
                }
                Log.d(TAG, "princeofbeauty::server_update::invalid payload");
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor edit = pref.edit();
                // An invalid payload overwrites the stored payload for this SKU with an empty
                // string, and the purchase is reported as failed.
                edit.putString(sku + "payload", "");
                edit.commit();
                onFinishedPurchase(false, sku);
            }
            // The dialog stays up until the multi-consume listener dismisses it; consumeAsync gets
            // the list even when it is empty.
            showProgress("", "処理中...");
            mHelper.consumeAsync(list, mConsumeMultiFinishedListener);
            // The detail lookup starts right after consumption is requested, not after it
            // finishes, and it also dismisses the shared dialog.
            getAllSkuDetails();
        }
    };

    /**
     * Side story inventory listener. Unlike the main one, a failed query also sends null arrays to
     * onSuccessGetSideStoryProductId, so native code receives a reply in that case too.
     */
    static IabHelper.QueryInventoryFinishedListener mGotSideStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "princeofbeauty::Query inventory finished.");
            if (result.isFailure()) {
                Log.d(TAG, "princeofbeauty::Query inventory finished. failure");
                dismissProgress();
                onSuccessGetSideStoryProductId(null, null, null, null);
                return;
            }
            ArrayList<Purchase> list = new ArrayList<Purchase>();
            Log.d(TAG, "princeofbeauty::Query inventory was successful.");
            for (String sku : skuListSideStory) {
                Log.d(TAG, "princeofbeauty::before request comsume:" + sku);
                Purchase purchase = inventory.getPurchase(sku);
                Log.d(TAG, "princeofbeauty::before request comsume:" + purchase);
                if (purchase == null) {
                    continue;
                }
                Log.d(TAG, "princeofbeauty::We have purchase. Consuming it." + sku);
                list.add(purchase);
                if (verifyDeveloperSideStoryPayload(purchase)) {
                    Log.d(TAG, "princeofbeauty::server_update::valid payload");
                    onFinishedSideStoryPurchase(true, sku);
                    Log.d(TAG, "princeofbeauty::onFinishedSideStoryPurchase::");
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        SkuDetails item = inventory.getSkuDetails(sku);
                        if (item != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (item != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(item.getTitle(),
                                        item.getDescription(), item.getPrice(), "JPY", purchase.getSku(),
                                        data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    continue;
                }
                Log.d(TAG, "princeofbeauty::server_update::invalid payload");
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString(sku + "payload", "");
                edit.commit();
                onFinishedSideStoryPurchase(false, sku);
            }
            showProgress("", "処理中...");
            mHelperSideStory.consumeAsync(list, mSideStoryConsumeMultiFinishedListener);
            getAllSideStorySkuDetails();
        }
    };

    /**
     * Bonus story inventory listener; a failed query only closes the dialog, as in the main flow.
     */
    static IabHelper.QueryInventoryFinishedListener mGotBonusStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "princeofbeauty::Query inventory finished.");
            if (result.isFailure()) {
                Log.d(TAG, "princeofbeauty::Query inventory finished. failure");
                dismissProgress();
                return;
            }
            ArrayList<Purchase> list = new ArrayList<Purchase>();
            Log.d(TAG, "princeofbeauty::Query inventory was successful.");
            for (String sku : skuListBonusStory) {
                Log.d(TAG, "princeofbeauty::before request comsume:" + sku);
                Purchase purchase = inventory.getPurchase(sku);
                Log.d(TAG, "princeofbeauty::before request comsume:" + purchase);
                if (purchase == null) {
                    continue;
                }
                Log.d(TAG, "princeofbeauty::We have purchase. Consuming it." + sku);
                list.add(purchase);
                if (verifyDeveloperBonusStoryPayload(purchase)) {
                    Log.d(TAG, "princeofbeauty::server_update::valid payload");
                    onFinishedBonusStoryPurchase(true, sku);
                    Log.d(TAG, "princeofbeauty::onFinishedBonusStoryPurchase::");
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        SkuDetails item = inventory.getSkuDetails(sku);
                        if (item != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (item != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(item.getTitle(),
                                        item.getDescription(), item.getPrice(), "JPY", purchase.getSku(),
                                        data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    continue;
                }
                Log.d(TAG, "princeofbeauty::server_update::invalid payload");
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString(sku + "payload", "");
                edit.commit();
                onFinishedBonusStoryPurchase(false, sku);
            }
            showProgress("", "処理中...");
            mHelperBonusStory.consumeAsync(list, mBonusStoryConsumeMultiFinishedListener);
            getAllBonusStorySkuDetails();
        }
    };

    // 消費完了時のリスナー
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Result of a single-purchase consume: the dialog is dismissed on success and failure
        // alike, and the two branches differ only in their log line.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (!result.isFailure() && mHelper != null) {
                Log.d(TAG, "princeofbeauty::End consumption flow.");
                dismissProgress();
            } else {
                Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                dismissProgress();
            }
        }
    };

    static IabHelper.OnConsumeFinishedListener mSideStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (!result.isFailure() && mHelperSideStory != null) {
                Log.d(TAG, "princeofbeauty::End consumption flow.");
                dismissProgress();
            } else {
                Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                dismissProgress();
            }
        }
    };

    static IabHelper.OnConsumeFinishedListener mBonusStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (!result.isFailure() && mHelperBonusStory != null) {
                Log.d(TAG, "princeofbeauty::End consumption flow.");
                dismissProgress();
            } else {
                Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                dismissProgress();
            }
        }
    };

    // まとめて消費した時のリスナー
    static IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        // Result of a multi-purchase consume: the first failed result, or a null helper, dismisses
        // the dialog and stops; otherwise the dialog is dismissed after the loop. With no results
        // the loop is empty and the dialog is dismissed once.
        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelper == null) {
                    Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "princeofbeauty::End consumption flow.");
            dismissProgress();
        }
    };

    static IabHelper.OnConsumeMultiFinishedListener mSideStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelperSideStory == null) {
                    Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "princeofbeauty::End consumption flow.");
            dismissProgress();
        }
    };

    static IabHelper.OnConsumeMultiFinishedListener mBonusStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "princeofbeauty::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            for (IabResult result : results) {
                if (result.isFailure() || mHelperBonusStory == null) {
                    Log.d(TAG, "princeofbeauty::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "princeofbeauty::End consumption flow.");
            dismissProgress();
        }
    };

    // 購入完了時のリスナー
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Handles the result of a main purchase flow. A failed result returns at once, with no
        // native callback and no dialog change. For the purchased SKU, consumption starts first;
        // the payload check then chooses between the full success path (analytics, native success,
        // Adjust and Adbrix events) and a native failure.
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            // Because the loop runs over skuList, a purchase whose SKU is not listed is neither
            // consumed nor reported.
            for (String sku : skuList) {
                if (!purchase.getSku().equals(sku)) {
                    continue;
                }
                showProgress("", "処理中...");
                // Consumption is requested before the payload is verified.
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                if (verifyDeveloperPayload(purchase)) {
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        // Details come from the cache filled by getAllSkuDetails; a SKU missing
                        // there skips the analytics call.
                        SkuDetails skuDetail = skuDetailsList.get(sku);
                        if (skuDetail != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (skuDetail != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetail.getTitle(),
                                        skuDetail.getDescription(), skuDetail.getPrice(), "JPY",
                                        purchase.getSku(), data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    onFinishedPurchase(true, sku);
                    // Revenue is tracked only for SKUs that AdjustPurchaseEvent knows; the others
                    // still got the native success call above.
                    AdjustPurchaseEvent item = AdjustPurchaseEvent.getPurchaseEvent(sku);
                    if (item != null) {
                        AdjustEvent event = new AdjustEvent(item.getAdjustToken());
                        // Revenue is recorded in yen, using the price stored with the Adjust event
                        // rather than the store price.
                        event.setRevenue(item.getPrice(), "JPY");
                        Adjust.trackEvent(event);
                        IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(new HashMap<String, String>());
                        // The commerce event uses the SKU as both product id and name, with
                        // quantity 1, discount 0.0 and an attribute model built from an empty map.
                        IgawAdbrix.purchase(activity, purchase.getOrderId(),
                                IgawCommerceProductModel.create(sku, sku, item.getPrice(),
                                        0.0, 1, IgawCommerce.Currency.JP_JPY,
                                        IgawCommerceProductCategoryModel.create("item"), attrModel),
                                IgawCommerce.IgawPaymentMethod.MobilePayment);
                    }
                    continue;
                }
                onFinishedPurchase(false, sku);
            }
        }
    };

    /**
     * Side story purchase result: same shape as the main one, with the side story helper, cache,
     * Adjust lookup and native callbacks.
     */
    static IabHelper.OnIabPurchaseFinishedListener mSideStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            for (String sku : skuListSideStory) {
                if (!purchase.getSku().equals(sku)) {
                    continue;
                }
                showProgress("", "処理中...");
                mHelperSideStory.consumeAsync(purchase, mSideStoryConsumeFinishedListener);
                // All three verify methods use the same key and comparison, so this one gives the
                // same answer as the side story variant.
                if (verifyDeveloperPayload(purchase)) {
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        SkuDetails skuDetail = skuDetailsListSideStory.get(sku);
                        if (skuDetail != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (skuDetail != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetail.getTitle(),
                                        skuDetail.getDescription(), skuDetail.getPrice(), "JPY",
                                        purchase.getSku(), data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    onFinishedSideStoryPurchase(true, sku);
                    Log.i(TAG, "OnIabPurchaseFinishedListener::");
                    AdjustPurchaseEvent item = AdjustPurchaseEvent.getSideStoryPurchaseEvent(sku);
                    if (item != null) {
                        AdjustEvent event = new AdjustEvent(item.getAdjustToken());
                        event.setRevenue(item.getPrice(), "JPY");
                        Adjust.trackEvent(event);
                        IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(new HashMap<String, String>());
                        IgawAdbrix.purchase(activity, purchase.getOrderId(),
                                IgawCommerceProductModel.create(sku, sku, item.getPrice(),
                                        0.0, 1, IgawCommerce.Currency.JP_JPY,
                                        IgawCommerceProductCategoryModel.create("item"), attrModel),
                                IgawCommerce.IgawPaymentMethod.MobilePayment);
                    }
                    continue;
                }
                onFinishedSideStoryPurchase(false, sku);
            }
        }
    };

    /**
     * Bonus story purchase result with its own helper, cache and callbacks; the log line below
     * runs only on success, since failure has already returned.
     */
    static IabHelper.OnIabPurchaseFinishedListener mBonusStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            Log.d(TAG, "[Bonus]onIabPurchaseFinished. result.isFailure()=" + result.isFailure());
            for (String sku : skuListBonusStory) {
                if (!purchase.getSku().equals(sku)) {
                    continue;
                }
                showProgress("", "処理中...");
                mHelperBonusStory.consumeAsync(purchase, mBonusStoryConsumeFinishedListener);
                if (verifyDeveloperPayload(purchase)) {
                    Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                    try {
                        Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                        SkuDetails skuDetail = skuDetailsListBonusStory.get(sku);
                        if (skuDetail != null && purchase != null) {
                            String data = purchase.getOriginalJson();
                            String s;
                            if (TextUtils.isEmpty(purchase.getSignature())) {
                                s = "test";
                            } else {
                                s = purchase.getSignature();
                            }
                            if (TextUtils.isEmpty(s)) {
                                s = "test";
                            }
                            if (skuDetail != null) {
                                CBAnalytics.trackInAppGooglePlayPurchaseEvent(skuDetail.getTitle(),
                                        skuDetail.getDescription(), skuDetail.getPrice(), "JPY",
                                        purchase.getSku(), data, s);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    onFinishedBonusStoryPurchase(true, sku);
                    Log.i(TAG, "OnIabPurchaseFinishedListener::");
                    AdjustPurchaseEvent item = AdjustPurchaseEvent.getBonusStoryPurchaseEvent(sku);
                    if (item != null) {
                        AdjustEvent event = new AdjustEvent(item.getAdjustToken());
                        event.setRevenue(item.getPrice(), "JPY");
                        Adjust.trackEvent(event);
                        IgawCommerceProductAttrModel attrModel = new IgawCommerceProductAttrModel(new HashMap<String, String>());
                        IgawAdbrix.purchase(activity, purchase.getOrderId(),
                                IgawCommerceProductModel.create(sku, sku, item.getPrice(),
                                        0.0, 1, IgawCommerce.Currency.JP_JPY,
                                        IgawCommerceProductCategoryModel.create("item"), attrModel),
                                IgawCommerce.IgawPaymentMethod.MobilePayment);
                    }
                    continue;
                }
                onFinishedBonusStoryPurchase(false, sku);
            }
        }
    };

    // 課金の初期化とSKU情報の取得
    public static void getSkuDetailsList(final String[] list) {
        // Starts the main billing flow: shows the dialog, copies the SKU list, creates a new
        // IabHelper with the key read in onCreate and starts setup. On success it queries owned
        // items with mGotInventoryListener; a setup failure only closes the dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("");
                // A new list on every call; an empty input array gives an empty list, so nothing
                // is consumed or reported.
                skuList = new ArrayList<String>();
                int size = list.length;
                for (int i = 0; i < size; i++) {
                    skuList.add(list[i]);
                }
                mHelper = new IabHelper(activity, base64EncodedPublicKey);
                mHelper.enableDebugLogging(false);
                Log.d(TAG, "princeofbeauty::Starting setup.");
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "princeofbeauty::Setup finished.");
                        if (!result.isSuccess()) {
                            dismissProgress();
                        } else {
                            mHelper.queryInventoryAsync(mGotInventoryListener);
                        }
                    }
                });
            }
        });
    }

    public static void getSideStorySkuDetailsList(final String[] list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("");
                skuListSideStory = new ArrayList<String>();
                int size = list.length;
                for (int i = 0; i < size; i++) {
                    skuListSideStory.add(list[i]);
                }
                mHelperSideStory = new IabHelper(activity, base64EncodedPublicKey);
                mHelperSideStory.enableDebugLogging(false);
                Log.d(TAG, "princeofbeauty::Starting setup.");
                mHelperSideStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "princeofbeauty::Setup finished.");
                        if (!result.isSuccess()) {
                            dismissProgress();
                        } else {
                            mHelperSideStory.queryInventoryAsync(mGotSideStoryInventoryListener);
                        }
                    }
                });
            }
        });
    }

    // 全SKUの詳細を取得してネイティブ側へ渡す
    public static void getAllSkuDetails() {
        // Fetches details for every SKU in skuList and hands four parallel arrays to native code.
        // run is called directly instead of start, so the query runs synchronously on the calling
        // thread and returns after native code has been notified.
        Thread getProductsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "princeofbeauty::getAllSkuDetails:start");
                // Becomes false on an exception or at the first SKU without details; either way
                // the dialog is closed and, in this main flow, native code gets no callback.
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                    inv = mHelper.queryInventory(true, skuList);
                } catch (IabException e) {
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }
                if (inv != null && hasProductID) {
                    int size = skuList.size();
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails::" + size);
                    // The arrays are sized to skuList and filled in its order, so index i of every
                    // array describes the same product.
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];
                    int p = 0;
                    for (int i = 0; i < size; i++) {
                        // Stops at the first missing detail: with SKUs a, b, c and no details for
                        // b, only a is filled and nothing is sent.
                        if (!inv.hasDetails(skuList.get(i))) {
                            hasProductID = false;
                            break;
                        }
                        SkuDetails item = inv.getSkuDetails(skuList.get(i));
                        // Cached by SKU for the purchase listeners' analytics.
                        skuDetailsList.put(item.getSku(), item);
                        prices[p] = item.getPrice();
                        productIDs[p] = item.getSku();
                        titles[p] = item.getTitle();
                        descs[p] = item.getDescription();
                        p++;
                        Log.d(TAG, "princeofbeauty::getAllSkuDetails::price:" + item.getPrice());
                        Log.d(TAG, "princeofbeauty::getAllSkuDetails::productID:" + item.getSku());
                        Log.d(TAG, "princeofbeauty::getAllSkuDetails::title:" + item.getTitle());
                        Log.d(TAG, "princeofbeauty::getAllSkuDetails::desc:" + item.getDescription());
                    }
                    if (hasProductID) {
                        dismissProgress();
                        onSuccessGetProductId(productIDs, titles, descs, prices);
                    }
                } else {
                    hasProductID = false;
                }
                if (!hasProductID) {
                    dismissProgress();
                }
            }
        });
        getProductsThread.run();
    }

    public static void getAllSideStorySkuDetails() {
        // Side story detail fetch, the same as getAllSkuDetails except that any failure sends four
        // null arrays to native code.
        Thread getProductsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "princeofbeauty::getAllSkuDetails:start");
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                    inv = mHelperSideStory.queryInventory(true, skuListSideStory);
                } catch (IabException e) {
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }
                if (inv != null && hasProductID) {
                    int size = skuListSideStory.size();
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails::" + size);
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];
                    int p = 0;
                    for (int i = 0; i < size; i++) {
                        if (!inv.hasDetails(skuListSideStory.get(i))) {
                            hasProductID = false;
                            break;
                        }
                        SkuDetails item = inv.getSkuDetails(skuListSideStory.get(i));
                        skuDetailsListSideStory.put(item.getSku(), item);
                        prices[p] = item.getPrice();
                        productIDs[p] = item.getSku();
                        titles[p] = item.getTitle();
                        descs[p] = item.getDescription();
                        p++;
                        Log.d(TAG, "princeofbeauty::getAllSideStorySkuDetails::price:" + item.getPrice());
                        Log.d(TAG, "princeofbeauty::getAllSideStorySkuDetails::productID:" + item.getSku());
                        Log.d(TAG, "princeofbeauty::getAllSideStorySkuDetails::title:" + item.getTitle());
                        Log.d(TAG, "princeofbeauty::getAllSideStorySkuDetails::desc:" + item.getDescription());
                    }
                    if (hasProductID) {
                        dismissProgress();
                        onSuccessGetSideStoryProductId(productIDs, titles, descs, prices);
                    }
                } else {
                    hasProductID = false;
                }
                if (!hasProductID) {
                    dismissProgress();
                    onSuccessGetSideStoryProductId(null, null, null, null);
                }
            }
        });
        getProductsThread.run();
    }

    /**
     * Bonus story flow setup, the same as the main one, except that this helper has debug logging
     * enabled.
     */
    public static void getBonusStorySkuDetailsList(final String[] list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("");
                skuListBonusStory = new ArrayList<String>();
                int size = list.length;
                for (int i = 0; i < size; i++) {
                    skuListBonusStory.add(list[i]);
                }
                mHelperBonusStory = new IabHelper(activity, base64EncodedPublicKey);
                mHelperBonusStory.enableDebugLogging(true);
                Log.d(TAG, "princeofbeauty::Starting setup.");
                mHelperBonusStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "princeofbeauty::Setup finished.");
                        if (!result.isSuccess()) {
                            dismissProgress();
                        } else {
                            mHelperBonusStory.queryInventoryAsync(mGotBonusStoryInventoryListener);
                        }
                    }
                });
            }
        });
    }

    public static void getAllBonusStorySkuDetails() {
        // Bonus story detail fetch; on failure it sends null arrays, like the side story version.
        Thread getProductsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "princeofbeauty::getAllSkuDetails:start");
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                    inv = mHelperBonusStory.queryInventory(true, skuListBonusStory);
                } catch (IabException e) {
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }
                if (inv != null && hasProductID) {
                    int size = skuListBonusStory.size();
                    Log.d(TAG, "princeofbeauty::getAllSkuDetails::" + size);
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];
                    int p = 0;
                    for (int i = 0; i < size; i++) {
                        if (!inv.hasDetails(skuListBonusStory.get(i))) {
                            hasProductID = false;
                            break;
                        }
                        SkuDetails item = inv.getSkuDetails(skuListBonusStory.get(i));
                        skuDetailsListBonusStory.put(item.getSku(), item);
                        prices[p] = item.getPrice();
                        productIDs[p] = item.getSku();
                        titles[p] = item.getTitle();
                        descs[p] = item.getDescription();
                        p++;
                        Log.d(TAG, "princeofbeauty::getAllBonusStorySkuDetails::price:" + item.getPrice());
                        Log.d(TAG, "princeofbeauty::getAllBonusStorySkuDetails::productID:" + item.getSku());
                        Log.d(TAG, "princeofbeauty::getAllBonusStorySkuDetails::title:" + item.getTitle());
                        Log.d(TAG, "princeofbeauty::getAllBonusStorySkuDetails::desc:" + item.getDescription());
                    }
                    if (hasProductID) {
                        dismissProgress();
                        onSuccessGetBonusStoryProductId(productIDs, titles, descs, prices);
                    }
                } else {
                    hasProductID = false;
                }
                if (!hasProductID) {
                    dismissProgress();
                    onSuccessGetBonusStoryProductId(null, null, null, null);
                }
            }
        });
        getProductsThread.run();
    }

    // 購入フローの開始
    public static void purchaseProductId(final String productId) {
        // Starts a main purchase with a fresh payload, which createPayload stores before the flow
        // begins. mHelper must already have been set by getSkuDetailsList.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST, mPurchaseFinishedListener, createPayload(productId));
                // Native code is told the purchase started right after the launch, before any
                // result arrives.
                onPurchase(productId);
            }
        });
    }

    public static void purchaseSideStoryProductId(final String productId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHelperSideStory.launchPurchaseFlow(activity, productId, RC_REQUEST_SIDESTORY, mSideStoryPurchaseFinishedListener, createPayload(productId));
                onSideStoryPurchase(productId);
            }
        });
    }

    public static void purchaseBonusStoryProductId(final String productId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHelperBonusStory.launchPurchaseFlow(activity, productId, RC_REQUEST_BONUSSTORY, mBonusStoryPurchaseFinishedListener, createPayload(productId));
                onBonusStoryPurchase(productId);
            }
        });
    }

    // 現在時刻のMD5をBase64にしたペイロードを作成し、プリファレンスに保存する
    static String createPayload(String productId) {
        // Builds a developer payload from the current time: the formatted time is hashed with MD5
        // and Base64-encoded, so 16 bytes become 24 characters. It is stored under the product id
        // plus "payload" and returned.
        Date date = new Date();
        // The pattern includes milliseconds and the time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd(EE)HH:mm:ss.SSSzz");
        String time = df.format(date);
        // If MD5 or UTF-8 is unavailable, the unhashed time string stays as the payload.
        String payload = time;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] src = digest.digest(time.getBytes());
            byte[] dst = Base64.encodeBase64(src);
            payload = new String(dst, "UTF-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = pref.edit();
        // commit writes synchronously, so the value is stored before the purchase flow is
        // launched.
        edit.putString(productId + "payload", payload);
        edit.commit();
        return payload;
    }

    // 保存済みペイロードと購入情報のペイロードを照合する
    static boolean verifyDeveloperPayload(Purchase p) {
        // Compares the purchase's developer payload with the stored one; a missing stored value
        // reads as the empty default. The key depends only on the SKU, so the three flows share
        // one key namespace.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String lc_payload = pref.getString(p.getSku() + "payload", "");
        String payload = p.getDeveloperPayload();
        // The comparison is exact and case-sensitive.
        return payload.equals(lc_payload);
    }

    static boolean verifyDeveloperSideStoryPayload(Purchase p) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String lc_payload = pref.getString(p.getSku() + "payload", "");
        String payload = p.getDeveloperPayload();
        return payload.equals(lc_payload);
    }

    static boolean verifyDeveloperBonusStoryPayload(Purchase p) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String lc_payload = pref.getString(p.getSku() + "payload", "");
        String payload = p.getDeveloperPayload();
        return payload.equals(lc_payload);
    }
		

    /**
     * Reward SDK callbacks required by the listener interface; they do nothing.
     */
    @Override
    public void onSDKStateChanged(final Status status) {
    }

    @Override
    public void onUnclaimedAchievement(MissionAchievementData missionAchievementData) {
    }

    @Override
    public void onUserUpdated(RakutenRewardUser rakutenRewardUser) {
    }

    //楽天リワードセンターを開く
    public static void showRakutenRdCenter() {
        //楽天リワード申請ページ起動
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the reward portal on the UI thread.
                RakutenReward.getInstance().openPortal();
            }
        });
    }

    //楽天リワードで未受け取りの報酬数を取得する
    public static int getRakutenRdNotGetMissionCount() {
        // Reads the unclaimed count from the reward SDK's current user, on the calling thread.
        return RakutenReward.getInstance().getUser().getUnclaimed();
    }

    //楽天リワードにミッションを送信する
    public static void sendRakutenRdMission(String mission) {
        //楽天リワードミッション送信
        final String sendMission = mission;
        // Logs the mission action on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RakutenReward.getInstance().logAction(sendMission);
            }
        });
    }

    /**
     * Returns true when the package manager knows the package and false otherwise.
     */
    public static boolean isInstallApp(String package_name){

        PackageManager packageManager = activity.getPackageManager();
        boolean is_installed;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which
            // becomes false.
            packageManager.getApplicationInfo(package_name, 0);
            Log.i(TAG,"[" + package_name + "] is found");
            is_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG,"[" + package_name + "] is not found");
            is_installed = false;
        }

        return is_installed;
    }

    /**
     * Launches another app by package name. getLaunchIntentForPackage returns null when no launch
     * activity is found, and any resulting failure to start is caught and logged.
     */
    public static void openInstallApp(final String package_name){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                PackageManager pm = activity.getPackageManager();
                intent = pm.getLaunchIntentForPackage(package_name);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.i(TAG,"[" + package_name + "] is not found");
                }
            }
        });
    }

    /**
     * Delegates to RewardWebView on the calling thread.
     */
    public static void showRewardWebView(String url){
        RewardWebView.loadurl(activity, url);
    }


    /**
     * Returns -1 while the helper is not created, otherwise the helper's own state.
     */
    public static int getAdfurikunState(){return (activity.adfurikunHelper == null) ? -1 : activity.adfurikunHelper.getState();}

    public static boolean isReadyAdfurikun(){
        return (activity.adfurikunHelper == null) ? false : activity.adfurikunHelper.isReady();
    }

    /**
     * If the helper does not exist, native code is told at once that no ad was shown, so it always
     * receives a finish callback.
     */
    public static void showAdfurikun(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.adfurikunHelper == null) {
                    onAdfurikunAdFinished(false, req_code);
                }else{
                    activity.adfurikunHelper.show(req_code);
                }
            }
        });

    }

    /**
     * natives
    */
    public native void addTicket(int ticketCount);
    /**
     * Instance native methods implemented in the loaded library.
     */
    public native void keyBackEvent();
    public native void showAfterBanner(boolean show);

    /**
     * Each billing flow reports product lists and purchase results through its own set of these;
     * the side and bonus list callbacks can also receive nulls on failure.
     */
    public static native void onSuccessGetProductId(String[] productIds, String[] titles, String[] descs, String[] prices);
    public static native void onSuccessGetSideStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices);
    public static native void onSuccessGetBonusStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices);
    public static native void onFinishedPurchase(Boolean success, String productId);
    public static native void onFinishedSideStoryPurchase(Boolean success, String productId);
    public static native void onFinishedBonusStoryPurchase(Boolean success, String productId);
    public static native void onSendMailResult(boolean sent);
    public static native void onPurchase(String productId);
    public static native void onSideStoryPurchase(String productId);
    public static native void onBonusStoryPurchase(String productId);

    /**
     * Video ad finish callbacks, one per network, each carrying whether the ad was shown and the
     * caller's request code.
     */
    public static native void onAdColonyAdFinished(boolean isShown, int reqCode);
    public static native void onMaioAdFinished(boolean isShown, int reqCode);
    public static native void onVungleAdFinished(boolean isShown, int reqCode);
    public static native void onAdmobRewardVideoFinished(boolean isShown, int reqCode);
    public static native void onAppLovinRewardVideoFinished(boolean isShown, int reqCode);
    public static native void onAdfurikunAdFinished(boolean isShown, int reqCode);
    public static native void onSmaadAdFinished(boolean isShown, int reqCode);
    public static native void onSmaadCloseEndCard();
    public static native void onCloseFromRewardWebView();
    public static native void onGotoDLPageFromRewardWebView();
    public static native void onReloadFromRewardWebView();
    public static native void onRewardCompleteFromRewardWebView();


    /*---chartboost---*/
    public void initCB(){
        // Creates the helper and routes its finish and end-card events to the native
        // onCBAdFinished and onCBCloseEndCard.
        mChartboostHelper = new ChartboostHelper();
        mChartboostHelper.init(activity, new MovieAdFinishListener() {
            @Override
            public void onAdFinished(boolean isShown, int req_code) {
                onCBAdFinished(isShown, req_code);
            }
            @Override
            public void onCloseEndCard() {
                onCBCloseEndCard();
            }
        });
    }
    public static native void onCBAdFinished(boolean isShown, int reqCode);
    public static native void onCBCloseEndCard();

    /**
     * Returns -1 without a helper, otherwise the state of the reward movie location named in
     * resources.
     */
    public static int getCBMovieState(int req_code){
       return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_reward_movie));
    }


    public static boolean isReadyCBMovie(int req_code){
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie));
    }
    /**
     * Shows the reward movie only when it is ready; a missing helper or an unready ad reports
     * failure to native code at once.
     */
    public static void showCBMovie(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mChartboostHelper == null) {
                    onCBAdFinished(false, req_code);
                } else {
                    if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie)))
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_reward_movie), req_code);
                    else
                        onCBAdFinished(false, req_code);
                }
            }
        });
    }

    /**
     * Returns -1 without a helper, otherwise the state of the startup interstitial location.
     */
    static int getCBInterstitialState(){
       return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_startup_interstitial));
    }
    public static boolean isReadyCBInterstitial(){
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial));
    }
    /**
     * Shows the startup interstitial with request code 0 if it is ready; no native callback is
     * sent when it is not.
     */
    public static void showCBInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mChartboostHelper != null)
                    if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial)))
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_startup_interstitial), 0);
            }
        });
    }

    /**
     * State of the story-end location, or -1 without a helper.
     */
    public static int getCBStoryEndInterstitialMovieState(){
       return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_admob_location));
    }
    public static boolean isReadyCBStoryEndInterstitial(){
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location));
    }
    /**
     * Shows the story-end location with the same ready check and no callback when it is not ready.
     */
    public static void showCBStoryEndInterstitial(){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if(activity.mChartboostHelper != null)
                    if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location)))
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_admob_location), 0);
            }
        });
    }

    /**
     * Asks the helper to cache the reward movie location; initMovieAd uses this for the Chartboost
     * movie type.
     */
    public static void cacheCBMovie(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mChartboostHelper != null)
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_reward_movie));
            }
        });
    }

    public static void cacheCBInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mChartboostHelper != null)
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_startup_interstitial));
            }
        });
    }

    public static void cacheCBStoryEndInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mChartboostHelper != null)
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_admob_location));
            }
        });
    }

    /**
     * Delegates to RecmWebView on the calling thread; dispatchKeyEvent reads that view's shown
     * flag.
     */
    public static void showRecmWebView(String url){

        RecmWebView.loadurl(activity,url);
    }

    /**
     * Returns -1 while the helper is not created.
     */
    public static int getAppLovinRewardVideoState(){return (activity.appLovinRewardVideoHelper == null) ? -1 : activity.appLovinRewardVideoHelper.getState();}

    public static boolean isReadyAppLovinRewardVideo(){
        return (activity.appLovinRewardVideoHelper == null) ? false : activity.appLovinRewardVideoHelper.isReady();
    }

    /**
     * A missing helper reports failure to native code at once.
     */
    public static void showAppLovinRewardVideo(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.appLovinRewardVideoHelper == null) {
                    onAppLovinRewardVideoFinished(false, req_code);
                } else {
                    activity.appLovinRewardVideoHelper.show(req_code);
                }
            }
        });
    }

    /**
     * Posts a runnable that calls the two-argument showProgress with the default loading message,
     * which posts once more.
     */
    protected static void showProgress(String title){
        final String lc_title = title;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showProgress(lc_title, "ロード中...");
            }
        });
    }

    /**
     * Sets the title and message and shows the shared dialog on the UI thread; showing a dialog
     * that is already visible only updates its text.
     */
    protected static void showProgress(String title, String pMessage){
        final  String lc_title=title;
        final String lc_message=pMessage;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                _progress.setTitle(lc_title);
                _progress.setMessage(lc_message);
                _progress.show();
            }
        });
    }
    protected static void dismissProgress(){
        // Runs on the calling thread and cancels only a dialog that is already showing; a show
        // that has been posted but not yet run is not affected.
        if(_progress.isShowing()) {
            _progress.cancel();
        }
    }


    /**
     * Opens a mail composer through ACTION_SENDTO and a mailto: URI built from address, so only
     * mail apps match the intent.
     */
    public static void sendMail(final String address, final String subject, final String text) {

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(intent);
            }
        });
    }

    public static void sendMailForReview(final String address, final String subject, final String text) {

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Started for a result so that onActivityResult can report it under
                // RC_REVIEW_MAIL.
                activity.startActivityForResult(intent, RC_REVIEW_MAIL);
            }
        });
    }

// リワードムービー

    public static void initMovieAd(final int init_target, final int movie_type, final String id_str){
        // Creates one reward video helper on the UI thread. AD_MOVIE_INIT_DIRECT chooses by
        // movie_type; AD_MOVIE_INIT_ADFURIKUN builds the AdfurikunHelper whatever movie_type is.
        // Each helper gets a listener that forwards finish events to its native callback, and an
        // unknown target or type does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (init_target == BaseHelper.AD_MOVIE_INIT_DIRECT){
                    if (movie_type == BaseHelper.AD_MOVIE_TYPE_Adcolony){
                        // Replaces any earlier helper; the returned zone list is what the AdColony
                        // state and show methods look up.
                        activity.adColonyHelper = new AdColonyHelper();
                        activity.adColonyZoneIdList = activity.adColonyHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAdColonyAdFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {}
                        });

                        for(int i=0;i<activity.adColonyZoneIdList.size();i++){
                            Log.w("initMovieAd", "adColonyZoneIdList[" + i + "]: " + activity.adColonyZoneIdList.get(i));
                        }
                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_Maio){
                        activity.maioHelper = new MaioHelper();
                        activity.maioZoneIdList = activity.maioHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onMaioAdFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {}
                        });

                        for(int i=0;i<activity.maioZoneIdList.size();i++){
                            Log.w("initMovieAd", "maioZoneIdList[" + i + "]: " + activity.maioZoneIdList.get(i));
                        }

                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_Vungle){
                        activity.vungleHelper = new VungleHelper();
                        activity.vungleHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onVungleAdFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {}
                        });
                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_Smaad){
                        activity.smaADHelper = new SmaADHelper();
                        activity.smaADHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onSmaadAdFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {onSmaadCloseEndCard();}
                        });
                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_Chartboost){
                        // The Chartboost type only caches the reward movie on the helper created
                        // in onCreate.
                        cacheCBMovie();
                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_Admob){
                        // Remembered statically so createAdmobViews can rebuild this helper in a
                        // recreated Activity.
                        admobRewardVideoUnitId = id_str;
                        activity.admobRewardVideoHelper = new AdmobRewardVideoHelper();
                        activity.admobRewardVideoHelper.init(id_str, activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAdmobRewardVideoFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {}
                        });
                    }
                    else if (movie_type == BaseHelper.AD_MOVIE_TYPE_AppLovin){
                        activity.appLovinRewardVideoHelper = new AppLovinRewardVideoHelper();
                        activity.appLovinRewardVideoHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAppLovinRewardVideoFinished(isShown, req_code);
                            }
                            @Override
                            public void onCloseEndCard() {}
                        });
                    }
                }
                else if (init_target == BaseHelper.AD_MOVIE_INIT_ADFURIKUN){
                    activity.adfurikunHelper = new AdfurikunHelper();
                    activity.adfurikunHelper.init(activity, new MovieAdFinishListener() {
                        @Override
                        public void onAdFinished(boolean isShown, int req_code) {
                            onAdfurikunAdFinished(isShown, req_code);
                        }

                        @Override
                        public void onCloseEndCard() {

                        }
                    });
                }
            }

        });
    }

    /**
     * Returns -1 while the helper is not created.
     */
    public static int getAdmobRewardVideoState(){return (activity.admobRewardVideoHelper == null) ? -1 : activity.admobRewardVideoHelper.getState();}

    public static boolean isReadyAdmobRewardVideo(){
        return (activity.admobRewardVideoHelper == null) ? false : activity.admobRewardVideoHelper.isReady();
    }

    /**
     * A missing helper reports failure to native code at once.
     */
    public static void showAdmobRewardVideo(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.admobRewardVideoHelper == null) {
                    onAdmobRewardVideoFinished(false, req_code);
                } else {
                    activity.admobRewardVideoHelper.show(req_code);
                }
            }
        });

    }

    // zone idリスト使う広告のget
    public static int getAdColonyState(int req_code){
        // The zone id comes from BaseHelper.getZoneIdByReqCode, given the AdColony list, the
        // request code and 0 as the third argument.
        return (activity.adColonyHelper == null) ? -1 : activity.adColonyHelper.getState(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0));
    }

    public static boolean isReadyAdColony(int req_code){
        return (activity.adColonyHelper != null)? activity.adColonyHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0)) : false;
    }

    public static void showAdColony(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.adColonyHelper == null) {
                    onAdColonyAdFinished(false, req_code);
                } else {
                    activity.adColonyHelper.show(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0), req_code);
                }
            }
        });
    }

    // 高優先/低優先ゾーンの状態を組み合わせて返す
    public static int getMaioState(int req_code){
        // Combines the two Maio zones for req_code into one code, where a zone state of 0 counts
        // as ready: 0 when both are ready, 2 when only low is ready, 3 when only high is ready, 1
        // when neither is; -1 without a helper.
        if (activity.maioHelper == null){
            return -1;
        }else{
            boolean isReadyHighPriority = (activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH)) == 0);
            int stateLowPriority = activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW));

            // High state 0 with low state 1 gives 3; high state 1 with low state 0 gives 2.
            if (stateLowPriority == 0){
                return (isReadyHighPriority) ? 0 : 2;
            }else{
                return (isReadyHighPriority) ? 3 : 1;
            }
        }
    }

    /**
     * True if either zone is ready; the non-short-circuit | queries both zones on every call.
     */
    public static boolean isReadyMaio(int req_code){
        return (activity.maioHelper == null) ? false :
            activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH)) |
            activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW));
    }

    /**
     * Prefers the high priority zone, then the low one, and reports failure to native code when
     * neither is ready or no helper exists.
     */
    public static void showMaio(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.maioHelper == null) {
                    onMaioAdFinished(false, req_code);
                } else {
                    if (activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH))){
                        activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH), req_code);
                    }else if (activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW))){
                        activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW), req_code);
                    }else {
                        onMaioAdFinished(false, req_code);
                    }
                }
            }
        });
    }

    /**
     * Returns -1 while the helper is not created.
     */
    public static int getVungleState(){return (activity.vungleHelper == null) ? -1 : activity.vungleHelper.getState();}

    public static boolean isReadyVungle(){
        return (activity.vungleHelper == null) ? false : activity.vungleHelper.isReady();
    }

    /**
     * A missing helper reports failure to native code at once.
     */
    public static void showVungle(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.vungleHelper == null) {
                    onVungleAdFinished(false, req_code);
                } else {
                    activity.vungleHelper.show(req_code);
                }
            }
        });
    }

    /**
     * Returns -1 while the helper is not created, otherwise the helper's single state.
     */
    public static int getSmaadState(int req_code){return (activity.smaADHelper == null) ? -1 : activity.smaADHelper.getState();}

    public static boolean isReadySmaad(int req_code){
        return (activity.smaADHelper == null) ? false : activity.smaADHelper.isReady();
    }

    /**
     * A missing helper reports failure to native code at once.
     */
    public static void showSmaad(final int req_code){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.smaADHelper == null) {
                    onSmaadAdFinished(false, req_code);
                } else {
                    activity.smaADHelper.show(req_code);
                }
            }
        });
    }

}
