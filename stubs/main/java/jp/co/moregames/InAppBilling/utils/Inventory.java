// Stand-in for the in-app billing helper's Inventory: the purchases the store owns and the
// details of the products asked for, as one query found them.
package jp.co.moregames.InAppBilling.utils;

import java.util.HashMap;

public class Inventory {
    private final HashMap<String, Purchase> mPurchases = new HashMap<String, Purchase>();
    private final HashMap<String, SkuDetails> mSkuDetails = new HashMap<String, SkuDetails>();

    void addPurchase(Purchase purchase) {
        mPurchases.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(SkuDetails details) {
        mSkuDetails.put(details.getSku(), details);
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuDetails.get(sku);
    }

    public boolean hasDetails(String sku) {
        return mSkuDetails.containsKey(sku);
    }
}
