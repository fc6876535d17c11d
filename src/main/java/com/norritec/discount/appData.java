/*
 * Carries a package name and an icon resource id, and can be sent between components as a
 * Parcelable.
 */
package com.norritec.discount;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another app of the maker: its package name and icon. Promotions find their icon here.
 */
public class appData implements Parcelable {
    public String packageName;
    public int iconRes;

    public appData(String packageName, int iconRes) {
        this.packageName = packageName;
        this.iconRes = iconRes;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, the string first and then the int.
     * Changing one order without the other breaks rebuilding.
     */
    public appData(Parcel in) {
        packageName = in.readString();
        iconRes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(iconRes);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AppDataCreator();
}
