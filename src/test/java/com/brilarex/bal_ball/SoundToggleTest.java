/*
 * Checks that the sound item flips GameActivity.sound_enable and the icon's tile. The item is 3 on
 * the main menu and 5 on the pause menu. The death sound plays only while sound is on.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilarex.bal_ball.SceneManager.SceneType;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {
    @Test
    public void menuAndPauseToggleTheSoundThatTheGamePlays() {
        Player player = new Player();
        player.play(2.1);
        player.tapItem(3);
        assertFalse(GameActivity.sound_enable);
        // With sound off the menu's sound icon shows tile 1; with sound on it shows tile 0.
        assertEquals(1, Player.<AnimatedSprite>field(player.scene(), "sound").getCurrentTileIndex());

        player.startGame();
        player.tilt(-5);
        player.play(4);
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
        // With sound off, dying plays the death sound zero times.
        assertEquals("silent while off", 0, ResourcesManager.getInstance().dead.getPlayCount());

        // Restart from game over, then BACK to pause, where the icon still shows the off state.
        player.tapItem(0); // Restart
        player.back();
        assertEquals(SceneType.SCENE_PAUSE, player.sceneType());
        AnimatedSprite icon = Player.field(player.scene(), "sound");
        assertEquals(1, icon.getCurrentTileIndex());
        player.tapItem(5);
        assertTrue(GameActivity.sound_enable);
        assertEquals(0, icon.getCurrentTileIndex());

        player.tapItem(0); // Resume
        player.tilt(-5);
        player.play(4);
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
        // After sound is turned on, the second death plays the sound exactly once.
        assertEquals(1, ResourcesManager.getInstance().dead.getPlayCount());
    }
}
