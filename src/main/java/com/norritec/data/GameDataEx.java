/*
 * Captures a 5x5 grid of long tile values with level, score, highest tile and a started flag,
 * saving them through Myapp write calls and restoring them through the matching read calls. The
 * grid goes to storage as a comma-separated string of 25 numbers and across a Parcel as a
 * flattened long array; both paths rely on the same row-major order to rebuild it.
 */
package com.norritec.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.norritec.misc.AppUtil;
import com.norritec.number65536.Myapp;

/**
 * Snapshot of a 5x5 board with its level, score, highest tile and started flag.
 */
public class GameDataEx implements Parcelable {
    /**
     * Fixed at 5x5; getGrid hands out this array itself, so changes made by a caller alter the
     * snapshot.
     */
    long[][] grid = new long[5][5];
    int level;
    int score;
    long highNumber;
    boolean started;

    public GameDataEx() {
        level = 1;
        started = false;
    }

    public static final Creator CREATOR = new GameDataExCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor's reads.
        dest.writeInt(level);
        dest.writeInt(score);
        dest.writeLong(highNumber);
        dest.writeInt(started ? 1 : 0);
        dest.writeLongArray(LongArrayUtil.flatten(grid));
    }

    public GameDataEx(Parcel in) {

        level = in.readInt();
        score = in.readInt();
        highNumber = in.readLong();
        started = (in.readInt() == 1);
        grid = LongArrayUtil.reshape(5, in.createLongArray());
    }

    public void save(Myapp app, Context ctx, int score, long[][] grid, int level) {
        app.writeScore(ctx, score);
        app.writeLevel(ctx, level);

        /* get high number in array */
        long highNumber = -1;
        // highNumber starts at -1 so any tile, including 0, replaces it; an all-zero grid stores
        // 0.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (grid[i][j] > highNumber) highNumber = grid[i][j];
            }
        }
        app.writeHighNumber(ctx, highNumber);

        /* create string */
        String strGrid = "";
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                String grid_value = String.format("%d", (int) grid[i][j]);
                // A comma follows every cell except the last one (4,4), giving 25 values and 24
                // commas, e.g. "2,0,4,...,8".
                if (i != 4 || j != 4) {
                    grid_value = grid_value + ",";
                }
                strGrid = strGrid + grid_value;
            }
        }
        Log.v("PUZZLE1", "Save game=" + strGrid);
        app.writePuzzle(ctx, strGrid);
    }


    public void load(Myapp app, Context ctx) {
        // A level of 0 means no game was started.
        level = app.readLevel(ctx);
        if (level == 0) {
            started = false;
        } else {
            started = true;
        }

        score = app.readScore(ctx);
        highNumber = app.readHighNumber(ctx);

        String strGrid = app.readPuzzle(ctx);
        // An empty saved string splits into one empty element, so len is 1 rather than 0.
        String[] strNumber = strGrid.split(",");
        int len = strNumber.length;     // should be 25 numbers

        /* clear grid */
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Cells not covered by the saved string keep -1.
                grid[i][j] = -1;
            }
        }

        /* load grid from string */
        for (int i = 0; i < len; i++) {
            // Row-major mapping matching save: index 7 gives row 1, column 2.
            int row = i / 5;
            int col = i % 5;
            grid[row][col] = AppUtil.parseIntOrDefault(strNumber[i], -1);
        }
    }

    public long[][] getGrid() {
        return grid;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public long getHighNumber() {
        return highNumber;
    }

    public boolean isStarted() {
        return started;
    }
}
