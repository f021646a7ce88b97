/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    /**
     * This policy is typed as the crop policy here, where the engine accepts any
     * IResolutionPolicy.
     */
    private final CropResolutionPolicy resolutionPolicy;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private WakeLockOptions wakeLockOptions;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            CropResolutionPolicy pResolutionPolicy, Camera pCamera) {
        fullscreen = pFullscreen;
        screenOrientation = pScreenOrientation;
        resolutionPolicy = pResolutionPolicy;
        camera = pCamera;
    }

    public CropResolutionPolicy getResolutionPolicy() {
        return resolutionPolicy;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
        wakeLockOptions = pWakeLockOptions;
    }

    public static class AudioOptions {
        private boolean needsSound;

        public void setNeedsSound(boolean pNeedsSound) {
            needsSound = pNeedsSound;
        }
    }
}
