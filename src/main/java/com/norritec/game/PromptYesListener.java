/*
 * Dialog button handler that switches sound on for the owning ActivityGame before closing the
 * dialog.
 */
package com.norritec.game;

import android.content.DialogInterface;

class PromptYesListener implements DialogInterface.OnClickListener {
    final ActivityGame activity;

    PromptYesListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.activity.setSoundOn(true);
        dialog.cancel();
    }
}
