/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;

/** The game's view: it hands its touches to the engine and its measured size to the crop policy. */
public class RenderSurfaceView extends View {
    private CropResolutionPolicy resolutionPolicy;

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    /**
     * Ignores the listener, which the engine's view tells of surface changes.
     */
    public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
        resolutionPolicy = pEngine.getEngineOptions().getResolutionPolicy();
        setOnTouchListener(pEngine);
    }

    @Override
    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
        resolutionPolicy.onMeasure(getMeasuredWidth(), getMeasuredHeight());
    }

    /** What a renderer would tell of its surface; there is no surface here. */
    public interface IRendererListener {
    }
}
