// Stand-in for the in-app billing helper (IabHelper), whose app store is not rebuilt here: a plain
// store that answers unpaid. It lists the products of products.tsv beside it, keeps the purchases
// the device owns (in the app's SharedPreferences, as JSON) until they are consumed, and makes a
// purchase only from a paid result of its purchase screen; it logs what it is asked.
package jp.co.moregames.InAppBilling.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IabHelper {
    private static final String TAG = "IabHelper";
    // The store's purchase screen, started for a result; its extras name the product and payload
    private static final String ACTION_PURCHASE = "jp.co.moregames.InAppBilling.PURCHASE";
    private static final String EXTRA_PRODUCT_ID = "productId";
    private static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";
    // A paid result carries the purchase's JSON and its signature
    private static final String EXTRA_PURCHASE_DATA = "purchaseData";
    private static final String EXTRA_SIGNATURE = "signature";
    // The purchases the device owns, one store shared by every helper: product id -> JSON
    private static final String STORE = "InAppBillingStore";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    private final Context mContext;
    private boolean mDebugLog = false;
    private int mRequestCode = -1;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * The public key is ignored here, unlike the usual IabHelper, which keeps it to check the
     * signature of each purchase before reporting it paid.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Reports success at once, on the calling thread, where IabHelper binds to the Play billing
     * service and reports only once that connection is made.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        logDebug("Setup");
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    /**
     * Runs the query and calls the listener before returning, on the calling thread, where
     * IabHelper queries on a background thread and posts the result back to the main thread.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inv;
        try {
            inv = queryInventory(true, null);
        } catch (IabException e) {
            listener.onQueryInventoryFinished(new IabResult(false, e.getMessage()), null);
            return;
        }
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inv);
    }

    // The owned purchases, and the listed details of the owned ids and of moreSkus
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        logDebug("Query inventory, details of " + moreSkus);
        Inventory inv = new Inventory();
        List<String> skus = new ArrayList<String>();
        try {
            for (Map.Entry<String, ?> owned : store().getAll().entrySet()) {
                JSONObject o = new JSONObject((String) owned.getValue());
                inv.addPurchase(new Purchase(o.getString(EXTRA_PURCHASE_DATA), o.getString(EXTRA_SIGNATURE)));
                skus.add(owned.getKey());
            }
        } catch (JSONException e) {
            throw new IabException("Owned purchase unreadable: " + e.getMessage());
        }
        if (querySkuDetails) {
            if (moreSkus != null) {
                skus.addAll(moreSkus);
            }
            for (SkuDetails details : readListing()) {
                if (skus.contains(details.getSku())) {
                    inv.addSkuDetails(details);
                }
            }
        }
        return inv;
    }

    /**
     * Consumes and calls the listener before returning, where IabHelper consumes on a background
     * thread through the billing service.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, consume(purchase));
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        listener.onConsumeMultiFinished(purchases, results);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        Log.i(TAG, "Purchase flow for " + sku + " (request " + requestCode + ", payload " + extraData + ")");
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        Intent intent = new Intent(ACTION_PURCHASE);
        intent.putExtra(EXTRA_PRODUCT_ID, sku);
        intent.putExtra(EXTRA_DEVELOPER_PAYLOAD, extraData);
        act.startActivityForResult(intent, requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode) {
            return false;
        }
        String purchaseData = data == null ? null : data.getStringExtra(EXTRA_PURCHASE_DATA);
        String signature = data == null ? null : data.getStringExtra(EXTRA_SIGNATURE);
        if (resultCode != Activity.RESULT_OK || purchaseData == null || signature == null) {
            Log.i(TAG, "Purchase not paid: result " + resultCode);
            mPurchaseListener.onIabPurchaseFinished(new IabResult(false, "Not paid, result " + resultCode), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(purchaseData, signature);
            JSONObject owned = new JSONObject();
            owned.put(EXTRA_PURCHASE_DATA, purchaseData);
            owned.put(EXTRA_SIGNATURE, signature);
            store().edit().putString(purchase.getSku(), owned.toString()).commit();
        } catch (JSONException e) {
            mPurchaseListener.onIabPurchaseFinished(new IabResult(false, "Purchase data unreadable: " + e.getMessage()), null);
            return true;
        }
        Log.i(TAG, "Purchased and owned: " + purchaseData);
        mPurchaseListener.onIabPurchaseFinished(new IabResult(true, "Success"), purchase);
        return true;
    }

    public void dispose() {
        logDebug("Disposed");
        mPurchaseListener = null;
    }

    private IabResult consume(Purchase purchase) {
        if (!store().contains(purchase.getSku())) {
            Log.i(TAG, "Not owned, not consumed: " + purchase.getSku());
            return new IabResult(false, "Not owned: " + purchase.getSku());
        }
        store().edit().remove(purchase.getSku()).commit();
        Log.i(TAG, "Consumed: " + purchase.getSku());
        return new IabResult(true, "Consumed: " + purchase.getSku());
    }

    private SharedPreferences store() {
        return mContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    // products.tsv: product id, title, description and price text, tab-separated; '#' starts a comment
    private List<SkuDetails> readListing() throws IabException {
        List<SkuDetails> listing = new ArrayList<SkuDetails>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    IabHelper.class.getResourceAsStream("products.tsv"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                listing.add(new SkuDetails(f[0], f[1], f[2], f[3]));
            }
            reader.close();
        } catch (IOException e) {
            throw new IabException("Product listing unreadable: " + e.getMessage());
        }
        return listing;
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }
}
