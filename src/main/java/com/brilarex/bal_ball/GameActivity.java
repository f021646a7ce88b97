/*
 * Hosts the game on AndEngine with a 480x800 portrait camera, a crop resolution policy and an
 * engine capped at 60 updates per second. In lifecycle order, it creates the options and engine,
 * hands the engine, camera, vertex buffer manager and crop policy to the ResourcesManager
 * singleton, builds the splash scene, and two seconds later asks SceneManager for the menu scene.
 * It also replaces the default content view so that a banner ad view sits over the bottom of the
 * render surface. The back key is passed to whichever scene is current.
 */
package com.brilarex.bal_ball;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

    private Camera camera; // Основная камера
    private int CAMERA_WIDTH; // Ширина
    private int CAMERA_HEIGHT; // Высота
    /**
     * Static, so other classes can reach the banner; it stays null until onSetContentView has run.
     */
    public static AdView adView;
    /**
     * Process-wide mutable state shared through static fields; the two flags start as true.
     */
    public static int score;
    public static boolean sound_enable = true;
    public static boolean add_on = true;


    /**
     * Logical camera size in world units; the crop policy keeps this 480:800 aspect on any screen.
     */
    public GameActivity() {
        CAMERA_WIDTH = 480;
        CAMERA_HEIGHT = 800;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        resourcesManager=null;
        // Kept in a field so onCreateResources can pass it to ResourcesManager, where BaseScene
        // reads the visible bounds from it.
        crp = new CropResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT);
        // The first argument requests fullscreen.
        EngineOptions engineOptions =
                new EngineOptions(true,
                        ScreenOrientation.PORTRAIT_FIXED,
                        crp,
                        camera
                );

        // Enables the engine's sound manager, which ResourcesManager.loadGameAudio needs for
        // SoundFactory.
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return engineOptions;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    ResourcesManager resourcesManager=new ResourcesManager();
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // This only stores references and loads no assets. It must happen here because
        // onCreateScene follows, and every BaseScene constructor reads these values from the
        // singleton.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(),crp);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    public CropResolutionPolicy crp;

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        // The populate-scene callback is handed on to SceneManager rather than being called here.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // Fires once after 2 seconds of engine updates, while the splash scene is showing; the
        // handler then unregisters itself so the engine drops it.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                SceneManager.getInstance().createMenuScene();
                mEngine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
        // Reported finished at once, so the 2-second timer starts counting right after the splash
        // scene appears.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onSetContentView(){
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        // Because this override replaces the base class's view setup, the render surface must be
        // created and given the engine as renderer here, or nothing would draw.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());

        // The surface is centered, so a cropped surface keeps equal margins.
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

        // The ad view sits inside its own frame, and that frame is placed at the bottom center of
        // the relative layout.
        final FrameLayout frameLayout=new FrameLayout(this);
        adView=new AdView(this, AdSize.BANNER,"ca-app-pub-0000000000000000/0000000000");
        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The request registers a test device before the ad is loaded.
        AdRequest request = new AdRequest();
        request.addTestDevice("TEST_DEVICE_ID");

        adView.loadAd(request);
        frameLayout.addView(adView);

        // The frame is added after the render surface, so it is drawn above it.
        relativeLayout.addView(frameLayout,adViewLayoutParams);

        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process after the activity is destroyed, so the static fields and
        // singletons start fresh on the next launch.
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base class handler is never called, so the current scene alone decides what back
        // does; every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        return false;
    }
}
