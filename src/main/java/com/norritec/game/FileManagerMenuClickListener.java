/*
 * Handles the file manager entry of showMenu's dialog. It holds that dialog to dismiss it, then
 * openFileManager starts fileManager_activity without waiting for a result.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog entry that opens the file manager.
 */
class FileManagerMenuClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    FileManagerMenuClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is dismissed before the file manager starts.
        dlg.dismiss();
        game.openFileManager();
    }
}
