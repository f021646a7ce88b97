/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

/** The root of what the engine shows; a child scene is updated after it and takes its touches. */
public class Scene extends Entity {
    private Scene childScene;
    private boolean backgroundEnabled = true;

    public Scene() {
        super(0, 0, 0, 0);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    /** A touch in camera coordinates, with a MotionEvent action. */
    public boolean onSceneTouchEvent(int pAction, float pX, float pY) {
        return childScene != null && childScene.onSceneTouchEvent(pAction, pX, pY);
    }

    public Scene getChildScene() {
        return childScene;
    }

    public void setChildScene(Scene pChildScene) {
        childScene = pChildScene;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        backgroundEnabled = pEnabled;
    }
}
