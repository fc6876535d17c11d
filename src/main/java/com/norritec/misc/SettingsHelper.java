/*
 * Clears the saved game progress keys, and reads or writes the flag for showing the sales
 * promotion. The flag follows LaunchConfig's rule: it uses config.txt through ConfigFile while
 * external storage is mounted and the pref shared preferences otherwise. Its default is true in
 * both stores.
 */
package com.norritec.misc;

import android.content.Context;
import android.content.SharedPreferences;

import com.norritec.number65536.Myapp;

public class SettingsHelper {
    public static void clearGamePrefs(Context context) {

        SharedPreferences settings;
        settings = context.getSharedPreferences("pref", 0);
        // Each removal uses its own editor and synchronous commit, so the eleven keys are written
        // out one after another; only the pref shared preferences are touched, never config.txt.
        settings.edit().remove("GAME_SCORE").commit();
        settings.edit().remove("GAME_LEVEL").commit();
        settings.edit().remove("GAME_HIGH_NUMBER").commit();
        settings.edit().remove("GAME_PUZZLE").commit();
        settings.edit().remove("GAME_SCORE_PRACTICE").commit();
        settings.edit().remove("GAME_LEVEL_PRACTICE").commit();
        settings.edit().remove("GAME_HIGH_NUMBER_PRACTICE").commit();
        settings.edit().remove("LAST_GAME_LEVEL_PRACTICE").commit();
        settings.edit().remove("HIGH_SCORE_PRACTICE").commit();

        settings.edit().remove("LAST_GAME_LEVEL").commit();
        settings.edit().remove("HIGH_SCORE").commit();
    }

    public static boolean getShowSalesPromotion(Myapp myapp, Context context) {
        boolean b = true;
        // Unlike LaunchConfig, this takes the file path from the application's storage directory
        // rather than from a fixed folder name.
        String config_file = myapp.getStorageDir() + "/" + "config.txt";
        if (FileHelper.isExternalStorageMounted()) {
            b = ConfigFile.getBoolean(context, config_file, "ShowSalesPromotion", true);
        } else {
            SharedPreferences settings = context.getSharedPreferences("pref", 0);
            b = settings.getBoolean("ShowSalesPromotion", true);
        }
        return b;
    }

    public static void setShowSalesPromotion(Myapp myapp, Context context, boolean b) {
        String config_file = myapp.getStorageDir() + "/" + "config.txt";
        if (FileHelper.isExternalStorageMounted()) {
            ConfigFile.putBoolean(context, config_file, "ShowSalesPromotion", b);
        } else {
            SharedPreferences settings;
            settings = context.getSharedPreferences("pref", 0);
            settings.edit().putBoolean("ShowSalesPromotion", b).commit();
        }
    }
}
