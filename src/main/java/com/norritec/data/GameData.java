/*
 * Holds per-mode game settings (score, extra, step, level, sound flag and current mode), carries
 * them across a Parcel, and persists per-mode values in the private SharedPreferences file "pref".
 * Most save/load pairs pick a key from a three-entry array indexed by the mode ordinal, ordered
 * practice, challenge, bonus as loadHighScore's logs label them. Calling setMode switches the mode
 * and reloads, so each mode reads its own slot. The puzzle string and the sound flag use single
 * keys shared by all modes.
 */
package com.norritec.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class GameData implements Parcelable {
    /**
     * Set at construction or through setMode; every per-mode key lookup depends on its ordinal.
     */
    private GameMode mode;      // mode of game
    public int score, extra, step, level;
    public boolean sound;

    /**
     * A fresh instance starts at score 0, step and level 1 with sound on; nothing is read from
     * preferences until loadState runs.
     */
    public GameData(GameMode mode) {
        score = 0;
        extra = 0;
        step = 1;
        level = 1;
        sound = true;
        this.mode = mode;
    }

    public static final Creator CREATOR = new GameDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeInt(extra);
        dest.writeInt(step);
        dest.writeInt(level);
        dest.writeInt(sound ? 1 : 0);
        // The mode goes out as its ordinal, which the Parcel constructor maps back as 0 practice,
        // 1 challenge, anything else bonus.
        dest.writeInt(mode.ordinal());
    }

    /**
     * Reads ints in exactly the order writeToParcel writes them; sound is true only when the
     * stored int is 1.
     */
    public GameData(Parcel in) {
        score = in.readInt();
        extra = in.readInt();
        step = in.readInt();
        level = in.readInt();
        sound = (in.readInt() == 1);
        int i = in.readInt();
        if (i == 0) {
            mode = GameMode.MODE_PRACTICE;
        } else if (i == 1) {
            mode = GameMode.MODE_CHALLENGE;
        } else {
            mode = GameMode.MODE_BONUS;
        }
    }

    /**
     * Overwrites score with the stored high score and level with the last level for the current
     * mode, and sound with the shared flag; extra and step keep their values.
     */
    public void loadState(Context ctx) {
        int highscore = loadHighScore(ctx);
        setScore(highscore);

        int level1 = loadLastLevel(ctx);
        setLevel(level1);

        sound = loadSound(ctx);
        Log.v("puzzle", "Mode=" + getModeIndex());
        Log.v("puzzle", "highscore=" + highscore);
        Log.v("puzzle", "level=" + level1);
    }

    public int getModeIndex() {
        return mode.ordinal();
    }

    public GameMode getMode() {
        return mode;
    }

    public String getModeName() {
        if (mode == GameMode.MODE_PRACTICE) {
            return "Practice";
        } else if (mode == GameMode.MODE_CHALLENGE) {
            return "Challenge";
        } else {
            return "Bonus";
        }
    }

    public boolean isChallengeMode() {
        if (mode == GameMode.MODE_CHALLENGE) return true;
        return false;
    }

    public boolean isBonusMode() {
        if (mode == GameMode.MODE_BONUS) return true;
        return false;
    }

    public boolean isPracticeMode() {
        if (mode == GameMode.MODE_PRACTICE) return true;
        else return false;
    }

    /**
     * The mode changes before loadState so the reload uses the new mode's keys, replacing the
     * in-memory score and level.
     */
    public void setMode(Context ctx, GameMode mode) {
        this.mode = mode;
        loadState(ctx);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int s) {
        score = s;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int lvl) {
        level = lvl;
    }

    public void saveGameScore(Context ctx, int s) {
        String[] KEY_GAME_SCORE = {"GAME_SCORE_PRACTICE", "GAME_SCORE", "GAME_SCORE_BONUS"};
        int midx = getModeIndex();
        // commit() writes to storage synchronously before returning.
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY_GAME_SCORE[midx], s).commit();
    }

    public int loadGameScore(Context ctx) {
        String[] KEY_GAME_SCORE = {"GAME_SCORE_PRACTICE", "GAME_SCORE", "GAME_SCORE_BONUS"};
        int midx = getModeIndex();
        // Returns 1 when nothing was saved for this mode.
        return ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(KEY_GAME_SCORE[midx], 1);
    }

    public void saveGameLevel(Context ctx, int level) {
        String[] KEY_GAME_LEVEL = {"GAME_LEVEL_PRACTICE", "GAME_LEVEL", "GAME_LEVEL_BONUS"};
        int midx = getModeIndex();
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY_GAME_LEVEL[midx], level).commit();
    }

    public int loadGameLevel(Context ctx) {
        String[] KEY_GAME_LEVEL = {"GAME_LEVEL_PRACTICE", "GAME_LEVEL", "GAME_LEVEL_BONUS"};
        int midx = getModeIndex();
        // Returns 0 when nothing was saved for this mode, unlike loadLastLevel which defaults to
        // 1.
        return ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(KEY_GAME_LEVEL[midx], 0);

    }

    public void saveHighNumber(Context ctx, long number) {
        String[] KEY_GAME_HIGH_NUMBER = {"GAME_HIGH_NUMBER_PRACTICE_LONG", "GAME_HIGH_NUMBER_LONG", "GAME_HIGH_NUMBER_LONG_BONUS"};
        int midx = getModeIndex();
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putLong(KEY_GAME_HIGH_NUMBER[midx], number).commit();
    }

    public long loadHighNumber(Context ctx) {
        String[] KEY_GAME_HIGH_NUMBER = {"GAME_HIGH_NUMBER_PRACTICE", "GAME_HIGH_NUMBER", "GAME_HIGH_NUMBER_BONUS"};
        String[] KEY_GAME_HIGH_NUMBER_LONG = {"GAME_HIGH_NUMBER_PRACTICE_LONG", "GAME_HIGH_NUMBER_LONG", "GAME_HIGH_NUMBER_LONG_BONUS"};
        int midx = getModeIndex();
        SharedPreferences pref = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // -1 marks a missing long entry; the fallback then reads the int key, and returns -1 if
        // that is missing too.
        long result = pref.getLong(KEY_GAME_HIGH_NUMBER_LONG[midx], -1);
        if (result != -1) return result;    // saved as long integer
        // Load if it was saved as integer type.
        return (long) pref.getInt(KEY_GAME_HIGH_NUMBER[midx], -1);
    }

    public void savePuzzle(Context ctx, String strPuzzle) {
        // One key for all modes, so saving in one mode replaces the puzzle saved in another.
        String KEY_PUZZLE = "GAME_PUZZLE";

        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(KEY_PUZZLE, strPuzzle).commit();
    }

    public String loadPuzzle(Context ctx) {
        String KEY_PUZZLE = "GAME_PUZZLE";
        // Empty string when no puzzle has been saved.
        return ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(KEY_PUZZLE, "");
    }

    public void saveLastLevel(Context ctx, int level) {
        String[] KEY_LAST_GAME_LEVEL = {"LAST_GAME_LEVEL_PRACTICE", "LAST_GAME_LEVEL", "LAST_GAME_LEVEL_BONUS"};
        int midx = getModeIndex();
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY_LAST_GAME_LEVEL[midx], level).commit();
    }

    public int loadLastLevel(Context ctx) {
        String[] KEY_LAST_GAME_LEVEL = {"LAST_GAME_LEVEL_PRACTICE", "LAST_GAME_LEVEL", "LAST_GAME_LEVEL_BONUS"};
        int midx = getModeIndex();
        // Defaults to level 1 for a mode never played.
        return ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(KEY_LAST_GAME_LEVEL[midx], 1);

    }

    public void saveHighScore(Context ctx, int highscore) {
        String[] KEY_HIGH_SCORE = {"HIGH_SCORE_PRACTICE", "HIGH_SCORE", "HIGH_SCORE_BONUS"};
        int midx = getModeIndex();

        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY_HIGH_SCORE[midx], highscore).commit();
    }

    public int loadHighScore(Context ctx) {
        String[] KEY_HIGH_SCORE = {"HIGH_SCORE_PRACTICE", "HIGH_SCORE", "HIGH_SCORE_BONUS"};
        int midx = getModeIndex();
        SharedPreferences pref = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Defaults to 0; the three log lines below print every mode's stored high score for
        // tracing, index 0 practice, 1 challenge, 2 bonus.
        int result = pref.getInt(KEY_HIGH_SCORE[midx], 0);
        Log.v("puzzle", "Pref mode=practice , highscore=" + pref.getInt(KEY_HIGH_SCORE[0], 0));
        Log.v("puzzle", "Pref mode=challenge, highscore=" + pref.getInt(KEY_HIGH_SCORE[1], 0));
        Log.v("puzzle", "Pref mode=bonus , highscore=" + pref.getInt(KEY_HIGH_SCORE[2], 0));
        return result;
    }

    public void saveSound(Context ctx) {
        String KEY_SOUND = "Sound";
        // Writes the current field value, so set sound before calling.
        ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean(KEY_SOUND, sound).commit();
    }

    public boolean loadSound(Context ctx) {
        String KEY_SOUND = "Sound";
        // Defaults to true, matching the constructor.
        return ctx.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean(KEY_SOUND, true);
    }
}
