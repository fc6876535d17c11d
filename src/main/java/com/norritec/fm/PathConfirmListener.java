/*
 * Confirmation button handler that hands the path captured at construction back to the activity
 * through returnSavedFile, whichever button fires it.
 */
package com.norritec.fm;

import android.content.DialogInterface;

class PathConfirmListener implements DialogInterface.OnClickListener {
    final fileManager_activity activity;
    private final String path;

    PathConfirmListener(fileManager_activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnSavedFile(path);
    }
}
