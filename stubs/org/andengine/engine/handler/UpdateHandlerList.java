/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine.handler;

import java.util.ArrayList;

/** Runs its handlers in order; a handler may register or unregister handlers while it runs. */
public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : toArray(new IUpdateHandler[0])) {
            if (contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
    }

    @Override
    public void reset() {
        for (IUpdateHandler handler : toArray(new IUpdateHandler[0])) {
            handler.reset();
        }
    }
}
