/*
 * Dialog button handler that closes its dialog and then passes the stored context to
 * AppLinks.moreApp.
 */
package com.norritec.misc;

import android.content.Context;
import android.content.DialogInterface;

import com.norritec.applinks.AppLinks;

class MoreAppsListener implements DialogInterface.OnClickListener {
    private final Context context;

    MoreAppsListener(Context context) { this.context = context; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        AppLinks.moreApp(context);
    }
}
