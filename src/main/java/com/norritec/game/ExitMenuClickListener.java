/*
 * Handles the exit entry of the dialog that showMenu builds. It holds that dialog so it can close
 * it before confirmExit asks for confirmation.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog entry that leads to the exit confirmation.
 */
class ExitMenuClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    ExitMenuClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is dismissed before the exit confirmation opens.
        dlg.dismiss();
        game.confirmExit();
    }
}
