/*
 * Builds the main menu scene: a full-screen rectangle whose color fades between random palette
 * entries behind a background sprite, a highscore text read from scoreDB, and a child MenuScene
 * with a spinning play button plus about, close and sound buttons. createScene runs these builders
 * in order and then registers a per-frame handler that spins the play rings. Clicks arrive in
 * onMenuItemClicked, which switches scenes, exits the process or toggles the static
 * GameActivity.sound_enable flag that PauseScene also toggles.
 */
package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.GameActivity;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;
import com.brilarex.bal_ball.SceneManager.SceneType;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * These IDs must stay distinct, because onMenuItemClicked dispatches on them.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_CLOSE = 1;
	private final int MENU_ABOUT = 2;
	private final int MENU_SOUND = 3;

	/**
	 * Tile indices into sound_region: frame 0 shows sound on, frame 1 shows sound off.
	 */
	private final int SOUND_ON = 0;
	private final int SOUND_OFF = 1;

	private final int padding = 25;

	private MenuScene menuChildScene;
	private IMenuItem soundMenuItem, closeMenuItem, aboutMenuItem,
			play_rng1;
	private Sprite background,  play_rng2, playMenuItem;

	private Text Topscore;

	private Color[] bg;
	private Color presentColor, nextColor;
	private Random r;
	private Rectangle rec;
	private int temp;

	/**
	 * Only the update handler in getloop writes angle and speed; speed is in degrees per frame,
	 * because pSecondsElapsed is ignored.
	 */
	private float angle = 0;
	private float speed = 2;
	/**
	 * How far each color channel moves per 0.1 s timer tick.
	 */
	private final float colorSpeed = 0.005f;
	private IUpdateHandler Gameloop;

	private AnimatedSpriteMenuItem sound;

	boolean hasTouched;
	@Override
	public void createScene() {
		createBackground();
		createTopscoreText();
		createMenuChildScene();
		getloop();
	}

	private void createTopscoreText() {
		// The database is opened only to read the top score and is closed right after.
		scoreDB.open();
		Topscore = new Text(0, 0, ResourcesManager.getInstance().font_droid, "Highscore :"
				+ scoreDB.getTopscore(), vbom);
		scoreDB.close();
		this.Topscore.setScale(1.4f);
		this.Topscore.setColor(.2f, .7f,1);
		// Centers the text horizontally; vertically it sits one text height plus 100 units below
		// Ymin.
		this.Topscore.setPosition((camera.getWidth() - this.Topscore.getWidth()) / 2,
				Ymin + this.Topscore.getHeight() + 100);
		attachChild(this.Topscore);
	}

	private void createMenuChildScene() {

		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		sound= new AnimatedSpriteMenuItem(MENU_SOUND, ResourcesManager.getInstance().sound_region,
				vbom);
		// The icon follows the current global flag, so a toggle made on the pause screen shows
		// here too.
		if (GameActivity.sound_enable) {

			sound.setCurrentTileIndex(SOUND_ON);

		}

		else
			sound.setCurrentTileIndex(SOUND_OFF);

		playMenuItem = new Sprite(0, 0, ResourcesManager.getInstance().play_region, vbom);
		play_rng2= new Sprite(0, 0, ResourcesManager.getInstance().play_rng2, vbom);
		// play_rng1 is the clickable part of the play button; the two plain sprites are attached
		// to it as children so they move and rotate with it, and its decorator scale of 1.2 while
		// selected is what the update handler reads.
		play_rng1 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,
				ResourcesManager.getInstance().play_rng1, vbom), 1.2f, 1);
		closeMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CLOSE,
				ResourcesManager.getInstance().close_region, vbom), 1.8f, 1);
		aboutMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUT,
				ResourcesManager.getInstance().about_region, vbom), 1.8f, 1);
		soundMenuItem = new ScaleMenuItemDecorator(sound, 1.8f, 1);
		
		play_rng1.attachChild(playMenuItem);
		play_rng1.attachChild(play_rng2);
		
		menuChildScene.addMenuItem(play_rng1);
		menuChildScene.addMenuItem(closeMenuItem);
		menuChildScene.addMenuItem(aboutMenuItem);
		menuChildScene.addMenuItem(soundMenuItem);

		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		play_rng1.setPosition((camera.getWidth() - play_rng1.getWidth()) / 2f,
				(camera.getHeight() - play_rng1.getHeight()) / 2f);
		// Child coordinates are relative to play_rng1, so these are centered using its size rather
		// than the camera's.
		play_rng2.setPosition((play_rng1.getWidth() - play_rng2.getWidth()) / 2f,
				(play_rng1.getHeight() - play_rng2.getHeight()) / 2f);
		playMenuItem.setPosition((play_rng1.getWidth() - playMenuItem.getWidth()) / 2f,
				(play_rng1.getHeight() - playMenuItem.getHeight()) / 2f);
		// The about and close buttons sit padding (25) in from the left and right edges, and the
		// sound button is centered between 0 and Xmax.
		aboutMenuItem.setPosition(Xmin + padding, Ymin + padding);
		closeMenuItem.setPosition(Xmax - closeMenuItem.getWidth() - padding, Ymin + padding);
		soundMenuItem.setPosition((Xmax - soundMenuItem.getWidth()) / 2, Ymin + padding);
		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);

	}
	

	private void getloop() {
		Gameloop = new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each frame adds speed to the outer ring's rotation; the inner ring turns
				// -2*angle relative to its parent, so on screen it counter-rotates at the same
				// rate, and playMenuItem's -angle cancels the parent's turn so it stays upright.
				angle = play_rng1.getRotation() + speed;
				play_rng1.setRotation(angle);
				play_rng2.setRotation(-angle*2);
				playMenuItem.setRotation(-angle);
				// While the item is selected its decorator scales it above 1, which reverses the
				// spin; once the scale returns to 1 the spin goes forward again.
				if (play_rng1.getScaleX() > 1)
					speed = -1 * Math.abs(speed);
				else
					speed = Math.abs(speed);

			}
		};
		this.registerUpdateHandler(Gameloop);

	}

	@Override
	public void onBackKeyPressed() {
	}

	private void createBackground() {

		r = new Random();
		createColors();
		rec = new Rectangle(0, 0, camera.getWidth(), camera.getHeight(), vbom);
		attachChild(rec);

		// Picks a random one of the 7 palette entries as the starting color.
		temp = r.nextInt(7);

		presentColor = bg[temp];
		rec.setColor(bg[temp]);
		nextColor();

		background = new Sprite(0, 0, ResourcesManager.getInstance().background_region,
				vbom);
		// Scales the sprite by Xmax/width and Ymax/height so it spans Xmax by Ymax.
		background.setScale(Xmax / camera.getWidth(), Ymax / camera.getHeight());
		attachChild(background);
		// Fade the background step by step towards the next palette color
		rec.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Every channel steps 0.005 toward the target each tick; from green (0.2, 0.6,
				// 0.4) to red (0.98, 0.28, 0.28) the red channel needs 0.78 / 0.005 = 156 ticks,
				// about 15.6 s. A channel already at its target keeps stepping ±0.005 around it,
				// which stays inside the 0.01 tolerance.
				if (!chkequal(presentColor, nextColor)) {
					float R = presentColor.getRed();
					float G = presentColor.getGreen();
					float B = presentColor.getBlue();
					if (R > nextColor.getRed())
						R -= colorSpeed;
					else
						R += colorSpeed;

					if (G > nextColor.getGreen())
						G -= colorSpeed;
					else
						G += colorSpeed;

					if (B > nextColor.getBlue())
						B -= colorSpeed;
					else
						B += colorSpeed;

					presentColor = new Color(R, G, B);
				} else {
					// Once all channels are within tolerance, it snaps exactly to the target and
					// picks a new one, so the fades chain on without end.
					presentColor = nextColor;
					nextColor();

				}
				rec.setColor(presentColor);
			}
		}));
	}

	/**
	 * Uses a per-channel tolerance of 0.01 because stepping floats by 0.005 rarely lands exactly
	 * on the target.
	 */
	private boolean chkequal(Color a, Color b) {
		return (0.01 > Math.abs(a.getRed() - b.getRed()))
				&& (0.01 > Math.abs(a.getBlue() - b.getBlue()))
				&& (0.01 > Math.abs(a.getGreen() - b.getGreen()));
	}

	private void nextColor() {
		// Only an entry matching the current color is rejected, so one of the other six is chosen.
		do {
			temp = r.nextInt(7);

		} while (chkequal(presentColor, bg[temp]));

		nextColor = bg[temp];
	}

	private void createColors() {
		bg = new Color[7];
		bg[0] = new Color(0.2f, 0.6f, 0.4f); // green
		bg[1] = new Color(0.8f, 0.8f, 0.6f); // yello
		bg[2] = new Color(0.2f, 0.4f, 0.6f); // akash
		bg[3] = new Color(0.58f, 0.76f, 0.95f); // niyonspe
		bg[4] = new Color(0.59f, 0.9f, 0.91f); // copati
		bg[5] = new Color(0.83f, 0.84f, 0.84f); // housegry
		bg[6] = new Color(0.98f, 0.28f, 0.28f); // red
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// MENU_CLOSE ends the process with System.exit(0), so its return is never reached; unknown
		// IDs return false.
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			SceneManager.getInstance().loadGameScene(engine);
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
		default:
			return false;
		}
	}

	/**
	 * Flips the global flag and the icon frame together so they always agree.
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
