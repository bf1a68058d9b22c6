// Stand-in for the game's ad-network layer (jp.co.welrovan.ad), which is not rebuilt here: how a helper
// tells its caller that an ad ended (shown or not, for which request code) and that its end card closed.
package jp.co.welrovan.ad;

public interface MovieAdFinishListener {
    void onAdFinished(boolean isShown, int req_code);
    void onCloseEndCard();
}
