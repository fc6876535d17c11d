/*
 * Stand-in for Google Play Games' leaderboards, which no registry serves. Submitted scores stay in
 * memory, in submitted, as (leaderboard id, score) pairs.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Pair;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class Games {
    public static final class Leaderboards {
        public static final List<Pair<String, Long>> submitted = new ArrayList<Pair<String, Long>>();

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("LEADERBOARD_ID", leaderboardId);
        }

        /**
         * Only appends to the in-memory list, unlike Play Games, which sends the score to its
         * servers.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            submitted.add(new Pair<String, Long>(leaderboardId, score));
        }
    }
}
