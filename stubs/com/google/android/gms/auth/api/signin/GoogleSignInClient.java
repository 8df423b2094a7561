// Stand-in for the sign-in client: silent sign-in succeeds only while an account is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.lastAccount == null) {
            return Tasks.forException(new IllegalStateException("Sign-in required"));
        }
        return Tasks.forResult(GoogleSignIn.lastAccount);
    }
}
