/*
 * Rebuilds appData objects from a Parcel for Android's Parcelable mechanism. The untyped Creator
 * methods delegate to typed helpers, which call appData's Parcel constructor or allocate an array.
 */
package com.norritec.discount;

import android.os.Parcel;
import android.os.Parcelable;

class AppDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createAppData(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newAppDataArray(i);
    }
    public appData createAppData(Parcel in)
    {
        return new appData(in);
    }

    public appData[] newAppDataArray(int size)
    {
        return new appData[size];
    }
}
