// Stand-in for the sign-in options: q asks for a Play Games sign-in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions q = new GoogleSignInOptions();
}
