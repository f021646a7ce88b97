/*
 * Keeps one shared instance that owns every game scene and switches the engine between them.
 * Scenes are built by the create, load and put methods and are shown through setScene. setScene
 * records the type it replaces, so a screen such as the about screen can return to it. Startup
 * runs in order: createSplashScene hands the splash to the engine's creation callback,
 * loadMenuSceneForFirstTime waits two seconds, and then createMenuScene builds the menu and about
 * scenes and frees the splash. Showing the dead or pause scene makes the activity's ad view
 * visible, and every other listed type hides it.
 */
package com.brilarex.bal_ball;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brilarex.bal_ball.scenes.AboutScene;
import com.brilarex.bal_ball.scenes.DeadScene;
import com.brilarex.bal_ball.scenes.GameScene;
import com.brilarex.bal_ball.scenes.LoadingScene;
import com.brilarex.bal_ball.scenes.MainMenuScene;
import com.brilarex.bal_ball.scenes.PauseScene;
import com.brilarex.bal_ball.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	/**
	 * Each value maps in setScene(SceneType) to one stored scene field, and each BaseScene reports
	 * its own value through getSceneType.
	 */
	public static enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_ABOUT,SCENE_DEAD,SCENE_PAUSE
	}

	// current Scene
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	/**
	 * This is null until the first setScene(BaseScene) call; AboutScene's back key reads it to
	 * return to the earlier screen.
	 */
	private SceneType previousSceneType;
	private BaseScene currentScene = null;

	// Other Scenes
	private BaseScene splashScene;
	private BaseScene menuScene;
	/**
	 * Replaced by loadGameScene and by putScene(SCENE_GAME), so each restart gets a newly built
	 * game scene.
	 */
	public BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene aboutScene;
	private BaseScene deadScene;
	private BaseScene pauseScene;
	
	// Engine
	private Engine engine = ResourcesManager.getInstance().engine;

	/**
	 * Shows the scene on the engine, then shifts the recorded types so the old current type
	 * becomes the previous one; showing the same scene twice makes previous equal current.
	 */
	public void setScene(BaseScene scene) {
		// BASE ENGINE SCENE

		engine.setScene(scene);
		previousSceneType = currentSceneType;
		currentScene = scene;
		currentSceneType = scene.getSceneType();

	}

	/**
	 * Switches to the stored scene for the type without rebuilding it, so putScene must be used
	 * when a fresh one is needed; the ad view is shown or hidden before the engine switches.
	 */
	public void setScene(SceneType sceneType) {
		// SWITCH BETWEEN SCENETYPES
		switch (sceneType) {
		case SCENE_SPLASH:
			hideadd();
			setScene(splashScene);
			break;
		case SCENE_MENU:
			hideadd();
			setScene(menuScene);
			break;
		case SCENE_GAME:
			hideadd();
			setScene(gameScene);
			break;
		case SCENE_LOADING:
			hideadd();
			setScene(loadingScene);
			break;
		case SCENE_ABOUT:
			hideadd();
			setScene(aboutScene);
			break;
		case SCENE_DEAD:
			showadd();
			setScene(deadScene);
			break;
		case SCENE_PAUSE:
			showadd();
			setScene(pauseScene);
			break;
		default:
			break;

		}

	}

	/**
	 * Hands the splash to AndEngine's scene-creation callback instead of calling setScene, so the
	 * recorded current type stays at its initial SCENE_SPLASH and previous stays null.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);

	}

	/**
	 * Menu resources load before MainMenuScene is built. The about scene is built once here and
	 * reused by later setScene(SCENE_ABOUT) calls, and the splash is freed only after the menu is
	 * showing.
	 */
	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		aboutScene = new AboutScene();
		disposeSplashScene();
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	private final static SceneManager INSTANCE = new SceneManager();
	public static SceneManager getInstance(){
		return INSTANCE;
	}
	/**
	 * Shows the loading scene first. After 0.3 seconds on the update thread it loads game
	 * resources, builds the game scene and switches to it, and the handler then unregisters itself
	 * so it fires once.
	 */
	public void loadGameScene(final Engine mEngine) {
		loadingScene = new LoadingScene();
		setScene(loadingScene);
		mEngine.registerUpdateHandler(new TimerHandler(0.3F,new ITimerCallback() {	
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	/**
	 * Needs createSplashScene to have set splashScene; it calls the engine directly, so the
	 * recorded types do not change until createMenuScene runs.
	 */
	public void loadMenuSceneForFirstTime(final Engine mEngine) {
		mEngine.setScene(splashScene);
		// the splash scene is disposed by createMenuScene once the timer fires
		mEngine.registerUpdateHandler(new TimerHandler(2F,new ITimerCallback() {	
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				SceneManager.getInstance().createMenuScene();
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	/**
	 * Builds a new scene for the menu, game, dead or pause type, then shows it; any other type
	 * reuses its stored scene. For example, leaving about after the dead screen builds a fresh
	 * DeadScene.
	 */
	public void putScene(SceneType sceneType) {
		switch (sceneType) {
		
		case SCENE_MENU:
			menuScene = new MainMenuScene();
			break;
		case SCENE_GAME:
			gameScene = new GameScene();
			break;
		case SCENE_DEAD:
			deadScene = new DeadScene();
			break;
		case SCENE_PAUSE:
			pauseScene = new PauseScene();
			break;
		default:
			break;

		}
		setScene(sceneType);

	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public SceneType getPreviousSceneType() {
		return previousSceneType;
	}

	/**
	 * GameActivity.add_on tracks whether the ad is showing, so a repeated call posts nothing. The
	 * view change is posted to the UI thread, while the flag is set at once on the calling thread.
	 */
	public void showadd() {
		if (GameActivity.add_on != true) {
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GameActivity.adView.setVisibility(View.VISIBLE);
				}
			});
			GameActivity.add_on = true;
		}

	}

	/**
	 * Works like showadd in reverse: it acts only when the flag says the ad is showing.
	 */
	public void hideadd() {
		if (GameActivity.add_on == true) {
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GameActivity.adView.setVisibility(View.INVISIBLE);
				}
			});
			GameActivity.add_on = false;
		}
	}


	public void rateus() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brilarex.bal_ball"));
		ResourcesManager.getInstance().activity.startActivity(intent);
	}
}
