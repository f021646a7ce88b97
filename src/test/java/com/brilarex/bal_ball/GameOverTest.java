/*
 * Ends a first game after feeding a coin to the ball, then ends a second, lower-scoring game. It
 * checks the game-over texts for a new record and for a plain score, the restart into a fresh
 * GameScene, and the main menu showing the saved record.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;

import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void showsTheSavedTotalAgainstTheRecordThenRestartsAndLeaves() {
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        player.play(2);
        Entity ball = Player.field(game, "ball");
        AnimatedSprite coin = Player.<AnimatedSprite[]>field(game, "points")[0];
        // Tile 4 is the coin worth 9 points. It is placed just above the ball so the ball collects
        // it. With this coin, and the 2 s the first game ran before tilting, the first total beats
        // the second.
        coin.setCurrentTileIndex(4);
        coin.setPosition(ball.getX(), ball.getY() - 3);
        player.tilt(-5);
        player.play(3);
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
        // The record is score plus point, the same total that the score text shows.
        int record = (int) Player.field(game, "score") + (int) Player.field(game, "point");
        assertTrue((int) Player.field(game, "point") >= 9);
        assertEquals(Arrays.asList("Game Over", "New HighScore =" + record), Player.texts(player.scene()));
        SensorManager sensors = (SensorManager) player.activity.getSystemService(Context.SENSOR_SERVICE);
        // Game over unregisters the GameScene as a tilt sensor listener.
        assertFalse("the ended game stops listening to the tilt", shadowOf(sensors).hasListener(game));

        // Restart is item 0 on the game-over menu, and it builds a new GameScene rather than
        // reusing the old one.
        player.tapItem(0); // Restart
        assertEquals(SceneType.SCENE_GAME, player.sceneType());
        GameScene second = player.game();
        assertNotSame(game, second);
        player.tilt(-5);
        player.play(4);
        int total = (int) Player.field(second, "score") + (int) Player.field(second, "point");
        // A lower total shows the stored record and this game's score, with no "New" prefix.
        assertTrue(total < record);
        assertEquals(Arrays.asList("Game Over", "HighScore =" + record, "Score =" + total), Player.texts(player.scene()));

        player.tapItem(2); // Main menu
        assertEquals(SceneType.SCENE_MENU, player.sceneType());
        // The main menu shows only the saved record, which is the first game's total.
        assertEquals("[Highscore :" + record + "]", Player.texts(player.scene()).toString());
    }
}
