/*
 * Receives the media scanner's completion callback and only logs the scanned path and the content
 * URI it reported, which is null when the scan failed.
 */
package com.norritec.fm;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final fileManager_activity activity;

    MediaScanListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorageEx", "Scanned " + path + ":");
        Log.i("ExternalStorageEx", "-> uri=" + uri);
    }
}
