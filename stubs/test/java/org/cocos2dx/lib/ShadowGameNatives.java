// Stand-in for the game's native library (libcocos2dcpp), which is not rebuilt here: a Robolectric
// shadow of MainActivity that implements each native method the Java code calls by recording the
// call (name and arguments, in order) in `calls` and logging it.
package org.cocos2dx.lib;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.welrovan.game.MainActivity;

@Implements(MainActivity.class)
public class ShadowGameNatives extends ShadowActivity {
    private static final String TAG = "cocos2dcpp";

    /** Each call as {name, arguments...}, in the order the game was told. */
    public static final List<Object[]> calls = new ArrayList<Object[]>();

    private static void record(String name, Object... args) {
        Object[] call = new Object[args.length + 1];
        call[0] = name;
        System.arraycopy(args, 0, call, 1, args.length);
        synchronized (calls) {
            calls.add(call);
        }
        Log.i(TAG, name + Arrays.deepToString(args));
    }

    @Implementation protected void openingMovieEnd() { record("openingMovieEnd"); }
    @Implementation protected void cocosEnd() { record("cocosEnd"); }

    @Implementation protected static void onSuccessGetProductId(String[] productIds, String[] titles, String[] descs, String[] prices) { record("onSuccessGetProductId", productIds, titles, descs, prices); }
    @Implementation protected static void onSuccessGetSideStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices) { record("onSuccessGetSideStoryProductId", productIds, titles, descs, prices); }
    @Implementation protected static void onSuccessGetBonusStoryProductId(String[] productIds, String[] titles, String[] descs, String[] prices) { record("onSuccessGetBonusStoryProductId", productIds, titles, descs, prices); }
    @Implementation protected static void onFinishedPurchase(Boolean success, String productId) { record("onFinishedPurchase", success, productId); }
    @Implementation protected static void onFinishedSideStoryPurchase(Boolean success, String productId) { record("onFinishedSideStoryPurchase", success, productId); }
    @Implementation protected static void onFinishedBonusStoryPurchase(Boolean success, String productId) { record("onFinishedBonusStoryPurchase", success, productId); }
    @Implementation protected static void onSendMailResult(boolean sent) { record("onSendMailResult", sent); }
    @Implementation protected static void onPurchase(String productId) { record("onPurchase", productId); }
    @Implementation protected static void onSideStoryPurchase(String productId) { record("onSideStoryPurchase", productId); }
    @Implementation protected static void onBonusStoryPurchase(String productId) { record("onBonusStoryPurchase", productId); }

    @Implementation protected static void onAdColonyAdFinished(boolean isShown, int reqCode) { record("onAdColonyAdFinished", isShown, reqCode); }
    @Implementation protected static void onMaioAdFinished(boolean isShown, int reqCode) { record("onMaioAdFinished", isShown, reqCode); }
    @Implementation protected static void onVungleAdFinished(boolean isShown, int reqCode) { record("onVungleAdFinished", isShown, reqCode); }
    @Implementation protected static void onAdmobRewardVideoFinished(boolean isShown, int reqCode) { record("onAdmobRewardVideoFinished", isShown, reqCode); }
    @Implementation protected static void onAppLovinRewardVideoFinished(boolean isShown, int reqCode) { record("onAppLovinRewardVideoFinished", isShown, reqCode); }
    @Implementation protected static void onAdfurikunAdFinished(boolean isShown, int reqCode) { record("onAdfurikunAdFinished", isShown, reqCode); }
    @Implementation protected static void onSmaadAdFinished(boolean isShown, int reqCode) { record("onSmaadAdFinished", isShown, reqCode); }
    @Implementation protected static void onSmaadCloseEndCard() { record("onSmaadCloseEndCard"); }
    @Implementation protected static void onCBAdFinished(boolean isShown, int reqCode) { record("onCBAdFinished", isShown, reqCode); }
    @Implementation protected static void onCBCloseEndCard() { record("onCBCloseEndCard"); }

    @Implementation protected static void onCloseFromRewardWebView() { record("onCloseFromRewardWebView"); }
    @Implementation protected static void onGotoDLPageFromRewardWebView() { record("onGotoDLPageFromRewardWebView"); }
    @Implementation protected static void onReloadFromRewardWebView() { record("onReloadFromRewardWebView"); }
    @Implementation protected static void onRewardCompleteFromRewardWebView() { record("onRewardCompleteFromRewardWebView"); }
}
