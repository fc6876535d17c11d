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
    private final EditText mScore;
    private final EditText mLevel;

    AboutOkClickListener(Activity_about activity, AlertDialog dialog, EditText score, EditText level)
    {
        this.activity = activity;
        this.dialog = dialog;
        mScore=score;
        mLevel =level;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        /* get value from edittext */
        String score_str =  mScore.getText().toString();
        String level_str =  mLevel.getText().toString();
        // Both fields are trimmed and parsed with 0 as the fallback. The activity gets the level
        // first, then the score.
        int score = AppUtil.parseIntOrDefault(score_str.trim(),0);
        int level = AppUtil.parseIntOrDefault(level_str.trim(),0);

        activity.applyChallengeSettings(level, score);
    }
}
