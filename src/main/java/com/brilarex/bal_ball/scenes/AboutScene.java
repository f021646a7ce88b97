/*
 * Builds a static credits screen of three heading and value text pairs over a grey rectangle and a
 * stretched background sprite. Each text is placed relative to the one before it, so the order of
 * the setPosition calls matters. The back key rebuilds or reuses whatever scene was current before
 * this one.
 */
package com.brilarex.bal_ball.scenes;

import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class AboutScene extends BaseScene {
	
	private Text designedBY;
	private Text karan;
	private Text devlopedBy;
	private Text sujith;
	private Text contact;
	private Text id;
	private Color heading;
	private Color names;
	private Sprite background;
	/**
	 * Vertical gap between blocks, and the left margin of the headings, in scene units.
	 */
	private final int TextGap = 100;
	/**
	 * Indent of each value from its heading, and also the gap above the final text.
	 */
	private final int inside = 50;
	
	@Override
	public void createScene() {
		createBackground();
		designedBY  = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "lDesigned lBy:", vbom);
		karan =  new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "Alex lMorgan", vbom);
		devlopedBy = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "lDeveloped lBy:", vbom);
		sujith = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "Sam Carter", vbom);
		contact = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "Contact us:", vbom);
		id = new Text(0 ,0 , ResourcesManager.getInstance().font_droid, "contact@studio.example", vbom);
		karan.setScale(1.4f);
		sujith.setScale(1.4f);
		contact.setScale(1.2f);
		id.setScale(1.2f);
		names = new Color(0.2f,0.8f,1.0f);
		heading = new Color(1, 1, 1);
		designedBY.setColor(heading);
		karan.setColor(names);
		devlopedBy.setColor(heading);
		sujith.setColor(names);
		contact.setColor(heading);
		id.setColor(names);
		designedBY.setPosition(TextGap, TextGap);
		// Each value sits inside units right of its heading, directly beneath it; for example, a
		// heading at (100, 100) with height h puts its value at (150, 100 + h).
		karan.setPosition(designedBY.getX()+inside, designedBY.getY()+designedBY.getHeight());
		devlopedBy.setPosition(TextGap,karan.getY()+TextGap+karan.getHeight());
		sujith.setPosition(devlopedBy.getX()+inside, devlopedBy.getY()+devlopedBy.getHeight());
		// Centred horizontally by halving the camera width minus the text width.
		contact.setPosition((camera.getWidth()-contact.getWidth())/2, sujith.getY()+TextGap+TextGap);
		id.setPosition((camera.getWidth()-id.getWidth())/2, contact.getY()+contact.getHeight()+inside);
		attachChild(designedBY);
		attachChild(karan);
		attachChild(devlopedBy);
		attachChild(sujith);
		attachChild(contact);
		attachChild(id);
	}
	private void createBackground() {
			Rectangle gry  = new Rectangle(0, 0, camera.getWidth(), camera.getHeight(), vbom);
			gry.setColor(0.6f, 0.6f, 0.6f);
			attachChild(gry);
			background =  new Sprite(0, 0, ResourcesManager.getInstance().background_region,vbom);
			// Stretches the sprite by the ratio of BaseScene's Xmax and Ymax to the camera size.
			background.setScale(Xmax/camera.getWidth(),Ymax/camera.getHeight());
			attachChild(background);
		}

	@Override
	public void onBackKeyPressed() {
		// Uses putScene, so a menu, game, dead or pause scene comes back newly built, while any
		// other type reuses its stored scene.
		SceneManager.getInstance().putScene(SceneManager.getInstance().getPreviousSceneType());
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_ABOUT;
	}

	@Override
	public void disposeScene() {

	}

}
