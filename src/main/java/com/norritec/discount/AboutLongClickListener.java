/*
 * Long-click handler that opens the about screen's password dialog and returns true, which
 * consumes the event so no normal click follows.
 */
package com.norritec.discount;

import android.view.View;

class AboutLongClickListener implements View.OnLongClickListener {
    final Activity_about activity;

    AboutLongClickListener(Activity_about activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showPasswordDialog();
        return true;
    }
}
