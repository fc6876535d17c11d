/*
 * Logs each scanned path and the content URI the media scanner reports for it; the URI is null
 * when the scan failed.
 */
package com.norritec.misc;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("scanner", "scanned" + path + ":");
        Log.i("scanner", "->uri=" + uri);
    }
}
