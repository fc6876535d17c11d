/*
 * Dialog button handler whose only action is cancelling its dialog.
 */
package com.norritec.misc;

import android.content.DialogInterface;

class OkDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
