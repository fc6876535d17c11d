/*
 * Rebuilds DiscountData objects from a Parcel. createFromParcel and newArray satisfy the raw
 * Parcelable.Creator interface by delegating to typed helpers, which use DiscountData's Parcel
 * constructor or allocate an array.
 */
package com.norritec.discount;

import android.os.Parcel;
import android.os.Parcelable;

class DiscountDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createDiscountData(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDiscountArray(i);
    }

    public DiscountData createDiscountData(Parcel in) {
        return new DiscountData(in);
    }

    public DiscountData[] newDiscountArray(int size) {
        return new DiscountData[size];
    }
}
