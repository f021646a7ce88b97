/*
 * Checks where GameActivity's banner sits and when it shows: it is hidden during play, shown on
 * pause and on game over, and shown for a frame whose score is a whole hundred.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brilarex.bal_ball.scenes.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void bannerAtTheBottomShowsOnPauseGameOverAndEveryHundred() {
        Player player = new Player();
        player.play(2.1);
        View frame = (View) GameActivity.adView.getParent();
        // The banner's frame ends at the bottom edge of its parent, so the banner sits at the foot
        // of the screen.
        assertEquals(((View) frame.getParent()).getHeight(), frame.getBottom());

        GameScene game = player.startGame();
        player.play(2);
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
        // The first BACK pauses and shows the banner; the second resumes and hides it.
        player.back();
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
        player.back();
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());

        // One 0.02 s step takes count from 999 to 1000, which gives a score of 1000 / 10 = 100 and
        // shows the banner. From 1199 to 1200 the score is 120, which is no whole hundred, and the
        // banner hides.
        Player.setField(game, "count", 999);
        player.play(0.02);
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
        Player.setField(game, "count", 1199);
        player.play(0.02);
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());

        player.tilt(-5);
        player.play(3);
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
        // The About screen hides the banner that game over showed.
        player.tapItem(4); // About
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
    }
}
