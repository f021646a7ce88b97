package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The logo shown while the game starts; SceneManager disposes it once the menu is set.
 */
public class SplashScene extends BaseScene {
	/**
	 * The logo sprite, attached in createScene and released in disposeScene.
	 */
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, ResourcesManager.getInstance().splash_region, vbom);
		// Centred on the camera.
		splash.setPosition((camera.getWidth() - splash.getWidth()) / 2, (camera.getHeight() - splash.getHeight()) / 2);
		attachChild(splash);
	}

	/**
	 * BACK does nothing while the logo is shown.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Only the sprite is released here; splash_region is cleared outside this class, as
		// LaunchTest checks.
		detachChild(splash);
		splash = null;
	}

}
