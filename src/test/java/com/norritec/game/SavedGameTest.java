/*
 * Covers the round trips that leave ActivityGame and come back with a result. They are: saving and
 * loading a practice game through the Activity_loadgame preview, and loading a game from a UTF-16
 * text file through Activity_loadgame_byFile and the file manager. It also covers writing and
 * reading keys in config.txt. Robolectric does not run started activities, so each test builds the
 * child from the recorded intent, presses its button and hands its result back to the game by
 * hand. GameTest's helpers supply the boards and swipes.
 */
package com.norritec.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.norritec.fm.fileManager_activity;
import com.norritec.misc.ConfigFile;
import com.norritec.misc.LaunchConfig;
import com.norritec.misc.SettingsHelper;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saving and loading a practice game, a game from a text file, and config.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {
    /**
     * Opens the game menu, clicks one entry by id, and runs posted work so any confirmation or
     * started activity is recorded.
     */
    static void menu(ActivityGame game, int entry) {
        game.menuButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest dialog, the confirmation the last menu entry
     * opened.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the game's pending request and delivers the child's result code and intent to it.
     * Callers only peek at the request to build the child, so the pop must happen here, after the
     * child exists.
     */
    static void handBack(ActivityGame game, Activity from) {
        ShadowActivity shadow = shadowOf(from);
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void savedGameLoadsBackWithItsLevelScoreAndBoard() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        // Level 2 is saved so that startGame(2) can click its picture.
        app.setLevelAndSave(app, 2);
        ActivityGame game = GameTest.startGame(2);
        // 8 + 8 merges into 16 at [0][0], so the score becomes 16.
        game.puzzle.setBoard(GameTest.board(8, 8, -1, 2));
        GameTest.swipe(game, -250, 0);
        // Copies the board after the swipe, including the tile it added, because the loaded board
        // must match it cell for cell.
        long[][] saved = GameTest.board();
        for (int i = 0; i < 25; i++) saved[i / 5][i % 5] = game.puzzle.getBoard()[i / 5][i % 5];
        menu(game, R.id.btn_save);
        confirm();

        // Playing on changes the board, so the later load has something to restore.
        game.resetGame();                         // play on
        menu(game, R.id.btn_load);
        ShadowActivity.IntentForResult asked = shadowOf(game).peekNextStartedActivityForResult();
        Activity_loadgame preview = Robolectric.buildActivity(Activity_loadgame.class, asked.intent).setup().get();
        // The preview reads the saved level and score and shows the 16 in its first cell.
        assertEquals("Do you want the load game data\r\n(level 2 , score 16) ?", preview.messageView.getText().toString());
        assertEquals("16", preview.cells[0].getText().toString());
        preview.yesButton.performClick();
        // Accepting returns the saved level, score and full board to the game.
        handBack(game, preview);
        assertEquals(2, game.level);
        assertEquals(16, game.score);
        assertArrayEquals(saved, game.puzzle.getBoard());
    }

    @Test
    public void clearedSavedDataLeavesTheDefaultMessageAndTheGame() {
        ActivityGame game = GameTest.startGame(1);
        menu(game, R.id.btn_save);
        confirm();
        game.showHiddenMenu();
        // Preset 14 of the hidden menu clears the saved data.
        game.presetSpinner.setSelection(14);      // clear saved data
        shadowOf(Looper.getMainLooper()).idle();

        long[][] before = GameTest.board(2, 4, 8);
        game.puzzle.setBoard(before);
        menu(game, R.id.btn_load);
        Activity_loadgame preview = Robolectric.buildActivity(Activity_loadgame.class,
                shadowOf(game).peekNextStartedActivityForResult().intent).setup().get();
        // With nothing saved, the preview shows its default text, and accepting anyway leaves the
        // game's board untouched.
        assertEquals("No saved game", preview.messageView.getText().toString());
        preview.yesButton.performClick();
        handBack(game, preview);
        assertArrayEquals(before, game.puzzle.getBoard());
    }

    @Test
    public void gameFromATextFileComesBackToTheGame() throws Exception {
        // The file lives in the app's storage folder, which needs mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        File file = new File(app.getStorageDir(), "game1.txt");
        file.getParentFile().mkdirs();
        // Each line is key=type,value with CRLF endings. Puzzle lists 25 cells row by row (5 + 19
        // + 1), so 8 lands at [0][4] and 16 at [4][4].
        String text = "Level=long,3\r\nScore=int,1200\r\nPuzzle=string,2:4:-1:-1:8:" + "-1:".repeat(19) + "16\r\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes FF FE are the UTF-16 little-endian byte order mark, written before the
            // encoded text.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE});
            out.write(text.getBytes("UTF-16LE"));
        }

        ActivityGame game = GameTest.startGame(1);
        menu(game, R.id.btn_loadfile);
        Activity_loadgame_byFile byFile = Robolectric.buildActivity(Activity_loadgame_byFile.class,
                shadowOf(game).peekNextStartedActivityForResult().intent).setup().get();
        // The load-file menu item starts the file manager for a result with the txt filter.
        shadowOf(byFile).clickMenuItem(R.id.menu_loadfile);
        ShadowActivity.IntentForResult fm = shadowOf(byFile).getNextStartedActivityForResult();
        assertEquals(fileManager_activity.class.getName(), fm.intent.getComponent().getClassName());
        assertEquals("txt", fm.intent.getStringExtra("FILTER"));
        // Answering as the file manager would, with the chosen path in FILENAME, makes the screen
        // parse the file and show its level and score.
        shadowOf(byFile).receiveResult(fm.intent, Activity.RESULT_OK, new Intent().putExtra("FILENAME", file.getPath()));
        assertEquals("Do you want the load game data\r\n(level 3 , score 1200) ?", byFile.messageView.getText().toString());

        // Accepting passes level, score and board to the game, and its level label updates too.
        byFile.yesButton.performClick();
        handBack(game, byFile);
        assertEquals(3, game.level);
        assertEquals(1200, game.score);
        assertEquals(8, game.puzzle.getBoard()[0][4]);
        assertEquals(16, game.puzzle.getBoard()[4][4]);
        assertEquals("Level 3", game.levelView.getText().toString());
    }

    @Test
    public void configFileKeepsEveryTypeFirstEntryIncludedAndPrefsStandInWithoutStorage() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        SettingsHelper.setShowSalesPromotion(app, app, false);       // no storage: the prefs
        assertFalse(SettingsHelper.getShowSalesPromotion(app, app));
        // Without storage, nothing is written to config.txt.
        assertFalse(new File(app.getStorageDir(), "config.txt").exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String config = app.getStorageDir() + "/config.txt";
        LaunchConfig.setLaunchCount(app, 5);                         // the first entry of a new file
        ConfigFile.putString(app, config, "Name", "abc");
        // Each value type has its own put and get; 1 << 40 lies beyond int range, so it checks
        // that a full long survives.
        ConfigFile.putBoolean(app, config, "RateApp", true);
        ConfigFile.putLong(app, config, "Big", 1L << 40);
        assertEquals(5, LaunchConfig.getLaunchCount(app));
        assertEquals("abc", ConfigFile.getString(app, config, "Name", ""));
        assertTrue(LaunchConfig.getRateApp(app));
        assertEquals(1L << 40, ConfigFile.getLong(app, config, "Big", 0));

        // Rewriting existing keys leaves the other entries readable with their old values.
        LaunchConfig.setLaunchCount(app, 6);                         // rewrite an existing key
        ConfigFile.putString(app, config, "Name", "xyz");
        assertEquals(6, LaunchConfig.getLaunchCount(app));
        assertEquals("xyz", ConfigFile.getString(app, config, "Name", ""));
        assertTrue(LaunchConfig.getRateApp(app));
        assertEquals(1L << 40, ConfigFile.getLong(app, config, "Big", 0));
        assertTrue(SettingsHelper.getShowSalesPromotion(app, app));  // config.txt has no such key yet
    }
}
