/*
 * Checks that the rate item opens the game's store page with a VIEW intent, from the pause menu
 * (item 6) and from the game-over menu (item 5).
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    /**
     * The store details page whose id is the app's package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.brilarex.bal_ball";

    @Test
    public void opensTheStorePageFromPauseAndGameOver() {
        Player player = new Player();
        player.play(2.1);
        player.startGame();
        player.back();
        player.tapItem(6);
        assertStorePageOpened(player);

        player.tapItem(0); // Resume
        player.tilt(-5);
        player.play(4);
        player.tapItem(5);
        assertStorePageOpened(player);
    }

    private static void assertStorePageOpened(Player player) {
        // getNextStartedActivity takes the intent out of the started list, so the second check
        // sees only what the second tap started.
        Intent intent = shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }
}
