/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
    }
}
