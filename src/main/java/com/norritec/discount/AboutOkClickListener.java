package com.norritec.discount;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.norritec.misc.AppUtil;

/**
 * Handles OK in the about dialog and passes the entered challenge values to the activity.
 */
class AboutOkClickListener implements View.OnClickListener {
    final Activity_about activity;
    private final AlertDialog dialog;
    private final EditText mSeed;
    private final EditText mTimesec;

    AboutOkClickListener(Activity_about activity, AlertDialog dialog, EditText seed, EditText timesec)
    {
        this.activity = activity;
        this.dialog = dialog;
        mSeed=seed;
        mTimesec =timesec;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        /* get value from edittext */
        String seed_str =  mSeed.getText().toString();
        String time_str =  mTimesec.getText().toString();
        // Both fields are trimmed and parsed with 0 as the fallback. The activity gets the time
        // first, then the seed.
        int seed = AppUtil.parseIntOrDefault(seed_str.trim(),0);
        int timesec = AppUtil.parseIntOrDefault(time_str.trim(),0);

        activity.applyChallengeSettings(timesec, seed);
    }
}
