/*
 * Forwards a click on some other view to the activity's sortSpinner, so that spinner's drop-down
 * opens; the listener holds only the activity.
 */
package com.norritec.fm;

import android.view.View;

class OpenSortSpinnerListener implements View.OnClickListener {
    final fileManager_activity activity;

    OpenSortSpinnerListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the sort spinner's list as if the spinner were tapped.
        activity.sortSpinner.performClick();
    }
}
