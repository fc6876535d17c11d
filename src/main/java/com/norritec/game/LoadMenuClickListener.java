/*
 * Handles showMenu's load entry, which is visible only in practice. The saved game comes back
 * through onActivityResult under REQUEST_LOAD_GAME.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog entry that starts loading the saved game.
 */
class LoadMenuClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    LoadMenuClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is dismissed before the load screen starts.
        dlg.dismiss();
        game.startLoadGame();
    }
}
