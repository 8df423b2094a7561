// Stand-in for Play services' sign-in API: it reads the sign-in result from the sign-in screen's
// answer.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data);
    }
}
