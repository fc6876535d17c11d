/*
 * Handles showMenu's save entry, which is visible only in practice. It holds the menu dialog so it
 * can close it before confirmSaveGame asks.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog entry that leads to the save confirmation.
 */
class SaveMenuClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    SaveMenuClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is dismissed before the next dialog opens.
        dlg.dismiss();
        game.confirmSaveGame();
    }
}
