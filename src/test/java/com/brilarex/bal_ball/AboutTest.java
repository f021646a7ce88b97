/*
 * Opens the About screen from the main menu (item 2), from the pause menu and from the game-over
 * menu (item 4 in both), and checks that BACK returns each time to the scene it was opened from.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilarex.bal_ball.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void backReturnsToTheSceneShownBefore() {
        Player player = new Player();
        // 2.1 seconds gets past the splash, which is still up at 1.9 seconds, so the main menu is
        // current.
        player.play(2.1);
        player.tapItem(2);
        assertEquals(SceneType.SCENE_ABOUT, player.sceneType());
        assertTrue(Player.texts(player.scene()).contains("Contact us:"));
        player.back();
        assertEquals(SceneType.SCENE_MENU, player.sceneType());

        // Starting a game and pressing BACK leaves the game paused, so the About tap below is made
        // on the pause menu.
        player.startGame();
        player.back();
        player.tapItem(4);
        assertEquals(SceneType.SCENE_ABOUT, player.sceneType());
        player.back();
        assertEquals(SceneType.SCENE_PAUSE, player.sceneType());

        player.tapItem(0); // Resume
        // A tilt of -5 held for 4 seconds rolls the ball off the base, which brings up the
        // game-over scene.
        player.tilt(-5);
        player.play(4);
        player.tapItem(4);
        assertEquals(SceneType.SCENE_ABOUT, player.sceneType());
        player.back();
        assertEquals(SceneType.SCENE_DEAD, player.sceneType());
    }
}
