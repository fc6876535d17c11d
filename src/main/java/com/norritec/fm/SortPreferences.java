package com.norritec.fm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sort preferences is used to get and set the shared preferences related to the sorting method.
 * order, ascending or descending order.
 */
public class SortPreferences {
    /***
     * Return the sort mode index (position in the sort spinner).
     * @param context
     * @return
     */
    public static int getSortMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref", 0);
        // If nothing is saved, 0 is returned, which is the first spinner position.
        int index = prefs.getInt("SortingPref", 0); // 0 as default sort by name
        return index;
    }

    public static void setSortMode(Context context, int sort_index) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref", 0).edit();
        // commit writes the value before returning.
        editor.putInt("SortingPref", sort_index).commit();
    }

    /***
     * Return sorting order.  TRUE=ascending  FALSE=descending
     *
     * @param context
     * @return
     */
    public static boolean getSortAscending(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref", 0);
        // If nothing is saved, ascending (true) is returned.
        boolean index = prefs.getBoolean("SortingAssending", true); // ascending by default
        return index;
    }

    public static void setSortAscending(Context context, boolean sort_ascending) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref", 0).edit();
        editor.putBoolean("SortingAssending", sort_ascending).commit();
    }

}
