// Stand-in for the Cocos2d-x engine's GL surface (org.cocos2dx.lib), which is not rebuilt here:
// a plain GLSurfaceView with no renderer that takes the keys the engine takes and logs them.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.KeyEvent;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static final String TAG = "Cocos2dxGLSurfaceView";

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            Log.i(TAG, "key down to the engine: " + keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
