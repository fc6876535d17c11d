/*
 * Checks that each Parcelable in the data package survives a trip through a Parcel. roundTrip
 * writes the object, rewinds, rebuilds it through its CREATOR and requires every byte to be
 * consumed. It then compares every instance field by reflection. The tests fill Puzzle,
 * UndoPuzzle, GameData for every mode and GameDataEx with non-default values, so a field missed by
 * the writer or the reader shows up as a difference.
 */
package com.norritec.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;
import java.util.Random;

/** Each parcelable comes back from a Parcel with every field in its place. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * The cell value used for an empty cell in the boards below.
     */
    static final long E = -1;

    static Object roundTrip(Parcelable in, Parcelable.Creator<?> creator) throws Exception {
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads what was just written.
        parcel.setDataPosition(0);
        Object out = creator.createFromParcel(parcel);
        // If the position is not at the end, the reader consumed fewer bytes than the writer
        // wrote, meaning the write and read orders disagree.
        assertEquals("whole parcel read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        for (Field f : in.getClass().getDeclaredFields()) {
            // Statics are not per-object state, and Random fields are skipped from the comparison.
            if (Modifier.isStatic(f.getModifiers()) || f.getType() == Random.class) continue;
            f.setAccessible(true);
            // deepEquals compares arrays by their contents, so 2D boards and flag arrays are
            // checked cell by cell.
            assertTrue(f.getName() + " differs", Objects.deepEquals(f.get(in), f.get(out)));
        }
        return out;
    }

    @Test
    public void puzzleKeepsBoardFlagsWinAndPresets() throws Exception {
        Puzzle p = new Puzzle(3);
        // The preset mixes empty cells, merge pairs and large values. After moveLeft and placeTile
        // the puzzle counts as won, so the win flag must survive the round trip.
        p.loadPreset(new long[]{4096, 4096, E, 2, 2, E, 131072, E, E, 8});
        p.moveLeft();
        p.placeTile(24, 4);
        assertTrue(p.isWon());
        Puzzle q = (Puzzle) roundTrip(p, Puzzle.CREATOR);
        // Loading presets on the rebuilt puzzle shows it still works after unparcelling: preset
        // twelve gives 2L << 24 at [0][0].
        q.loadPresetTwelve();
        assertEquals(2L << 24, q.board[0][0]);
        q.loadPresetThirteen();
        assertEquals(16384, q.board[0][0]);
    }

    @Test
    public void undoGameDataAndGameDataExKeepTheirFields() throws Exception {
        UndoPuzzle u = new UndoPuzzle();
        long[][] b = new long[5][5];
        // Every third cell is empty and the others hold 2L << i. Index 24 is divisible by 3, so
        // the largest value stored is 2L << 23.
        for (int i = 0; i < 25; i++) b[i / 5][i % 5] = i % 3 == 0 ? E : 2L << i;
        u.setState(b, 17, 4);
        roundTrip(u, UndoPuzzle.CREATOR);

        // Runs once per mode, so a field that depends on the mode is compared in each one.
        for (GameMode m : GameMode.values()) {
            GameData g = new GameData(m);
            g.score = 9876;
            g.extra = 5;
            g.step = 33;
            g.level = 4;
            g.sound = false;
            roundTrip(g, GameData.CREATOR);
        }

        GameDataEx x = new GameDataEx();
        x.level = 2;
        x.score = 5;
        x.highNumber = 1L << 40;
        x.started = true;
        x.grid = b;
        roundTrip(x, GameDataEx.CREATOR);
    }
}
