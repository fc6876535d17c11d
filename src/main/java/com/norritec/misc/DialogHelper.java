/*
 * Builds and shows alert dialogs with the launcher icon that can only be closed through their
 * buttons, because setCancelable(false) ignores back presses and touches outside the dialog.
 */
package com.norritec.misc;

import android.app.AlertDialog;
import android.content.Context;

import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class DialogHelper {
    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(R.drawable.ic_launcher)
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.OK), new OkDismissListener())
                .setCancelable(false)
                .show();
    }

    /**
     * Offers three choices: OK clears the app lists and finishes the activity through
     * ExitClickListener, Cancel just closes the dialog, and the neutral button closes it and opens
     * the more-apps link.
     */
    public static void showExitDialog(Myapp myapp, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.EXIT))
                .setIcon(R.drawable.ic_launcher)
                .setMessage(context.getString(R.string.EXIT_PROGRAM))
                .setPositiveButton(context.getString(R.string.OK), new ExitClickListener(myapp, context))
                .setNegativeButton(context.getString(R.string.CANCEL), new CancelDismissListener())
                .setNeutralButton(context.getString(R.string.MORE_APP), new MoreAppsListener(context))
                .setCancelable(false)
                .show();
    }
}
