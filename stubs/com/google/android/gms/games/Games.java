// Stand-in for Play Games: the clients for an activity and a signed-in account; getGamesClient
// refuses a missing account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

public final class Games {

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new GamesClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account);
    }
}
