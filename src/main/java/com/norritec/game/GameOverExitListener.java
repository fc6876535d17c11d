/*
 * Exit button of the game-over dialog: it cancels the dialog, then finishGame saves the best score
 * and closes the game screen.
 */
package com.norritec.game;

import android.content.DialogInterface;

class GameOverExitListener implements DialogInterface.OnClickListener {
    final ActivityGame activity;

    GameOverExitListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.finishGame();
    }
}
