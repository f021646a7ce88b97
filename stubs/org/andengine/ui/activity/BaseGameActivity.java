/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Makes the engine when created; when it first comes up it creates the game (resources, then the
 * scene, which the engine is handed, then its population) and runs the engine while resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, RenderSurfaceView.IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
    }

    protected abstract void onSetContentView();

    @Override
    protected void onResume() {
        super.onResume();
        // The game is created on the first resume here, each callback running at once; the engine
        // waits for its render surface.
        if (!gameCreated) {
            gameCreated = true;
            step(() -> onCreateResources(() -> step(() -> onCreateScene(scene -> {
                mEngine.setScene(scene);
                step(() -> onPopulateScene(scene, () -> { }));
            }))));
        }
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void step(Step pStep) {
        try {
            pStep.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
