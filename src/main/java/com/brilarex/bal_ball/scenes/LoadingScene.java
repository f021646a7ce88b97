/*
 * Shows a loading image over a grey rectangle and a stretched background while SceneManager's
 * timer loads game resources; the back key does nothing here.
 */
package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends BaseScene {
	 Sprite background,loading;
	

	@Override
	public void createScene() {
		createBackground();		
		loading = new Sprite(0, 0, ResourcesManager.getInstance().loading_region, vbom);
		// Centred horizontally, with y set 100 units less than the vertically centred position.
		loading.setPosition((camera.getWidth()-loading.getWidth())/2, (camera.getHeight()-loading.getHeight())/2-100);
		attachChild(loading);
	}
	private void createBackground() {
		Rectangle gry  = new Rectangle(0, 0, camera.getWidth(), camera.getHeight(), vbom);
		gry.setColor(0.6f, 0.6f, 0.6f);
		attachChild(gry);
		background =  new Sprite(0, 0, ResourcesManager.getInstance().background_region,vbom);
		background.setScale(Xmax/camera.getWidth(),Ymax/camera.getHeight());
		attachChild(background);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}

}
