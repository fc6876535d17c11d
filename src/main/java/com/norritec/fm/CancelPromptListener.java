/*
 * Button listener whose click just cancels the dialog that delivered it, closing the prompt
 * without acting on its contents.
 */
package com.norritec.fm;

import android.content.DialogInterface;

class CancelPromptListener implements DialogInterface.OnClickListener {
    final fileManager_activity activity;

    CancelPromptListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
