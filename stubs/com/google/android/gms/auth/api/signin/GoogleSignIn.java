// Stand-in for Play services sign-in: no sign-in service is reached. The account that the last
// successful sign-in result named stays signed in, in memory, until sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
