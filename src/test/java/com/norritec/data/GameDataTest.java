/*
 * Checks that GameData's saved values are kept apart per mode, using the Robolectric application's
 * shared preferences. The first test saves each mode in turn and checks that the modes not yet
 * saved still read their defaults. It then reloads every mode through setMode and confirms that
 * sound and the puzzle are shared across modes. The second test covers reading the high number
 * from an older int preference.
 */
package com.norritec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved state is kept per mode, apart from the shared puzzle and sound. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final GameMode[] modes = GameMode.values();

    @Test
    public void eachModeKeepsItsOwnScoresAndLevels() {
        // Before mode i is saved, modes i to 2 must still read the defaults: high score 0, last
        // level 1, game score 1, game level 0 and high number -1. A save into an earlier mode
        // therefore must not leak into a later one.
        for (int i = 0; i < 3; i++) {
            for (int j = i; j < 3; j++) {
                GameData g = new GameData(modes[j]);
                // i - 1 is the last mode saved so far; on the first pass it prints -1, meaning
                // nothing has been saved yet.
                String m = "after saving up to mode " + (i - 1) + ", mode " + j;
                assertEquals(m, 0, g.loadHighScore(ctx));
                assertEquals(m, 1, g.loadLastLevel(ctx));
                assertEquals(m, 1, g.loadGameScore(ctx));
                assertEquals(m, 0, g.loadGameLevel(ctx));
                assertEquals(m, -1, g.loadHighNumber(ctx));
            }
            GameData g = new GameData(modes[i]);
            g.saveHighScore(ctx, 100 + i);
            g.saveLastLevel(ctx, 2 + i);
            g.saveGameScore(ctx, 50 + i);
            g.saveGameLevel(ctx, 3 + i);
            g.saveHighNumber(ctx, 4096L << i);
            g.savePuzzle(ctx, "puzzle" + i);
        }
        GameData g = new GameData(GameMode.MODE_BONUS);
        // Sound is saved as false and then set to true in memory. setMode must reload false from
        // storage, which shows that one saved sound flag serves all modes.
        g.sound = false;
        g.saveSound(ctx);
        g.sound = true;
        for (int i = 0; i < 3; i++) {
            g.setMode(ctx, modes[i]);
            assertEquals(100 + i, g.score);
            assertEquals(2 + i, g.level);
            assertFalse(g.sound);
            assertEquals(50 + i, g.loadGameScore(ctx));
            assertEquals(3 + i, g.loadGameLevel(ctx));
            assertEquals(4096L << i, g.loadHighNumber(ctx));
            // Every mode saved its own puzzle string, yet all modes read "puzzle2", the last one
            // written, because the puzzle key is shared.
            assertEquals("one puzzle key for all modes", "puzzle2", g.loadPuzzle(ctx));
        }
    }

    @Test
    public void highNumberFallsBackToTheOlderIntKey() {
        GameData challenge = new GameData(GameMode.MODE_CHALLENGE);
        // Writes an int under "GAME_HIGH_NUMBER" in the "pref" file. Challenge mode reads 2048
        // from it, while practice mode still reads -1, so this fallback applies to challenge mode
        // only.
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("GAME_HIGH_NUMBER", 2048).commit();
        assertEquals(2048, challenge.loadHighNumber(ctx));
        assertEquals(-1, new GameData(GameMode.MODE_PRACTICE).loadHighNumber(ctx));
        // Once a long high number is saved, it is read back instead of the older int value.
        challenge.saveHighNumber(ctx, 1L << 17);
        assertEquals(1L << 17, challenge.loadHighNumber(ctx));
    }
}
