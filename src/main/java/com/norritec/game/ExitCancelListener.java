/*
 * Used by confirmExit as the No button, so declining keeps the player on the current board.
 */
package com.norritec.game;

import android.content.DialogInterface;

/**
 * Only cancels the dialog. The game is not touched.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    ExitCancelListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
