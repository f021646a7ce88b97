package com.brilarex.bal_ball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import com.brilarex.bal_ball.scenes.GameScene;

/** Plays GameActivity as a person would: the main looper's clock, taps on the game view, BACK. */
public class Player {
    private final SensorManager sensorManager =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    public final GameActivity activity;

    /** Launches the game on a phone with an accelerometer. */
    public Player() {
        // The accelerometer must exist before the activity starts, or the game finds no sensor to
        // listen to.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup() runs create, start and resume, so the game is running on return.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** Taps Play on the main menu and waits until the game has started. */
    public GameScene startGame() {
        tapItem(0);
        // 0.4 s covers the loading scene that follows the tap.
        play(0.4);
        return game();
    }

    public GameScene game() {
        return (GameScene) SceneManager.getInstance().gameScene;
    }

    /** Holds the phone tilted sideways: a negative x turns the base clockwise. */
    public void tilt(float x) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // x is the sideways gravity in m/s²; 9.8 on z keeps the rest of the phone lying flat.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
    }

    /** Lets the given seconds of game time pass. */
    public void play(double seconds) {
        // Fractions of a millisecond are dropped: 0.0205 s idles 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public SceneManager.SceneType sceneType() {
        return SceneManager.getInstance().getCurrentSceneType();
    }

    public BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    /** A finger put down at a place of the 480x800 camera area, kept there for a few frames. */
    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The hold lets the engine handle the finger going down before it is lifted.
        play(0.1);
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
        play(0.05);
    }

    public void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    /** Taps the middle of a menu item, found by its ID in the current scene's menu. */
    public void tapItem(int id) {
        Entity item = menuItem(scene().getChildScene(), id);
        // Items are placed by their top-left corner, so half their size reaches the middle.
        tap(item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
    }

    public static Entity menuItem(Scene menu, int id) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            Entity item = menu.getChildByIndex(i);
            // Every child of the menu must be a menu item; any other child makes this cast throw.
            if (((IMenuItem) item).getID() == id) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    private void touch(int action, float x, float y) {
        CropResolutionPolicy crop = ResourcesManager.getInstance().crp;
        View surface = field(activity, "mRenderSurfaceView");
        // Camera units become view pixels through the crop: with a crop of 0 to 480 and a 960 px
        // view, x = 240 becomes 480.
        float px = (x - crop.getLeft()) / (crop.getRight() - crop.getLeft()) * surface.getWidth();
        float py = (y - crop.getTop()) / (crop.getBottom() - crop.getTop()) * surface.getHeight();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
    }

    public void back() {
        // Both down and up are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The texts that an entity and its children show. */
    public static List<String> texts(Entity entity) {
        List<String> texts = new ArrayList<>();
        // Depth-first, parent before children, so the list follows the scene tree's order.
        if (entity instanceof Text) {
            texts.add(((Text) entity).getText().toString());
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            texts.addAll(texts(entity.getChildByIndex(i)));
        }
        return texts;
    }

    /** Sets a private int field of the game's own objects, such as the frames a game has counted. */
    public static void setField(Object owner, String name, int value) {
        try {
            // Only fields declared on the owner's own class are found, unlike field(), which also
            // searches superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(owner, value);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Reads a private field of the game's own objects. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks up through the superclasses, so inherited fields such as the activity's
        // mRenderSurfaceView are found.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked: a wrong T fails only where the caller uses the value.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
