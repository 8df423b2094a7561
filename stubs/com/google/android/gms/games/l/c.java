// Stand-in for a leaderboard entry: O() is its raw score.
package com.google.android.gms.games.l;

public class c {
    private final long score;

    public c(long score) {
        this.score = score;
    }

    public long O() {
        return score;
    }
}
