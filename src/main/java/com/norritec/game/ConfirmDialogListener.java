package com.norritec.game;

import android.content.DialogInterface;

/**
 * Resets the game whichever dialog button is pressed.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    ConfirmDialogListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.resetGame();
    }
}
