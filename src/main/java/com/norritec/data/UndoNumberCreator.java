package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; createFromParcel hands the parcel to the UndoNumber(Parcel) constructor.
 */
class UndoNumberCreator implements Parcelable.Creator {

    public UndoNumber createFromParcel(Parcel in) {
        return new UndoNumber(in);
    }

    public UndoNumber[] newArray(int size) {
        return new UndoNumber[size];
    }

}
