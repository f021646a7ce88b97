/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back once for each whole period that has passed; without autoReset only the first time. */
public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback timerCallback;
    private float secondsElapsed;
    private boolean timerCallbackTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        timerSeconds = pTimerSeconds;
        autoReset = pAutoReset;
        timerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (timerCallbackTriggered) {
            return;
        }
        secondsElapsed += pSecondsElapsed;
        while (secondsElapsed >= timerSeconds && !timerCallbackTriggered) {
            secondsElapsed -= timerSeconds;
            timerCallbackTriggered = !autoReset;
            timerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        timerCallbackTriggered = false;
    }
}
