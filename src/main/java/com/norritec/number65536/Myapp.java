/*
 * Holds the state every activity shares: two lists that other code fills
 * (DiscountJsonReader.parseDiscounts fills discountList) and one GameData that receives every
 * score, level, high-number and puzzle call unchanged. onCreate loads the stored state before any
 * activity reads it. setGameMode switches the mode and reloads that mode's values, so the getters
 * always report the current mode. The getters without a Context return in-memory values. saveLevel
 * and saveScore write those current values out, and the Context-taking write and read methods work
 * on the per-mode saved game.
 */
package com.norritec.number65536;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.norritec.data.GameData;
import com.norritec.data.GameMode;
import com.norritec.discount.DiscountData;
import com.norritec.discount.appData;

import java.util.ArrayList;

/**
 * The application: the other apps' icons, the promotions, and the per-mode game state, which lives
 * in one GameData and is handed on to it.
 */
public class Myapp extends Application {
    public ArrayList<appData> appList = new ArrayList<appData>();
    public ArrayList<DiscountData> discountList = new ArrayList<DiscountData>();
    /**
     * Starts in practice mode. onCreate then loads the stored values into this same object, so the
     * field is never replaced.
     */
    public GameData gameData = new GameData(GameMode.MODE_PRACTICE);

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any activity asks for the score or level; otherwise they would see the
        // fresh, unloaded values.
        gameData.loadState(this);
    }

    public GameMode getGameMode() {
        return gameData.getMode();
    }

    /**
     * Reloads that mode's high score and reached level.
     */
    public void setGameMode(Context ctx, GameMode mode) {
        gameData.setMode(ctx, mode);
    }

    /**
     * The highest level reached in the current mode.
     */
    public int getLevel() {
        return gameData.getLevel();
    }

    /**
     * The high score of the current mode.
     */
    public int getScore() {
        return gameData.getScore();
    }

    public void setScore(int score) {
        gameData.setScore(score);
    }

    /**
     * The game is completed once the reached level is above 6.
     */
    public boolean isCompleted() {
        // Level 7 is the first value that counts as completed; 6 and below do not.
        return getLevel() > 6;
    }

    public void saveLevel(Context ctx) {
        // Saves whatever level is in memory right now, so set the level first.
        gameData.saveLastLevel(ctx, getLevel());
    }

    public void saveScore(Context ctx) {
        gameData.saveHighScore(ctx, getScore());
    }

    /**
     * setLevel comes first because saveLevel reads the level back through getLevel; in the other
     * order the old level would be saved.
     */
    public void setLevelAndSave(Context ctx, int level) {
        gameData.setLevel(level);
        saveLevel(ctx);
    }

    public String getStorageDir() {
        // The external storage root plus "/Number65536". Tests create this directory for
        // discount.json and config.txt.
        return Environment.getExternalStorageDirectory().toString() + "/" + "Number65536";
    }

    public String getFilesPath(Context ctx) {
        return ctx.getFilesDir().getAbsolutePath();
    }

    // The saved game (GameDataEx), one per mode; a level of 0 means nothing is saved.

    public void writeLevel(Context ctx, int level) {
        gameData.saveGameLevel(ctx, level);
    }

    public int readLevel(Context ctx) {
        return gameData.loadGameLevel(ctx);
    }

    public void writeScore(Context ctx, int score) {
        gameData.saveGameScore(ctx, score);
    }

    public int readScore(Context ctx) {
        return gameData.loadGameScore(ctx);
    }

    public void writeHighNumber(Context ctx, long highNumber) {
        gameData.saveHighNumber(ctx, highNumber);
    }

    public long readHighNumber(Context ctx) {
        return gameData.loadHighNumber(ctx);
    }

    public void writePuzzle(Context ctx, String grid) {
        gameData.savePuzzle(ctx, grid);
    }

    public String readPuzzle(Context ctx) {
        return gameData.loadPuzzle(ctx);
    }
}
