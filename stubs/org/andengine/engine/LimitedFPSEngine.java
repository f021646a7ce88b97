/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** Ticks at most pFramesPerSecond times a second. */
public class LimitedFPSEngine extends Engine {
    public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        super(pEngineOptions, pFramesPerSecond);
    }
}
