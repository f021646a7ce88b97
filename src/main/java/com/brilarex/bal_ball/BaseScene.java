/*
 * Abstract base for the game's scenes. The constructor copies the engine, activity, vertex buffer
 * manager and camera out of the ResourcesManager singleton, takes the visible bounds from its crop
 * policy, opens a new ScoreManager, and then calls createScene, so ResourcesManager.prepareManager
 * must already have run.
 */
package com.brilarex.bal_ball;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;
    protected ScoreManager scoreDB;
    /**
     * Visible area edges taken from the crop policy's left, right, top and bottom.
     */
    protected float Xmin,Xmax,Ymin,Ymax;

    public BaseScene() {
        this.engine = ResourcesManager.getInstance().engine;
        this.activity = ResourcesManager.getInstance().activity;
        this.vbom = ResourcesManager.getInstance().vbom;
        this.Xmin = ResourcesManager.getInstance().crp.getLeft();
        this.Xmax = ResourcesManager.getInstance().crp.getRight();
        this.Ymin = ResourcesManager.getInstance().crp.getTop();
        this.Ymax = ResourcesManager.getInstance().crp.getBottom();

        this.camera = ResourcesManager.getInstance().camera;
        this.scoreDB = new ScoreManager(activity);

        // createScene runs inside this constructor, before a subclass's field initializers and
        // constructor body, so it must not depend on subclass fields set there.
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();
}
