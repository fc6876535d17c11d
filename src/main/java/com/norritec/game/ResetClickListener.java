/*
 * View click handler that dismisses its dialog first and then runs game.OnBtnReset_Click with a
 * null view.
 */
package com.norritec.game;

import android.app.AlertDialog;
import android.view.View;

class ResetClickListener implements View.OnClickListener {
    private final ActivityGame game;
    private final AlertDialog dlg;

    ResetClickListener(ActivityGame game, AlertDialog dlg) {
        this.game = game;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        dlg.dismiss();
        game.OnBtnReset_Click(null);
    }
}
