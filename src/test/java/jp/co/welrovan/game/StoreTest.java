/*
 * Tests the store paths of MainActivity for three kinds of product: items, side stories and bonus
 * stories. Each test starts a listing or a purchase through MainActivity's static calls, then
 * plays the purchase screen's answer, and checks three things: what the game was told through the
 * recorded native calls, what the billing inventory still owns, and what reached the Adjust,
 * IGAWorks and Chartboost lists. Those lists are static and shared across tests, so they are
 * emptied before each test.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;

import org.cocos2dx.lib.ShadowGameNatives;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Purchase;

/** The store: listing, restoring and buying items, side stories and bonus stories. */
public class StoreTest extends GameTest {
    /**
     * Every product id below shares this prefix and differs only in its suffix.
     */
    private static final String P = "jp.co.welrovan.adv.slg.princeofbeauty_";
    private static final String ITEM = P + "002";
    private static final String SIDE = P + "sidestory_3001_1_all";
    private static final String BONUS = P + "bonusstory_album_2_5_11";
    private static final String UNLISTED = P + "sidestory_9999_1_1";
    // The store's listing of these ids: title, description, price text
    private static final String[] ITEM_ROW = {"Item pack 2", "A pack of items, size 2", "¥600"};
    private static final String[] SIDE_ROW = {"Side story 3001-1, all parts", "Every part of side story 3001-1", "¥960"};
    private static final String[] BONUS_ROW = {"Bonus story, album 2-5", "Bonus album story 2-5", "¥480"};

    /**
     * Each tracker list is static, so without this, events from an earlier test would break checks
     * such as "exactly one Adjust event".
     */
    @Before
    public void clearTrackers() {
        Adjust.events.clear();
        IgawAdbrix.purchases.clear();
        CBAnalytics.events.clear();
    }

    /**
     * The order id is always "GPA." plus the product id, which is the value assertPaid expects
     * IGAWorks to receive as its first value.
     */
    private static String purchaseJson(String id, String payload) {
        return "{\"productId\":\"" + id + "\",\"orderId\":\"GPA." + id + "\",\"developerPayload\":\"" + payload + "\"}";
    }

    /**
     * The signature is always "sig", which assertChartboost expects as the last Chartboost value.
     */
    private static Intent paid(String data) {
        return new Intent().putExtra("purchaseData", data).putExtra("signature", "sig");
    }

    /** Plays the store's purchase screen: answers the started purchase; a paid one carries its payload or the given one. */
    private String answerPurchase(int resultCode, String payload) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        String id = started.intent.getStringExtra("productId");
        // With a null payload the answer echoes the developerPayload the purchase was launched
        // with, so the payload check passes; any other payload, such as "forged", makes it differ.
        String data = purchaseJson(id, payload != null ? payload : started.intent.getStringExtra("developerPayload"));
        // Only RESULT_OK carries purchase data; any other result code returns a null intent, as a
        // cancelled purchase would.
        shadowOf(activity).receiveResult(started.intent, resultCode, resultCode == Activity.RESULT_OK ? paid(data) : null);
        return data;
    }

    /** Leaves a paid purchase that the store owns and nobody consumed, with the payload the app stored for it. */
    private String ownUnconsumed(String id) {
        // A separate helper launches with request code 1 and then completes with the same code 1,
        // using the payload from createPayload; the purchase ends owned, and nothing here consumes
        // it.
        IabHelper store = new IabHelper(activity, "");
        String payload = MainActivity.createPayload(id);
        store.launchPurchaseFlow(activity, id, 1, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
            }
        }, payload);
        String data = purchaseJson(id, payload);
        store.handleActivityResult(1, Activity.RESULT_OK, paid(data));
        assertTrue(owned(id));
        return data;
    }

    private boolean owned(String id) {
        try {
            // The inventory is queried without product details; an IabException becomes an
            // AssertionError, so the calling test fails instead of declaring the exception.
            return new IabHelper(activity, "").queryInventory(false, null).getPurchase(id) != null;
        } catch (IabException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertProgressClosed() {
        // Only the most recent dialog is checked, so another dialog shown after the progress
        // dialog fails this check.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
    }

    private static void assertListed(String listNative, String[] ids, String[]... rows) {
        assertProgressClosed();
        Object[] args = lastNative(listNative);
        assertArrayEquals(ids, (Object[]) args[0]);
        // The arguments are the id array followed by three column arrays: titles, descriptions and
        // prices. For example, with field 2 and i 1 in itemListing, the price column's second
        // entry must be "¥600". Only as many entries as there are rows are compared.
        for (int field = 0; field < 3; field++) {
            for (int i = 0; i < rows.length; i++) {
                assertEquals(rows[i][field], ((String[]) args[field + 1])[i]);
            }
        }
    }

    private static void assertChartboost(String id, String[] row, String data) {
        assertEquals(1, CBAnalytics.events.size());
        // Exactly one event is expected, with the currency fixed at JPY and the raw purchase JSON
        // as the data.
        assertArrayEquals(new String[] {row[0], row[1], row[2], "JPY", id, data, "sig"}, CBAnalytics.events.get(0));
    }

    /** The game told of the paid purchase, which is consumed and sent to Adjust, IGAWorks and Chartboost. */
    private void assertPaid(String finishedNative, String id, String[] row, String token, double price) {
        // The purchase is answered first, and every check follows it. An id that is no longer
        // owned shows the purchase was consumed. The price must match the row's price text, for
        // example 600.0 for "¥600".
        String data = answerPurchase(Activity.RESULT_OK, null);
        assertArrayEquals(new Object[] {true, id}, lastNative(finishedNative));
        assertFalse(owned(id));
        assertProgressClosed();
        assertEquals(1, Adjust.events.size());
        AdjustEvent event = Adjust.events.get(0);
        assertEquals(token, event.token);
        assertEquals(price, event.revenue, 0);
        assertEquals("JPY", event.currency);
        assertEquals(1, IgawAdbrix.purchases.size());
        Object[] igaw = IgawAdbrix.purchases.get(0);
        assertEquals("GPA." + id, igaw[0]);
        IgawCommerceProductModel product = (IgawCommerceProductModel) igaw[1];
        assertEquals(id, product.productId);
        assertEquals(price, product.price, 0);
        assertEquals(1, product.quantity.intValue());
        assertEquals(IgawCommerce.Currency.JP_JPY, product.currency);
        assertEquals(IgawCommerce.IgawPaymentMethod.MobilePayment, igaw[2]);
        assertChartboost(id, row, data);
    }

    @Test
    public void itemListing() {
        MainActivity.getSkuDetailsList(new String[] {P + "001", ITEM});
        assertListed("onSuccessGetProductId", new String[] {P + "001", ITEM},
                new String[] {"Item pack 1", "A pack of items, size 1", "¥120"}, ITEM_ROW);
    }

    @Test
    public void sideStoryListing() {
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE, P + "sidestory_3002_1_1"});
        assertListed("onSuccessGetSideStoryProductId", new String[] {SIDE, P + "sidestory_3002_1_1"},
                SIDE_ROW, new String[] {"Side story 3002-1, part 1", "Part 1 of side story 3002-1", "¥360"});
    }

    @Test
    public void bonusStoryListing() {
        MainActivity.getBonusStorySkuDetailsList(new String[] {BONUS, P + "bonusstory_main_1_1_10"});
        assertListed("onSuccessGetBonusStoryProductId", new String[] {BONUS, P + "bonusstory_main_1_1_10"},
                BONUS_ROW, new String[] {"Bonus story, main 1-1", "Bonus main story 1-1", "¥360"});
    }

    @Test
    public void itemPurchasePaid() {
        MainActivity.getSkuDetailsList(new String[] {P + "001", ITEM});
        MainActivity.purchaseProductId(ITEM);
        // Before any answer arrives, the game is told through onPurchase which id is being bought.
        assertEquals(ITEM, lastNative("onPurchase")[0]);
        assertPaid("onFinishedPurchase", ITEM, ITEM_ROW, "ijl574", 600.0);
    }

    @Test
    public void sideStoryPurchasePaid() {
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE});
        MainActivity.purchaseSideStoryProductId(SIDE);
        assertEquals(SIDE, lastNative("onSideStoryPurchase")[0]);
        assertPaid("onFinishedSideStoryPurchase", SIDE, SIDE_ROW, "x9cmr5", 960.0);
    }

    @Test
    public void bonusStoryPurchasePaid() {
        MainActivity.getBonusStorySkuDetailsList(new String[] {BONUS});
        MainActivity.purchaseBonusStoryProductId(BONUS);
        assertEquals(BONUS, lastNative("onBonusStoryPurchase")[0]);
        assertPaid("onFinishedBonusStoryPurchase", BONUS, BONUS_ROW, "l4b9dc", 480.0);
    }

    @Test
    public void unlistedIdGivesNoList() {
        // With one unlisted id among listed ones, the item path calls no list native at all. The
        // side-story and bonus-story paths, by contrast, call theirs with four null arguments.
        MainActivity.getSkuDetailsList(new String[] {ITEM, UNLISTED});
        assertTrue(natives("onSuccessGetProductId").isEmpty());
        assertProgressClosed();
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE, UNLISTED});
        assertArrayEquals(new Object[4], lastNative("onSuccessGetSideStoryProductId"));
        MainActivity.getBonusStorySkuDetailsList(new String[] {UNLISTED});
        assertArrayEquals(new Object[4], lastNative("onSuccessGetBonusStoryProductId"));
        assertProgressClosed();
    }

    @Test
    public void payloadMismatchFailsPurchase() {
        MainActivity.getSkuDetailsList(new String[] {ITEM});
        MainActivity.purchaseProductId(ITEM);
        // A payload that differs from the one launched makes the purchase fail for the game,
        // leaves it unowned, and reaches none of the three trackers.
        answerPurchase(Activity.RESULT_OK, "forged");
        assertArrayEquals(new Object[] {false, ITEM}, lastNative("onFinishedPurchase"));
        assertFalse(owned(ITEM));
        assertTrue(Adjust.events.isEmpty());
        assertTrue(IgawAdbrix.purchases.isEmpty());
        assertTrue(CBAnalytics.events.isEmpty());
    }

    @Test
    public void cancelledPurchaseTellsGameNothingMore() {
        MainActivity.getSkuDetailsList(new String[] {ITEM});
        MainActivity.purchaseProductId(ITEM);
        // The recorded calls are counted before the cancel, so the check below proves the cancel
        // adds no call.
        int told = ShadowGameNatives.calls.size();
        answerPurchase(Activity.RESULT_CANCELED, null);
        assertEquals(told, ShadowGameNatives.calls.size());
        assertFalse(owned(ITEM));
        assertTrue(Adjust.events.isEmpty());
    }

    @Test
    public void listingRestoresOwnedUnconsumedPurchase() {
        // Listing with an owned, unconsumed purchase first finishes that purchase for the game,
        // sends it to Chartboost and consumes it, and only then delivers the list.
        String data = ownUnconsumed(ITEM);
        MainActivity.getSkuDetailsList(new String[] {ITEM});
        assertArrayEquals(new Object[] {true, ITEM}, lastNative("onFinishedPurchase"));
        assertChartboost(ITEM, ITEM_ROW, data);
        assertFalse(owned(ITEM));
        assertListed("onSuccessGetProductId", new String[] {ITEM}, ITEM_ROW);

        // The side-story path read the payload under a key nothing wrote, and failed before the mend
        CBAnalytics.events.clear();
        data = ownUnconsumed(SIDE);
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE});
        assertArrayEquals(new Object[] {true, SIDE}, lastNative("onFinishedSideStoryPurchase"));
        assertChartboost(SIDE, SIDE_ROW, data);
        assertFalse(owned(SIDE));
        assertListed("onSuccessGetSideStoryProductId", new String[] {SIDE}, SIDE_ROW);
    }

    @Test
    public void lookupInWrongTableGivesNull() {
        // Each lookup uses an id of another kind, so it is missing from that table and the lookup
        // returns null.
        assertNull(AdjustPurchaseEvent.getPurchaseEvent(SIDE));
        assertNull(AdjustPurchaseEvent.getSideStoryPurchaseEvent(BONUS));
        assertNull(AdjustPurchaseEvent.getBonusStoryPurchaseEvent(ITEM));
    }
}
