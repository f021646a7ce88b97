/*
 * Checks the start-up order. The splash holds a single logo up to 1.9 s, and by 2.1 s the main
 * menu is showing a record of 0. By then the splash's logo is detached and its texture region set
 * to null.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as a player would and prints each scene as it is set. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashThenMainMenu() {
        Player player = new Player();
        Scene splash = ResourcesManager.getInstance().engine.getScene();
        // The splash holds just the logo sprite and shows no text.
        System.out.println("Scene: " + player.sceneType() + " " + Player.texts(splash) + ", logo shown: " + (splash.getChildCount() == 1));
        player.play(1.9);
        assertEquals(SceneManager.SceneType.SCENE_SPLASH, player.sceneType());
        player.play(0.2);
        System.out.println("Scene: " + player.sceneType() + " " + Player.texts(player.scene()));
        assertEquals(SceneManager.SceneType.SCENE_MENU, player.sceneType());
        assertEquals("[Highscore :0]", Player.texts(player.scene()).toString());
        // The splash's dispose step has detached the logo by the time the menu is current.
        assertEquals(0, splash.getChildCount());
        assertNull(ResourcesManager.getInstance().splash_region);
    }
}
