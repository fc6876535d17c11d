/*
 * Tests the 5x5 Puzzle board rules: sliding and merging, the win check per level, the game-over
 * check, tile placement, presets and tile labels. The helpers at, lines and move describe a
 * scenario once as lines read from the edge the tiles move toward, then turn it into a board for
 * any of the four directions. Each direction therefore runs exactly the same cases, and a fault
 * that affects only one direction shows up under its name.
 */
package com.norritec.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Move, win, game-over and tile-placing rules of the 5x5 board. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    static final long E = -1;
    static final String[] DIRS = {"left", "right", "up", "down"};

    /** Cell [row, col] of position k (0 = leading edge) in line n, for direction d. */
    static int[] at(int d, int n, int k) {
        switch (d) {
            case 0: return new int[]{n, k};
            case 1: return new int[]{n, 4 - k};
            case 2: return new int[]{k, n};
            default: return new int[]{4 - k, n};
        }
    }

    static void move(Puzzle p, int d) {
        if (d == 0) p.moveLeft();
        else if (d == 1) p.moveRight();
        else if (d == 2) p.moveUp();
        else p.moveDown();
    }

    /**
     * Places lines[n][k] at at(d, n, k), so the same table becomes the correct board for direction
     * d.
     */
    static long[][] lines(int d, long[][] lines) {
        long[][] b = new long[5][5];
        for (int n = 0; n < 5; n++)
            for (int k = 0; k < 5; k++) b[at(d, n, k)[0]][at(d, n, k)[1]] = lines[n][k];
        return b;
    }

    @Test
    public void eachDirectionMergesNearestEdgePairFirstAndEachTileOnce() {
        // Lines listed from the edge the tiles move to.
        long[][] before = {{2, 2, 2, E, E}, {2, 2, 4, E, E}, {2, 2, 2, 2, E}, {E, 2, E, 2, E}, {E, E, E, E, 8}};
        long[][] after = {{4, 2, E, E, E}, {4, 4, E, E, E}, {4, 4, E, E, E}, {4, E, E, E, E}, {8, E, E, E, E}};
        long[][] merged = {{1, 0, 0, 0, 0}, {1, 0, 0, 0, 0}, {1, 1, 0, 0, 0}, {1, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
        for (int d = 0; d < 4; d++) {
            Puzzle p = new Puzzle(1);
            p.setBoard(lines(d, before));
            move(p, d);
            long[][] want = lines(d, after), flags = lines(d, merged);
            for (int r = 0; r < 5; r++) {
                assertArrayEquals(DIRS[d] + " row " + r, want[r], p.board[r]);
                for (int c = 0; c < 5; c++)
                    assertEquals(DIRS[d] + " merged " + r + "," + c, flags[r][c] == 1, p.mergedCells[r][c]);
            }
            // shifts: 1 + 1 + 1 (second slides) + 3 + 4 (first slide); score: 4 + 4 + 8 + 4
            assertEquals(DIRS[d], 10, p.getMoveCount());
            // The merge score is the sum of the tiles created by merging: 4 + 4 + 8 + 4 = 20.
            assertEquals(DIRS[d], 20, p.getMergeScore());
            assertFalse(DIRS[d], p.isWon());
        }
    }

    @Test
    public void wonOnlyOnTheExactWinValueOfLevelsOneToFive() {
        for (int level = 1; level <= 5; level++) {
            // Rotates the direction with the level: level 1 moves right, 2 up, 3 down, 4 left and
            // 5 right.
            int d = level % 4;
            // The win value is twice this. Level 1 merges 1024 + 1024 into 2048, and level 5
            // merges 16384 + 16384 into 32768.
            long half = 1024L << (level - 1);
            Puzzle p = new Puzzle(level);
            p.setBoard(lines(d, new long[][]{{half, half, E, E, E}, {E, E, E, E, E}, {E, E, E, E, E}, {E, E, E, E, E}, {E, E, E, E, E}}));
            move(p, d);
            assertTrue("level " + level + " " + DIRS[d], p.isWon());
            // The second move merges nothing, and won must drop back to false.
            move(p, d);
            assertFalse("won is for the last move only", p.isWon());
        }
        Puzzle one = new Puzzle(1);
        // loadPreset fills from [0][0] in row order, so the two 2048s sit side by side in the top
        // row.
        one.loadPreset(new long[]{2048, 2048});
        one.moveLeft();
        assertEquals(4096, one.board[0][0]);
        assertFalse("4096 is past the level 1 target", one.isWon());
        // Levels 6 and 7 never report a win, not even on a 65536 tile, although the merge still
        // adds to the score.
        for (int level : new int[]{6, 7}) {
            Puzzle p = new Puzzle(level);
            p.loadPreset(new long[]{32768, 32768});
            p.moveLeft();
            assertEquals(65536, p.board[0][0]);
            assertEquals(65536, p.getMergeScore());
            assertFalse("level " + level, p.isWon());
        }
    }

    @Test
    public void gameOverOnlyOnAFullBoardWithoutAdjacentPair() {
        long[][] b = new long[5][5];
        // Distinct powers of two fill every cell, so the board has no empty cell and no equal
        // neighbours.
        for (int i = 0; i < 25; i++) b[i / 5][i % 5] = 2L << i;
        Puzzle p = new Puzzle(1);
        p.setBoard(b);
        assertTrue(p.isGameOver());
        // Copying the right neighbour into [2][3] creates one horizontal pair, and that is enough
        // to keep the game going.
        p.board[2][3] = p.board[2][4];
        assertFalse("horizontal pair", p.isGameOver());
        // The board is reset before each case, so every case changes exactly one cell.
        p.setBoard(b);
        p.board[4][1] = p.board[3][1];
        assertFalse("vertical pair", p.isGameOver());
        p.setBoard(b);
        p.board[0][0] = E;
        assertFalse("empty cell", p.isGameOver());
    }

    @Test
    public void placeTileAndRandomTiles() {
        Puzzle p = new Puzzle(1);
        p.loadPreset(new long[]{8, 8, 8, 8, 8});
        // Index 7 is row 1, column 2 (7 / 5 and 7 % 5).
        p.placeTile(7, 16);
        assertEquals(16, p.board[1][2]);
        assertEquals(7, p.getLastTileIndex());
        // Index 3 already holds an 8. The test then expects the last tile somewhere other than 7,
        // with 2 or 4 as its value, and the 8 at index 3 unchanged.
        p.placeTile(3, 16);
        int idx = p.getLastTileIndex();
        // Row 0 is full from the preset, so any new tile must be at index 5 or later.
        assertTrue(idx >= 5 && idx != 7);
        long v = p.board[idx / 5][idx % 5];
        assertTrue("new tile is 2 or 4, got " + v, v == 2 || v == 4);
        assertEquals(8, p.board[0][3]);

        long[][] full = new long[5][5];
        for (int i = 0; i < 25; i++) full[i / 5][i % 5] = 2L << i;
        p.setBoard(full);
        p.addRandomTiles(1);
        // With no empty cell nothing is added, and the last-tile index reports -1.
        assertEquals(-1, p.getLastTileIndex());
        for (int r = 0; r < 5; r++) assertArrayEquals(full[r], p.board[r]);
    }

    @Test
    public void presetsInitialTilesAndLabels() {
        Puzzle p = new Puzzle(1);
        p.placeTile(12, 2);
        // A preset clears the earlier tile at 12 and resets the last-tile index.
        p.loadPresetTwo();
        assertArrayEquals(new long[]{4, E, 2, E, 2}, p.board[0]);
        for (int r = 1; r < 5; r++) assertArrayEquals(new long[]{E, E, E, E, E}, p.board[r]);
        assertEquals(-1, p.getLastTileIndex());

        p.reset();
        // The initial tile depends on both the level and the mode ordinal. Level 3 in challenge
        // mode starts with one 4096 at [0][0].
        p.setInitialTile(3, GameMode.MODE_CHALLENGE.ordinal());
        assertArrayEquals(new long[]{4096, E, E, E, E}, p.board[0]);
        p.reset();
        p.setInitialTile(7, GameMode.MODE_BONUS.ordinal());
        assertArrayEquals(new long[]{32768, 8192, 16384, 4096, 1024}, p.board[0]);
        assertArrayEquals(new long[]{128, 256, 64, 512, 2048}, p.board[1]);
        assertArrayEquals(new long[]{E, E, E, E, E}, p.board[2]);

        // Only these three outcomes are checked: 131072 shows "A", 65536 shows an empty label, and
        // 2L << 25 shows some non-empty label.
        assertEquals("A", p.tileLabel(131072));
        assertEquals("", p.tileLabel(65536));
        assertNotEquals("", p.tileLabel(2L << 25));
    }
}
