/*
 * Holds one undo snapshot: a 5x5 board with its step and level. It is parceled as two ints
 * followed by the board flattened row-major, and the Parcel constructor must read the fields in
 * the order writeToParcel writes them.
 */
package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UndoPuzzle implements Parcelable {

	int step;
	int level;

	long[][] board = new long[5][5]; // board number

	// Parcelling part
	public UndoPuzzle(Parcel in) {
		step = in.readInt();
		level = in.readInt();
		board = LongArrayUtil.reshape(5, in.createLongArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(step);
		dest.writeInt(level);
		dest.writeLongArray(LongArrayUtil.flatten(board));
	}

	// to make instances of our Parcelable class
	public static final Parcelable.Creator CREATOR = new UndoPuzzleCreator();

	public UndoPuzzle() {}

	/**
	 * Copies the values rather than the reference, so later edits to mat leave the snapshot
	 * unchanged; mat needs at least 5 rows of 5.
	 */
	public void setState(long[][] mat, int ste, int lv) {
		for (int r = 0; r < 5; r++) {
			for (int c = 0; c < 5; c++) {
				board[r][c] = mat[r][c];
			}
		}
		step = ste;
		level = lv;
	}

	public long[][] getBoard() { return board; }

	public int getStep() {
		return step;
	}

	public int getLevel() {
		return level;
	}



}
