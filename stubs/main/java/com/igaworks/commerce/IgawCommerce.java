// Stand-in for the IGAWorks SDK's IgawCommerce: the currency and payment method values the app uses.
package com.igaworks.commerce;

public class IgawCommerce {
    public enum Currency {
        JP_JPY
    }

    public enum IgawPaymentMethod {
        MobilePayment
    }
}
