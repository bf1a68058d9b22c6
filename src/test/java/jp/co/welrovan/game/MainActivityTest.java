/*
 * Tests MainActivity's non-ad bridges under Robolectric by calling its static methods and checking
 * views, private static fields, started intents, logs, audio volume and the natives reported to
 * the game. Covered are start-up and recreation, the local web panels and their scaling, the
 * opening movie, loading indicators, mail, URL and app launches, saveStill, device facts and the
 * back key. field reads private statics by reflection; logged and nextStarted wrap Robolectric's
 * log and started-activity records.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import jp.co.welrovan.adv.slg.princeofbeauty.R;

public class MainActivityTest extends GameTest {

    private static <T> T field(String name) {
        return ReflectionHelpers.getStaticField(MainActivity.class, name);
    }

    /**
     * Matches the whole message text exactly, so a log line with extra words does not count.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    private Intent nextStarted() {
        // Each call takes the next recorded start off Robolectric's queue and returns null when
        // none is left, which is how a launch that started nothing is checked.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startBuildsTheOverlaysReadsTheManifestAndSurvivesTheLifecycle() {
        assertEquals(View.INVISIBLE, MainActivityTest.<View>field("mNowLodingFrame").getVisibility());
        for (int id : new int[] {R.id.adg_rect, R.id.adg_inter_one, R.id.adg_inter_one_close,
                R.id.adg_inter_two, R.id.adg_inter_two_close, R.id.adg_header, R.id.adg_footer}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(0, MainActivityTest.<ViewGroup>field("mWebViewRoot").getChildCount());
        assertEquals(0, MainActivityTest.<ViewGroup>field("mVideoViewRoot").getChildCount());
        // The manifest value read at start reaches the log under the princeofbeauty:: tag.
        assertTrue(logged("princeofbeauty::", "aid_media_code = aid-media-code"));

        // After recreate, showing the icon builds its root against the new activity and puts the
        // shared amoadWebView back as its first child.
        controller.recreate();
        activity = controller.get();
        MainActivity.setVisibleAmoadIcon(true, 100, 200);
        idle();
        ViewGroup icon = field("mAmoadViewRoot");
        assertSame(activity, icon.getContext());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertSame(field("amoadWebView"), icon.getChildAt(0));

        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void localPanelsLoadTheirPageOpenLinksInTheBrowserAndGoAway() {
        // The name news maps to the asset page news.html; the last argument is the key used in
        // mWebViews and by ServiceExist and ServiceRemove.
        MainActivity.ServiceRequestLocalLeft("news", 10, 20, 160, 100, 1);
        MainActivity.ServiceRequestLocalCenter("info", 10, 20, 300, 100, 2);
        Map<Integer, WebView> panels = field("mWebViews");
        WebView left = panels.get(1);
        WebView center = panels.get(2);
        assertEquals(1, MainActivity.ServiceExist(2));
        assertEquals("file:///android_asset/news.html", shadowOf(left).getLastLoadedUrl());

        // Under xhdpi the window width divided by 320 gives scale 2; the left panel's 160 by 100
        // becomes 320 by 200 and its x of 10 a margin of 20, while its y of 20 stays unscaled.
        float scale = MainActivityTest.<Integer>field("windowWidht") / 320f;
        assertEquals(2f, scale, 0f);
        int height = field("windowHeight");
        ViewGroup.MarginLayoutParams leftPlace = (ViewGroup.MarginLayoutParams) left.getLayoutParams();
        assertEquals((int) (160 * scale), leftPlace.width);
        assertEquals((int) (100 * scale), leftPlace.height);
        assertEquals((int) (10 * scale), leftPlace.leftMargin);
        assertEquals(20, leftPlace.topMargin);
        ViewGroup.MarginLayoutParams centerPlace = (ViewGroup.MarginLayoutParams) center.getLayoutParams();
        // The center panel places differently: its second number, 20, scaled to 40, is the left
        // margin, and the top margin is half the window height plus that same 40.
        assertEquals((int) (20 * scale), centerPlace.leftMargin);
        assertEquals((int) (height / 2f + 20 * scale), centerPlace.topMargin);

        WebViewClient leftLinks = shadowOf(left).getWebViewClient();
        // The left panel rewrites native to http and natives to https and opens them outside; a
        // file asset URL returns false and starts nothing.
        assertTrue(leftLinks.shouldOverrideUrlLoading(left, "native://example.com/a"));
        assertEquals("http://example.com/a", nextStarted().getDataString());
        assertTrue(leftLinks.shouldOverrideUrlLoading(left, "natives://example.com/b"));
        assertEquals("https://example.com/b", nextStarted().getDataString());
        assertFalse(leftLinks.shouldOverrideUrlLoading(left, "file:///android_asset/more.html"));
        assertNull(nextStarted());
        assertTrue(shadowOf(center).getWebViewClient().shouldOverrideUrlLoading(center, "native://example.com/c"));
        assertEquals("http://example.com/c", nextStarted().getDataString());
        // The center panel sends even a plain https link outside.
        assertTrue(shadowOf(center).getWebViewClient().shouldOverrideUrlLoading(center, "https://example.com/d"));
        assertEquals("https://example.com/d", nextStarted().getDataString());

        // Removing key 1 leaves key 2's panel as the root's only child.
        MainActivity.ServiceRemove(1);
        assertEquals(0, MainActivity.ServiceExist(1));
        assertEquals(1, MainActivityTest.<ViewGroup>field("mWebViewRoot").getChildCount());
    }

    @Test
    public void openingMovieTellsTheGameWhenItEndsOrIsSkipped() {
        AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
        // Volume 10 with factor 0.5 gives 5 during the movie, and 10 returns once the movie ends
        // or is stopped.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        MainActivity.playOpeningMovie(0, 0.5f);
        VideoView video = (VideoView) activity.findViewById(R.id.movie_videoView);
        ShadowVideoView movie = shadowOf(video);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.welrovan, movie.getVideoPath());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // With mode 0 the frame is not clickable; mode 1 makes it clickable, and a click ends the
        // movie.
        assertFalse(activity.findViewById(R.id.movie_frame).isClickable());

        // The position at pause, 1200, is restored on resume, overriding the seek to 0 made while
        // paused.
        video.seekTo(1200);
        controller.pause();
        video.seekTo(0);
        controller.resume();
        assertEquals(1200, video.getCurrentPosition());

        // Completing the movie reports openingMovieEnd once and removes the video view.
        movie.getOnCompletionListener().onCompletion(null);
        assertEquals(1, natives("openingMovieEnd").size());
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(activity.findViewById(R.id.movie_videoView));

        MainActivity.playOpeningMovie(1, 1f);
        assertTrue(activity.findViewById(R.id.movie_frame).performClick());
        assertEquals(2, natives("openingMovieEnd").size());
        assertNull(activity.findViewById(R.id.movie_videoView));

        MainActivity.playOpeningMovie(0, 0.5f);
        // Stopping from the game clears the movie root and restores volume without reporting
        // openingMovieEnd, so the count stays 2.
        MainActivity.stopOpeningMovie();
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, MainActivityTest.<ViewGroup>field("mVideoViewRoot").getChildCount());
        assertEquals(2, natives("openingMovieEnd").size());
    }

    @Test
    public void nowLoadingAndTheProgressDialogShowAndHide() {
        View loading = field("mNowLodingFrame");
        MainActivity.showNowLoading();
        assertEquals(View.VISIBLE, loading.getVisibility());
        MainActivity.hideNowLoading();
        assertEquals(View.INVISIBLE, loading.getVisibility());

        ProgressDialog progress = field("_progress");
        // An empty message is replaced by a fixed default text.
        MainActivity.showProgress("");
        assertTrue(progress.isShowing());
        assertEquals("ロード中...", shadowOf(progress).getMessage().toString());
        MainActivity.dismissProgress();
        assertFalse(progress.isShowing());
    }

    @Test
    public void mailOpensTheMailerAndTheReviewMailsResultTellsTheGame() {
        // Plain mail is a SENDTO mailto intent with subject and text extras, and no result is
        // awaited.
        MainActivity.sendMail("support@example.com", "subject", "text");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Review mail starts for a result; onSendMailResult is reported, with true, once a result
        // comes back, even a cancelled one.
        MainActivity.sendMailForReview("review@example.com", "review", "stars");
        ShadowActivity.IntentForResult review = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("mailto:review@example.com", review.intent.getDataString());
        assertTrue(natives("onSendMailResult").isEmpty());
        shadowOf(activity).receiveResult(review.intent, Activity.RESULT_CANCELED, null);
        assertEquals(true, lastNative("onSendMailResult")[0]);
    }

    @Test
    public void urlsAndOtherAppsOpenThroughIntents() {
        MainActivity.goURL("https://example.com/news", 0);
        Intent url = nextStarted();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/news", url.getDataString());
        MainActivity.launchUrl("market://details?id=com.example.app");
        assertEquals("market://details?id=com.example.app", nextStarted().getDataString());

        // The app's own package counts as installed, and opening it starts its launch activity,
        // MainActivity; an absent package starts nothing.
        assertTrue(MainActivity.isInstallApp(activity.getPackageName()));
        assertFalse(MainActivity.isInstallApp("com.example.absent"));
        MainActivity.openInstallApp(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        MainActivity.openInstallApp("com.example.absent");
        assertNull(nextStarted());
    }

    @Test
    public void saveStillWritesThePicturesBytes() throws Exception {
        File still = new File(activity.getCacheDir(), "still.png");
        byte[] data = {(byte) 0x89, 'P', 'N', 'G'};
        // saveStill writes the given bytes unchanged to the path.
        MainActivity.saveStill(data, still.getPath());
        assertArrayEquals(data, Files.readAllBytes(still.toPath()));
    }

    @Test
    public void deviceFactsTellAPhoneAndTheVersionCode() {
        // The default configuration is a phone, and the version code is 1.
        assertFalse(MainActivity.isTablet());
        assertEquals(1, MainActivity.getVersionCode());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletIsToldApart() {
        assertTrue(MainActivity.isTablet());
    }

    @Test
    public void backKeyReachesTheEngineWhenNoWebViewShows() {
        // With no web view up, the back key-down is consumed and passed to the engine, and the
        // activity does not finish.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logged("Cocos2dxGLSurfaceView", "key down to the engine: " + KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
