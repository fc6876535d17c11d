/*
 * Dialog button handler whose only action is cancelling the dialog it belongs to.
 */
package com.norritec.misc;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
