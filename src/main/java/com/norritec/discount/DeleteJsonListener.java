/*
 * Button handler in the maintenance dialog: it closes the dialog, then deletes the private
 * discount.json and reports the outcome in a toast.
 */
package com.norritec.discount;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.norritec.misc.FileHelper;

import java.io.File;

class DeleteJsonListener implements View.OnClickListener {
    private final AlertDialog alertDialog;
    final Activity_about activity;

    DeleteJsonListener(Activity_about activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    public void onClick(View v) {
        alertDialog.cancel();
        String f = activity.app.getFilesPath(activity.context) + "/" + "discount.json";

        // A missing file only produces a toast.
        if (FileHelper.fileExists(f) == false) {
            Toast.makeText(activity.context, "Json file not found !", Toast.LENGTH_SHORT).show();
        } else {
            File fdlt = new File(f);
            // delete reports failure as false rather than throwing, so the toast shows ok or fail.
            boolean b = fdlt.delete();
            String s = b ? "ok" : "fail";
            Toast.makeText(activity.context, "Json file is deleted --> " + s, Toast.LENGTH_SHORT).show();
        }
    }
}
