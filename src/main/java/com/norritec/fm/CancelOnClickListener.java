package com.norritec.fm;

import android.content.DialogInterface;

/**
 * Listener class is used to cancel the dialog when its
 * button is clicked.
 */
class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
