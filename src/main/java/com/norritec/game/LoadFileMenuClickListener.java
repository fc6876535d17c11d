/*
 * Handles showMenu's load-from-file entry, which is visible only in practice. The chosen board
 * comes back through onActivityResult under REQUEST_LOAD_FILE.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog entry that opens loading from a file.
 */
class LoadFileMenuClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    LoadFileMenuClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is dismissed before the load-from-file screen starts.
        dlg.dismiss();
        game.openLoadFromFile();
    }
}
