// Stand-in for the AMoAd SDK's log listener, which is not rebuilt here: it hears the SDK's log lines.
package com.amoad;

public interface AMoAdLoggerListener {
    void onLog(int level, String tag, String msg, Throwable throwable);
}
