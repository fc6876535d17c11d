/*
 * Plays ActivityGame under Robolectric on boards written directly into puzzle. It checks merging,
 * scoring, tile spawning, the win and game-over dialogs, undo, game completion and the menus.
 * startGame goes through ActivityLevel, so the intent carries whatever that screen puts in it.
 * swipe sends a raw touch sequence, so the activity's own gesture handling decides the direction.
 * Scores, levels and sound are read back from Myapp and from the practice GameData to prove they
 * were saved.
 */
package com.norritec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norritec.data.GameData;
import com.norritec.data.GameMode;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The game screen as ActivityLevel starts it: swipes, win, game over, undo, completion, menus.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Level picture views on the level screen, indexed by level minus one.
     */
    static final int[] LEVEL_IMAGES = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};

    static Myapp app() {
        return (Myapp) RuntimeEnvironment.getApplication();
    }

    /** Taps the level's picture on the level screen and starts the game it asks for. */
    static ActivityGame startGame(int level) {
        // The level must already be unlocked in the current mode; otherwise the click starts
        // nothing and the next intent is null.
        ActivityLevel levels = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        levels.findViewById(LEVEL_IMAGES[level - 1]).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityGame.class, intent).setup().get();
    }

    /** A 5x5 board, row by row, filled with the given cells and -1 after them. */
    static long[][] board(long... cells) {
        // Fills row-major: cell i goes to row i / 5 and column i % 5, so board(2, 2, -1, -1, 8)
        // puts 8 at [0][4]; -1 marks an empty cell.
        long[][] b = new long[5][5];
        for (int i = 0; i < 25; i++) b[i / 5][i % 5] = i < cells.length ? cells[i] : -1;
        return b;
    }

    /**
     * Counts non-empty cells, which is how the tests see whether a swipe added a tile.
     */
    static int tiles(ActivityGame game) {
        int n = 0;
        for (long[] row : game.puzzle.getBoard()) for (long v : row) if (v != -1) n++;
        return n;
    }

    /**
     * Sends down, a halfway move and up from (300, 300) over 20 ms. In screen coordinates,
     * negative dx is left and negative dy is up; every test swipes 250 pixels.
     */
    static void swipe(ActivityGame game, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    /**
     * Presses a dialog button and runs the posted work its handler starts.
     */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipeMergesScoresAndAddsOneTileAndAStillSwipeAddsNone() {
        ActivityGame game = startGame(1);
        // Level 1 opens with two tiles and the target 2048.
        assertEquals(2, tiles(game));
        assertEquals("Level 1", game.levelView.getText().toString());
        assertEquals("Target 2048", game.targetView.getText().toString());

        game.puzzle.setBoard(board(2, 2, -1, -1, 8));
        // Left: the pair merges into 4 at [0][0] and the 8 slides next to it. One new tile keeps
        // the count at 3, and the score and the delta both show the merged value 4.
        swipe(game, -250, 0);
        assertEquals(4, game.puzzle.getBoard()[0][0]);
        assertEquals(8, game.puzzle.getBoard()[0][1]);
        assertEquals(3, tiles(game));
        assertEquals("Score 4", game.scoreView.getText().toString());
        assertEquals("+4", game.scoreDeltaView.getText().toString());
        // One second of looper time lets the delta's animation end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", game.scoreDeltaView.getText().toString());     // cleared after its animation
        assertEquals("4", game.cells[0].getText().toString());
        assertEquals(4, app().getScore());      // a new high score, saved for the mode
        assertEquals(4, new GameData(GameMode.MODE_PRACTICE).loadHighScore(app()));

        game.puzzle.setBoard(board(2, 4, 8));
        swipe(game, 0, -250);                   // up: nothing can move
        // A swipe that moves nothing leaves the count at 3, so a tile is added only after a real
        // move.
        assertEquals(3, tiles(game));
        assertEquals("Score 4", game.scoreView.getText().toString());

        swipe(game, 0, 250);                    // down: the row falls to the bottom
        assertEquals(2, game.puzzle.getBoard()[4][0]);
        // The real move adds the fourth tile.
        assertEquals(4, tiles(game));
    }

    @Test
    public void winShowsContinueWhichStartsTheNextLevelUnlocked() {
        ActivityGame game = startGame(1);
        // 1024 + 1024 makes 2048, level 1's target.
        game.puzzle.setBoard(board(1024, 1024));
        swipe(game, 250, 0);
        AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Continue", won.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Continue moves to level 2 in the same activity and saves it for practice; the new board
        // holds the 2048 tile plus two more.
        click(won, DialogInterface.BUTTON_POSITIVE);

        assertEquals(2, game.level);
        assertEquals("Level 2", game.levelView.getText().toString());
        assertEquals(2048, game.puzzle.getBoard()[0][0]);   // level 2 starts from a 2048 tile
        assertEquals(3, tiles(game));
        assertEquals(2, app().getLevel());
        assertEquals(2, new GameData(GameMode.MODE_PRACTICE).loadLastLevel(app()));
    }

    @Test
    public void fullBoardWithoutPairShowsRetryWhichRestartsTheLevel() {
        ActivityGame game = startGame(1);
        // Row 0 has one gap and no equal neighbours, and rows 1 to 4 alternate 32 and 64 like a
        // checkerboard. The right swipe shifts row 0, the board ends up full, and the Retry dialog
        // appears.
        game.puzzle.setBoard(board(8, 16, 8, 16, -1,
                32, 64, 32, 64, 32, 64, 32, 64, 32, 64, 32, 64, 32, 64, 32, 64, 32, 64, 32, 64));
        swipe(game, 250, 0);
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry", over.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Retry restarts level 1 with two fresh tiles and leaves the saved level at 1.
        click(over, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, game.level);
        assertEquals(2, tiles(game));
        assertEquals(1, app().getLevel());
    }

    @Test
    public void undoRestoresTheBoardInPracticeAndIsNotOfferedInChallenge() {
        ActivityGame game = startGame(1);
        game.puzzle.setBoard(board(2, 2, 4));
        swipe(game, -250, 0);
        assertEquals(4, game.puzzle.getBoard()[0][0]);
        // Undo restores all three original tiles and drops the tile the swipe added.
        game.undoButton.performClick();
        assertEquals(2, game.puzzle.getBoard()[0][0]);
        assertEquals(2, game.puzzle.getBoard()[0][1]);
        assertEquals(4, game.puzzle.getBoard()[0][2]);
        assertEquals(3, tiles(game));

        // Challenge mode is set on Myapp before the next start; that activity hides undo and the
        // menu's save entry.
        app().setGameMode(app(), GameMode.MODE_CHALLENGE);
        ActivityGame challenge = startGame(1);
        assertEquals(View.GONE, challenge.undoButton.getVisibility());
        challenge.menuButton.performClick();
        View menu = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_save);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void tile65536AtLevel6CompletesTheGame() {
        // Level 6 must be reached first so its picture can be clicked.
        app().setLevelAndSave(app(), 6);
        ActivityGame game = startGame(6);
        assertEquals("Target 65536", game.targetView.getText().toString());
        game.puzzle.setBoard(board(32768, 32768));
        swipe(game, -250, 0);
        // Confirming the 65536 dialog marks the game completed and records level 7 for practice.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(app().isCompleted());
        assertEquals(7, new GameData(GameMode.MODE_PRACTICE).loadLastLevel(app()));

        // A fresh level screen then shows the bonus row and hides the row of levels 1 to 6.
        ActivityLevel levels = Robolectric.buildActivity(ActivityLevel.class).setup().get();
        assertEquals(View.VISIBLE, levels.ll_bonus.getVisibility());
        assertEquals(View.GONE, levels.ll_1_6.getVisibility());
    }

    @Test
    public void menuResetsAndExitsAfterConfirmationAndSoundIsAsked() {
        ActivityGame game = startGame(1);
        // One merge raises the score above 0, so the reset is visible.
        game.puzzle.setBoard(board(2, 2));
        swipe(game, -250, 0);
        game.menuButton.performClick();
        // Reset asks first; after OK the score is 0 and two tiles remain.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_reset).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Score 0", game.scoreView.getText().toString());
        assertEquals(2, tiles(game));

        // The sound button asks first; answering no stores sound off for practice.
        game.soundButton.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new GameData(GameMode.MODE_PRACTICE).loadSound(app()));

        // Exit asks as well: no keeps the activity, yes finishes it.
        game.menuButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_exit).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        game.menuButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_exit).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void hiddenMenuLoadsPresetsAndAWrongPasswordOpensNothing() {
        ActivityGame game = startGame(1);
        // Long-pressing the level label asks for a password; after 0000 the preset spinner stays
        // hidden.
        game.levelView.performLongClick();
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("0000");
        click(password, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, game.presetSpinner.getVisibility());

        // Called directly, showHiddenMenu shows the spinner with 15 presets.
        game.showHiddenMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, game.presetSpinner.getVisibility());
        assertEquals(15, game.presetSpinner.getCount());
        // Choosing preset 3 replaces the board at once, and the cell views are redrawn to match.
        game.presetSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, game.puzzle.getBoard()[4][0]);
        assertEquals("2", game.cells[24].getText().toString());
        assertEquals(3, tiles(game));
    }
}
