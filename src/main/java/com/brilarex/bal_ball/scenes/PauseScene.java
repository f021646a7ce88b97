/*
 * Builds the pause overlay: a grey rectangle under the background sprite, a "paused" title at the
 * top, and a child MenuScene with a column of resume, restart, main menu and rate buttons plus
 * about, close and sound buttons along the top. Clicks dispatch through onMenuItemClicked. resume,
 * which the back key also calls, switches back to the game scene and resumes the GameScene held by
 * SceneManager. The sound button toggles the same static GameActivity.sound_enable flag as the
 * main menu.
 */
package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.GameActivity;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;
import com.brilarex.bal_ball.SceneManager.SceneType;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class PauseScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	/**
	 * These IDs are matched in onMenuItemClicked.
	 */
	private final int MENU_RESUME = 0;
	private final int MENU_RESTART = 1;
	private final int MENU_MENU = 2;
	private final int MENU_CLOSE = 3;
	private final int MENU_ABOUT = 4;
	private final int MENU_SOUND = 5;
	private final int RATE_US = 6;

	private final float padding = 25;

	private MenuScene pauseChildScene;

	private IMenuItem resume, restart, mainmenu, soundMenuItem,
			aboutMenuItem, closeMenuItem,rateus;

	private Sprite background;

	/**
	 * resume() replaces this with SceneManager's gameScene before calling it.
	 */
	private GameScene gameobj = new GameScene();

	private final int SOUND_ON = 0;
	private final int SOUND_OFF = 1;

	private AnimatedSpriteMenuItem sound;
	@Override
	public void createScene() {
		// The background is attached first and the title next, and the menu child scene draws over
		// both.
		createBackground();
		createText();
		createbuttons();

	}

	private void createBackground() {

		Rectangle gry = new Rectangle(0, 0, camera.getWidth(), camera.getHeight(), vbom);
		gry.setColor(.6f, .6f, .6f);
		attachChild(gry);

		background = new Sprite(0, 0, ResourcesManager.getInstance().background_region,
				vbom);
		background.setScale(Xmax / camera.getWidth(), Ymax / camera.getHeight());
		attachChild(background);

	}

	private void createbuttons() {

		pauseChildScene = new MenuScene(camera);
		pauseChildScene.setPosition(0, 0);
		sound = new AnimatedSpriteMenuItem(MENU_SOUND,
				ResourcesManager.getInstance().sound_region, vbom);
		if (GameActivity.sound_enable) {

			sound.setCurrentTileIndex(SOUND_ON);

		}

		else
			sound.setCurrentTileIndex(SOUND_OFF);
		resume = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RESUME,
				ResourcesManager.getInstance().resume_region, vbom), 1.2f, 1);
		restart = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RESTART,
				ResourcesManager.getInstance().restart_region, vbom), 1.2f, 1);
		mainmenu = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MENU,
				ResourcesManager.getInstance().mainmenu_region, vbom), 1.2f, 1);
		rateus = new ScaleMenuItemDecorator(new SpriteMenuItem(RATE_US,
				ResourcesManager.getInstance().rateus_region, vbom), 1.2f, 1);
		closeMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CLOSE,
				ResourcesManager.getInstance().close_region, vbom), 1.8f, 1);
		aboutMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUT,
				ResourcesManager.getInstance().about_region, vbom), 1.8f, 1);
		soundMenuItem = new ScaleMenuItemDecorator(sound, 1.8f, 1);

		pauseChildScene.addMenuItem(resume);
		pauseChildScene.addMenuItem(restart);
		pauseChildScene.addMenuItem(mainmenu);
		pauseChildScene.addMenuItem(rateus);
		pauseChildScene.addMenuItem(closeMenuItem);
		pauseChildScene.addMenuItem(aboutMenuItem);
		pauseChildScene.addMenuItem(soundMenuItem);

		pauseChildScene.buildAnimations();
		pauseChildScene.setBackgroundEnabled(false);

		// Restart anchors the column, centered and 30 units above the middle, and the others are
		// offset from it; with restart at y=300, buttons 80 tall and padding 25, resume lands at
		// 195, mainmenu at 405 and rateus at 510.
		restart.setPosition((camera.getWidth() - restart.getWidth()) / 2f,
				(camera.getHeight() - restart.getHeight()) / 2f - 30);
		resume.setPosition(restart.getX(), restart.getY() - padding - resume.getHeight());
		mainmenu.setPosition(restart.getX(),
				restart.getY() + padding + mainmenu.getHeight());
		rateus.setPosition(restart.getX(),
				mainmenu.getY() + padding + rateus.getHeight());
		aboutMenuItem.setPosition(Xmin + padding, Ymin + padding);
		closeMenuItem.setPosition(Xmax - closeMenuItem.getWidth() - padding, Ymin + padding);
		soundMenuItem.setPosition((Xmax - soundMenuItem.getWidth()) / 2, Ymin + padding);
		pauseChildScene.setOnMenuItemClickListener(this);
		setChildScene(pauseChildScene);
	}

	private void createText() {
		// 80 is the maximum character count the Text can hold, not a size.
		Text pause = new Text(0, 0, ResourcesManager.getInstance().font_droid, "paused",
				80, vbom);
		pause.setPosition((camera.getWidth() - pause.getWidth()) / 2, 0);
		attachChild(pause);
	}

	/**
	 * The back key resumes the game instead of leaving the pause screen.
	 */
	@Override
	public void onBackKeyPressed() {
		resume();

	}

	private void resume() {
		// Switches to the game scene first, then fetches the shared game scene instance and
		// resumes it.
		SceneManager.getInstance().setScene(SceneType.SCENE_GAME);
		gameobj = (GameScene) SceneManager.getInstance().gameScene;
		gameobj.resume();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_PAUSE;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// Restart and main menu go through putScene while about uses setScene; close ends the
		// process, and rate-us is handed to SceneManager.rateus.
		switch (pMenuItem.getID()) {
		case MENU_RESUME:
			resume();
			return true;
		case MENU_RESTART:
			SceneManager.getInstance().putScene(SceneType.SCENE_GAME);
			return true;
		case MENU_MENU:
			SceneManager.getInstance().putScene(SceneType.SCENE_MENU);
			return true;
		case MENU_CLOSE:
			System.exit(0);
			return true;
		case MENU_ABOUT:
			SceneManager.getInstance().setScene(SceneType.SCENE_ABOUT);
			return true;
		case MENU_SOUND:
			sound();
			return true;
		case RATE_US:
			SceneManager.getInstance().rateus();
			return true;
		default:
			return false;
		}
	}

	/**
	 * Flips the global flag and the icon frame together, matching the main menu's toggle.
	 */
	private void sound() {

		if (GameActivity.sound_enable) {
			sound.setCurrentTileIndex(SOUND_OFF);
			GameActivity.sound_enable = false;
		} else {
			sound.setCurrentTileIndex(SOUND_ON);
			GameActivity.sound_enable = true;
		}

	}
}
