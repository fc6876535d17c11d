/*
 * No button of OnBtnReset_Click's question; the current level, board and score carry on as they
 * were.
 */
package com.norritec.game;

import android.content.DialogInterface;

/**
 * Only cancels the dialog. The game is not touched.
 */
class ResetCancelListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    ResetCancelListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
