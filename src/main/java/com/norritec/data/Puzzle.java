package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.norritec.number65536.Myapp;

import java.util.Random;

public class Puzzle implements Parcelable {
    /**
     * Indexed [row][column]. -1 marks an empty cell, and tiles are positive powers of two.
     */
    long[][] board = new long[5][5];
    final int cellCount = 25;
    boolean won = false;
    long winValue = 65536;
    String logTag = "PUZ_2";

    //boolean array recording merged tile cells
    boolean[][] mergedCells = new boolean[5][5];

    //constants
    final long tileA = 2 << 16, tileB = 2 << 17, tileC = 2 << 18, tileD = 2 << 19,
            tileE = 2 << 20, tileF = 2 << 21, tileG = 2 << 22,
            tileH = 2 << 23, tileI = 2 << 24, tileKing = 2 << 25;

    /**
     * A cell index in 0..24, row = index / 5, column = index % 5. It is -1 when no tile was
     * placed.
     */
    int lastTileIndex;
    long[] presetOne = {32, -1, -1, -1, -1, 8, -1, -1, -1, -1, 4, -1, -1, -1, -1, 4, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    long[] presetTwo = {4, -1, 2, -1, 2};
    long[] presetThree = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 4, -1, 2, -1, 2};
    long[] presetFour = {2, -1, 2, -1, 4};
    long[] presetFive = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, 2, -1, 4};
    long[] presetSix = {4, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1};
    long[] presetSeven = {-1, -1, -1, -1, 4, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2};
    long[] presetEight = {2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 4, -1, -1, -1, -1};
    long[] presetNine = {-1, -1, -1, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1, -1, -1, -1, -1, -1, 4,};
    long[] presetTen = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, 2, -1, 4, 8, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    long[] presetEleven = {4, 4, 4, 4, 16, 2, 16, 64, 16, 8, 4, 64, 256, 8, 128, 2, 128, 2, 32, 4, 4, 2, 16, 4, 2};
    long[] presetThirteen = {16384, 4096, 1024, 32768, 2, 128, 512, 128, 1024, 4, 4096, 1024, 32, 128, 8, 256, 4096, 512, 1024, 32, 4, 16, 128, 2, -1};
    /**
     * Row-major 5x5 layout, so the first five entries are the top row. 2 << 15 = 65536 sits
     * between tileE and tileA. Only the last cell of presetThirteen is empty.
     */
    long[] presetTwelve = {tileI, tileH, tileG, tileF, tileE, (2 << 15), tileA, tileB, tileC, tileD, (2 << 14), (2 << 13), (2 << 12), (2 << 11), (2 << 10), (2 << 5), (2 << 6), (2 << 7), (2 << 8), (2 << 9), (2 << 4), (2 << 3), (2 << 2), (2 << 1), (2 << 1)};

    Random random = null;
    int moveCount;
    int mergeScore;

    /**
     * @param level game level, selects the winning tile value
     */
    public Puzzle(int level) {
        // reset runs before winValue is set. It does not touch winValue, so the field default of
        // 65536 only lasts until the switch below.
        reset();
        // Levels 1 to 5 map to 2048 through 32768. Any other level uses Long.MAX_VALUE, which no
        // merge can reach.
        switch (level) {
            case 1:
                winValue = 2048;
                break;
            case 2:
                winValue = 4096;
                break;
            case 3:
                winValue = 8192;
                break;
            case 4:
                winValue = 16384;
                break;
            case 5:
                winValue = 32768;
                break;
            case 6:
                winValue = Long.MAX_VALUE;
                break;
            default:
                winValue = Long.MAX_VALUE;
                break;
        }
        random = new Random(System.currentTimeMillis());
    }

    /**
     * restore a puzzle from a parcel
     *
     * @param parcel
     */
    public Puzzle(Parcel parcel) {
        lastTileIndex = parcel.readInt();
        moveCount = parcel.readInt();
        mergeScore = parcel.readInt();
        // The read order must match writeToParcel field for field. presetThirteen comes before
        // presetTwelve on both sides, so swapping either side alone would swap those two boards.
        winValue = parcel.readLong();
        won = (parcel.readInt() == 1);
        // The board and flags were written flat, 25 entries each, and are rebuilt here into rows
        // of 5.
        board = LongArrayUtil.reshape(5, parcel.createLongArray());
        mergedCells = BooleanArrayUtil.reshape(5, parcel.createBooleanArray());

        presetOne = parcel.createLongArray();
        presetTwo = parcel.createLongArray();
        presetThree = parcel.createLongArray();
        presetFour = parcel.createLongArray();
        presetFive = parcel.createLongArray();

        presetSix = parcel.createLongArray();
        presetSeven = parcel.createLongArray();
        presetEight = parcel.createLongArray();
        presetNine = parcel.createLongArray();
        presetTen = parcel.createLongArray();

        presetEleven = parcel.createLongArray();
        presetThirteen = parcel.createLongArray();
        presetTwelve = parcel.createLongArray();
    }

    /**
     * check whether game has been completed
     *
     * @return true if won condition is reached
     */
    public boolean isWon() {
        return won;
    }

    public int colorForValue(long tileValue) {
        // Colors are ARGB ints with full alpha. 2 and 4 get one color and every other value the
        // other.
        if (tileValue == 2 || tileValue == 4) return 0xff736d6b;
        return 0xfff7f7f7;
    }

    /**
     * reset board to -1, for no tile case
     */
    public void reset() {
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 5; j++)
                board[i][j] = -1;
        won = false;
        clearMerged();
        lastTileIndex = -1;
    }

    /**
     * place the starting tiles for the given class and game type
     *
     * @param class_no   class no
     * @param game_type  game type , MODE_NORMAL or MODE_BONUS
     */
    public void setInitialTile(int class_no, int game_type) {
        // Non-bonus classes 2 to 6 put one tile in the top-left corner. Bonus class 7 fills the
        // first two rows row-major. Any other combination leaves the board unchanged.
        if (game_type != GameMode.MODE_BONUS.ordinal()) {
            if (class_no == 2) {
                board[0][0] = 2048;
            } else if (class_no == 3) {
                board[0][0] = 4096;
            } else if (class_no == 4) {
                board[0][0] = 8192;
            } else if (class_no == 5) {
                board[0][0] = 16384;
            } else if (class_no == 6) {
                board[0][0] = 32768;
            }
        } else {
            if (class_no == 7) {
                long[] tileArray = {32768, 8192, 16384, 4096, 1024, 128, 256, 64, 512, 2048, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                for (int i = 0; i < tileArray.length; i++) {
                    int r = i / 5;
                    int c = i % 5;
                    board[r][c] = tileArray[i];
                }

            }
        }
    }

    /**
     * clear all cells' merged status
     */
    public void clearMerged() {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                mergedCells[i][j] = false;
            }
        }
        won = false;
    }

    /**
     * check if game has already end , when no empty cell, and no same adjacent cells exist
     *
     * @return true if game is end
     */
    public boolean isGameOver() {
        int i, j;
        boolean gameover = false;
        boolean found = false;
        int emptycount = 0;
        for (i = 0; i < 5; i++) {
            for (j = 0; j < 5; j++) {
                if (board[i][j] == -1) emptycount++;
            }
        }
        // Adjacent pairs are checked only when no cell is empty. Any empty cell means the game is
        // not over.
        if (emptycount == 0) {
            // check horizontally
            found = false;
            for (i = 0; i < 5; i++) {
                for (j = 0; j < 4; j++) {
                    if (board[i][j] == board[i][j + 1]) {
                        found = true;
                        break;
                    }
                }
                if (found) break;
            }

            // check vertically for same number, if found, treat as not yet game over
            for (j = 0; j < 5; j++) {
                for (i = 0; i < 4; i++) {
                    if (board[i][j] == board[i + 1][j]) {
                        found = true;
                        break;
                    }
                }
                if (found) break;
            }

            if (found == false) gameover = true;
        }
        return gameover;
    }

    /**
     * @return a 2d array containing current board
     */
    public long[][] getBoard() {
        // This returns the live array, so a caller writing to it changes this puzzle.
        return board;
    }

    /**
     * load a specified board state and replace existing board state
     *
     * @param b a 2d array containing specified board
     */
    public void setBoard(long[][] b) {
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 5; j++)
                board[i][j] = -1;

        // b must be at least 5x5. Values are copied, so later changes to b do not affect the
        // board.
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 5; j++)
                board[i][j] = b[i][j];
    }

    /**
     * @return return a 2d array containing merged cells
     */
    public boolean[][] getMergedCells() {
        return mergedCells;
    }

    /**
     * add random tiles (2 or 4) to empty cells
     *
     * @param n number of tiles to be added to the board. When n=1, lastTileIndex is set to the new tile's position
     */
    public void addRandomTiles(int n) {
        int i, j;
        int emptycount = 0;

        for (i = 0; i < 5; i++) {
            for (j = 0; j < 5; j++) {
                if (board[i][j] == -1) {
                    emptycount++;
                }
            }
        }
        if (emptycount == 0) {
            lastTileIndex = -1;
            Log.v(logTag, "no room for random");
            return;
        }

        // The Parcel constructor never creates random, so a restored puzzle builds its generator
        // here, seeded from the clock.
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }

        for (int k = 0; k < n; k++) {
            long tileValue;
            int tileIndex;
            // The loop keeps drawing random cells until it finds an empty one. The value is drawn
            // again on each try.
            do {
                tileIndex = random.nextInt(25);
                // A new tile is 2 nine times in ten and 4 one time in ten.
                tileValue = random.nextInt(10) < 9 ? 2 : 4;
                i = tileIndex / 5;
                j = tileIndex % 5;
            } while (board[i][j] != -1);
            // The index is recorded only when a single tile is added. For larger n it keeps its
            // earlier value.
            if (n == 1) lastTileIndex = tileIndex;
            board[i][j] = tileValue;
        }
    }

    /**
     * get the last added tile number
     *
     * @return tile number of the cell
     */
    public long getLastTile() {
        if (lastTileIndex == -1) {
            // With no recorded tile this reports 2, not the content of any cell.
            return 2;
        } else {
            int i = lastTileIndex / 5;
            int j = lastTileIndex % 5;
            return board[i][j];
        }
    }

    /**
     * place a new tile in board, if the original loc is -1, use orginal location, else use a new location
     *
     * @param location location ,range 0..24
     * @param value    tile value
     */
    public void placeTile(int location, int value) {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }
        int emptycount = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (board[i][j] == -1) {
                    emptycount++;
                }
            }
        }
        // With no empty cell the board is left as is, and lastTileIndex becomes -1.
        if (emptycount == 0) {
            lastTileIndex = -1;
            Log.v(logTag, "no room for random");
        } else {
            int i = location / 5;
            int j = location % 5;

            // The given value is used only if the cell at location is empty. Otherwise both the
            // cell and the value are drawn at random, and value is ignored.
            if (board[i][j] == -1) {
                // use original location , place original value
                lastTileIndex = location;
                board[i][j] = value;
                Log.v("PUZZLE1", "use orginal location and value");
            } else { // the original location is occupied by some tile. use a new location, a new value
                int tileIndex, tileValue;
                do {
                    tileIndex = random.nextInt(25);
                    tileValue = random.nextInt(10) < 9 ? 2 : 4;
                    i = tileIndex / 5;
                    j = tileIndex % 5;
                } while (board[i][j] != -1);
                lastTileIndex = tileIndex;
                board[i][j] = tileValue;
                Log.v("PUZZLE1", "use new  location and value [" + lastTileIndex + "]=" + tileValue);
            }
        }
    }

    /**
     * slide tile to right, just shift , without merging
     *
     * @return number of moves, useful for calculating score
     */
    private int slideRight() {
        int mcount = 0;
        for (int i = 0; i < 5; i++) {
            boolean moved = true;
            // Passes repeat until one moves nothing. Each pass shifts a tile by at most one cell,
            // so a tile that travels three cells adds 3 to mcount.
            while (moved) {
                moved = false;
                for (int j = 0; j < 5 - 1; j++) {
                    if (board[i][j] != -1) {
                        if (board[i][j + 1] == -1) {
                            long temp = board[i][j];
                            board[i][j] = board[i][j + 1];
                            board[i][j + 1] = temp;
                            moved = true;
                            // The merge flag is swapped along with its tile, so a flag stays with
                            // the tile it marks.
                            boolean b1 = mergedCells[i][j];
                            mergedCells[i][j] = mergedCells[i][j + 1];
                            mergedCells[i][j + 1] = b1;
                            mcount++;
                        }
                    }
                }
            }
        }
        return mcount;
    }

    /**
     * slide tile to left, just slide, no merge
     *
     * @return number of shift move. just for calculating score
     */
    private int slideLeft() {
        int mcount = 0;
        for (int i = 0; i < 5; i++) {
            boolean moved = true;
            while (moved) {
                moved = false;
                for (int j = 5 - 1; j >= 1; j--) {
                    if (board[i][j] != -1)    {
                        if (board[i][j - 1] == -1) {
                            long temp = board[i][j];
                            board[i][j] = board[i][j - 1];
                            board[i][j - 1] = temp;
                            boolean b1 = mergedCells[i][j];
                            mergedCells[i][j] = mergedCells[i][j - 1];
                            mergedCells[i][j - 1] = b1;
                            mcount++;
                            moved = true;
                        }
                    }
                }
            }
        }
        return mcount;
    }

    /**
     * slide tile to up
     *
     * @return move count , just for calculating score
     */
    private int slideUp() {
        int mcount = 0;
        for (int j = 0; j < 5; j++) {
            boolean moved = true;
            while (moved) {
                moved = false;
                for (int i = 5 - 1; i >= 1; i--) {
                    if (board[i][j] != -1) {
                        if (board[i - 1][j] == -1) {
                            long temp = board[i][j];
                            board[i][j] = board[i - 1][j];
                            board[i - 1][j] = temp;
                            boolean b1 = mergedCells[i][j];
                            mergedCells[i][j] = mergedCells[i - 1][j];
                            mergedCells[i - 1][j] = b1;
                            mcount++;
                            moved = true;
                        }

                    }
                }
            }
        }
        return mcount;
    }

    /**
     * slide tile down, just slide
     *
     * @return move count. just for calculating score
     */
    private int slideDown() {
        int mcount = 0;
        for (int j = 0; j < 5; j++) {
            boolean moved = true;
            while (moved) {
                moved = false;
                for (int i = 0; i < 5 - 1; i++) {
                    if (board[i][j] != -1)    {
                        if (board[i + 1][j] == -1) {
                            long temp = board[i][j];
                            board[i][j] = board[i + 1][j];
                            board[i + 1][j] = temp;
                            moved = true;
                            boolean b1 = mergedCells[i][j];
                            mergedCells[i][j] = mergedCells[i + 1][j];
                            mergedCells[i + 1][j] = b1;
                            mcount++;
                        }
                    }
                }
            }
        }
        return mcount;
    }

    /**
     * move the board tile to direction right. tiles with adjacent same number will be combined.
     * merged cells are marked in mergedCells
     */
    public void moveRight() {
        int mcount = 0;
        moveCount = slideRight();
        // clearMerged also sets won to false, so won only reports a win made by this move. It must
        // run after the first slide and before merging, so the new merge flags are not cleared.
        clearMerged();
        mcount = 0;
        for (int i = 0; i < 5; i++) {
            // The scan starts at the far edge, so the pair nearest the edge merges first. A slid
            // row [-1,-1,2,2,2] becomes [-1,-1,2,-1,4] and then [-1,-1,-1,2,4]. The partner cell
            // is set to -1, so a tile merges at most once per move.
            for (int j = 4; j >= 1; j--) {
                if (board[i][j] != -1) {
                    if (board[i][j] == board[i][j - 1]) {
                        board[i][j] += board[i][j - 1];
                        mergedCells[i][j] = true;
                        // mcount is an int, so += narrows the long tile value. The score is the
                        // sum of the new tile values: merging two 8s adds 16.
                        mcount += board[i][j];
                        // The check is for an exact match. Merged tiles stay powers of two, so a
                        // winValue of Long.MAX_VALUE never matches, and those levels never set
                        // won.
                        if (board[i][j] == winValue) {
                            won = true;
                        }
                        board[i][j - 1] = -1;
                    }
                }
            }
        }
        // The second slide closes gaps left by merged partners. moveCount is the total number of
        // single-cell shifts across both slides.
        moveCount += slideRight();
        mergeScore = mcount;
    }

    /**
     * move the tiles to left direction. same neighboring tile will be combined
     * merged cells are marked in mergedCells
     */
    public void moveLeft() {
        moveCount = slideLeft();
        clearMerged();

        int mcount = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5 - 1; j++) {
                if (board[i][j] != -1){
                    if (board[i][j] == board[i][j + 1]) {
                        board[i][j] += board[i][j + 1];
                        mcount += board[i][j];
                        mergedCells[i][j] = true;
                        if (board[i][j] == winValue) {
                            won = true;
                        }
                        board[i][j + 1] = -1;
                    }
                }
            }
        }
        moveCount += slideLeft();
        mergeScore = mcount;
    }

    /**
     * move the tile to direction down. same neighboring tile will be combined
     * merged cells are marked in mergedCells
     */
    public void moveDown() {
        int mcount = 0;
        moveCount = slideDown();
        clearMerged();
        mcount = 0;
        for (int j = 0; j < 5; j++) {
            for (int i = 5 - 1; i >= 1; i--) {
                if (board[i][j] != -1){
                    if (board[i][j] == board[i - 1][j]) {
                        board[i][j] += board[i - 1][j];
                        mcount += board[i][j];
                        mergedCells[i][j] = true;
                        if (board[i][j] == winValue) {
                            won = true;
                        }
                        board[i - 1][j] = -1;
                    }
                }
            }
        }
        moveCount += slideDown();
        mergeScore = mcount;
    }

    /**
     * move the tile to direction up. same neighboring tiles will be merged
     * merged cells are marked in mergedCells
     */
    public void moveUp() {
        moveCount = slideUp();
        clearMerged();
        int mcount = 0;
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5 - 1; i++) {
                if (board[i][j] != -1) {
                    if (board[i][j] == board[i + 1][j]) {
                        board[i][j] += board[i + 1][j];
                        mcount += board[i][j];
                        mergedCells[i][j] = true;
                        if (board[i][j] == winValue) {
                            won = true;
                        }
                        board[i + 1][j] = -1;
                    }
                }
            }
        }
        moveCount += slideUp();
        mergeScore = mcount;
    }

    /**
     * get the last tile index. Note when tile cannot be added, value would be set to -1
     *
     * @return number indicate the position of last tile added.
     */
    public int getLastTileIndex() {
        return lastTileIndex;
    }

    public void loadPresetOne() {
        loadPreset(presetOne);
    }

    public void loadPresetTwo() {
        loadPreset(presetTwo);
    }

    public void loadPresetThree() {
        loadPreset(presetThree);
    }

    public void loadPresetFour() {
        loadPreset(presetFour);
    }

    public void loadPresetFive() {
        loadPreset(presetFive);
    }

    public void loadPresetSix() {
        loadPreset(presetSix);
    }

    public void loadPresetSeven() {
        loadPreset(presetSeven);
    }

    public void loadPresetEight() {
        loadPreset(presetEight);
    }

    public void loadPresetNine() {
        loadPreset(presetNine);
    }

    public void loadPresetTen() {
        loadPreset(presetTen);
    }

    public void loadPresetEleven() {
        loadPreset(presetEleven);
    }

    public void loadPresetTwelve() {
        loadPreset(presetTwelve);
    }

    public void loadPresetThirteen() {
        loadPreset(presetThirteen);
    }

    /**
     * load a preset puzzle from given array, and replace the original game board
     *
     * @param preset
     */
    public void loadPreset(long[] preset) {
        // reset also clears merge flags and lastTileIndex. Cells past the end of the preset stay
        // -1, and entries past 25 are ignored. presetTwo, with 5 entries, fills only the top row.
        reset();
        int size = preset.length;

        for (int i = 0; i < 25; i++) {
            int r = i / 5;
            int c = i % 5;
            if (i < size) {
                board[r][c] = preset[i];
            } else {
                board[r][c] = -1;        //preset array may be shorter than the board
            }
        }
    }

    /**
     * get the number of moves from earlier calling one of moveXXX() function
     *
     * @return number of moves
     */
    public int getMoveCount() {
        return moveCount;
    }

    /**
     * after calling moveXXX() , get total merged value of the move
     *
     * @return total merged value after giving moveXXX() command.
     */
    public int getMergeScore() {
        return mergeScore;
    }

    /**
     * return win target according to already opened level. this is for display target to the player
     *
     * @param last_row last row from level completed activity
     * @return win target number, 65536 when completed or for other rows
     */
    public static int targetForLevel(int last_row, Myapp myapp) {
        // A completed app always shows 65536, whatever row is given. Rows outside 1 to 5 also show
        // 65536.
        if (myapp.isCompleted()) return 65536;
        switch (last_row) {
            case 1:
                return 2048;
            case 2:
                return 4096;
            case 3:
                return 8192;
            case 4:
                return 16384;
            case 5:
                return 32768;
            default:
                return 65536;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * @param dest  : dest is a Parcel object
     * @param flags : parcel write flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lastTileIndex);
        dest.writeInt(moveCount);
        dest.writeInt(mergeScore);
        dest.writeLong(winValue);
        dest.writeInt(won ? 1 : 0);

        // 2D arrays are stored flat, so the reader must rebuild them with the same row length of
        // 5.
        dest.writeLongArray(LongArrayUtil.flatten(board));    //board 2D array saved as 1D
        dest.writeBooleanArray(BooleanArrayUtil.flatten(mergedCells));    //mergedCells 2D array saved as 1D
        dest.writeLongArray(presetOne);
        dest.writeLongArray(presetTwo);
        dest.writeLongArray(presetThree);
        dest.writeLongArray(presetFour);
        dest.writeLongArray(presetFive);
        dest.writeLongArray(presetSix);
        dest.writeLongArray(presetSeven);
        dest.writeLongArray(presetEight);
        dest.writeLongArray(presetNine);
        dest.writeLongArray(presetTen);
        dest.writeLongArray(presetEleven);
        dest.writeLongArray(presetThirteen);
        dest.writeLongArray(presetTwelve);
    }

    public static final Parcelable.Creator CREATOR = new PuzzleCreator();

    /**
     * get tile label according to value
     *
     * @param value
     * @return letter label for large tiles, empty string otherwise
     */
    public String tileLabel(long value) {
        // Only the ten constant values get a label. 65536 and smaller tiles get an empty string.
        String s = "";
        if (value == tileA) {
            s = "A";
        } else if (value == tileB) {
            s = "B";
        } else if (value == tileC) {
            s = "C";
        } else if (value == tileD) {
            s = "D";
        } else if (value == tileE) {
            s = "E";
        } else if (value == tileF) {
            s = "F";
        } else if (value == tileG) {
            s = "G";
        } else if (value == tileH) {
            s = "H";
        } else if (value == tileI) {
            s = "I";
        } else if (value == tileKing) {
            s = "♚";
        }
        return s;
    }
}
