/*
 * Receives the media scanner's completion callback and only logs the scanned path and its
 * resulting content Uri under the "scanner" tag.
 */
package com.norritec.discount;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
    final Activity_about activity;
    MediaScanListener( Activity_about act)
    {
        activity = act;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("scanner","scanned"+ path+":");
        Log.i("scanner","->uri="+uri);
    }
}
