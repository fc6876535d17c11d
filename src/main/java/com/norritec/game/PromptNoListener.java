/*
 * Dialog button handler that switches sound off for the owning ActivityGame before closing the
 * dialog.
 */
package com.norritec.game;

import android.content.DialogInterface;

class PromptNoListener implements DialogInterface.OnClickListener {
    final ActivityGame activity;

    PromptNoListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activity.setSoundOn(false);
        dialog.cancel();
    }
}
