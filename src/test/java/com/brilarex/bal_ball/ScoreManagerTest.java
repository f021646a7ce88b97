/*
 * Checks that ScoreManager keeps the score in a single database row. Each insert replaces the
 * stored value rather than keeping the higher one, and the value survives closing and reopening.
 */
package com.brilarex.bal_ball;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {
    @Test
    public void keepsOneRowThatEachInsertOverwrites() {
        ScoreManager scores = new ScoreManager(RuntimeEnvironment.getApplication()).open();
        // A database with nothing inserted reports 0.
        assertEquals(0, scores.getTopscore());
        scores.insert(12);
        assertEquals(12, scores.getTopscore());
        // Inserting 7 after 12 stores 7, so insert does no comparison of its own.
        scores.insert(7);
        assertEquals(7, scores.getTopscore());
        // Reads the private myDatabase field; after two inserts the bal_ball_topscore table still
        // has one row.
        SQLiteDatabase database = Player.field(scores, "myDatabase");
        assertEquals(1, DatabaseUtils.queryNumEntries(database, "bal_ball_topscore"));
        scores.close();

        ScoreManager reopened = new ScoreManager(RuntimeEnvironment.getApplication()).open();
        assertEquals(7, reopened.getTopscore());
        reopened.close();
    }
}
