/*
 * Checks that BACK pauses a running game by making the ball body static and freezing position,
 * score and tilt. BACK or Resume continues the same GameScene, while Restart and Main menu from
 * pause leave it.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Body;
import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseFreezesTheGameThatResumeContinues() {
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        player.play(2);
        Entity ball = Player.field(game, "ball");
        Text score = Player.field(game, "score_text");

        player.back();
        assertEquals(SceneType.SCENE_PAUSE, player.sceneType());
        // Pausing turns the ball's physics body static, so it cannot move.
        assertEquals(BodyType.StaticBody, Player.<Body>field(game, "ball_body").getType());
        String paused = ball.getX() + "," + ball.getY() + " " + score.getText();
        // A tilt sent while paused must not reach the game; the tilt field stays at 0.5.
        player.tilt(-5);
        player.play(1);
        assertEquals(paused, ball.getX() + "," + ball.getY() + " " + score.getText());
        assertEquals("no tilt while paused", 0.5f, (float) Player.field(game, "tilt"), 0);

        // A second BACK resumes without using the Resume item; the body becomes dynamic again and
        // the game moves on.
        player.back();
        assertSame(game, player.scene());
        assertEquals(BodyType.DynamicBody, Player.<Body>field(game, "ball_body").getType());
        player.play(0.5);
        assertNotEquals(paused, ball.getX() + "," + ball.getY() + " " + score.getText());

        player.back();
        // Pause menu items: 0 is Resume, 1 is Restart and 2 is Main menu. Only Restart creates a
        // new GameScene.
        player.tapItem(0); // Resume
        assertSame(game, player.scene());

        player.back();
        player.tapItem(1); // Restart
        assertEquals(SceneType.SCENE_GAME, player.sceneType());
        assertNotSame(game, player.scene());

        player.back();
        player.tapItem(2); // Main menu
        assertEquals(SceneType.SCENE_MENU, player.sceneType());
    }
}
