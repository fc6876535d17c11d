/*
 * Dialog button handler whose click only cancels the dialog that delivered it; the activity
 * reference is stored but not read there.
 */
package com.norritec.fm;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final fileManager_activity activity;

    CancelDialogListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
