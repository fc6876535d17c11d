/*
 * Dialog button handler that closes the dialog and then calls nextLevel on the owning
 * ActivityGame, the same two steps ContinueClickListener takes.
 */
package com.norritec.game;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ActivityGame activity;

    RetryClickListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.nextLevel();
    }
}
