/*
 * Follows one game from the 3-2-1 countdown to its end. The ball rests on the base, the score
 * counts frames and shows added coin points, and a tilt turns the base so the ball rolls off.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
    @Test
    public void countdownFallScoreTiltAndTheEnd() {
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        Entity ball = Player.field(game, "ball");
        Entity base = Player.field(game, "base");
        Text countdown = Player.field(game, "countdown");
        float ballY = ball.getY();
        assertEquals("3", countdown.getText().toString());
        // The checks at 0.45 s and 0.85 s see 2 and then 1, and the ball has not moved while the
        // countdown runs.
        player.play(0.45);
        assertEquals("2", countdown.getText().toString());
        player.play(0.4);
        assertEquals("1", countdown.getText().toString());
        assertEquals("the ball waits for the countdown", ballY, ball.getY(), 0);

        player.play(1.2);
        assertFalse(countdown.hasParent());
        // Within 1 pixel, the ball's top is the base's top minus the ball's height, so the ball
        // sits on the base.
        assertEquals("the ball rests on the base", base.getY() - ball.getHeight(), ball.getY(), 1);
        int frames = Player.field(game, "count");
        int score = Player.field(game, "score");
        assertTrue(score > 0);
        // The score is the frame count divided by 10 in integer maths, so 87 frames give 8.
        assertEquals(frames / 10, score);
        Text scoreText = Player.field(game, "score_text");
        // The shown text is score plus the coin points.
        assertEquals("" + (score + (int) Player.field(game, "point")), scoreText.getText().toString());
        assertEquals("no record to beat", 0, ResourcesManager.getInstance().highscore_sound.getPlayCount());

        float ballX = ball.getX();
        player.tilt(-5);
        player.play(0.1);
        // A tilt of x = -5 sets the base rotation to 5 / 25 - 0.019 = 0.181 radians, about 10.37
        // degrees.
        assertEquals(Math.toDegrees(5 / 25f - 0.019f), base.getRotation(), 0.01);
        player.play(0.5);
        assertTrue("rolls down to the right", ball.getX() > ballX + 20);
        player.play(2);
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
    }
}
