// Stand-in for the in-app billing helper's IabException: a store query that could not be answered.
package jp.co.moregames.InAppBilling.utils;

public class IabException extends Exception {
    IabException(String message) {
        super(message);
    }
}
