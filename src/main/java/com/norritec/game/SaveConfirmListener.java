/*
 * Yes button of confirmSaveGame; saveGame writes the score, board and level and then shows a short
 * toast.
 */
package com.norritec.game;

import android.content.DialogInterface;

/**
 * Closes the dialog first, then saves the game.
 */
class SaveConfirmListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    SaveConfirmListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        game.saveGame();
    }
}
