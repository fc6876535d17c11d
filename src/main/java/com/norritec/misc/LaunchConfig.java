/*
 * Stores the launch count and the rated flag that AppUtil's rate prompt uses. Each call picks its
 * store at the moment it runs. When external storage is mounted it uses the file
 * Number65536/config.txt through ConfigFile, and otherwise the private shared preferences file
 * pref under the same key names. The two stores are never synced, so a value written while storage
 * was missing is not seen once storage is mounted again.
 */
package com.norritec.misc;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchConfig {
    public static int getLaunchCount(Context context) {
        String config_file = android.os.Environment.getExternalStorageDirectory().toString()
                + "/" +
                "Number65536"
                + "/" +
                "config.txt";

        // A count of 1 is the starting value when neither store has the key; AppUtil's schedule
        // counts up from it.
        int cnt = 1;

        if (FileHelper.isExternalStorageMounted()) {
            // use config file
            cnt = ConfigFile.getInt(context, config_file, "LaunchCount", 1);
        } else {
            // use shared pref.
            SharedPreferences settings = context.getSharedPreferences("pref", 0);
            cnt = settings.getInt("LaunchCount", 1);
        }
        return cnt;
    }

    public static void setLaunchCount(Context context, int cnt) {
        String config_file = android.os.Environment.getExternalStorageDirectory().toString()
                + "/" +
                "Number65536"
                + "/" +
                "config.txt";
        if (FileHelper.isExternalStorageMounted()) {
            // use config file
            ConfigFile.putInt(context, config_file, "LaunchCount", cnt);
        } else {
            // use shared pref.
            SharedPreferences settings;
            settings = context.getSharedPreferences("pref", 0);
            // commit writes synchronously, so the new count is on disk before the method returns.
            settings.edit().putInt("LaunchCount", cnt).commit();
        }
    }

    public static boolean getRateApp(Context context) {
        String config_file = android.os.Environment.getExternalStorageDirectory().toString()
                + "/" +
                "Number65536"
                + "/" +
                "config.txt";

        // An app that was never marked as rated reads as false from either store.
        boolean bRate = false;

        if (FileHelper.isExternalStorageMounted()) {
            // use config file
            bRate = ConfigFile.getBoolean(context, config_file, "RateApp", false);
        } else {
            // use shared pref.
            SharedPreferences settings = context.getSharedPreferences("pref", 0);
            bRate = settings.getBoolean("RateApp", false);
        }
        return bRate;
    }

    public static void setRateApp(Context context, boolean bRate) {
        String config_file = android.os.Environment.getExternalStorageDirectory().toString()
                + "/" +
                "Number65536"
                + "/" +
                "config.txt";
        if (FileHelper.isExternalStorageMounted()) {
            // use config file
            ConfigFile.putBoolean(context, config_file, "RateApp", bRate);
        } else {
            // use shared pref.
            SharedPreferences settings;
            settings = context.getSharedPreferences("pref", 0);
            settings.edit().putBoolean("RateApp", bRate).commit();
        }
    }
}
