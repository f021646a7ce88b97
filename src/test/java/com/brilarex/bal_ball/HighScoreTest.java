/*
 * Seeds a saved record of 3, then plays until the total passes it. It checks that the high-score
 * sound plays once, that the score text turns green and grows, and that the final total is saved
 * at game over.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;

import com.brilarex.bal_ball.SceneManager.SceneType;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {
    @Test
    public void passingTheRecordSoundsRecoloursAndIsSaved() {
        ScoreManager scores = new ScoreManager(RuntimeEnvironment.getApplication()).open();
        // A record of 3 is passed within the first seconds, because the score rises by one every
        // 10 frames.
        scores.insert(3);
        scores.close();
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        Text scoreText = Player.field(game, "score_text");
        // The game steps 0.02 s at a time, and the sound must stay silent while the total is 3 or
        // less, so equalling the record does not trigger it.
        while (total(game) <= 3) {
            assertEquals(0, ResourcesManager.getInstance().highscore_sound.getPlayCount());
            player.play(0.02);
        }
        // Another second of rising total must not replay the sound.
        player.play(1);
        assertEquals("once", 1, ResourcesManager.getInstance().highscore_sound.getPlayCount());
        // Passing the record sets red to 0.2, green to 0.8 and the x scale to 1.2.
        assertEquals(0.2f, scoreText.getColor().getRed(), 0);
        assertEquals(0.8f, scoreText.getColor().getGreen(), 0);
        assertEquals(1.2f, scoreText.getScaleX(), 0);

        player.tilt(-5);
        player.play(3);
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
        scores.open();
        // Game over saves the total, score plus point, as the new record.
        assertEquals(total(game), scores.getTopscore());
        scores.close();
    }

    private static int total(GameScene game) {
        return (int) Player.field(game, "score") + (int) Player.field(game, "point");
    }
}
