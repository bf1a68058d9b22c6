/*
 * Drives MainActivity's static ad entry points under Robolectric and checks two kinds of result:
 * the calls reported to the game's native side, read with lastNative and natives from GameTest,
 * and the views or dialogs the calls put on screen. Full-screen ads appear here as dialogs, so a
 * user closing one is a dismiss followed by draining the main looper. MainActivity's private
 * static views and roots are read by reflection through field and onlyChild.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.adv.slg.princeofbeauty.R;

/** Ads through the bridge: reward movies, interstitials, banners, rectangles, the AMoAd icon, the AID dialogs. */
public class AdsTest extends GameTest {
    /**
     * Init mode for every movie type here except the one initialized with AD_MOVIE_INIT_ADFURIKUN
     * and type 0.
     */
    private static final int DIRECT = BaseHelper.AD_MOVIE_INIT_DIRECT;

    /**
     * The type parameter is inferred from the assignment target, so callers get the field without
     * a cast; a mismatched target type throws ClassCastException at the call site.
     */
    private static <T> T field(String name) {
        return ReflectionHelpers.getStaticField(MainActivity.class, name);
    }

    /** The one view that a root of MainActivity holds. */
    private static View onlyChild(String name) {
        ViewGroup root = field(name);
        // Exactly one child is required, so child 0 is the ad view and a duplicate add fails here.
        assertEquals(1, root.getChildCount());
        return root.getChildAt(0);
    }

    private static List<Dialog> shown() {
        // Robolectric records every dialog that was shown, dismissed ones included, and resets the
        // list between tests, so its size counts the dialogs ever opened in this test.
        return ShadowDialog.getShownDialogs();
    }

    /** The user closes a full-screen ad that shows (the latest one unless given). */
    private static void close(Dialog ad) {
        // Asserting that it shows first makes a test fail if the ad never opened; idling
        // afterwards runs the dismiss callbacks so the finish native is recorded before the next
        // assertion.
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
    }

    private static void closeAd() {
        close(ShadowDialog.getLatestDialog());
    }

    private static void assertFinished(String natived, boolean isShown, int reqCode) {
        // Finish natives carry the shown flag and the request code, boxed into an array for
        // comparison, e.g. {true, 1} after a played movie with code 1.
        assertArrayEquals(new Object[] {isShown, reqCode}, lastNative(natived));
    }

    @Test
    public void adColonyAndMaioPlayTheZoneOfTheRequestCode() {
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Adcolony, null);
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Maio, null);
        // After init, state 0 goes with isReady true for request code 1.
        assertEquals(0, MainActivity.getAdColonyState(1));
        assertEquals(0, MainActivity.getMaioState(1));
        assertTrue(MainActivity.isReadyAdColony(1) && MainActivity.isReadyMaio(1));

        MainActivity.showAdColony(1);
        closeAd();
        assertFinished("onAdColonyAdFinished", true, 1);
        MainActivity.showMaio(1);
        closeAd();
        assertFinished("onMaioAdFinished", true, 1);
    }

    @Test
    public void vungleSmaadAdmobAppLovinAndAdfurikunPlayAndTellTheGame() {
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Vungle, null);
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Smaad, null);
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Admob, "admob-reward");
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_AppLovin, null);
        MainActivity.initMovieAd(BaseHelper.AD_MOVIE_INIT_ADFURIKUN, 0, null);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, new int[] {MainActivity.getVungleState(),
            MainActivity.getSmaadState(3), MainActivity.getAdmobRewardVideoState(),
            MainActivity.getAppLovinRewardVideoState(), MainActivity.getAdfurikunState()});
        assertTrue(MainActivity.isReadyVungle() && MainActivity.isReadySmaad(3) && MainActivity.isReadyAdmobRewardVideo()
            && MainActivity.isReadyAppLovinRewardVideo() && MainActivity.isReadyAdfurikun());

        MainActivity.showVungle(3);
        closeAd();
        assertFinished("onVungleAdFinished", true, 3);
        MainActivity.showSmaad(3);
        closeAd();
        assertFinished("onSmaadAdFinished", true, 3);
        // lastNative asserts that the end-card close native was also called.
        lastNative("onSmaadCloseEndCard");
        MainActivity.showAdmobRewardVideo(3);
        closeAd();
        assertFinished("onAdmobRewardVideoFinished", true, 3);
        MainActivity.showAppLovinRewardVideo(3);
        closeAd();
        assertFinished("onAppLovinRewardVideoFinished", true, 3);
        MainActivity.showAdfurikun(3);
        closeAd();
        assertFinished("onAdfurikunAdFinished", true, 3);
    }

    @Test
    public void chartboostMovieIsCachedByInitAndUsedUpByShowing() {
        // Not ready before init, unlike after it.
        assertFalse(MainActivity.isReadyCBMovie(2));
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Chartboost, null);
        assertEquals(0, MainActivity.getCBMovieState(2));
        assertTrue(MainActivity.isReadyCBMovie(2));

        MainActivity.showCBMovie(2);
        closeAd();
        assertFinished("onCBAdFinished", true, 2);
        lastNative("onCBCloseEndCard");
        // Showing used up the cached movie, so the next show opens no dialog and reports false
        // with the same code 2.
        assertFalse(MainActivity.isReadyCBMovie(2));
        MainActivity.showCBMovie(2);
        assertFinished("onCBAdFinished", false, 2);
    }

    @Test
    public void chartboostStartupAndStoryEndInterstitialsShowOnceCached() {
        MainActivity.showCBInterstitial();
        // Before caching, showing opens no dialog at all.
        assertTrue(shown().isEmpty());
        MainActivity.cacheCBInterstitial();
        MainActivity.cacheCBStoryEndInterstitial();
        assertEquals(0, MainActivity.getCBInterstitialState());
        assertEquals(0, MainActivity.getCBStoryEndInterstitialMovieState());
        assertTrue(MainActivity.isReadyCBInterstitial() && MainActivity.isReadyCBStoryEndInterstitial());

        MainActivity.showCBInterstitial();
        closeAd();
        MainActivity.showCBStoryEndInterstitial();
        closeAd();
        // Both interstitial kinds report through onCBAdFinished, and the latest call carries
        // request code 0.
        assertEquals(2, natives("onCBAdFinished").size());
        assertFinished("onCBAdFinished", true, 0);
        assertFalse(MainActivity.isReadyCBInterstitial() || MainActivity.isReadyCBStoryEndInterstitial());
    }

    @Test
    public void moviesShownBeforeInitEndAsNotShown() {
        // Every movie type reports state -1 before any init.
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1}, new int[] {MainActivity.getAdColonyState(1),
            MainActivity.getMaioState(1), MainActivity.getVungleState(), MainActivity.getSmaadState(1),
            MainActivity.getAdmobRewardVideoState(), MainActivity.getAppLovinRewardVideoState(),
            MainActivity.getAdfurikunState()});
        MainActivity.showAdColony(1);
        MainActivity.showMaio(1);
        MainActivity.showVungle(1);
        MainActivity.showSmaad(1);
        MainActivity.showAdmobRewardVideo(1);
        MainActivity.showAppLovinRewardVideo(1);
        MainActivity.showAdfurikun(1);
        for (String natived : new String[] {"onAdColonyAdFinished", "onMaioAdFinished", "onVungleAdFinished",
                "onSmaadAdFinished", "onAdmobRewardVideoFinished", "onAppLovinRewardVideoFinished",
                "onAdfurikunAdFinished"}) {
            assertFinished(natived, false, 1);
        }
        // None of those shows opened a dialog.
        assertTrue(shown().isEmpty());
    }

    @Test
    public void maioCombinesItsHighAndLowPriorityZones() {
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Maio, null);
        // From state 0, one show leaves state 2 and still ready, a second leaves state 1 and not
        // ready, and a third reports shown false with no new dialog.
        assertEquals(0, MainActivity.getMaioState(0));
        MainActivity.showMaio(0); // the high-priority zone plays
        assertEquals(2, MainActivity.getMaioState(0));
        assertTrue(MainActivity.isReadyMaio(0));
        MainActivity.showMaio(0); // then the low-priority one
        assertEquals(1, MainActivity.getMaioState(0));
        assertFalse(MainActivity.isReadyMaio(0));
        MainActivity.showMaio(0);
        assertFinished("onMaioAdFinished", false, 0);

        // Dialog 0 is the first one opened; closing it reports true and moves the state to 3.
        close(shown().get(0)); // the high zone's movie ends; it has its next one
        assertFinished("onMaioAdFinished", true, 0);
        assertEquals(3, MainActivity.getMaioState(0));
    }

    @Test
    public void aRequestCodeWithoutAZoneIsNotReadyAndEndsAsNotShown() {
        MainActivity.initMovieAd(DIRECT, BaseHelper.AD_MOVIE_TYPE_Adcolony, null);
        // Code 7 has a nonzero state even though the same init made code 1 ready.
        assertTrue(MainActivity.getAdColonyState(7) != 0);
        assertFalse(MainActivity.isReadyAdColony(7));
        MainActivity.showAdColony(7);
        assertFinished("onAdColonyAdFinished", false, 7);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void admobBannersShowAtTheTopAndBottomAndAgainAfterHiding() {
        MainActivity.showAdmobHeader("admob-header");
        MainActivity.showAdmobFooter("admob-footer");
        View header = field("mAdmobHeaderView");
        View footer = field("mAdmobFooterView");
        // Masking with VERTICAL_GRAVITY_MASK drops the horizontal bits, so only the top or bottom
        // placement of each banner's container is compared.
        assertEquals(Gravity.TOP, ((LinearLayout) header.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(Gravity.BOTTOM, ((LinearLayout) footer.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertTrue(header.isShown() && footer.isShown());

        MainActivity.hideAdmobHeader();
        MainActivity.hideAdmobFooter();
        assertFalse(header.isShown() || footer.isShown());
        MainActivity.showAdmobHeader("admob-header");
        MainActivity.showAdmobFooter("admob-footer");
        assertTrue(header.isShown() && footer.isShown());
        // Showing again reuses the banner rather than adding a second one to its container.
        assertEquals(1, ((ViewGroup) header.getParent()).getChildCount());
    }

    @Test
    public void admobInterstitialShowsOverTheGameOnceUntilReloaded() {
        assertFalse(MainActivity.isReadyAdmobInterstatial());
        MainActivity.initAdmobInterstatial("admob-inter");
        assertTrue(MainActivity.isReadyAdmobInterstatial());
        MainActivity.showAdmobInterstatial();
        closeAd();

        assertFalse(MainActivity.isReadyAdmobInterstatial());
        MainActivity.showAdmobInterstatial();
        // The shown list still holds one dialog, so showing after use opened none;
        // forceReloadAdmobInterstatial is what makes it ready again.
        assertEquals(1, shown().size());
        MainActivity.forceReloadAdmobInterstatial();
        assertTrue(MainActivity.isReadyAdmobInterstatial());
    }

    @Test
    public void admobAndAppLovinNativeRectanglesShowAndHideInTheirRoots() {
        MainActivity.initAdmobNativeAd("admob-native");
        MainActivity.initAppLovinRect();
        // The child views are taken right after init, before any show, so the later checks prove
        // show and hide act on those same views.
        View admob = onlyChild("mAdmobRectViewRoot");
        View appLovin = onlyChild("mAppLovinRectViewRoot");
        MainActivity.showAdmobNativeAd();
        MainActivity.showAppLovinRect(true);
        assertTrue(admob.isShown() && appLovin.isShown());

        MainActivity.hideAdmobNativeAd();
        MainActivity.showAppLovinRect(false);
        assertFalse(admob.isShown() || appLovin.isShown());
    }

    @Test
    public void adGenerationAreasShowAndHideAndTheInterstitialClosesByItsButton() {
        View rect = activity.findViewById(R.id.adg_rect);
        View inter = activity.findViewById(R.id.adg_inter_two);
        View header = activity.findViewById(R.id.adg_header);
        View footer = activity.findViewById(R.id.adg_footer);
        MainActivity.initAdgRect("adg-rect", 1);
        MainActivity.initAdgenerationInterstatial();
        // The header and footer areas are set up through initAdgRect with ad ids from string
        // resources and slot numbers 4 and 5.
        MainActivity.initAdgRect(activity.getString(R.string.adg_banner_header_adid), 4);
        MainActivity.initAdgRect(activity.getString(R.string.adg_banner_footer_adid), 5);
        MainActivity.showAdgRect(true, "adg-rect", 1);
        MainActivity.showAdgenerationInterstatial();
        MainActivity.showAdgenerationHeader();
        MainActivity.showAdgenerationFooter();
        assertTrue(rect.isShown() && inter.isShown() && header.isShown() && footer.isShown());

        MainActivity.showAdgRect(false, "adg-rect", 1);
        // The interstitial has no hide call here; it goes away when its close button is clicked.
        activity.findViewById(R.id.adg_inter_two_close).performClick();
        MainActivity.hideAdgenerationHeader();
        MainActivity.hideAdgenerationFooter();
        assertFalse(rect.isShown() || inter.isShown() || header.isShown() || footer.isShown());
    }

    @Test
    public void aidExitDialogShowsOnceAndItsQuitButtonEndsTheGame() {
        MainActivity.showAidExit();
        MainActivity.showAidExit();
        // The second call opened no second dialog.
        assertEquals(1, shown().size());
        ((AlertDialog) shown().get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler run before cocosEnd is checked.
        idle();
        lastNative("cocosEnd");
    }

    @Test
    public void adWallShowsTheTextAdDialog() {
        MainActivity.showAdWall();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void amoadIconShowsAtTheScaledPointWithItsPageAndHides() {
        MainActivity.setVisibleAmoadIcon(true, 100, 200);
        View root = field("mAmoadViewRoot");
        WebView web = field("amoadWebView");
        // Coordinates are in a 640-wide space scaled to the real screen width; were that 1280
        // pixels, scale would be 2 and the margins 200 and 400.
        float scale = FileUtil.getRealSize(activity).x / 640f;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        assertEquals((int) (100 * scale), lp.leftMargin);
        assertEquals((int) (200 * scale), lp.topMargin);
        assertTrue(web.isShown());
        // The icon page loaded is the amoad_icon_url string resource.
        assertEquals(activity.getString(R.string.amoad_icon_url), shadowOf(web).getLastLoadedUrl());

        // Hiding passes -1 coordinates, and the whole root stops showing, not just the page.
        MainActivity.setVisibleAmoadIcon(false, -1, -1);
        assertFalse(root.isShown());
        controller.pause(); // stops the icon's refresh timer, which would outlive the test
    }
}
