/*
 * Parcelable creator that rebuilds an UndoPuzzle through its Parcel constructor and allocates
 * typed UndoPuzzle arrays.
 */
package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

class UndoNumberCreator implements Parcelable.Creator {

    public UndoPuzzle createFromParcel(Parcel in) {
        return new UndoPuzzle(in);
    }

    public UndoPuzzle[] newArray(int size) {
        return new UndoPuzzle[size];
    }

}
