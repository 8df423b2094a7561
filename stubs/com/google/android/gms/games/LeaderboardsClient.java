// Stand-in for the Play Games leaderboards: no game server is reached. Each player's best submitted
// score is kept in memory per leaderboard id.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<GoogleSignInAccount, Map<String, Long>> players = new HashMap<>();
    private final Map<String, Long> scores;

    LeaderboardsClient(GoogleSignInAccount account) {
        scores = players.computeIfAbsent(account, player -> new HashMap<>());
    }

    /** The Intent of the leaderboard screen. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId));
    }

    /** The player's entry, or no entry when the player has submitted none. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId,
            int timeSpan, int collection) {
        Long score = scores.get(leaderboardId);
        return Tasks.forResult(new AnnotatedData<>(score == null ? null : new LeaderboardScore(score)));
    }

    public void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }
}
