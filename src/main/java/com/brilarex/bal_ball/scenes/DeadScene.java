/*
 * Builds the game-over screen: a background, this run's score measured against the stored top
 * score, and a child menu of buttons. The top score is read from the database once, when the scene
 * is created. Which text is shown depends on whether that stored score beats this run's score.
 * Clicks go through onMenuItemClicked by item ID to SceneManager, which rebuilds the game or menu
 * scene or shows the stored about scene.
 */
package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.GameActivity;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class DeadScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Item IDs that onMenuItemClicked switches on, so each must differ from the others.
	 */
	private final int MENU_RESTART  = 0;
	private final int MENU_MENU = 2;
	private final int MENU_CLOSE = 3;
	private final int MENU_ABOUT = 4;
	private final int RATE_US = 5;
	private final int MENU_SOUND = 1;
	private Sprite background;
	private IMenuItem closeMenuItem;
	private IMenuItem aboutMenuItem;
	private IMenuItem mainmenu;
	private IMenuItem restart;
	private AnimatedSpriteMenuItem sound;
	private IMenuItem soundMenuItem;
	private MenuScene menuChildScene;
	private IMenuItem rateus;
	private Text Score;
	private Text highScore;
	private final float padding = 25f;
	/**
	 * Tile indices in the sound sprite: 0 shows sound on and 1 shows sound off.
	 */
	private final int SOUND_ON = 0;
	private final int SOUND_OFF = 1;
	
	@Override
	public void createScene() {
		createBG();
		// The text is created before the buttons, and the menu is a child scene, so the menu draws
		// over the text.
		createText();
		createbuttons();
	}

	private void createBG() {
		Rectangle gry  = new Rectangle(0, 0, camera.getWidth(), camera.getHeight(), vbom);
		gry.setColor(0.6f, 0.6f, 0.6f);
		attachChild(gry);
		background =  new Sprite(0, 0, ResourcesManager.getInstance().background_region,vbom);
		background.setScale(Xmax/camera.getWidth(),Ymax/camera.getHeight());
		attachChild(background);
	}
	private void createbuttons() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		 sound = new AnimatedSpriteMenuItem(MENU_SOUND, ResourcesManager.getInstance().sound_region, vbom);
		// Picks the tile from the global sound flag so the icon matches the current setting.
		if (GameActivity.sound_enable == true) {
			sound.setCurrentTileIndex(SOUND_ON);
		}
		else{
			sound.setCurrentTileIndex(SOUND_OFF);
		}
		// The decorator scales an item while it is selected and restores it when unselected: 1.2
		// times for the centred column and 1.8 times for the corner icons.
		restart =  new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RESTART, ResourcesManager.getInstance().restart_region, vbom), 1.2f, 1f);
		mainmenu =  new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MENU, ResourcesManager.getInstance().mainmenu_region, vbom), 1.2f, 1f);
		rateus = new ScaleMenuItemDecorator(new SpriteMenuItem(RATE_US, ResourcesManager.getInstance().rateus_region, vbom), 1.2f, 1f);
		closeMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CLOSE, ResourcesManager.getInstance().close_region, vbom), 1.8f, 1f);
		aboutMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUT, ResourcesManager.getInstance().about_region, vbom), 1.8f, 1f);
		soundMenuItem = new ScaleMenuItemDecorator(sound, 1.8f, 1f);
		menuChildScene.addMenuItem(rateus);
		menuChildScene.addMenuItem(restart);
		menuChildScene.addMenuItem(mainmenu);
		menuChildScene.addMenuItem(closeMenuItem);
		menuChildScene.addMenuItem(aboutMenuItem);
		// The positions set after buildAnimations are the ones the items end up with.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		// Restart is centred on screen. Each later item sits below the previous item's top by its
		// own height plus padding, so main menu lands at restart's y + 25 + its height.
		restart.setPosition((camera.getWidth() - restart.getWidth())/2 ,(camera.getHeight() - restart.getHeight()) /2);
		mainmenu.setPosition((camera.getWidth() - mainmenu.getWidth())/2, restart.getY()+padding+mainmenu.getHeight());
		rateus.setPosition((camera.getWidth() - rateus.getWidth())/2, mainmenu.getY()+padding+rateus.getHeight());
		// The corner icons sit padding inside BaseScene's bounds: about at top left, close at top
		// right and sound centred at the top.
		aboutMenuItem.setPosition(Xmin +padding, Ymin +padding);
		closeMenuItem.setPosition(Xmax -closeMenuItem.getWidth() - padding , Ymin + padding);
		soundMenuItem.setPosition((Xmax-soundMenuItem.getWidth())/2, Ymin +padding);
		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);
		
	}
	
	private void createText() {
		Text gameOver = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "Game Over", 80, vbom);
		gameOver.setPosition((camera.getWidth() - gameOver.getWidth())/2, 0);
		attachChild(gameOver);
		// The database is opened and closed around the single read.
		scoreDB.open();
		final int Top = scoreDB.getTopscore();
		scoreDB.close();
		// When the stored score is higher than this run, both values are shown; when it is equal
		// or lower, the run is shown as a new high score. For example, stored 40 and score 30
		// shows both lines, while stored 30 and score 30 shows the new-high line.
		if(Top > GameActivity.score){
			highScore = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "HighScore =" + Top, 80, vbom);
			highScore.setPosition((camera.getWidth() - highScore.getWidth())/2, camera.getCenterY()-highScore.getHeight()-padding-100);
			attachChild(highScore);
			Score = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "Score =" + GameActivity.score, 80, vbom);
			Score.setPosition((camera.getWidth() - Score.getWidth())/2, highScore.getY()+highScore.getHeight()+padding);
			attachChild(Score);
			
		}
		else{
			Score = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "New HighScore =" + GameActivity.score, 80, vbom);
			Score.setPosition((camera.getWidth() - Score.getWidth())/2, camera.getCenterY()-Score.getHeight()-padding-70);
			attachChild(Score);
		}
		
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_DEAD;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// Restart and main menu use putScene to get newly built scenes, while about reuses the one
		// built with the menu.
		switch(pMenuItem.getID()) {
		case MENU_RESTART:	
			SceneManager.getInstance().putScene(SceneManager.SceneType.SCENE_GAME);
			return true;
		case MENU_MENU:
			SceneManager.getInstance().putScene(SceneManager.SceneType.SCENE_MENU);
			return true;
		case MENU_CLOSE:
			System.exit(0);
			return true;
		case MENU_ABOUT:
			SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_ABOUT);
			return true;
			case RATE_US:
				SceneManager.getInstance().rateus();
		default :
			return false;
		}
	
	}
}
