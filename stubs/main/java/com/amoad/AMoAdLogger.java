// Stand-in for the AMoAd SDK's logger, which is not rebuilt here: when enabled, the SDK's log lines go to the
// listener set on it.
package com.amoad;

import android.util.Log;

public class AMoAdLogger {
    private static final AMoAdLogger instance = new AMoAdLogger();

    private boolean enabled = false;
    private AMoAdLoggerListener listener = null;

    public static AMoAdLogger getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAMoAdLoggerListener(AMoAdLoggerListener listener) {
        this.listener = listener;
    }

    void log(String tag, String msg) {
        if (enabled && listener != null) {
            listener.onLog(Log.INFO, tag, msg, null);
        }
    }
}
