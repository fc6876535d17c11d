/*
 * Confirms an exit by emptying the application's appList and discountList and then finishing the
 * screen; the context passed in must be an Activity, or the cast throws ClassCastException.
 */
package com.norritec.misc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.norritec.number65536.Myapp;

class ExitClickListener implements DialogInterface.OnClickListener {
    private final Myapp app;
    private final Context context;

    ExitClickListener(Myapp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.app.appList.clear();
        this.app.discountList.clear();
        ((Activity) context).finish();
    }
}
