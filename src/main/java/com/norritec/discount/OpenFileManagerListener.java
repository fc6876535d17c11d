/*
 * Button handler in the maintenance dialog: it cancels the dialog, then launches the file manager
 * through Activity_about.openFileManager so a json file can be restored.
 */
package com.norritec.discount;

import android.app.AlertDialog;
import android.view.View;

class OpenFileManagerListener implements View.OnClickListener {
    private final AlertDialog alertDialog;
    final Activity_about activity;

    OpenFileManagerListener(Activity_about activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    public void onClick(View v) {
        alertDialog.cancel();
        activity.openFileManager(activity.context);
    }
}
