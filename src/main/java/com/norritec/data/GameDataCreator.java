/*
 * Parcelable creator that rebuilds a GameData through its Parcel constructor and allocates typed
 * GameData arrays.
 */
package com.norritec.data;

import android.os.Parcel;
import android.os.Parcelable;

class GameDataCreator implements Parcelable.Creator {

    public GameData createFromParcel(Parcel in) {
        return new GameData(in);
    }

    public GameData[] newArray(int size) {
        return new GameData[size];
    }

}
