/*
 * Parcelable creator that rebuilds a GameDataEx through its Parcel constructor and allocates typed
 * GameDataEx arrays.
 */
package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

class GameDataExCreator implements Parcelable.Creator {

    public GameDataEx createFromParcel(Parcel in) {
        return new GameDataEx(in);
    }

    public GameDataEx[] newArray(int size) {
        return new GameDataEx[size];
    }

}
