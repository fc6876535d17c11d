/*
 * Checks ActivityLevel against the per-mode progress kept in Myapp. Each mode's reached level
 * decides which level pictures are unlocked. A click on an unlocked picture starts ActivityGame
 * with a LEVEL extra. Switching modes swaps the icons, the description and the unlocked levels.
 * Pictures are compared by the resource id the shadow drawable was created from.
 */
package com.norritec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.norritec.data.GameData;
import com.norritec.data.GameMode;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The level screen on Myapp's per-mode state.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * Resource id the view's drawable was created from, so pictures can be compared as ids.
     */
    static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachModeUnlocksLevelsUpToItsOwnReachedLevel() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        app.setLevelAndSave(app, 3);             // practice reached level 3
        // The screen reads the level during setup, so the level is saved before it is built.
        ActivityLevel levels = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        assertEquals(R.drawable.icon_practice_on, picture(levels.iv_practice));
        assertEquals(R.drawable.icon_challenge_off, picture(levels.iv_challenge));
        assertEquals(R.drawable.level3, picture(levels.iv3));
        assertEquals(R.drawable.level_lock, picture(levels.iv4));

        levels.iv4.performClick();               // locked: nothing starts
        assertNull(shadowOf(levels).getNextStartedActivity());
        levels.iv3.performClick();
        Intent game = shadowOf(levels).getNextStartedActivity();
        assertEquals(ActivityGame.class.getName(), game.getComponent().getClassName());
        assertEquals(3, game.getIntExtra("LEVEL", 0));

        levels.iv_challenge.performClick();      // challenge keeps its own level, 1
        assertEquals(GameMode.MODE_CHALLENGE, app.getGameMode());
        assertEquals(R.drawable.icon_challenge_on, picture(levels.iv_challenge));
        assertEquals(R.drawable.icon_practice_off, picture(levels.iv_practice));
        assertTrue(levels.tv_desc.getText().toString().startsWith("No undo"));
        assertEquals(R.drawable.level1, picture(levels.iv1));
        assertEquals(R.drawable.level_lock, picture(levels.iv2));

        // Switching back to practice restores its unlocked level 3.
        levels.iv_practice.performClick();
        assertEquals(R.drawable.level3, picture(levels.iv3));
    }

    @Test
    public void bonusRowStartsLevel7AndBackSavesARaisedLevel() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        ActivityLevel levels = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        app.gameData.setLevel(7);                // reached while the screen was open
        // onResume re-reads the level, which is what makes the bonus picture iv7 start a game.
        levels.onResume();
        levels.iv7.performClick();
        assertEquals(7, shadowOf(levels).getNextStartedActivity().getIntExtra("LEVEL", 0));

        // Back finishes the screen, and practice's saved last level is then 7.
        levels.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(levels.isFinishing());
        assertEquals(7, new GameData(GameMode.MODE_PRACTICE).loadLastLevel(app));
    }
}
