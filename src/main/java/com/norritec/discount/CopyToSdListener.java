/*
 * Button handler in the maintenance dialog: it cancels the dialog, then copies the private
 * discount.json to external storage through Activity_about.copyJsonToSd.
 */
package com.norritec.discount;

import android.app.AlertDialog;
import android.view.View;

class CopyToSdListener implements View.OnClickListener {
    private final AlertDialog alertDialog;
    final Activity_about activity;

    CopyToSdListener(Activity_about activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    public void onClick(View v) {
        alertDialog.cancel();
        activity.copyJsonToSd(activity.context);
    }
}
