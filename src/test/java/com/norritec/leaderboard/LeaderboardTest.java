/*
 * Drives the leaderboard activity through the Play Games stubs. Sign-in and sign-out swap which of
 * the two buttons is visible. The two leaderboard buttons start an activity that carries the
 * leaderboard id. The submit buttons hand typed numbers to Games.Leaderboards.submitScore, whose
 * pairs are read back from the static submitted list.
 */
package com.norritec.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.view.View;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The leaderboard screen on the Play Games stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    @Test
    public void signInOutShowLeaderboardsAndSubmitOnlyRealNumbers() {
        // The list is static and outlives any one activity, so it is emptied first so that only
        // this test's submissions are compared.
        Games.Leaderboards.submitted.clear();
        Activity_leaderboard board = Robolectric.buildActivity(Activity_leaderboard.class).setup().get();
        board.signInButton.performClick();
        assertEquals(View.GONE, board.signInButton.getVisibility());
        assertEquals(View.VISIBLE, board.signOutButton.getVisibility());
        board.signOutButton.performClick();
        assertEquals(View.VISIBLE, board.signInButton.getVisibility());
        assertEquals(View.GONE, board.signOutButton.getVisibility());

        board.scoreLeaderboardButton.performClick();
        assertEquals("leaderboard_score", shadowOf(board).getNextStartedActivity().getStringExtra("LEADERBOARD_ID"));
        board.timeLeaderboardButton.performClick();
        assertEquals("leaderboard_time", shadowOf(board).getNextStartedActivity().getStringExtra("LEADERBOARD_ID"));

        // Empty, zero and non-numeric text must submit nothing; the final assertion proves this
        // because only the two later pairs are present.
        for (String typed : new String[]{"", "0", "abc"}) {
            board.scoreInput.setText(typed);
            board.submitScoreButton.performClick();
        }
        // Surrounding spaces are accepted, since 1234 is what gets recorded.
        board.scoreInput.setText(" 1234 ");
        board.submitScoreButton.performClick();
        board.timeInput.setText("");
        board.submitTimeButton.performClick();
        board.timeInput.setText("5678");
        board.submitTimeButton.performClick();
        // List equality also checks order: the score submission comes before the time submission.
        assertEquals(Arrays.asList(new Pair<String, Long>("leaderboard_score", 1234L),
                new Pair<String, Long>("leaderboard_time", 5678L)), Games.Leaderboards.submitted);
    }
}
