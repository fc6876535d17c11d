/*
 * Used by confirmExit as the Yes button; finishGame saves the best score before the activity
 * finishes.
 */
package com.norritec.game;

import android.content.DialogInterface;

/**
 * Finishes the game whichever button is pressed.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;

    ExitConfirmListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        game.finishGame();
    }
}
