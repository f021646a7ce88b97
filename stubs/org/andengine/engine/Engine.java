/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game loop on the main looper, framesPerSecond ticks a second: each tick hands the
 * seconds since the last one to the update handlers, then to the scene. Touches on the view reach
 * the scene in camera coordinates.
 */
public class Engine implements SensorEventListener, View.OnTouchListener, Runnable {
    private final EngineOptions engineOptions;
    private final int framesPerSecond;
    /**
     * Ticks run on the main thread through this handler, where the engine updates on its own
     * update thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UpdateHandlerList updateHandlers = new UpdateHandlerList();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final SoundManager soundManager = new SoundManager();
    private Scene scene;
    private boolean running;
    private long startTime, lastTick, ticks;

    /**
     * This constructor is protected and needs a tick rate, so only subclasses such as
     * LimitedFPSEngine make engines; the engine's own constructor is public and takes the options
     * alone.
     */
    protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        engineOptions = pEngineOptions;
        framesPerSecond = pFramesPerSecond;
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = lastTick = SystemClock.uptimeMillis();
            ticks = 0;
            postNextTick();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        onUpdate((now - lastTick) / 1000f);
        lastTick = now;
        if (running) {
            postNextTick();
        }
    }

    private void postNextTick() {
        handler.postAtTime(this, startTime + ++ticks * 1000 / framesPerSecond);
    }

    public void onUpdate(float pSecondsElapsed) {
        updateHandlers.onUpdate(pSecondsElapsed);
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        CropResolutionPolicy crop = engineOptions.getResolutionPolicy();
        float x = crop.getLeft() + pEvent.getX() * (crop.getRight() - crop.getLeft()) / pView.getWidth();
        float y = crop.getTop() + pEvent.getY() * (crop.getBottom() - crop.getTop()) / pView.getHeight();
        return scene != null && scene.onSceneTouchEvent(pEvent.getActionMasked(), x, y);
    }

    /**
     * Sensor events are dropped here; the engine forwards them to its enabled acceleration and
     * orientation listeners.
     */
    @Override
    public void onSensorChanged(SensorEvent pEvent) {
    }

    @Override
    public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
    }

    public EngineOptions getEngineOptions() {
        return engineOptions;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene pScene) {
        scene = pScene;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        updateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        updateHandlers.remove(pUpdateHandler);
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}
