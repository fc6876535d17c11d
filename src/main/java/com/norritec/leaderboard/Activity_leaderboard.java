/*
 * Screen for Google Play Games leaderboards built on BaseGameActivity. Its buttons sign the player
 * in or out, open one of two leaderboards, or submit a number typed into one of two text fields. A
 * single onClick dispatches on which button fired. The sign-in callbacks and the sign-out branch
 * keep exactly one of the sign-in and sign-out buttons visible. The views must be bound in
 * onCreate before any click arrives, because onClick compares against the stored button fields.
 */
package com.norritec.leaderboard;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.norritec.fm.FileNameUtils;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class Activity_leaderboard extends BaseGameActivity implements View.OnClickListener {
    EditText scoreInput, timeInput;
    Button signInButton, signOutButton, timeLeaderboardButton, scoreLeaderboardButton, submitScoreButton, submitTimeButton;
    Myapp app;
    /**
     * The field initialiser runs when the activity object is constructed, so this always refers to
     * the activity itself; onCreate uses it to reach the application object.
     */
    Context context = this;

    @Override
    public void onClick(View v) {
        if (v == signInButton) {
            beginUserInitiatedSignIn();
        } else if (v == signOutButton) {
            signOut();
            // Swaps the buttons back to the signed-out layout, the same one onSignInFailed shows.
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        } else if (v == scoreLeaderboardButton) {
            // Both leaderboard views start with request code 2; the leaderboard is chosen by the
            // ID held in the string resources.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboardID_score_test)), 2);
        } else if (v == timeLeaderboardButton) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboardID_time)), 2);
        } else if (v == submitScoreButton) {
            OnBtnSubmitScore_Click(v);
        } else if (v == submitTimeButton) {
            OnBtnSubmitTime_Click(v);
        }
    }

    @Override
    public void onSignInFailed() {
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
    }

    @Override
    public void onSignInSucceeded() {
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bindViews();

        app = (Myapp) context.getApplicationContext();
    }

    public void bindViews() {
        scoreInput = (EditText) findViewById(R.id.et_score);
        timeInput = (EditText) findViewById(R.id.et_time);
        signInButton = (Button) findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(this);
        signOutButton = (Button) findViewById(R.id.sign_out_button);
        signOutButton.setOnClickListener(this);
        // timeLeaderboardButton is bound to the show_achievements view and scoreLeaderboardButton
        // to show_leaderboard; onClick routes them to the time and score leaderboards
        // respectively.
        timeLeaderboardButton = (Button) findViewById(R.id.show_achievements);
        timeLeaderboardButton.setOnClickListener(this);
        scoreLeaderboardButton = (Button) findViewById(R.id.show_leaderboard);
        scoreLeaderboardButton.setOnClickListener(this);
        submitScoreButton = (Button) findViewById(R.id.btn_submit_score);
        submitScoreButton.setOnClickListener(this);
        submitTimeButton = (Button) findViewById(R.id.btn_submit_time);
        submitTimeButton.setOnClickListener(this);
    }

    public void OnBtnSubmitScore_Click(View view) {
        long score = 0;

        String s = scoreInput.getText().toString().trim();
        score = FileNameUtils.parseIntOrDefault(s, 0);
        // A score of 0, which is also the default handed to the parse, is never submitted; any
        // other int is widened to long for submitScore.
        if (score == 0) return;

        Log.v("puzzle", "Update leaderboard : score = " + score);
        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboardID_score_test), score);
    }

    public void OnBtnSubmitTime_Click(View view) {
        long time_ms = 0;

        String s = timeInput.getText().toString().trim();
        time_ms = FileNameUtils.parseIntOrDefault(s, 0);
        // Goes through the same submitScore call as scores, but to the time leaderboard ID; 0 is
        // never sent.
        if (time_ms == 0) return;

        Log.v("puzzle", "Update leaderboard : time_ms = " + time_ms);
        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboardID_time), time_ms);
    }
}
