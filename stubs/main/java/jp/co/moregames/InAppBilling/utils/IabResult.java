// Stand-in for the in-app billing helper's IabResult: whether a store call succeeded, and why.
package jp.co.moregames.InAppBilling.utils;

public class IabResult {
    private final boolean mSuccess;
    private final String mMessage;

    IabResult(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public boolean isFailure() {
        return !mSuccess;
    }

    @Override
    public String toString() {
        return "IabResult: " + (mSuccess ? "success" : "failure") + " (" + mMessage + ")";
    }
}
