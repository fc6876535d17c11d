/*
 * Yes button of OnBtnReset_Click's question; resetGame rebuilds the board at the same level and
 * zeroes score and step.
 */
package com.norritec.game;

import android.content.DialogInterface;

/**
 * Resets the game whichever dialog button is pressed.
 */
class ResetConfirmListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    ResetConfirmListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.resetGame();
    }
}
