package jp.co.welrovan.game;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.ShadowGameNatives;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Launches MainActivity fresh, as in a new process, and reads what the game's native side was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        ReflectionHelpers.callStaticMethod(MainActivity.class, "__staticInitializer__");
        ShadowGameNatives.calls.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The arguments of each call of the named native, in order. */
    protected static List<Object[]> natives(String name) {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Object[] call : ShadowGameNatives.calls) {
            if (call[0].equals(name)) {
                Object[] args = new Object[call.length - 1];
                System.arraycopy(call, 1, args, 0, args.length);
                found.add(args);
            }
        }
        return found;
    }

    /** The arguments of the last call of the named native; fails when there was none. */
    protected static Object[] lastNative(String name) {
        List<Object[]> found = natives(name);
        assertFalse(name + " was not called", found.isEmpty());
        return found.get(found.size() - 1);
    }
}
