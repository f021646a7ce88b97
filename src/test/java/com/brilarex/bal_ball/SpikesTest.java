/*
 * Checks the spikes. The spike in flight falls at spike_speed, and the speed rises by one at score
 * 40. A spike that reaches the bottom is parked above the screen. A spike that hits the ball plays
 * a sound, runs its hit animation and knocks the ball sideways.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.brilarex.bal_ball.scenes.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpikesTest {
    @Test
    public void spikesFallFasterEvery40KnockTheBallAndAreParkedAgain() {
        Player player = new Player();
        player.play(2.1);
        GameScene game = player.startGame();
        player.play(2);
        AnimatedSprite[] spikes = Player.field(game, "spike");
        Body[] bodies = Player.field(game, "spike_body");
        int launched = 0;
        // Parked spikes sit above y -95, so the first spike at or below that height is the one in
        // flight.
        while (spikes[launched].getY() < -95) {
            launched++;
        }
        int speed = Player.field(game, "spike_speed");
        // The spike body's vertical velocity equals spike_speed.
        assertEquals(speed, bodies[launched].getLinearVelocity().y, 0.001);

        // One frame takes count from 399 to 400, giving score 400 / 10 = 40. Setting previous to
        // 39 makes the game see the score change to 40, which raises the speed by 1.
        Player.setField(game, "count", 399);
        Player.setField(game, "previous", 39);
        player.play(0.02);
        assertEquals(40, (int) Player.field(game, "score"));
        assertEquals(speed + 1, (int) Player.field(game, "spike_speed"));

        Body body = bodies[launched];
        // Positions are in metres at the test's 32 pixels each: 100/32 and 780/32 put the spike at
        // pixel 100,780, near the bottom of the 800-high camera.
        body.setTransform(100 / 32f, 780 / 32f, 0);
        player.play(0.3);
        assertTrue("parked above the screen", spikes[launched].getY() < -95);
        assertEquals(0, body.getLinearVelocity().y, 0);

        Entity ball = Player.field(game, "ball");
        Body ballBody = Player.field(game, "ball_body");
        float ballX = ballBody.getPosition().x;
        // Puts the spike in line with the ball body, 40 pixels above the ball sprite, and waits up
        // to 0.8 s for the hit sound.
        body.setTransform(ballX, (ball.getY() - 40) / 32, 0);
        for (int i = 0; i < 40 && ResourcesManager.getInstance().spike_sound.getPlayCount() == 0; i++) {
            player.play(0.02);
        }
        assertEquals(1, ResourcesManager.getInstance().spike_sound.getPlayCount());
        // The spike shows tile 1 right after the hit and tile 2 after another 0.3 s.
        assertEquals("hit animation", 1, spikes[launched].getCurrentTileIndex());
        player.play(0.3);
        assertEquals(2, spikes[launched].getCurrentTileIndex());
        // The hit has moved the ball body's x away from where it was.
        assertNotEquals("knocked", ballX, ballBody.getPosition().x, 0.01);
    }
}
