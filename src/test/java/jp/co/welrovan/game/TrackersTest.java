/*
 * Tests that MainActivity's Google Analytics calls record the expected hits on one app tracker,
 * which is made once and then reused. Also tests that Rakuten missions count as unclaimed until
 * the portal's positive button is clicked.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import jp.co.welrovan.adv.slg.princeofbeauty.R;

public class TrackersTest extends GameTest {

    /**
     * Builds a map from alternating keys and values; for example, hit("a", "1", "b", "2") gives
     * {a=1, b=2}. An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> hit(String... keysAndValues) {
        Map<String, String> hit = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            hit.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return hit;
    }

    @Test
    public void gaSendsCarryTheirValuesOnTheOneAppTracker() {
        MainActivity.sendGAScreenTracking("title");
        MainActivity.sendGAEventTracking("shop", "story", "buy", "chapter1", 3);
        MainActivity.sendGASocialTracking("twitter", "tweet", "http://example.com/");

        Tracker tracker = activity.getTracker(MainActivity.TrackerName.APP_TRACKER);
        assertEquals(activity.getString(R.string.google_analytics_id), tracker.trackingId);
        assertEquals(3, tracker.hits.size());
        assertEquals(hit("type", "screenview", "screen", "title"), tracker.hits.get(0));
        assertEquals(hit("type", "event", "screen", "shop", "category", "story", "action", "buy",
                "label", "chapter1", "value", "3"), tracker.hits.get(1));
        // a social hit sets no screen: it goes out under the one the tracker was last given
        assertEquals(hit("type", "social", "screen", "shop", "network", "twitter", "action", "tweet",
                "target", "http://example.com/"), tracker.hits.get(2));
        // A second request for APP_TRACKER returns the same tracker, so all three hits land in one
        // list.
        assertSame(tracker, activity.getTracker(MainActivity.TrackerName.APP_TRACKER));
    }

    @Test
    public void rakutenMissionsCountAsUnclaimedUntilClaimedInThePortal() {
        assertEquals(0, MainActivity.getRakutenRdNotGetMissionCount());
        MainActivity.sendRakutenRdMission("login");
        MainActivity.sendRakutenRdMission("login");
        assertEquals(2, MainActivity.getRakutenRdNotGetMissionCount());

        MainActivity.showRakutenRdCenter();
        AlertDialog portal = (AlertDialog) ShadowDialog.getLatestDialog();
        portal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count is read only after idle(), so any work the click posted has already run.
        idle();
        assertEquals(0, MainActivity.getRakutenRdNotGetMissionCount());
    }
}
