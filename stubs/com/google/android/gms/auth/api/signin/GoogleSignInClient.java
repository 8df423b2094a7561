// Stand-in for the sign-in client: h() is the sign-in screen's Intent, j() signs out and k() signs
// in silently, which succeeds only while an account is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import b.a.b.a.h.g;

public class GoogleSignInClient {

    public Intent h() {
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }

    public g<Void> j() {
        GoogleSignIn.lastAccount = null;
        return new g<>(null, null);
    }

    public g<GoogleSignInAccount> k() {
        if (GoogleSignIn.lastAccount == null) {
            return new g<>(null, new IllegalStateException("Sign-in required"));
        }
        return new g<>(GoogleSignIn.lastAccount, null);
    }
}
