/*
 * Handles both buttons of the rate dialog. It first cancels the dialog. The positive button
 * records that the user chose to rate and opens the store page; any other button is reported to
 * AppUtil as a cancellation.
 */
package com.norritec.number65536;

import android.content.Context;
import android.content.DialogInterface;

import com.norritec.applinks.AppLinks;
import com.norritec.misc.AppUtil;
import com.norritec.misc.LaunchConfig;

/**
 * Rate remembers the rating and opens the store page; Later counts the launch on.
 */
class RateDialogListener implements DialogInterface.OnClickListener {
    private final Context context;

    RateDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Only BUTTON_POSITIVE counts as rating. Negative, neutral or any other value takes the
        // else branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LaunchConfig.setRateApp(context, true);
            AppLinks.rateApp(context);
        } else {
            AppUtil.onRateDialogCancelled(context);
        }
    }
}
