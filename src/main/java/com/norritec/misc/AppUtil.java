/*
 * Static helpers for a connectivity check, a schedule for the rate-the-app prompt kept through
 * LaunchConfig, path splitting, lenient number parsing, a byte-for-byte file copy and a media scan
 * request. shouldShowRateDialog and onRateDialogCancelled share the stored launch count and
 * together decide how often the rating prompt appears.
 */
package com.norritec.misc;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Worked trace from the default count of 1: the first call sees 1 and stores 2, and the next
     * sees 2 and stores 3, both returning false. At 3 the count is left alone and the result is
     * whether a network is connected. The prompt is then offered on each later call until
     * onRateDialogCancelled moves the count to 4 or the app is marked as rated.
     */
    public static boolean shouldShowRateDialog(Context context) {
        boolean bRet = false;
        boolean bNetwork = isNetworkConnected(context);

        boolean bRate = LaunchConfig.getRateApp(context);

        int launchCnt = LaunchConfig.getLaunchCount(context);
        Log.v("Util:", "bRate=" + bRate + " launchCnt=" + launchCnt);

        if (bRate == true) return bRet;  //already rated , return to normal

        if (launchCnt % 3 != 0) {//not show every 3rd time startup
            LaunchConfig.setLaunchCount(context, launchCnt + 1);
        } else {

            if (bNetwork == true) {
                // show rate dialog
                bRet = true;
            }
        }

        return bRet;
    }

    public static void onRateDialogCancelled(Context context) {
        int launchCnt;
        launchCnt = LaunchConfig.getLaunchCount(context) + 1;
        LaunchConfig.setLaunchCount(context, launchCnt);
        Log.v("Util:", "rate dialog cancel , launchCnt=" + launchCnt);
    }

    /*
        /mnt/sdcard/Number65536/main001.dat
        /mnt/sdcard/Number65536/sub
        --------------------------------
        /mnt/sdcard/Number65536

        main001.dat
        --------------------------------
        ""
    * */
    public static String getParentPath(String src) {
        int slash_pos = src.lastIndexOf("/");
        return (slash_pos != -1) ? src.substring(0, slash_pos) : "";
    }

    /**
     * Any text Integer.parseInt rejects, such as empty text, spaces or out-of-range digits, yields
     * defaultInt; a null str lands here too, because parseInt throws NumberFormatException for
     * null.
     */
    public static int parseIntOrDefault(String str, int defaultInt) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return defaultInt;
        }
    }

    public static long parseLongOrDefault(String str, long defaultLong) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return defaultLong;
        }
    }

    /**
     * Returns 0 once every byte of src has been written to dst, which is created or truncated, and
     * -1 if either file cannot be opened or any read or write fails.
     */
    public static int copyFile(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        int bytes_read;
        int error_code = 0;
        byte[] buffer = new byte[1024];

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            while ((bytes_read = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytes_read);
            }
            in.close();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            error_code = -1;
        } catch (IOException e) {
            e.printStackTrace();
            error_code = -1;
        }
        return error_code;
    }

    public static void scanFiles(Context context, String[] files_array) {
        // Null MIME types let the scanner infer each type from the file extension; completion for
        // each path is reported to MediaScanListener.
        MediaScannerConnection.scanFile(context, files_array, null, new MediaScanListener());
    }
}
