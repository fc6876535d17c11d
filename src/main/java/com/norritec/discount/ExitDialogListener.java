/*
 * Handles a dialog button by cancelling the dialog and finishing the discount activity, whichever
 * button was pressed.
 */
package com.norritec.discount;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener  {
    final Activity_discount activity ;
    ExitDialogListener(Activity_discount act)
    {
        activity = act;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finish();
    }
}
