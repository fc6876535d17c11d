/*
 * Parcelable creator that rebuilds a Puzzle through its Parcel constructor and allocates typed
 * Puzzle arrays.
 */
package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

class PuzzleCreator implements Parcelable.Creator {

    public Puzzle createFromParcel(Parcel in) {
        return new Puzzle(in);
    }

    public Puzzle[] newArray(int size) {
        return new Puzzle[size];
    }

}
