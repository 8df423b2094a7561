// Stand-in for a leaderboard entry.
package com.google.android.gms.games.leaderboard;

/**
 * A class built from one raw score here, unlike Play Games, where LeaderboardScore is an
 * interface.
 */
public class LeaderboardScore {
    private final long score;

    public LeaderboardScore(long score) {
        this.score = score;
    }

    public long getRawScore() {
        return score;
    }
}
