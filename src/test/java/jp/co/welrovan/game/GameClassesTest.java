/*
 * Tests the game's helper classes through MainActivity's static entry points: local pushes against
 * Robolectric's alarm and notification managers, the install id across a relaunch, and the two web
 * view overlays' back key and link handling. The superclass's launch runs first, then
 * resetGameClasses clears the push singleton and reruns the overlays' static initializers, since
 * those statics outlive a single test.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.igaworks.IgawCommon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.List;

public class GameClassesTest extends GameTest {

    @Before
    public void resetGameClasses() {
        // Nulling the singleton makes getInstance build a manager from this test's activity.
        ReflectionHelpers.setStaticField(LocalPushManager.class, "instance", null);
        // Robolectric exposes an instrumented class's static initializer under this name;
        // rerunning it returns is_show and mWebView to their declared values.
        ReflectionHelpers.callStaticMethod(RecmWebView.class, "__staticInitializer__");
        ReflectionHelpers.callStaticMethod(RewardWebView.class, "__staticInitializer__");
    }

    private void back() {
        // Only the key-up half of a back press is sent; idling then runs any posted work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void localPushIsScheduledOnePerLabelShownAndCancelled() throws Exception {
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        long before = new Date().getTime();
        // Both requests use the label daily, so the second replaces the first: one alarm remains,
        // due 120 s or 120000 ms after the call, checked between the clock readings taken before
        // and after.
        MainActivity.RequestLocalPush(60, "first", "daily");
        MainActivity.RequestLocalPush(120, "second", "daily");
        long after = new Date().getTime();

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        long at = scheduled.get(0).getTriggerAtMs();
        assertTrue(at >= before + 120000L && at <= after + 120000L);

        // Cancelling a label with nothing scheduled leaves the daily alarm in place.
        MainActivity.CancelLocalPush("weekly");
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Sending the alarm's PendingIntent fires its broadcast now; idling delivers it to
        // LocalPushReceiver.
        scheduled.get(0).operation.send();
        idle();
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The text is the second request's message, so the replacement also carried the new
        // extras.
        assertEquals("second", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.hasExtra(MainActivity.onLaunchFromMessage));

        MainActivity.CancelLocalPush("daily");
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void uuidIsKeptForTheNextLaunch() {
        // Launch stored a non-empty id in IgawCommon.userId; after clearing it and a full relaunch
        // the same id comes back, so it outlives the activity.
        String first = IgawCommon.userId;
        assertFalse(first.isEmpty());
        IgawCommon.userId = null;
        controller.pause().stop().destroy();
        launch();
        assertEquals(first, IgawCommon.userId);
    }

    @Test
    public void recmWebViewBackKeyGoesBackThenCloses() {
        MainActivity.showRecmWebView("http://localhost/recm.html");
        WebView view = RecmWebView.mWebView;
        assertTrue(RecmWebView.is_show);
        assertNotNull(view.getParent());
        assertEquals("http://localhost/recm.html", shadowOf(view).getLastLoadedUrl());

        // With history, back steps back once and the overlay stays; without it, the same key
        // removes the view and clears is_show.
        shadowOf(view).setCanGoBack(true);
        back();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(RecmWebView.is_show);

        shadowOf(view).setCanGoBack(false);
        back();
        assertFalse(RecmWebView.is_show);
        assertNull(view.getParent());
    }

    @Test
    public void rewardWebViewPageActionsReachTheGame() {
        MainActivity.showRewardWebView("http://localhost/reward.html");
        WebView view = RewardWebView.mWebView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertEquals("http://localhost/reward.html", shadowOf(view).getLastLoadedUrl());

        // Unlike the other overlay, back leaves this one on screen.
        back();
        assertTrue(RewardWebView.is_show);
        assertNotNull(view.getParent());

        // Ordinary URLs return false and load in the view.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://localhost/next.html"));

        assertTrue(client.shouldOverrideUrlLoading(view, "native://reward_complete"));
        lastNative("onRewardCompleteFromRewardWebView");

        assertTrue(client.shouldOverrideUrlLoading(view, "native://reload"));
        lastNative("onReloadFromRewardWebView");
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // Both link schemes open an external activity with the scheme rewritten and report
        // onGotoDLPageFromRewardWebView, twice in all.
        assertTrue(client.shouldOverrideUrlLoading(view, "native://localhost/dl"));
        assertEquals("http://localhost/dl", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "natives://localhost/dl"));
        assertEquals("https://localhost/dl", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(2, natives("onGotoDLPageFromRewardWebView").size());

        assertTrue(client.shouldOverrideUrlLoading(view, "native://close"));
        lastNative("onCloseFromRewardWebView");
        assertFalse(RewardWebView.is_show);
        assertNull(view.getParent());
    }
}
