// Stand-in for the sign-in options: DEFAULT_GAMES_SIGN_IN asks for a Play Games sign-in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
