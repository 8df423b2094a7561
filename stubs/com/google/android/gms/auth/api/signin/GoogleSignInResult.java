// Stand-in for a sign-in result, read from the sign-in screen's answer: it succeeds when the answer
// names an account in its "account" extra, which then becomes the signed-in account; a "status"
// extra is the status message.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(Intent data) {
        boolean named = data != null && data.getStringExtra("account") != null;
        account = named ? new GoogleSignInAccount() : null;
        status = new Status(named ? CommonStatusCodes.SUCCESS : CommonStatusCodes.ERROR,
                            data == null ? null : data.getStringExtra("status"));
        if (named) {
            GoogleSignIn.lastAccount = account;
        }
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
