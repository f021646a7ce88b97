/*
 * Seeds a record of 42 and checks that the main menu shows it and that the background colour
 * changes over time. It also checks that the Play item spins one way and turns back while held,
 * and that releasing Play goes through the loading scene to the game.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void showsTheRecordFadesSpinsAndPlays() {
        ScoreManager scores = new ScoreManager(RuntimeEnvironment.getApplication()).open();
        scores.insert(42);
        scores.close();
        Player player = new Player();
        player.play(2.1);
        assertEquals("[Highscore :42]", Player.texts(player.scene()).toString());

        // Child 0 of the menu scene is the background, whose colour changes within a second.
        Entity background = player.scene().getChildByIndex(0);
        String colour = rgb(background);
        player.play(1);
        assertNotEquals(colour, rgb(background));

        // Menu item 0 is Play, whose rotation grows while no finger is on it.
        Entity rings = Player.menuItem(player.scene().getChildScene(), 0);
        float angle = rings.getRotation();
        player.play(0.5);
        assertTrue(rings.getRotation() > angle);
        // 240,400 is the middle of the 480x800 camera area, where Play is; press holds the finger
        // there for 0.1 s.
        player.press(240, 400);
        angle = rings.getRotation();
        player.play(0.5);
        assertTrue("turns back while Play is held", rings.getRotation() < angle);

        // Release starts the game and itself waits 0.05 s. Loading is still current 0.25 s after
        // the release, and the game is current by 0.35 s.
        player.release(240, 400);
        assertEquals(SceneType.SCENE_LOADING, player.sceneType());
        player.play(0.2);
        assertEquals(SceneType.SCENE_LOADING, player.sceneType());
        player.play(0.1);
        assertEquals(SceneType.SCENE_GAME, player.sceneType());
        assertTrue(player.scene() instanceof GameScene);
    }

    private static String rgb(Entity entity) {
        return entity.getColor().getRed() + "," + entity.getColor().getGreen() + "," + entity.getColor().getBlue();
    }
}
