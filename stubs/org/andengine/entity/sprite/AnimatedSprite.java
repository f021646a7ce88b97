/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its region; an animation steps through tiles by their durations in ms. */
public class AnimatedSprite extends Sprite {
    private int currentTileIndex;
    private long[] frameDurations;
    private int[] frames;
    private boolean loop;
    private int frame;
    private float frameMillisElapsed;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(long[] pFrameDurations, int[] pFrames) {
        animate(pFrameDurations, pFrames, true);
    }

    /**
     * The two arrays are never checked for equal length, where the engine's animation data throws
     * IllegalArgumentException.
     */
    public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
        frameDurations = pFrameDurations;
        frames = pFrames;
        loop = pLoop;
        frame = 0;
        frameMillisElapsed = 0;
        currentTileIndex = pFrames[0];
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        frameMillisElapsed += pSecondsElapsed * 1000;
        while (frames != null && frameMillisElapsed >= frameDurations[frame]) {
            frameMillisElapsed -= frameDurations[frame];
            if (frame + 1 < frames.length || loop) {
                frame = (frame + 1) % frames.length;
                currentTileIndex = frames[frame];
            } else {
                frames = null;
            }
        }
        super.onUpdate(pSecondsElapsed);
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }

    public void setCurrentTileIndex(int pTileIndex) {
        currentTileIndex = pTileIndex;
    }
}
