/*
 * Checks the points each coin tile gives and the heart that adds a life. A fall with a life left
 * respawns the ball at its start behind a new countdown, and the next fall ends the game.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivesTest {
    @Test
    public void coinsScoreByTileHeartsGiveALifeThatTheNextFallSpends() {
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        player.play(2);
        Entity ball = Player.field(game, "ball");
        AnimatedSprite[] coins = Player.field(game, "points");
        // The coins are moved above the screen, so the only coin collected in each step is the one
        // placed on the ball.
        for (AnimatedSprite coin : coins) {
            coin.setY(-100);
        }
        // Tile index to points: 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 5 and 4 gives 9. A
        // collected coin switches to tile 5.
        int[] values = {1, 2, 3, 5, 9};
        for (int tile = 0; tile < values.length; tile++) {
            int point = Player.field(game, "point");
            coins[tile].setCurrentTileIndex(tile);
            coins[tile].setPosition(ball.getX(), ball.getY() - 3);
            // One 0.02 s step is enough for the game to see the coin overlapping the ball.
            player.play(0.02);
            assertEquals(values[tile], (int) Player.field(game, "point") - point);
            assertEquals("taken", 5, coins[tile].getCurrentTileIndex());
        }
        // Each of the five collections plays the coin sound once.
        assertEquals(5, ResourcesManager.getInstance().coin_sound.getPlayCount());

        Entity heart = Player.field(game, "heart");
        // A heart on the ball adds one life, updates the "x" counter and plays the heart sound.
        heart.setPosition(ball.getX(), ball.getY());
        player.play(0.02);
        assertEquals(1, (int) Player.field(game, "life"));
        Text lifes = Player.field(game, "lifes_text");
        assertEquals("x 1", lifes.getText().toString());
        assertEquals(1, ResourcesManager.getInstance().heart_sound.getPlayCount());

        player.tilt(-5);
        // Waits in 0.05 s steps, at most 3 s, only until the life is spent, so the checks run
        // right after the respawn and while the new countdown is up.
        for (int i = 0; i < 60 && (int) Player.field(game, "life") == 1; i++) {
            player.play(0.05);
        }
        assertEquals("x 0", lifes.getText().toString());
        assertEquals(SceneType.SCENE_GAME, player.sceneType());
        // The ball comes back at x 224, y 500, and the countdown is attached again.
        assertEquals("respawned where the game began", 224, ball.getX(), 0.5);
        assertEquals("respawned where the game began", 500, ball.getY(), 0.5);
        assertTrue(Player.<Text>field(game, "countdown").hasParent());

        // With no life left, the next fall leads to game over.
        player.play(4);
        assertEquals("the next fall ends the game", SceneType.SCENE_DEAD, player.sceneType());
    }
}
