// Stand-in for the IGAWorks SDK's IgawAdbrix: records each purchase it is asked to send (order id,
// product model, payment method) in `purchases` and logs it.
package com.igaworks.adbrix;

import android.content.Context;
import android.util.Log;

import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;

import java.util.ArrayList;
import java.util.List;

public class IgawAdbrix {
    private static final String TAG = "IgawAdbrix";

    /** Each purchase as {orderId, IgawCommerceProductModel, IgawCommerce.IgawPaymentMethod}. */
    public static final List<Object[]> purchases = new ArrayList<Object[]>();

    public static void purchase(Context context, String orderId, IgawCommerceProductModel product,
                                IgawCommerce.IgawPaymentMethod paymentMethod) {
        purchases.add(new Object[] {orderId, product, paymentMethod});
        Log.i(TAG, "purchase orderId=" + orderId + " " + product + " " + paymentMethod);
    }
}
