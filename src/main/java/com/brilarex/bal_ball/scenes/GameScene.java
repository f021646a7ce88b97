/*
 * Runs one round of a tilt-to-balance game: accelerometer readings set a tilt that rotates a
 * kinematic base, a dynamic ball rolls on it, and spikes, coins and a heart fall from above.
 * createScene builds everything in a fixed order, because the spikes, coins and heart are placed
 * across the base's width and the countdown timer must exist before startCountDown registers it.
 * Once the countdown sets go, the Gameloop handler runs updatescore, rotate, updateHeart,
 * updateCoin and updateSpikes each frame, and it calls dead when the ball nears the bottom of the
 * camera. These methods share the loop index i, the random scratch value temp and the score
 * fields.
 */
package com.brilarex.bal_ball.scenes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.brilarex.bal_ball.BaseScene;
import com.brilarex.bal_ball.GameActivity;
import com.brilarex.bal_ball.ResourcesManager;
import com.brilarex.bal_ball.SceneManager;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene implements SensorEventListener
{
	/**
	 * tilt is the negated accelerometer x value that rotate turns into a base angle; time adds up
	 * seconds of play and is used only by updateSpikes to space spike launches.
	 */
	private float tilt=0.5f,time=0;
	/**
	 * score is count/10, so it rises by one every ten frames of play; previous trails present so
	 * that per-score events run once for each new score value.
	 */
	private int score=-1, present=0, previous=-1, count;
	private Sprite background, base, heart;
	private AnimatedSprite ball , lifes , spike[] ;
	private Rectangle rec;
	
	private Color []bg;
	private Color nextColor,presentColor;
	private PhysicsWorld physicsWorld;
	private Body ball_body,spike_body[],base_body;
	private Vector2 gamecenter;
	private AnimatedSprite[] points;
	private Text score_text, lifes_text, countdown;
	/**
	 * lifetemp lags behind life until the lives counter has finished its pulse; point holds coin
	 * points added to score for display; coin_speed is pixels per frame, while spike_speed is a
	 * body velocity in meters.
	 */
	private int life=0, lifetemp=0,point=0,spike_speed = 5,coin_speed =3, temp;
	//CONSTANTS
	private final int Spike_wind_speed = 10, Padding = 25, spike_no = 7, target = 40, tilt_sense = 25;
	/**
	 * One flag per spike so that the wind sound plays at most once per descent; resetSpike clears
	 * it.
	 */
	private boolean[] wind_played;
	

	//WIND/SOUND
	 private int sound;
	 
	//COINS
	private final int  coin_no = 7,coin_gap=50;
	/**
	 * Index of the most recently released coin; the next coin is released only after this one has
	 * fallen past coin_gap.
	 */
	private int  lastcoin;

	/**
	 * Shared loop index, used by several methods and by the contact listener.
	 */
	private int i;
	private final int ball_no = 6;
	/**
	 * While true, onSensorChanged ignores readings, so the tilt stays fixed during the pause
	 * scene.
	 */
	private boolean pause_on = false ;//SENSOR
	//FOR CHECKING HIGHSCORE
	private int top_score ;
	/**
	 * Set on the first new high score so that its sound and text styling happen only once per
	 * scene.
	 */
	private boolean highscore_sound=false;
	/**
	 * life_growing tells whether the lives counter is in the growing or shrinking half of its
	 * pulse; gotlife marks a collected heart that is still shrinking.
	 */
	private boolean life_growing = true,gotlife;
	private Random r;
	private SensorManager sensorManager;
	private TimerHandler count_down;
	/**
	 * Gameloop does nothing until the countdown reaches zero and sets this.
	 */
	private boolean go = false;
	//UPDATE HANDELER
	private IUpdateHandler Gameloop;
	
	//sound
	private final int HIGH_SCORE = 0, TOUCH_SPIKE = 1 ,
			TOUCH_COIN = 2,BALL_DEAD = 3, BALL_RESPAWN = 4, TOUCH_HEART = 5 , WIND = 6;
	//FOR THE BACKGROUND
	private final float colorSpeed = 0.005f;
	
	@Override
	public void createScene() {
	
	// The physics world comes first because every body is created in it, and the base is created
	// before secondaryThings and createCoins, which both use its position and width.
	r = new Random();
		createPhysics();
		createBackground();
		creatball();
		createground();
		secondaryThings();	
		createCoins();	
		contactListener();
		getTopscore();
		setscoreText();
		getloop();
		preparesensor();
		timehandler();
		startCountDown();
	}
	
	
	private void timehandler()
	{
		// A capacity of 10 characters is reserved for the countdown digits.
		countdown = new Text(0, 0, ResourcesManager.getInstance().font_gro, "3", 10, vbom);
		countdown
				.setPosition((camera.getWidth() - countdown.getWidth()) / 2,
						(camera.getHeight() - countdown.getHeight()) / 2);

		// Fires every 0.01 s; each tick grows the digit by 0.05, so it goes from scale 1 to 3 in
		// about 40 ticks and then shows the next lower digit.
		count_down = new TimerHandler(0.01f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (countdown.getScaleX() < 3) {
							countdown.setScale(countdown.getScaleX() + 0.05f);
							// Alpha follows the scale, e.g. scale 2 gives alpha 0.6, so the digit
							// fades as it grows.
							countdown.setAlpha(1 - (countdown.getScaleX() / 5));
						} else {
							countdown.setScale(1.0f);
							countdown.setAlpha(1.0f);
							countdown.setText(""
									+ (Integer.parseInt(""
											+ countdown.getText()) - 1));

							// After "1" the text becomes "0", which ends the countdown: the ball
							// is released as a dynamic body and the timer is removed.
							if (Integer.parseInt("" + countdown.getText()) < 1) {
								detachChild(countdown);
								go=true;
								ball_body.setType(BodyDef.BodyType.DynamicBody);
								countdown
										.unregisterUpdateHandler(count_down);
							
									// Score above 9 means the round has already been played for at
									// least 100 frames, so the respawn sound is heard only after a
									// lost life.
									if (score>9)
										sound(BALL_RESPAWN);
								
							}
						}
					}
				});

	}

	/**
	 * Used both at the start and after a lost life; it stops every spike where it is and holds the
	 * ball as a kinematic body so gravity cannot move it until the countdown ends.
	 */
	private void startCountDown() {
		countdown.setText("3");
		go=false;
		for(i=0; i<spike_no; i++)
		spike_body[i].setLinearVelocity(0, 0);
		ball_body.setType(BodyDef.BodyType.KinematicBody);
		// Levels the base.
		base_body.setTransform(gamecenter, 0);
		
		// After a lost life the text may still be attached, and attaching it twice is avoided.
		if(!countdown.hasParent())
			attachChild(countdown);
		countdown.setColor(bg[r.nextInt(7)]);
		countdown.registerUpdateHandler(count_down);
	}


	
	/**
	 * Sounds play only when GameActivity.sound_enable is set; playback is posted to the UI thread.
	 */
	private void sound(final int sound){
		this.sound = sound;
		if (GameActivity.sound_enable)
		{
	
		
		activity.runOnUiThread(new Runnable() {

			 
			@Override
			public void run() { 
			 
				switch(sound){
				
					
				case HIGH_SCORE:
					ResourcesManager.getInstance().highscore_sound.play();
					break;
				case TOUCH_SPIKE:
					ResourcesManager.getInstance().spike_sound.play();
					break;
				case TOUCH_COIN:
					ResourcesManager.getInstance().coin_sound.play();
					break;
				case BALL_DEAD:
					ResourcesManager.getInstance().dead.play();
					break;
				case  BALL_RESPAWN:
					ResourcesManager.getInstance().respawn.play();
					break;
				case TOUCH_HEART:
					ResourcesManager.getInstance().heart_sound.play();
					break;
				case WIND:
					// Either of the two wind sounds is picked at random; updateSpikes sets both
					// volumes beforehand, so the choice does not change the loudness.
					ResourcesManager.getInstance().spike_wind[r.nextInt(2)].play();
					break;
				}
			}
		});}
	}
	
	
	
	
	/**
	 * y -100 is the parked position for coins: updateCoin moves only coins below it, and a parked
	 * coin is released by nudging it down by coin_speed.
	 */
	private void createCoins() {
		points = new AnimatedSprite[coin_no];
		for(i=0; i< coin_no  ; i++)
		{
			points[i] = new AnimatedSprite(0, -100, ResourcesManager.getInstance().coin, vbom);
			points[i].setPosition(base.getX()+r.nextInt((int) (base.getWidth()-points[i].getWidth()  )),-100);
			setnumber(i);
			attachChild(points[i]);
		}
		
		
		// Coin 0 starts at y 51, already past coin_gap (50), so the first update releases a second
		// coin at once.
		points[0].setPosition(base.getX()+r.nextInt((int) (base.getWidth()-points[0].getWidth()  )), 51);
		lastcoin = 0;
}

/**
 * Picks a coin value as tile index 0 to 4, where higher scores unlock rarer values. With score 500
 * or more, temp 0-12 gives 0, 13-17 gives 1, 18-20 gives 2, 21-22 gives 3 and 23-24 gives 4; below
 * 150 every coin is 0, and below 300 the value is at most 1.
 */
private void setnumber( int i)
{
	int val = 0;
	temp  = r.nextInt(25);
	if(temp<13 || score<150) val= 0;
	else
		if(temp<18 || score <300) val = 1 ;
		else
			if(temp<21 || score<500) val = 2;
			else
				if(temp<23) val = 3;
				else val = 4;
	points[i].setCurrentTileIndex(val);
	
}


private void contactListener() {
	// Bodies are told apart by their user data strings: "ball", "base" and "spike" followed by the
	// spike index.
	ContactListener contactListener = new ContactListener() {

		@Override
		public void beginContact(Contact contact) {
			final Fixture x1=contact.getFixtureA();
			final Fixture x2 = contact.getFixtureB();
			
			
			for(i=0; i<spike_no ; i++)
			if(x1.getBody().getUserData().equals("spike"+i) && x2.getBody().getUserData().equals("ball")) 
			{	
				// Tiles 1 and 2 are the hit frames, and the hit animation stops on tile 2 until
				// resetSpike sets tile 0, so the sound and animation fire once per descent.
				if( spike[i].getCurrentTileIndex() != 2 && spike[i].getCurrentTileIndex() != 1){
					sound(TOUCH_SPIKE);
			
				spike[i].animate(new long[]{150,150}, new int[]{1,2}, false);}
				 
			}
		}

		@Override
		public void endContact(Contact contact) {
			

		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
			

		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
			
		}
	};
	
	physicsWorld.setContactListener(contactListener);
	
	
}


private void secondaryThings() {
	//SPIKE
	final FixtureDef SPIKE_FIX = PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f);
	spike = new AnimatedSprite[spike_no];
	spike_body = new Body[spike_no];
	wind_played = new boolean[spike_no];
	for( i = 0; i< spike_no ; i++ ){
		wind_played[i]= false; 
	spike[i] = new AnimatedSprite(0, 0, ResourcesManager.getInstance().spike, vbom);
	spike[i].setPosition(base.getX()+r.nextInt((int) (base.getWidth()  -spike[i].getWidth() ) ),-100 );
	// Dividing the sprite size by 32 converts pixels to meters; the vertices below are fractions
	// of that size around the body center, e.g. 86/172 of the height places the tip half a height
	// below the center.
	final float spike_vertices_size = 32f ,  x = spike[i].getWidthScaled()/spike_vertices_size, y = spike[i].getHeightScaled()/spike_vertices_size;
	final Vector2 spike_vertices[] = {
		
			
			new Vector2(-0.5f *x,(-30/172f) *y),

			new Vector2(-0.38462f *x,(-70/172f) *y),

			new Vector2(0f *x,(-90/172f) *y),

			new Vector2(0.34615f *x,(-72/172f)*y),

			new Vector2(0.48077f *x,(-30/172f) *y),

			new Vector2(0f *x,(86/172f) *y),
	};
	// Kinematic spikes ignore gravity and collisions and move only at the velocity set in
	// updateSpikes.
	spike_body[i] = PhysicsFactory.createPolygonBody(physicsWorld, spike[i], spike_vertices, BodyDef.BodyType.KinematicBody, SPIKE_FIX);
	// Only the position is copied to the sprite, so the spike sprite never rotates.
	physicsWorld.registerPhysicsConnector(new PhysicsConnector(spike[i], spike_body[i], true, false));
	spike_body[i].setUserData("spike"+i);
	// Loops frame 0 for a random 800-1599 ms, then frames 3 and 4.
	spike[i].animate(new long[]{r.nextInt(800)+800,100, 150}, new int[]{0,3,4});
	attachChild(spike[i]);
	}
	
	//LIFES
	lifes_text = new Text(0, 0, ResourcesManager.getInstance().font_droid, "x "+life, 10, vbom);
	// Placed at the top-right corner with Padding on both sides.
	lifes_text.setPosition(Xmax-lifes_text.getWidth()-Padding,Ymin+Padding  );
	lifes = new AnimatedSprite(0, 0, ResourcesManager.getInstance().ball_region, vbom);
	lifes_text.attachChild(lifes);
	// Scaling from the right edge keeps the pulse in updateHeart from pushing the text off the
	// screen.
	lifes_text.setScaleCenterX(lifes_text.getWidth());
	lifes.setPosition(-lifes.getWidth(), -5);
	lifes.setCurrentTileIndex(5);
	lifes.setScale(0.6f);
	attachChild(lifes_text);
	
	
	//FOR HEART
	heart = new Sprite(0, 0, ResourcesManager.getInstance().heart, vbom);
	// The heart is parked at y -100 like the coins; updatescore releases it by moving it to y -90.
	heart.setPosition( base.getX()+r.nextInt((int)(base.getWidth()-heart.getWidth()) ),-100 );

	attachChild(heart);

	
	
}


/**
 * Parks the heart again and undoes the shrink that follows a pickup.
 */
private void resetlife() {
	heart.setScale(1);
	heart.setPosition( base.getX()+r.nextInt((int)(base.getWidth()-heart.getWidth()) ),-100 );
	gotlife=false;
	

}


private void pause() {
	// A static body freezes the ball while the pause scene is shown; resume() makes it dynamic
	// again, or kinematic while the countdown still runs.
	ball_body.setType(BodyDef.BodyType.StaticBody);
	pause_on  = true;
	SceneManager.getInstance().putScene(SceneManager.SceneType.SCENE_PAUSE);

	unregisterUpdateHandler(Gameloop);
}
/**
 * Re-registers the loop that pause removed; the body type depends on whether the countdown had
 * finished.
 */
public void resume() {
	ball_body.setType(go ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.KinematicBody);
	registerUpdateHandler(Gameloop);
	pause_on  = false;
	
}


/**
 * Read once at scene creation; used for the high-score effect and by checkTopscore.
 */
private void getTopscore() {
	scoreDB.open();
	
	top_score = scoreDB.getTopscore();
	scoreDB.close();
}


private void setscoreText() {
	score_text = new Text(Xmin+Padding, Ymin+Padding, ResourcesManager.getInstance().font_droid, "0", 20, vbom);
	attachChild(score_text);
}

private void createPhysics() {

	// Positive y points down the screen, so this gravity pulls the ball downward.
	physicsWorld = new PhysicsWorld(new Vector2(0, 275), false);
	this.registerUpdateHandler(physicsWorld);
}


private void createBackground() {
	createColors();
	// A full-screen colored rectangle sits under the background sprite, which is attached after it
	// and drawn on top, so the color shows through the sprite.
	rec = new Rectangle(0,0, camera.getWidth() , camera.getHeight(), vbom);
	attachChild(rec);
	temp = r.nextInt(7);
	presentColor = bg[temp];
	rec.setColor(bg[temp]);
	nextColor();
	background = new Sprite(0, 0, ResourcesManager.getInstance().background_region, vbom);
	background.setScale(Xmax/camera.getWidth(), Ymax/camera.getHeight());
	attachChild(background);

	// Every 0.1 s each channel moves 0.005 toward nextColor; a fade from red 0.2 to 0.98 takes 156
	// steps, about 15.6 s.
	rec.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if(!chkequal(presentColor, nextColor))
			{

				float R = presentColor.getRed();
				float G = presentColor.getGreen();
				float B = presentColor.getBlue();
			
				
				// A channel that already matches keeps stepping back and forth by 0.005, which
				// stays inside the 0.01 tolerance of chkequal.
				if(R > nextColor.getRed())
					R-=colorSpeed;
				else
					R+=colorSpeed;
				if(G > nextColor.getGreen())
					G-=colorSpeed;
				else
					G+=colorSpeed;
				if(B > nextColor.getBlue())
					B-=colorSpeed;
				else
					B+=colorSpeed;
				
				presentColor.set(R, G, B);
			}
			else
			{
				presentColor = nextColor;
				nextColor();
			}
			rec.setColor(presentColor);
		}
	}));
	}


/**
 * Repeats the draw until it finds a palette color that differs from the current one, so each fade
 * has somewhere to go.
 */
private void nextColor() {
	do
		temp = r.nextInt(7);
	
	while(chkequal(presentColor, bg[temp]));
	nextColor = bg[temp];
	
}
private void createColors() {
	bg = new Color[7];
	//GREEN
	bg[0] = new Color(0.2f, 0.6f, 0.4f);
	//CREAM
	bg[1] = new Color(0.80f, 0.80f, 0.60f);
	//BLUE
	bg[2] = new Color(0.20f, 0.40f, 0.60f);
	//SKY BLUE
	bg[3] = new Color(0.58f, 0.76f, 0.95f); 
	//AQUA
	bg[4] = new Color(0.59f, 0.90f, 0.91f);
	//WHITE
	bg[5] = new Color(0.83f, 0.84f, 0.84f);
	//RED
	bg[6] = new Color(0.98f, 0.28f, 0.28f);

}


/**
 * Colors count as equal when all three channels are within 0.01 of each other.
 */
private boolean chkequal(Color first, Color second) {
	return ((0.01>Math.abs(first.getRed()-second.getRed()) && 
			0.01 > Math.abs(first.getBlue()-second.getBlue()) && 
			0.01>Math.abs(first.getGreen()-second.getGreen()))); 
		
}


private void creatball() {
	ball= new AnimatedSprite(0, 0, ResourcesManager.getInstance().ball_region, vbom);
	// Horizontally centered on Xmax and 100 px below the camera center; dead uses the same spot to
	// respawn the ball.
	ball.setPosition((Xmax-ball.getWidth())/2, camera.getCenterY()+100);

	final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(999, 0f, 0.5f);

	// A density of 999 and zero bounce make the ball heavy and non-bouncing.
	ball_body  = PhysicsFactory.createCircleBody(physicsWorld, ball,BodyDef.BodyType.DynamicBody,BALL_FIX);
	physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, ball_body, true, true));
	ball_body.setLinearDamping(1f);
	ball_body.setUserData("ball");
	// Ball tiles come in groups of three per color, so the first frame is 0, 3, ..., 15.
	animateball(r.nextInt(ball_no)*3);
	attachChild(ball);
	
}

private void animateball(int i) {

	ball.animate(new long[]{600,150,300}, new int[]{i,i+1,i+2});
	
}





private void createground() {
	// Centered horizontally and 200 px below the camera center, 100 px under the ball's start.
	base = new Sprite((camera.getWidth()-ResourcesManager.getInstance().base_region.getWidth())/2, camera.getCenterY()+200, ResourcesManager.getInstance().base_region, vbom);
	final FixtureDef BASE_FIX = PhysicsFactory.createFixtureDef(1000, 0f, 1f);
	base_body = PhysicsFactory.createBoxBody(physicsWorld, base,  BodyDef.BodyType.KinematicBody , BASE_FIX);
	base_body.setUserData("base");
	physicsWorld.registerPhysicsConnector(new PhysicsConnector(base, base_body, true, true));
	// The base's world center in meters; rotate, startCountDown and dead all use it as the pivot
	// for setTransform.
	gamecenter = base_body.getWorldCenter();
	attachChild(base);
	

}


 /**
  * Called every frame of play. It shows score+point, and it compares that total with the stored
  * top score only when one exists.
  */
 private void updatescore()
{

	count++;
	score = count/10;
	score_text.setText(""+(score+point));
	if(top_score < score + point && top_score!=0 && !highscore_sound)
		newHighscore();
	
	present = score;

	
		// This must run before previous is advanced, because updateballcolor relies on present !=
		// previous to act once per score value.
		updateballcolor();
		if(present != previous)
		{
			previous++;
			temp = r.nextInt(40);
			// A one-in-40 draw on each score value that is a multiple of 10 releases the heart,
			// and only while it is parked.
			if (score%10==0 && 5 == temp  && heart.getY() == -100)
			heart.setY(-90);
			// At score 0 this already applies, so spikes start at speed 6.
			if (score%target == 0)
				spike_speed++;
		}
		
		
		// These checks run on every frame of a matching score (ten frames each); at score 0 and
		// 600 both apply, and hideadd runs last.
		if(score%100==0)
			SceneManager.getInstance().showadd()	;
	
		
		
		if(score%120==0)
			SceneManager.getInstance().hideadd()	;
	
	

	
}
private void newHighscore() {

	highscore_sound = true;
	sound(HIGH_SCORE);
	score_text.setColor(.2f, .8f, 1f);
	score_text.setScale(1.2f);
}

private void getloop()
{
	// pause() and dead() remove this handler; resume() adds it back.
	Gameloop = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
		// The ball counts as lost once its top is within 10 px of the camera's bottom edge.
		if(go)
		{	if(ball.getY()<camera.getHeight()-10){
		time += pSecondsElapsed;
		
		// Score update is called here
		updatescore();
		rotate();
		updateHeart();
		updateCoin();
		updateSpikes();

		}
		else
			dead(this);
		}
	}};
	
	registerUpdateHandler(Gameloop);
	
}
	

private void updateballcolor() {
	if(score%75 ==0 && present != previous  ) 
	
	animateball(r.nextInt(ball_no)*3);
}


/**
 * A coin with tile 5 has been collected: it stops falling and grows from 0.7 by 0.05 per frame,
 * fading as it grows, so it resets after about 26 frames at scale 2.
 */
private void updateCoin() {
	for( i = 0 ; i<coin_no ;i++)
	{	
		if(points[i].getY()>-100)
			if(points[i].getCurrentTileIndex()==5)
	{
		if(points[i].getScaleX()<2)
		{
			points[i].setScale(points[i].getScaleX()+0.05f);
			points[i].setAlpha(1- (points[i].getScaleX()/3));
		}
		else
			resetcoin(i);
		
	}
	else	
			points[i].setY(points[i].getY() + coin_speed);


		// Excluding tile 5 makes each coin score only once.
		if(points[i].collidesWith(ball) && points[i].getCurrentTileIndex()!=5 )
	{	
			// tile index 5 marks a collected coin; remember the coin's value first
			final int coinTile = points[i].getCurrentTileIndex();
			points[i].setScale(0.7f);
			sound(TOUCH_COIN);
			points[i].setCurrentTileIndex(5);
			points[i].setRotation(r.nextInt(360));
			switch  (coinTile){
			
			
			case 0: point++;
					break;
			case 1: point+=2;
					break;
			case 2: point+=3;
					break;
			case 3: point+=5;
					break;
			case 4: point+=9;
					break;
			default : break;
			
			}

			
	}
		
		
		
		if(points[i].getY()>camera.getHeight())
			resetcoin(i);
		
		 

		}
	
	// Once the last released coin has fallen past y 50, a different parked coin is chosen and
	// moved 3 px down, which makes updateCoin treat it as falling.
	if((points[lastcoin].getY()>coin_gap))
	{
	
		do temp = r.nextInt(coin_no);
		
		while(temp == lastcoin || points[temp].getY() != -100);
		
		points[temp].setY(points[temp].getY()+coin_speed);
		
		lastcoin = temp;	
	}
	
	
}


/**
 * Picks a new value and x position, parks the coin, and undoes the collect animation.
 */
private void resetcoin(int i) {
	setnumber(i);
	points[i].setPosition(base.getX()+r.nextInt((int) (base.getWidth()-points[i].getWidth()  )),-100);
	points[i].setRotation(0);
	points[i].setScale(1);
	points[i].setAlpha(1);
}


/**
 * While lifetemp differs from life, the lives text grows by 0.05 per frame past scale 2 and then
 * shrinks back to 1, which ends the pulse; this happens for both gained and lost lives.
 */
private void updateHeart()
{
	if(lifetemp != life){
if(lifes_text.getScaleX()>2 || !life_growing){
	
	life_growing = false;
	lifes_text.setScale(lifes_text.getScaleX()-0.05f);
	if(lifes_text.getScaleX()<1){
		lifes_text.setScale(1);
		life_growing = true;
		lifetemp = life;
	}
	
}
else
	lifes_text.setScale(lifes_text.getScaleX()+0.05f);
	}

// The heart falls 3 px per frame; a pickup adds one life, and the heart then shrinks by 0.06 per
// frame until it is below 0.4, about 11 frames from scale 1.
if(heart.getY()>-100  ){
	if (!gotlife  ){
	if(heart.collidesWith(ball))
	{
		life++;
		sound(TOUCH_HEART);
		lifes_text.setText("x "+life);
		gotlife=true;
				
	}
	else
	heart.setY(heart.getY()+3);
	
	if(heart.getY()>camera.getHeight())
		resetlife();}
	else
	{
		heart.setScale(heart.getScaleX()-0.06f);
		heart.setY(heart.getY()+3);
		if(heart.getScaleX()<0.4)
			resetlife();	
	}
}
	

	
}
	

private void updateSpikes() {
	// The check passes while the whole seconds of time are a multiple of 3; after a launch, time
	// is set to 1.5, so the next launch waits about 1.5 s of play. If the chosen spike is not
	// parked, the draw is repeated on the next frame.
	if ((int)time%3 ==0 ){
	
		temp  = r.nextInt(spike_no);
		
		if(spike[temp].getY()<-95)
		{
		 spike_body[temp].setLinearVelocity(0,spike_speed );
		 time = 1.5f; 
		}
			
	}
	for( i = 0 ; i<spike_no ;i++){
			

		if (spike[i].getY()>-95  ){

	
	// This restores the speed when a spike has slowed well below spike_speed, such as after
	// startCountDown stopped it; a gap of exactly 1 from a speed-up is left as it is.
	if(spike_body[i].getLinearVelocity().y<spike_speed-1) spike_body[i].setLinearVelocity(0,spike_speed );

	if(spike[i].getY()>camera.getHeight())
		resetSpike(i);}
	
	// Volume is 1-10/v, e.g. a speed of 20 gives 0.5.
	if(spike[i].getY()>camera.getCenterY() && spike_body[i].getLinearVelocity().y >= Spike_wind_speed && !wind_played[i]){
		ResourcesManager.getInstance().spike_wind[0].setVolume(1-(Spike_wind_speed/spike_body[i].getLinearVelocity().y));
		ResourcesManager.getInstance().spike_wind[1].setVolume(1-(Spike_wind_speed/spike_body[i].getLinearVelocity().y));

		sound(WIND);
		wind_played[i] = true; 
	}
	}
	
}


private void resetSpike(int i) {
	wind_played[i] = false; 
	spike_body[i].setLinearVelocity(0, 0);
	spike[i].setCurrentTileIndex(0);
	// Position is in meters (pixels/32); a center at y -3 m is -96 px, so the sprite's top lies
	// below -95 and the spike counts as parked.
	spike_body[i].setTransform(Vector2Pool.obtain
			((base.getX()+r.nextInt((int) (base.getWidth()-spike[i].getWidth() ))
					)/32f, -3),spike_body[i].getAngle());

	 
}


private void rotate()
{
	
	// The target angle is tilt/25 radians (tilt 5 gives 0.2). The base only moves when it is more
	// than 0.02 off the target, and it then lands 0.019 from the target, avoiding jitter.
	if(tilt/tilt_sense < base_body.getAngle()-0.02f)
	
		base_body.setTransform(gamecenter, tilt/tilt_sense+0.019f);
	else
	if(base_body.getAngle()+0.02f < tilt/tilt_sense)
	
		base_body.setTransform(gamecenter, tilt/tilt_sense-0.019f);

	
}


private void dead(final IUpdateHandler Gameloop) {
	// With no lives left, the final score is stored for the dead scene, the ball is frozen and
	// tilt input stops; otherwise one life is spent and the countdown restarts, which clears go so
	// the loop idles.
	if(life<1){
	GameActivity.score  =score + point;
	ball_body.setType(BodyDef.BodyType.StaticBody);
	base_body.setTransform(gamecenter, 0);
	sensorManager.unregisterListener(this);
	checkTopscore();
	sound(BALL_DEAD);
	unregisterUpdateHandler(
			Gameloop);
	SceneManager.getInstance().putScene(SceneManager.SceneType.SCENE_DEAD);}
	else
	{
		life--;
		lifes_text.setText("x "+life);
		ball_body.setAngularVelocity(0);
		ball_body.setLinearVelocity(0,0);
		// The centre of the ball as creatball places it, converted to meters by dividing by 32.
		ball_body.setTransform(Vector2Pool.obtain(
				((camera.getWidth()-ball.getWidth())/2+ball.getWidth()/2)/32f, (camera.getCenterY()+100+ball.getHeight()/2)/32f)
				, ball_body.getAngle());
		startCountDown();
	}


}


/**
 * Writes the total only when it beats the stored top score.
 */
private void checkTopscore() {
	if(top_score <score + point){
		scoreDB.open();
		scoreDB.insert(score+point);
		scoreDB.close();}
}



@Override
public void onBackKeyPressed() {

	pause(); 
 	
}

@Override
public SceneManager.SceneType getSceneType() {
	return SceneManager.SceneType.SCENE_GAME;
}



@Override
public void disposeScene() {
	
}


private void preparesensor() {
	
	// Accelerometer updates are requested at the fastest rate the device offers.
	sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	sensorManager.registerListener(this, sensorManager.getDefaultSensor(
			Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
}


@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {

	
}
@Override
public void onSensorChanged(SensorEvent event) {
	synchronized (this) {
        switch (event.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
        	if(!pause_on) 
            tilt =  -event.values[0];
        	break; 
        }
    }
}


}
